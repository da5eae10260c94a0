/*
 * Binds the image-and-title news item layout to final fields: a LinearLayout root with five
 * ImageViews and five TextViews found by id. inflate inflates the resource for an optional parent
 * and passes the root to bind, which also accepts a view inflated some other way. bind fetches the
 * ten children in a fixed order and builds the binding only when every one was found; otherwise it
 * throws with the resource name of the first missing id. Its fields largely match the full-image
 * binding, but with a LinearLayout root and no llDateHeading or divTag.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemImageTitleNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ImageView bookmarkSaved;

  @NonNull
  public final ImageView ivItNewsImage;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final TextView tvItNewsAuthor;

  @NonNull
  public final TextView tvItNewsDate;

  @NonNull
  public final TextView tvItNewsDesc;

  @NonNull
  public final TextView tvItNewsTitle;

  @NonNull
  public final TextView tvItNewsType;

  /**
   * Stores the references without checks; the null checks all happen in bind, its only caller.
   */
  private ItemImageTitleNewsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookmark, @NonNull ImageView bookmarkSaved,
      @NonNull ImageView ivItNewsImage, @NonNull ImageView share, @NonNull ImageView sound,
      @NonNull TextView tvItNewsAuthor, @NonNull TextView tvItNewsDate,
      @NonNull TextView tvItNewsDesc, @NonNull TextView tvItNewsTitle,
      @NonNull TextView tvItNewsType) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.bookmarkSaved = bookmarkSaved;
    this.ivItNewsImage = ivItNewsImage;
    this.share = share;
    this.sound = sound;
    this.tvItNewsAuthor = tvItNewsAuthor;
    this.tvItNewsDate = tvItNewsDate;
    this.tvItNewsDesc = tvItNewsDesc;
    this.tvItNewsTitle = tvItNewsTitle;
    this.tvItNewsType = tvItNewsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * turned into layout parameters.
   */
  @NonNull
  public static ItemImageTitleNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTitleNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout parameters, but attaching is
    // always left to the check below.
    View root = inflater.inflate(R.layout.item_image_title_news_layout, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTitleNewsLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of the ten checks decides which id is reported; with both bookmark and
      // tv_it_news_desc missing, the message names bookmark.
      id = R.id.bookmark;
      ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.bookmarkSaved;
      ImageView bookmarkSaved = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkSaved == null) {
        break missingId;
      }

      id = R.id.iv_it_news_image;
      ImageView ivItNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItNewsImage == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.tv_it_news_author;
      TextView tvItNewsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvItNewsAuthor == null) {
        break missingId;
      }

      id = R.id.tv_it_news_date;
      TextView tvItNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItNewsDate == null) {
        break missingId;
      }

      id = R.id.tv_it_news_desc;
      TextView tvItNewsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItNewsDesc == null) {
        break missingId;
      }

      id = R.id.tv_it_news_title;
      TextView tvItNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_it_news_type;
      TextView tvItNewsType = ViewBindings.findChildViewById(rootView, id);
      if (tvItNewsType == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten lookups, so a different root type
      // throws ClassCastException here.
      return new ItemImageTitleNewsLayoutBinding((LinearLayout) rootView, bookmark, bookmarkSaved,
          ivItNewsImage, share, sound, tvItNewsAuthor, tvItNewsDate, tvItNewsDesc, tvItNewsTitle,
          tvItNewsType);
    }
    // The resource name is looked up only on failure, since it is needed just for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
