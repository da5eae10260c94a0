/*
 * Binds the views of the e-paper news detail layout, which include a scroll area, image and title
 * views, a WebView, audio play and pause controls, a draggable view with a drop zone, and two
 * included layouts. Both inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up each required id in a fixed order
 * and stops at the first one that is missing, then throws with that id's resource name. The root
 * itself is stored twice, as rootView and as layoutFull, and both rely on the root being a
 * RelativeLayout. The included toolbar and audio player layouts are exposed as nested bindings
 * rather than as plain views.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.fenverio.R;
import com.fenverio.utils.DraggableView;

/**
 * Fields are final and assigned once; the private constructor means bind is the only factory.
 */
public final class ActivityEpaperNewsDetailsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the same object as layoutFull.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final FrameLayout crossDropZone;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final NestedScrollView dScroll;

  @NonNull
  public final View divAfterAudio;

  @NonNull
  public final View divBeforeAudio;

  /**
   * An application view class; bind only needs to find a view with this id and assign it to this
   * type.
   */
  @NonNull
  public final DraggableView draggableFrameLayout;

  @NonNull
  public final MaterialCardView fabMenuActions;

  @NonNull
  public final ImageView fabMenuIcon;

  @NonNull
  public final ImageView ivAndNewsImage;

  @NonNull
  public final FrameLayout ivAndNewsImageContainer;

  /**
   * Not looked up by id: bind takes the root view itself, so this is always the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout layoutFull;

  @NonNull
  public final RelativeLayout layoutUnderNestedScroll;

  @NonNull
  public final CardView musicIconPauseContainer;

  @NonNull
  public final CardView musicIconPlayContainer;

  /**
   * A nested binding built from the included view with the newDetailsToolbar id; its children are
   * reached through it.
   */
  @NonNull
  public final AppToolbarBinding newDetailsToolbar;

  @NonNull
  public final MaterialCardView newsAudioPlayerContainer;

  @NonNull
  public final ImageView newsMusicIconPause;

  @NonNull
  public final ImageView newsMusicIconPlay;

  @NonNull
  public final TextView newsStickyTitle;

  @NonNull
  public final TextView newsStickyTitleDescription;

  /**
   * A nested binding for the included audio player layout, built from the view with the
   * stickyPlayerInclude id.
   */
  @NonNull
  public final AudioPlayerBinding stickyPlayerInclude;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final FlexboxLayout tvAndNewsDate;

  @NonNull
  public final LinearLayoutCompat tvAndNewsDateContainer;

  @NonNull
  public final TextView tvAndNewsTitle;

  @NonNull
  public final WebView wbNewsDescription;

  /**
   * Only assigns fields; every argument has passed a null check in bind before this is called.
   */
  private ActivityEpaperNewsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgressBar, @NonNull FrameLayout crossDropZone,
      @NonNull ImageView crossIcon, @NonNull NestedScrollView dScroll,
      @NonNull View divAfterAudio, @NonNull View divBeforeAudio,
      @NonNull DraggableView draggableFrameLayout, @NonNull MaterialCardView fabMenuActions,
      @NonNull ImageView fabMenuIcon, @NonNull ImageView ivAndNewsImage,
      @NonNull FrameLayout ivAndNewsImageContainer, @NonNull RelativeLayout layoutFull,
      @NonNull RelativeLayout layoutUnderNestedScroll,
      @NonNull CardView musicIconPauseContainer, @NonNull CardView musicIconPlayContainer,
      @NonNull AppToolbarBinding newDetailsToolbar,
      @NonNull MaterialCardView newsAudioPlayerContainer, @NonNull ImageView newsMusicIconPause,
      @NonNull ImageView newsMusicIconPlay, @NonNull TextView newsStickyTitle,
      @NonNull TextView newsStickyTitleDescription,
      @NonNull AudioPlayerBinding stickyPlayerInclude,
      @NonNull LinearLayoutCompat titleContainer, @NonNull FlexboxLayout tvAndNewsDate,
      @NonNull LinearLayoutCompat tvAndNewsDateContainer, @NonNull TextView tvAndNewsTitle,
      @NonNull WebView wbNewsDescription) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.crossDropZone = crossDropZone;
    this.crossIcon = crossIcon;
    this.dScroll = dScroll;
    this.divAfterAudio = divAfterAudio;
    this.divBeforeAudio = divBeforeAudio;
    this.draggableFrameLayout = draggableFrameLayout;
    this.fabMenuActions = fabMenuActions;
    this.fabMenuIcon = fabMenuIcon;
    this.ivAndNewsImage = ivAndNewsImage;
    this.ivAndNewsImageContainer = ivAndNewsImageContainer;
    this.layoutFull = layoutFull;
    this.layoutUnderNestedScroll = layoutUnderNestedScroll;
    this.musicIconPauseContainer = musicIconPauseContainer;
    this.musicIconPlayContainer = musicIconPlayContainer;
    this.newDetailsToolbar = newDetailsToolbar;
    this.newsAudioPlayerContainer = newsAudioPlayerContainer;
    this.newsMusicIconPause = newsMusicIconPause;
    this.newsMusicIconPlay = newsMusicIconPlay;
    this.newsStickyTitle = newsStickyTitle;
    this.newsStickyTitleDescription = newsStickyTitleDescription;
    this.stickyPlayerInclude = stickyPlayerInclude;
    this.titleContainer = titleContainer;
    this.tvAndNewsDate = tvAndNewsDate;
    this.tvAndNewsDateContainer = tvAndNewsDateContainer;
    this.tvAndNewsTitle = tvAndNewsTitle;
    this.wbNewsDescription = wbNewsDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpaperNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpaperNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, when given, only supplies layout params, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_epaper_news_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpaperNewsDetailsBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so that, after a break, it holds the id that was not found.
    int id;
    // Every break leaves this block, skips the return and reaches the throw at the end of the
    // method.
    missingId: {
      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.cross_drop_zone;
      FrameLayout crossDropZone = ViewBindings.findChildViewById(rootView, id);
      if (crossDropZone == null) {
        break missingId;
      }

      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.dScroll;
      NestedScrollView dScroll = ViewBindings.findChildViewById(rootView, id);
      if (dScroll == null) {
        break missingId;
      }

      id = R.id.divAfterAudio;
      View divAfterAudio = ViewBindings.findChildViewById(rootView, id);
      if (divAfterAudio == null) {
        break missingId;
      }

      id = R.id.divBeforeAudio;
      View divBeforeAudio = ViewBindings.findChildViewById(rootView, id);
      if (divBeforeAudio == null) {
        break missingId;
      }

      id = R.id.draggableFrameLayout;
      DraggableView draggableFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (draggableFrameLayout == null) {
        break missingId;
      }

      id = R.id.fabMenuActions;
      MaterialCardView fabMenuActions = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuActions == null) {
        break missingId;
      }

      id = R.id.fabMenuIcon;
      ImageView fabMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuIcon == null) {
        break missingId;
      }

      id = R.id.iv_and_news_image;
      ImageView ivAndNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAndNewsImage == null) {
        break missingId;
      }

      id = R.id.iv_and_news_image_container;
      FrameLayout ivAndNewsImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivAndNewsImageContainer == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up. If it is not a RelativeLayout, this
      // cast throws ClassCastException before any later id is checked, so a missing id further
      // down would go unreported.
      RelativeLayout layoutFull = (RelativeLayout) rootView;

      id = R.id.layoutUnderNestedScroll;
      RelativeLayout layoutUnderNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnderNestedScroll == null) {
        break missingId;
      }

      id = R.id.music_icon_pause_container;
      CardView musicIconPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicIconPauseContainer == null) {
        break missingId;
      }

      id = R.id.music_icon_play_container;
      CardView musicIconPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicIconPlayContainer == null) {
        break missingId;
      }

      id = R.id.newDetailsToolbar;
      View newDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newDetailsToolbar == null) {
        break missingId;
      }
      // The include is first found as a plain View and then bound through the included layout's
      // own binding class.
      AppToolbarBinding binding_newDetailsToolbar = AppToolbarBinding.bind(newDetailsToolbar);

      id = R.id.newsAudioPlayerContainer;
      MaterialCardView newsAudioPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsAudioPlayerContainer == null) {
        break missingId;
      }

      id = R.id.news_music_icon_pause;
      ImageView newsMusicIconPause = ViewBindings.findChildViewById(rootView, id);
      if (newsMusicIconPause == null) {
        break missingId;
      }

      id = R.id.news_music_icon_play;
      ImageView newsMusicIconPlay = ViewBindings.findChildViewById(rootView, id);
      if (newsMusicIconPlay == null) {
        break missingId;
      }

      id = R.id.newsStickyTitle;
      TextView newsStickyTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyTitle == null) {
        break missingId;
      }

      id = R.id.newsStickyTitleDescription;
      TextView newsStickyTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyTitleDescription == null) {
        break missingId;
      }

      id = R.id.stickyPlayerInclude;
      View stickyPlayerInclude = ViewBindings.findChildViewById(rootView, id);
      if (stickyPlayerInclude == null) {
        break missingId;
      }
      // Same pattern as the toolbar include: a plain View lookup, then a nested bind on that view.
      AudioPlayerBinding binding_stickyPlayerInclude = AudioPlayerBinding.bind(stickyPlayerInclude);

      id = R.id.titleContainer;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_and_news_date;
      FlexboxLayout tvAndNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAndNewsDate == null) {
        break missingId;
      }

      id = R.id.tv_and_news_date_container;
      LinearLayoutCompat tvAndNewsDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvAndNewsDateContainer == null) {
        break missingId;
      }

      id = R.id.tv_and_news_title;
      TextView tvAndNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAndNewsTitle == null) {
        break missingId;
      }

      id = R.id.wb_news_description;
      WebView wbNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (wbNewsDescription == null) {
        break missingId;
      }

      // Reached only when every lookup passed; the root is cast to RelativeLayout again for
      // rootView, which matches layoutFull.
      return new ActivityEpaperNewsDetailsBinding((RelativeLayout) rootView, circularProgressBar,
          crossDropZone, crossIcon, dScroll, divAfterAudio, divBeforeAudio, draggableFrameLayout,
          fabMenuActions, fabMenuIcon, ivAndNewsImage, ivAndNewsImageContainer, layoutFull,
          layoutUnderNestedScroll, musicIconPauseContainer, musicIconPlayContainer,
          binding_newDetailsToolbar, newsAudioPlayerContainer, newsMusicIconPause,
          newsMusicIconPlay, newsStickyTitle, newsStickyTitleDescription,
          binding_stickyPlayerInclude, titleContainer, tvAndNewsDate, tvAndNewsDateContainer,
          tvAndNewsTitle, wbNewsDescription);
    }
    // Example: if wb_news_description is missing, all earlier checks pass, id still holds
    // R.id.wb_news_description, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
