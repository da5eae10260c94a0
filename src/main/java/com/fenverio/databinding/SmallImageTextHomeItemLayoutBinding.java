/*
 * Inflates the small_image_text_home_item_layout layout and keeps typed references to its
 * ImageView and TextView. Their layout ids, iv_trending_image and tv_trending_text, appear as the
 * camel-case fields ivTrendingImage and tvTrendingText. The inflate overloads end in bind, which
 * builds the only instances and requires both children under a ConstraintLayout root.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class SmallImageTextHomeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTrendingImage;

  @NonNull
  public final TextView tvTrendingText;

  private SmallImageTextHomeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTrendingImage, @NonNull TextView tvTrendingText) {
    this.rootView = rootView;
    this.ivTrendingImage = ivTrendingImage;
    this.tvTrendingText = tvTrendingText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallImageTextHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallImageTextHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself: parent supplies layout params, and attaching
    // happens only through addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.small_image_text_home_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallImageTextHomeItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order matters only for the error, since the first absent id ends the search and is
    // the one reported.
    missingId: {
      id = R.id.iv_trending_image;
      ImageView ivTrendingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendingImage == null) {
        break missingId;
      }

      id = R.id.tv_trending_text;
      TextView tvTrendingText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new SmallImageTextHomeItemLayoutBinding((ConstraintLayout) rootView, ivTrendingImage,
          tvTrendingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
