/*
 * Wraps the item_video_news_layout layout, exposing an ImageView, three TextViews, a WebView and a
 * MaterialCardView named videoDuration under a ConstraintLayout root. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up the six children in a fixed order
 * and builds the holder only if each is found. Otherwise it throws with the resource name of the
 * first missing ID. getRoot returns the ConstraintLayout that bind cast.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenverio.R;

public final class ItemVideoNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final TextView tvFmtNewsRead;

  @NonNull
  public final TextView tvFmtNewsTitle;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final WebView vWebView;

  /**
   * bind fetches this by ID videoDuration and casts it, so a different view type with that ID
   * raises ClassCastException.
   */
  @NonNull
  public final MaterialCardView videoDuration;

  private ItemVideoNewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoImage, @NonNull TextView tvFmtNewsRead,
      @NonNull TextView tvFmtNewsTitle, @NonNull TextView tvVideoTitle, @NonNull WebView vWebView,
      @NonNull MaterialCardView videoDuration) {
    this.rootView = rootView;
    this.ivVideoImage = ivVideoImage;
    this.tvFmtNewsRead = tvFmtNewsRead;
    this.tvFmtNewsTitle = tvFmtNewsTitle;
    this.tvVideoTitle = tvVideoTitle;
    this.vWebView = vWebView;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root rather than parent, which bind needs. parent, if any, only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_video_news_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoNewsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in constructor order. For a root missing both tv_video_title and videoDuration,
    // the tv_video_title check breaks first, so its name is the one reported.
    missingId: {
      id = R.id.iv_video_image;
      ImageView ivVideoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_read;
      TextView tvFmtNewsRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsRead == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_title;
      TextView tvFmtNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.vWebView;
      WebView vWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      MaterialCardView videoDuration = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout happens only here, after all six lookups pass.
      return new ItemVideoNewsLayoutBinding((ConstraintLayout) rootView, ivVideoImage, tvFmtNewsRead,
          tvFmtNewsTitle, tvVideoTitle, vWebView, videoDuration);
    }
    // getResourceName turns the int ID into a package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
