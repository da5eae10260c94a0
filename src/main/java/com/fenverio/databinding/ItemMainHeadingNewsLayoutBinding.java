/*
 * Gives typed access to the views of the item_main_heading_news_layout layout: one plain View, one
 * ImageView and five TextViews, each held in a final field. inflate creates the layout, attaches
 * it only when asked, and hands the root to bind. bind resolves the ids one after another and
 * constructs the object only when every view is present. When one is absent, bind reports the
 * first absent id in an exception.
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

public final class ItemMainHeadingNewsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final ImageView ivFmtNewsImage;

  @NonNull
  public final TextView tvFmtLayoutTitle;

  @NonNull
  public final TextView tvFmtNewsDes;

  @NonNull
  public final TextView tvFmtNewsRead;

  @NonNull
  public final TextView tvFmtNewsTimeAgo;

  @NonNull
  public final TextView tvFmtNewsTitle;

  /**
   * Private, reached only from bind once every view has been found, so no field is ever null.
   */
  private ItemMainHeadingNewsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull ImageView ivFmtNewsImage, @NonNull TextView tvFmtLayoutTitle,
      @NonNull TextView tvFmtNewsDes, @NonNull TextView tvFmtNewsRead,
      @NonNull TextView tvFmtNewsTimeAgo, @NonNull TextView tvFmtNewsTitle) {
    this.rootView = rootView;
    this.div = div;
    this.ivFmtNewsImage = ivFmtNewsImage;
    this.tvFmtLayoutTitle = tvFmtLayoutTitle;
    this.tvFmtNewsDes = tvFmtNewsDes;
    this.tvFmtNewsRead = tvFmtNewsRead;
    this.tvFmtNewsTimeAgo = tvFmtNewsTimeAgo;
    this.tvFmtNewsTitle = tvFmtNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHeadingNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is unattached and its layout params are
    // not fitted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHeadingNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind gets the view it expects.
    View root = inflater.inflate(R.layout.item_main_heading_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHeadingNewsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by its id.
    int id;
    // Ids are snake_case in the layout while the fields are camelCase; for example,
    // R.id.tv_fmt_news_time_ago is found here and stored in tvFmtNewsTimeAgo, in the order div,
    // iv_fmt_news_image, then the five tv_fmt_ ids.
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

      id = R.id.tv_fmt_layout_title;
      TextView tvFmtLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_des;
      TextView tvFmtNewsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsDes == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_read;
      TextView tvFmtNewsRead = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsRead == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_time_ago;
      TextView tvFmtNewsTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsTimeAgo == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_title;
      TextView tvFmtNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsTitle == null) {
        break missingId;
      }

      // All seven lookups passed; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ItemMainHeadingNewsLayoutBinding((ConstraintLayout) rootView, div, ivFmtNewsImage,
          tvFmtLayoutTitle, tvFmtNewsDes, tvFmtNewsRead, tvFmtNewsTimeAgo, tvFmtNewsTitle);
    }
    // Turns the numeric id left by the failed step into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
