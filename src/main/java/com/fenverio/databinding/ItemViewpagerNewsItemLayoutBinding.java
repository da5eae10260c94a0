/*
 * Inflates or wraps the item_viewpager_news_item_layout layout and exposes its ConstraintLayout
 * root plus six child views as final fields. Both inflate overloads end in bind, which looks each
 * child up by id in a fixed order and builds the binding only once every lookup has succeeded. The
 * first id that cannot be found is turned into its resource name and reported through a
 * NullPointerException, so a returned binding never holds a null view.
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

public final class ItemViewpagerNewsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final ImageView ivFmtNewsImage;

  @NonNull
  public final TextView tvFmtNewsDes;

  @NonNull
  public final TextView tvFmtNewsFeature;

  @NonNull
  public final TextView tvFmtNewsRead;

  @NonNull
  public final TextView tvFmtNewsTitle;

  private ItemViewpagerNewsItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull ImageView ivFmtNewsImage, @NonNull TextView tvFmtNewsDes,
      @NonNull TextView tvFmtNewsFeature, @NonNull TextView tvFmtNewsRead,
      @NonNull TextView tvFmtNewsTitle) {
    this.rootView = rootView;
    this.div = div;
    this.ivFmtNewsImage = ivFmtNewsImage;
    this.tvFmtNewsDes = tvFmtNewsDes;
    this.tvFmtNewsFeature = tvFmtNewsFeature;
    this.tvFmtNewsRead = tvFmtNewsRead;
    this.tvFmtNewsTitle = tvFmtNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the inflated root rather than the
    // parent. The parent, when given, still supplies layout params, and attaching is done by
    // addView below instead.
    View root = inflater.inflate(R.layout.item_viewpager_news_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerNewsItemLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.iv_fmt_news_image;
      ImageView ivFmtNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFmtNewsImage == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_des;
      TextView tvFmtNewsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsDes == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_feature;
      TextView tvFmtNewsFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsFeature == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_read;
      TextView tvFmtNewsRead = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsRead == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_title;
      TextView tvFmtNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found; a root of another
      // type fails here with ClassCastException.
      return new ItemViewpagerNewsItemLayoutBinding((ConstraintLayout) rootView, div,
          ivFmtNewsImage, tvFmtNewsDes, tvFmtNewsFeature, tvFmtNewsRead, tvFmtNewsTitle);
    }
    // For example, if only tv_fmt_news_des is missing, id still holds R.id.tv_fmt_news_des at the
    // break and the message names that resource; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
