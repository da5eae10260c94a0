/*
 * Wraps a layout whose root is itself a RecyclerView, so the binding has no child fields and
 * getRoot returns that view. inflate expands the layout and passes the root to bind, which checks
 * only for null before casting.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenverio.R;

public final class RecycleviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private RecycleviewLayoutBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and the add is done separately so that the inflater
    // returns the RecyclerView itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycleview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails this cast with ClassCastException.
    return new RecycleviewLayoutBinding((RecyclerView) rootView);
  }
}
