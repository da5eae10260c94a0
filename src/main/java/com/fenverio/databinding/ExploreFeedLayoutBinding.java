/*
 * Wraps the root ConstraintLayout of the explore_feed_layout resource and hands it back through
 * getRoot. Both inflate overloads end in bind, which only null-checks and casts the root, because
 * this layout exposes no child views.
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

public final class ExploreFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ExploreFeedLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view itself, whereas true would
    // return the parent. Adding the view by hand afterwards lets bind receive the new root while
    // still giving it layout params from the parent.
    View root = inflater.inflate(R.layout.explore_feed_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreFeedLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new ExploreFeedLayoutBinding((ConstraintLayout) rootView);
  }
}
