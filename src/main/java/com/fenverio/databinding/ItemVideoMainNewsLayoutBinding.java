/*
 * Wraps the item_video_main_news_layout layout, which holds a media3 PlayerView, a WebView, a
 * FrameLayout named vWebViewContainer and a YouTubePlayerView. It also holds an ImageView, two
 * plain Views and four TextViews, all under a ConstraintLayout root. The inflate overloads inflate
 * the layout and pass its root to bind, which must find all eleven children before it builds the
 * holder; getRoot returns that root. Every view is required, so a layout that drops any one of
 * them makes bind throw rather than yield a partly filled holder.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ItemVideoMainNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * div and divbot are both fetched as plain View with no cast, so their type in the layout is not
   * checked.
   */
  @NonNull
  public final View div;

  @NonNull
  public final View divbot;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvFmtNewsDes;

  @NonNull
  public final TextView tvFmtNewsRead;

  @NonNull
  public final TextView tvFmtNewsTitle;

  @NonNull
  public final PlayerView vPlayerView;

  /**
   * vWebView and vWebViewContainer come from separate lookups on the root. bind does not check
   * that one is a child of the other.
   */
  @NonNull
  public final WebView vWebView;

  @NonNull
  public final FrameLayout vWebViewContainer;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ItemVideoMainNewsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull View divbot, @NonNull ImageView ivVideoImage, @NonNull TextView tvAuthorName,
      @NonNull TextView tvFmtNewsDes, @NonNull TextView tvFmtNewsRead,
      @NonNull TextView tvFmtNewsTitle, @NonNull PlayerView vPlayerView, @NonNull WebView vWebView,
      @NonNull FrameLayout vWebViewContainer, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.div = div;
    this.divbot = divbot;
    this.ivVideoImage = ivVideoImage;
    this.tvAuthorName = tvAuthorName;
    this.tvFmtNewsDes = tvFmtNewsDes;
    this.tvFmtNewsRead = tvFmtNewsRead;
    this.tvFmtNewsTitle = tvFmtNewsTitle;
    this.vPlayerView = vPlayerView;
    this.vWebView = vWebView;
    this.vWebViewContainer = vWebViewContainer;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMainNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMainNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root for bind. A given parent only supplies
    // layout params until the addView below, which needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_video_main_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMainNewsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // IDs are checked in constructor order, and id is reassigned before each lookup so the name
    // reported is that of the first gap. If tvAuthorName is missing, div, divbot and
    // iv_video_image pass and the exception names tvAuthorName.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.divbot;
      View divbot = ViewBindings.findChildViewById(rootView, id);
      if (divbot == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      ImageView ivVideoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_des;
      TextView tvFmtNewsDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsDes == null) {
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

      id = R.id.vPlayerView;
      // A view with ID vPlayerView that is not a media3 PlayerView fails this cast with
      // ClassCastException, not with the missing-ID error.
      PlayerView vPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (vPlayerView == null) {
        break missingId;
      }

      id = R.id.vWebView;
      WebView vWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      id = R.id.vWebViewContainer;
      FrameLayout vWebViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vWebViewContainer == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      // This is the last check: control reaches the constructor call only after all eleven lookups
      // return non-null.
      YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found.
      return new ItemVideoMainNewsLayoutBinding((ConstraintLayout) rootView, div, divbot,
          ivVideoImage, tvAuthorName, tvFmtNewsDes, tvFmtNewsRead, tvFmtNewsTitle, vPlayerView,
          vWebView, vWebViewContainer, youtubePlayerView);
    }
    // Reached only by a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
