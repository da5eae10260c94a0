/*
 * Inflates or wraps the nav_text_layout layout, whose root is a single TextView. No child lookup
 * takes place: bind casts the root itself, so tvNavCatItem and getRoot refer to the same view.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenverio.R;

public final class NavTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNavCatItem;

  private NavTextLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvNavCatItem) {
    this.rootView = rootView;
    this.tvNavCatItem = tvNavCatItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavTextLayoutBinding bind(@NonNull View rootView) {
    // With no lookups there is no id to report, so a null root raises a NullPointerException
    // carrying the text rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tvNavCatItem = (TextView) rootView;

    return new NavTextLayoutBinding((TextView) rootView, tvNavCatItem);
  }
}
