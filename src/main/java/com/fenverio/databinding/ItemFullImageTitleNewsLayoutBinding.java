/*
 * Binds the views of the full-image news item layout to final, typed fields, so callers reach each
 * child without repeated lookups. Instances come only from bind, called directly on an existing
 * view or through one of the inflate overloads, which inflate the layout resource and pass the
 * result to bind. bind looks up twelve children by id in a fixed order and stops at the first
 * absent one, so any binding that exists holds every child non-null. The root must be a
 * ConstraintLayout, because bind casts it to that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemFullImageTitleNewsLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ImageView bookmarkSaved;

  @NonNull
  public final View divTag;

  @NonNull
  public final ImageView ivFmtNewsImage;

  @NonNull
  public final LinearLayout llDateHeading;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final TextView tvFmtNewsDes;

  @NonNull
  public final TextView tvFmtNewsTitle;

  @NonNull
  public final TextView tvItNewsAuthor;

  @NonNull
  public final TextView tvItNewsDate;

  @NonNull
  public final TextView tvItNewsType;

  /**
   * Private, so the only way to get an instance is through bind once every reference has been
   * found; the constructor itself checks nothing.
   */
  private ItemFullImageTitleNewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookmark, @NonNull ImageView bookmarkSaved, @NonNull View divTag,
      @NonNull ImageView ivFmtNewsImage, @NonNull LinearLayout llDateHeading,
      @NonNull ImageView share, @NonNull ImageView sound, @NonNull TextView tvFmtNewsDes,
      @NonNull TextView tvFmtNewsTitle, @NonNull TextView tvItNewsAuthor,
      @NonNull TextView tvItNewsDate, @NonNull TextView tvItNewsType) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.bookmarkSaved = bookmarkSaved;
    this.divTag = divTag;
    this.ivFmtNewsImage = ivFmtNewsImage;
    this.llDateHeading = llDateHeading;
    this.share = share;
    this.sound = sound;
    this.tvFmtNewsDes = tvFmtNewsDes;
    this.tvFmtNewsTitle = tvFmtNewsTitle;
    this.tvItNewsAuthor = tvItNewsAuthor;
    this.tvItNewsDate = tvItNewsDate;
    this.tvItNewsType = tvItNewsType;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the root are not turned into layout parameters;
   * use the three-argument form when the target container is known.
   */
  @NonNull
  public static ItemFullImageTitleNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullImageTitleNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing the parent still lets it build layout
    // parameters suited to that parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_full_image_title_news_layout, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullImageTitleNewsLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and only the first failure is reported, so with both
      // bookmark and share absent the message names bookmark.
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

      id = R.id.divTag;
      View divTag = ViewBindings.findChildViewById(rootView, id);
      if (divTag == null) {
        break missingId;
      }

      id = R.id.iv_fmt_news_image;
      ImageView ivFmtNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFmtNewsImage == null) {
        break missingId;
      }

      id = R.id.llDateHeading;
      LinearLayout llDateHeading = ViewBindings.findChildViewById(rootView, id);
      if (llDateHeading == null) {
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

      id = R.id.tv_fmt_news_des;
      TextView tvFmtNewsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsDes == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_title;
      TextView tvFmtNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsTitle == null) {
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

      id = R.id.tv_it_news_type;
      TextView tvItNewsType = ViewBindings.findChildViewById(rootView, id);
      if (tvItNewsType == null) {
        break missingId;
      }

      // The cast is reached only after all twelve lookups succeed, so a root of another type
      // throws ClassCastException here instead of a missing-id error.
      return new ItemFullImageTitleNewsLayoutBinding((ConstraintLayout) rootView, bookmark,
          bookmarkSaved, divTag, ivFmtNewsImage, llDateHeading, share, sound, tvFmtNewsDes,
          tvFmtNewsTitle, tvItNewsAuthor, tvItNewsDate, tvItNewsType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
