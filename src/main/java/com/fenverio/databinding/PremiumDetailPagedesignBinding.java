/*
 * Inflates the premium_detail_pagedesign layout and keeps typed references to its ImageView and
 * LinearLayout, so callers need not look them up again. Both inflate overloads end in bind, which
 * is the only place an instance is built. bind either finds every required child under a
 * ConstraintLayout root or throws.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class PremiumDetailPagedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout linearLayout;

  private PremiumDetailPagedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.iv = iv;
    this.linearLayout = linearLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumDetailPagedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumDetailPagedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Here parent only supplies layout params, and
    // addView below does the attaching, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.premium_detail_pagedesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumDetailPagedesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the shared error path, and the return inside
    // is reached only when every view was found.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new PremiumDetailPagedesignBinding((ConstraintLayout) rootView, iv, linearLayout);
    }
    // id holds the last id tried, so if iv is found but linearLayout is not, the message names
    // linearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
