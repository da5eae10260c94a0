/*
 * Binds the item_main_sub_news_layout layout, which includes a ConstraintLayout Guideline, to
 * typed final fields. The inflate overloads create the root and pass it to bind. bind checks five
 * ids in sequence and either calls the private constructor or throws, naming the first id that has
 * no view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemMainSubNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  /**
   * A ConstraintLayout Guideline, looked up like any other view, so the layout must declare it
   * under this id or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivItNewsImage;

  @NonNull
  public final TextView tvItNewsDate;

  @NonNull
  public final TextView tvItNewsTitle;

  private ItemMainSubNewsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull Guideline guideline, @NonNull ImageView ivItNewsImage,
      @NonNull TextView tvItNewsDate, @NonNull TextView tvItNewsTitle) {
    this.rootView = rootView;
    this.div = div;
    this.guideline = guideline;
    this.ivItNewsImage = ivItNewsImage;
    this.tvItNewsDate = tvItNewsDate;
    this.tvItNewsTitle = tvItNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSubNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment; the caller adds the root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSubNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned, not the parent, because attachToRoot is false; a null parent
    // is allowed here as long as attachToParent is false.
    View root = inflater.inflate(R.layout.item_main_sub_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSubNewsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by its id.
    int id;
    // Checked in the order div, guideline, iv_it_news_image, tv_it_news_date, tv_it_news_title;
    // for example, a layout missing both the date and the title views fails naming
    // tv_it_news_date.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_it_news_image;
      ImageView ivItNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItNewsImage == null) {
        break missingId;
      }

      id = R.id.tv_it_news_date;
      TextView tvItNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItNewsDate == null) {
        break missingId;
      }

      id = R.id.tv_it_news_title;
      TextView tvItNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItNewsTitle == null) {
        break missingId;
      }

      // Runs only when all five views exist; the cast requires the bound root to be a
      // ConstraintLayout.
      return new ItemMainSubNewsLayoutBinding((ConstraintLayout) rootView, div, guideline,
          ivItNewsImage, tvItNewsDate, tvItNewsTitle);
    }
    // The id still holds the value from the step that broke out, which is what ties the message to
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
