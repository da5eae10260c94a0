/*
 * Holds typed references to the views of the activity_new_details_live layout so callers can reach
 * them without their own findViewById calls. Either inflate overload inflates that layout and
 * hands the root to bind. bind looks up each required child by ID in a fixed order, wraps the two
 * included sub-layouts in their own binding objects, and builds one instance whose fields are all
 * final through the private constructor. If any lookup fails, bind stops at that first gap and
 * throws with the resource name of the missing ID instead of returning a partly filled object.
 * getRoot returns the RelativeLayout at the top of the tree.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenverio.R;
import com.fenverio.utils.DraggableView;

/**
 * Implements ViewBinding, so code that works with any binding can call getRoot; every public field
 * is final and set once, from bind's lookups, through the private constructor.
 */
public final class ActivityNewDetailsLiveBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; bind sets it from the same cast as
   * layoutFull, so the two always refer to one object.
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
  public final ImageView dBookmark;

  @NonNull
  public final ImageView dBookmarkSaved;

  @NonNull
  public final ImageView dEnglish;

  @NonNull
  public final ImageView dFontSize;

  @NonNull
  public final ImageView dNepali;

  @NonNull
  public final NestedScrollView dScroll;

  @NonNull
  public final ImageView dShare;

  @NonNull
  public final DraggableView draggableFrameLayout;

  @NonNull
  public final EpoxyRecyclerView ervNewsDetail;

  @NonNull
  public final MaterialCardView fabMenuActions;

  @NonNull
  public final ImageView fabMenuIcon;

  @NonNull
  public final ImageView ivAndNewsImage;

  @NonNull
  public final LinearLayout ivLiveContainer;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this is the same RelativeLayout as
   * getRoot() and rootView.
   */
  @NonNull
  public final RelativeLayout layoutFull;

  @NonNull
  public final RelativeLayout layoutUnderNestedScroll;

  @NonNull
  public final View liveDiv;

  @NonNull
  public final LinearLayout liveTitle;

  @NonNull
  public final TextView liveTvAndNewsTitle;

  @NonNull
  public final LinearLayout llDBar;

  @NonNull
  public final CardView musicIconPauseContainer;

  @NonNull
  public final CardView musicIconPlayContainer;

  /**
   * A binding for an included sub-layout rather than a view: bind finds the include's root by ID
   * and passes it to AppToolbarBinding.bind, so its child views are reached through this object.
   */
  @NonNull
  public final AppToolbarBinding newDetailsToolbar;

  @NonNull
  public final CardView newsAudioPlayerContainer;

  @NonNull
  public final ImageView newsMusicIconPause;

  @NonNull
  public final ImageView newsMusicIconPlay;

  @NonNull
  public final TextView newsStickyTitle;

  @NonNull
  public final TextView newsStickyTitleDescription;

  @NonNull
  public final LinearProgressIndicator progressLinearScroll;

  /**
   * Like newDetailsToolbar, this wraps an included sub-layout; its views come through
   * AudioPlayerBinding, applied to the view found under stickyPlayerInclude's ID.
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
  public final TextView tvAndNewsDescription;

  @NonNull
  public final TextView tvAndNewsTitle;

  @NonNull
  public final TextView tvFmtLayoutTitle;

  @NonNull
  public final TextView tvFmtNewsTimeAgo;

  @NonNull
  public final WebView wbNewsDescription;

  @NonNull
  public final WebView wbYoutube;

  /**
   * Typed only as View, so callers get the base View API here; any subclass methods need a cast.
   */
  @NonNull
  public final View dSwitch;

  /**
   * A Guideline is a View, so it is found by ID like the others and must be present for bind to
   * succeed.
   */
  @NonNull
  public final Guideline dSwitchL;

  @NonNull
  public final ImageView fabLiveplayer;

  private ActivityNewDetailsLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgressBar, @NonNull FrameLayout crossDropZone,
      @NonNull ImageView crossIcon, @NonNull ImageView dBookmark, @NonNull ImageView dBookmarkSaved,
      @NonNull ImageView dEnglish, @NonNull ImageView dFontSize, @NonNull ImageView dNepali,
      @NonNull NestedScrollView dScroll, @NonNull ImageView dShare,
      @NonNull DraggableView draggableFrameLayout, @NonNull EpoxyRecyclerView ervNewsDetail,
      @NonNull MaterialCardView fabMenuActions, @NonNull ImageView fabMenuIcon,
      @NonNull ImageView ivAndNewsImage, @NonNull LinearLayout ivLiveContainer,
      @NonNull RelativeLayout layoutFull, @NonNull RelativeLayout layoutUnderNestedScroll,
      @NonNull View liveDiv, @NonNull LinearLayout liveTitle,
      @NonNull TextView liveTvAndNewsTitle, @NonNull LinearLayout llDBar,
      @NonNull CardView musicIconPauseContainer, @NonNull CardView musicIconPlayContainer,
      @NonNull AppToolbarBinding newDetailsToolbar, @NonNull CardView newsAudioPlayerContainer,
      @NonNull ImageView newsMusicIconPause, @NonNull ImageView newsMusicIconPlay,
      @NonNull TextView newsStickyTitle, @NonNull TextView newsStickyTitleDescription,
      @NonNull LinearProgressIndicator progressLinearScroll,
      @NonNull AudioPlayerBinding stickyPlayerInclude, @NonNull LinearLayoutCompat titleContainer,
      @NonNull FlexboxLayout tvAndNewsDate,
      @NonNull LinearLayoutCompat tvAndNewsDateContainer,
      @NonNull TextView tvAndNewsDescription, @NonNull TextView tvAndNewsTitle,
      @NonNull TextView tvFmtLayoutTitle, @NonNull TextView tvFmtNewsTimeAgo,
      @NonNull WebView wbNewsDescription, @NonNull WebView wbYoutube, @NonNull View dSwitch,
      @NonNull Guideline dSwitchL, @NonNull ImageView fabLiveplayer) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.crossDropZone = crossDropZone;
    this.crossIcon = crossIcon;
    this.dBookmark = dBookmark;
    this.dBookmarkSaved = dBookmarkSaved;
    this.dEnglish = dEnglish;
    this.dFontSize = dFontSize;
    this.dNepali = dNepali;
    this.dScroll = dScroll;
    this.dShare = dShare;
    this.draggableFrameLayout = draggableFrameLayout;
    this.ervNewsDetail = ervNewsDetail;
    this.fabMenuActions = fabMenuActions;
    this.fabMenuIcon = fabMenuIcon;
    this.ivAndNewsImage = ivAndNewsImage;
    this.ivLiveContainer = ivLiveContainer;
    this.layoutFull = layoutFull;
    this.layoutUnderNestedScroll = layoutUnderNestedScroll;
    this.liveDiv = liveDiv;
    this.liveTitle = liveTitle;
    this.liveTvAndNewsTitle = liveTvAndNewsTitle;
    this.llDBar = llDBar;
    this.musicIconPauseContainer = musicIconPauseContainer;
    this.musicIconPlayContainer = musicIconPlayContainer;
    this.newDetailsToolbar = newDetailsToolbar;
    this.newsAudioPlayerContainer = newsAudioPlayerContainer;
    this.newsMusicIconPause = newsMusicIconPause;
    this.newsMusicIconPlay = newsMusicIconPlay;
    this.newsStickyTitle = newsStickyTitle;
    this.newsStickyTitleDescription = newsStickyTitleDescription;
    this.progressLinearScroll = progressLinearScroll;
    this.stickyPlayerInclude = stickyPlayerInclude;
    this.titleContainer = titleContainer;
    this.tvAndNewsDate = tvAndNewsDate;
    this.tvAndNewsDateContainer = tvAndNewsDateContainer;
    this.tvAndNewsDescription = tvAndNewsDescription;
    this.tvAndNewsTitle = tvAndNewsTitle;
    this.tvFmtLayoutTitle = tvFmtLayoutTitle;
    this.tvFmtNewsTimeAgo = tvFmtNewsTimeAgo;
    this.wbNewsDescription = wbNewsDescription;
    this.wbYoutube = wbYoutube;
    this.dSwitch = dSwitch;
    this.dSwitchL = dSwitchL;
    this.fabLiveplayer = fabLiveplayer;
  }

  /**
   * Returns the root held since construction, the view that inflate created or that was handed to
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters from the XML are not
   * resolved against any container; the caller places the returned root itself.
   */
  @NonNull
  public static ActivityNewDetailsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate but always with attachToParent false, so the inflater can build
   * layout parameters from parent without adding the view; the attach, when asked for, happens
   * afterward by hand.
   */
  @NonNull
  public static ActivityNewDetailsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_details_live, parent, false);
    // parent must be non-null whenever attachToParent is true, since parent.addView is called on
    // it directly; with attachToParent false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree has this layout's IDs, not only one from inflate; rootView must
   * be a RelativeLayout, since it is cast at the layoutFull step and again when the instance is
   * built, and a different type fails with ClassCastException.
   */
  @NonNull
  public static ActivityNewDetailsLiveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the code after the block turns into a name.
    int id;
    // Each break leaves this block at once, skipping every later lookup, so the order here decides
    // which ID is reported: if both dBookmark and dShare were absent, dBookmark is checked first
    // and its name is the one in the message.
    missingId: {
      id = R.id.circularProgressBar;
      // findChildViewById searches the views below rootView and returns null when the ID is not
      // found there; each such null is treated as a missing required view.
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.cross_drop_zone;
      // Each lookup's type comes from the variable it is assigned to: if the ID belonged to a view
      // of another class, the cast at this assignment throws ClassCastException instead of taking
      // the null path.
      FrameLayout crossDropZone = ViewBindings.findChildViewById(rootView, id);
      if (crossDropZone == null) {
        break missingId;
      }

      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.dBookmark;
      ImageView dBookmark = ViewBindings.findChildViewById(rootView, id);
      if (dBookmark == null) {
        break missingId;
      }

      id = R.id.dBookmarkSaved;
      ImageView dBookmarkSaved = ViewBindings.findChildViewById(rootView, id);
      if (dBookmarkSaved == null) {
        break missingId;
      }

      id = R.id.dEnglish;
      ImageView dEnglish = ViewBindings.findChildViewById(rootView, id);
      if (dEnglish == null) {
        break missingId;
      }

      id = R.id.dFontSize;
      ImageView dFontSize = ViewBindings.findChildViewById(rootView, id);
      if (dFontSize == null) {
        break missingId;
      }

      id = R.id.dNepali;
      ImageView dNepali = ViewBindings.findChildViewById(rootView, id);
      if (dNepali == null) {
        break missingId;
      }

      id = R.id.dScroll;
      NestedScrollView dScroll = ViewBindings.findChildViewById(rootView, id);
      if (dScroll == null) {
        break missingId;
      }

      id = R.id.dShare;
      ImageView dShare = ViewBindings.findChildViewById(rootView, id);
      if (dShare == null) {
        break missingId;
      }

      id = R.id.draggableFrameLayout;
      DraggableView draggableFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (draggableFrameLayout == null) {
        break missingId;
      }

      id = R.id.ervNewsDetail;
      EpoxyRecyclerView ervNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (ervNewsDetail == null) {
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

      id = R.id.iv_live_container;
      LinearLayout ivLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveContainer == null) {
        break missingId;
      }

      // No lookup and no null check: the root is the layoutFull view itself. This cast throws
      // ClassCastException, not the missing-view exception, if rootView is another view type.
      RelativeLayout layoutFull = (RelativeLayout) rootView;

      id = R.id.layoutUnderNestedScroll;
      RelativeLayout layoutUnderNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnderNestedScroll == null) {
        break missingId;
      }

      id = R.id.liveDiv;
      View liveDiv = ViewBindings.findChildViewById(rootView, id);
      if (liveDiv == null) {
        break missingId;
      }

      id = R.id.live_title;
      LinearLayout liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.live_tv_and_news_title;
      TextView liveTvAndNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTvAndNewsTitle == null) {
        break missingId;
      }

      id = R.id.llDBar;
      LinearLayout llDBar = ViewBindings.findChildViewById(rootView, id);
      if (llDBar == null) {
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
      // Found as a plain View because it is the root of an included layout; the null check here
      // only covers that root, and the views inside it are left to the nested binding.
      View newDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newDetailsToolbar == null) {
        break missingId;
      }
      // AppToolbarBinding.bind is called on the include's root, so any check of the toolbar's own
      // children happens there, not in this block.
      AppToolbarBinding binding_newDetailsToolbar = AppToolbarBinding.bind(newDetailsToolbar);

      id = R.id.newsAudioPlayerContainer;
      CardView newsAudioPlayerContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.progressLinearScroll;
      LinearProgressIndicator progressLinearScroll = ViewBindings.findChildViewById(rootView, id);
      if (progressLinearScroll == null) {
        break missingId;
      }

      id = R.id.stickyPlayerInclude;
      // Same pattern as newDetailsToolbar: the include root must exist here, and its inner views
      // are bound by AudioPlayerBinding.
      View stickyPlayerInclude = ViewBindings.findChildViewById(rootView, id);
      if (stickyPlayerInclude == null) {
        break missingId;
      }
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

      id = R.id.tv_and_news_description;
      TextView tvAndNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAndNewsDescription == null) {
        break missingId;
      }

      id = R.id.tv_and_news_title;
      TextView tvAndNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAndNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_fmt_layout_title;
      TextView tvFmtLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_time_ago;
      TextView tvFmtNewsTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsTimeAgo == null) {
        break missingId;
      }

      id = R.id.wb_news_description;
      WebView wbNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (wbNewsDescription == null) {
        break missingId;
      }

      id = R.id.wb_youtube;
      WebView wbYoutube = ViewBindings.findChildViewById(rootView, id);
      if (wbYoutube == null) {
        break missingId;
      }

      id = R.id.dSwitch;
      View dSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dSwitch == null) {
        break missingId;
      }

      id = R.id.dSwitchL;
      Guideline dSwitchL = ViewBindings.findChildViewById(rootView, id);
      if (dSwitchL == null) {
        break missingId;
      }

      id = R.id.fabLiveplayer;
      ImageView fabLiveplayer = ViewBindings.findChildViewById(rootView, id);
      if (fabLiveplayer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the root field, and
      // the same object is passed as layoutFull.
      return new ActivityNewDetailsLiveBinding((RelativeLayout) rootView, circularProgressBar,
          crossDropZone, crossIcon, dBookmark, dBookmarkSaved, dEnglish, dFontSize, dNepali,
          dScroll, dShare, draggableFrameLayout, ervNewsDetail, fabMenuActions, fabMenuIcon,
          ivAndNewsImage, ivLiveContainer, layoutFull, layoutUnderNestedScroll, liveDiv, liveTitle,
          liveTvAndNewsTitle, llDBar, musicIconPauseContainer, musicIconPlayContainer,
          binding_newDetailsToolbar, newsAudioPlayerContainer, newsMusicIconPause, newsMusicIconPlay,
          newsStickyTitle, newsStickyTitleDescription, progressLinearScroll,
          binding_stickyPlayerInclude, titleContainer, tvAndNewsDate, tvAndNewsDateContainer,
          tvAndNewsDescription, tvAndNewsTitle, tvFmtLayoutTitle, tvFmtNewsTimeAgo, wbNewsDescription,
          wbYoutube, dSwitch, dSwitchL, fabLiveplayer);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing wb_youtube
    // yields "com.fenverio:id/wb_youtube".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null so a layout that lacks a required ID fails at bind time,
    // before any caller touches a field that would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
