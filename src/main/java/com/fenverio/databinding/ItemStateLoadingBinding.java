/*
 * Wraps the item_state_loading layout, whose only bound view is its ConstraintLayout root. inflate
 * inflates the layout and passes it to bind. bind does no child lookup: it casts the root and
 * stores it.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenverio.R;

public final class ItemStateLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout flLayout;

  private ItemStateLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flLayout) {
    this.rootView = rootView;
    this.flLayout = flLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateLoadingBinding bind(@NonNull View rootView) {
    // Besides a ClassCastException for a root that is not a ConstraintLayout, this is the only
    // failure. No child view is required.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout flLayout = (ConstraintLayout) rootView;

    return new ItemStateLoadingBinding((ConstraintLayout) rootView, flLayout);
  }
}
