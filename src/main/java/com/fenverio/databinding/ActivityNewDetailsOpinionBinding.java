/*
 * Connects the views of the activity_new_details_opinion layout to typed final fields, so callers
 * can reach them without lookups of their own. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each required id beneath the root in a fixed order, wraps the
 * two included layouts in their own binding objects and passes everything to the private
 * constructor. An instance exists only when every lookup succeeded; otherwise bind throws and
 * names the first id it could not find. The fields are final and set once, so they keep pointing
 * at the tree the binding was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenverio.R;
import com.fenverio.utils.DraggableView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Implements ViewBinding, whose one method is getRoot. The rest of the public surface is the
 * fields and the static factories, since the constructor is private.
 */
public final class ActivityNewDetailsOpinionBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot with the narrower RelativeLayout type. bind casts
   * the inflated root to RelativeLayout, so a layout whose top element is another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView authorContainer;

  @NonNull
  public final ImageView authorImage;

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
  public final View divAfterAudio;

  @NonNull
  public final View divBeforeAudio;

  @NonNull
  public final View dividerBnV;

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

  /**
   * Holds the same object as rootView. bind casts the root itself rather than searching for it,
   * because the child lookup only looks below the root.
   */
  @NonNull
  public final RelativeLayout layoutFull;

  @NonNull
  public final RelativeLayout layoutUnderNestedScroll;

  @NonNull
  public final LinearLayout llDBar;

  @NonNull
  public final FlexboxLayout multipleAuthorView;

  @NonNull
  public final CardView musicIconPauseContainer;

  @NonNull
  public final CardView musicIconPlayContainer;

  /**
   * Not a view but the binding of an included layout, built by AppToolbarBinding.bind from the
   * view with id newDetailsToolbar. The included layout's inner views are reached through that
   * object's fields, not as fields here.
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

  @NonNull
  public final TextView opAuthorDescription;

  @NonNull
  public final TextView opAuthorTitle;

  @NonNull
  public final LinearLayout opinionAuthorContainer;

  @NonNull
  public final FrameLayout opinionAuthorMainContainer;

  @NonNull
  public final TextView opinionTvAndNewsTitle;

  @NonNull
  public final LinearProgressIndicator progressLinearScroll;

  /**
   * Also a nested binding, an AudioPlayerBinding built from the view with id stickyPlayerInclude.
   * Views inside that included layout are reached through this object.
   */
  @NonNull
  public final AudioPlayerBinding stickyPlayerInclude;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final TextView tvAndNewsDate;

  @NonNull
  public final LinearLayoutCompat tvAndNewsDateContainer;

  @NonNull
  public final View viewBelowOpinionAuthor;

  @NonNull
  public final WebView wbNewsDescription;

  @NonNull
  public final WebView wbYoutube;

  @NonNull
  public final FrameLayout webViewImageContainer;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final ImageView musicIconPlayImage;

  /**
   * Private, so bind is the only way to get an instance, and each argument has come from a
   * successful lookup. Arguments arrive in the same order as the field declarations.
   */
  private ActivityNewDetailsOpinionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView authorContainer, @NonNull ImageView authorImage,
      @NonNull ProgressBar circularProgressBar, @NonNull FrameLayout crossDropZone,
      @NonNull ImageView crossIcon, @NonNull ImageView dBookmark,
      @NonNull ImageView dBookmarkSaved, @NonNull ImageView dEnglish,
      @NonNull ImageView dFontSize, @NonNull ImageView dNepali,
      @NonNull NestedScrollView dScroll, @NonNull ImageView dShare, @NonNull View divAfterAudio,
      @NonNull View divBeforeAudio, @NonNull View dividerBnV,
      @NonNull DraggableView draggableFrameLayout, @NonNull EpoxyRecyclerView ervNewsDetail,
      @NonNull MaterialCardView fabMenuActions, @NonNull ImageView fabMenuIcon,
      @NonNull ImageView ivAndNewsImage, @NonNull RelativeLayout layoutFull,
      @NonNull RelativeLayout layoutUnderNestedScroll, @NonNull LinearLayout llDBar,
      @NonNull FlexboxLayout multipleAuthorView, @NonNull CardView musicIconPauseContainer,
      @NonNull CardView musicIconPlayContainer, @NonNull AppToolbarBinding newDetailsToolbar,
      @NonNull MaterialCardView newsAudioPlayerContainer, @NonNull ImageView newsMusicIconPause,
      @NonNull ImageView newsMusicIconPlay, @NonNull TextView newsStickyTitle,
      @NonNull TextView newsStickyTitleDescription, @NonNull TextView opAuthorDescription,
      @NonNull TextView opAuthorTitle, @NonNull LinearLayout opinionAuthorContainer,
      @NonNull FrameLayout opinionAuthorMainContainer, @NonNull TextView opinionTvAndNewsTitle,
      @NonNull LinearProgressIndicator progressLinearScroll,
      @NonNull AudioPlayerBinding stickyPlayerInclude, @NonNull LinearLayoutCompat titleContainer,
      @NonNull TextView tvAndNewsDate, @NonNull LinearLayoutCompat tvAndNewsDateContainer,
      @NonNull View viewBelowOpinionAuthor, @NonNull WebView wbNewsDescription,
      @NonNull WebView wbYoutube, @NonNull FrameLayout webViewImageContainer,
      @NonNull YouTubePlayerView youtubePlayerView, @NonNull ImageView musicIconPlayImage) {
    // One-to-one assignment with no checks; the null checks already happened in bind before this
    // call.
    this.rootView = rootView;
    this.authorContainer = authorContainer;
    this.authorImage = authorImage;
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
    this.divAfterAudio = divAfterAudio;
    this.divBeforeAudio = divBeforeAudio;
    this.dividerBnV = dividerBnV;
    this.draggableFrameLayout = draggableFrameLayout;
    this.ervNewsDetail = ervNewsDetail;
    this.fabMenuActions = fabMenuActions;
    this.fabMenuIcon = fabMenuIcon;
    this.ivAndNewsImage = ivAndNewsImage;
    this.layoutFull = layoutFull;
    this.layoutUnderNestedScroll = layoutUnderNestedScroll;
    this.llDBar = llDBar;
    this.multipleAuthorView = multipleAuthorView;
    this.musicIconPauseContainer = musicIconPauseContainer;
    this.musicIconPlayContainer = musicIconPlayContainer;
    this.newDetailsToolbar = newDetailsToolbar;
    this.newsAudioPlayerContainer = newsAudioPlayerContainer;
    this.newsMusicIconPause = newsMusicIconPause;
    this.newsMusicIconPlay = newsMusicIconPlay;
    this.newsStickyTitle = newsStickyTitle;
    this.newsStickyTitleDescription = newsStickyTitleDescription;
    this.opAuthorDescription = opAuthorDescription;
    this.opAuthorTitle = opAuthorTitle;
    this.opinionAuthorContainer = opinionAuthorContainer;
    this.opinionAuthorMainContainer = opinionAuthorMainContainer;
    this.opinionTvAndNewsTitle = opinionTvAndNewsTitle;
    this.progressLinearScroll = progressLinearScroll;
    this.stickyPlayerInclude = stickyPlayerInclude;
    this.titleContainer = titleContainer;
    this.tvAndNewsDate = tvAndNewsDate;
    this.tvAndNewsDateContainer = tvAndNewsDateContainer;
    this.viewBelowOpinionAuthor = viewBelowOpinionAuthor;
    this.wbNewsDescription = wbNewsDescription;
    this.wbYoutube = wbYoutube;
    this.webViewImageContainer = webViewImageContainer;
    this.youtubePlayerView = youtubePlayerView;
    this.musicIconPlayImage = musicIconPlayImage;
  }

  /**
   * Required by ViewBinding. Returns the top of the bound tree, which is the view to place on
   * screen or into a parent; layoutFull is the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the inflater has nothing to
   * derive the root's layout params from, and the root comes back detached.
   */
  @NonNull
  public static ActivityNewDetailsOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater can build the root's layout params from it, while attaching stays
   * a separate step that attachToParent controls.
   */
  @NonNull
  public static ActivityNewDetailsOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent says, so the call returns the layout's own root.
    // Passing true would make inflate return the parent instead, and bind would then search the
    // wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_new_details_opinion, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds only after attaching, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, whether freshly inflated or already on
   * screen; it does no inflating of its own.
   */
  @NonNull
  public static ActivityNewDetailsOpinionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before searching, so after a break id still names the view that
      // failed. ViewBindings.findChildViewById searches only beneath rootView. Its generic result
      // is cast to the declared type at the assignment, so a view of a different type with this id
      // throws ClassCastException here rather than breaking out.
      id = R.id.author_container;
      CardView authorContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorContainer == null) {
        // Lookups run strictly in this order. If both author_container and dShare were missing,
        // only author_container would be reported, because the first break ends the search.
        break missingId;
      }

      id = R.id.authorImage;
      ImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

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

      id = R.id.dividerBnV;
      View dividerBnV = ViewBindings.findChildViewById(rootView, id);
      if (dividerBnV == null) {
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

      // Takes the root directly, with no lookup, no null check and no change to id. If this cast
      // fails, the ClassCastException comes from here rather than as the missing-view message.
      RelativeLayout layoutFull = (RelativeLayout) rootView;

      id = R.id.layoutUnderNestedScroll;
      RelativeLayout layoutUnderNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnderNestedScroll == null) {
        break missingId;
      }

      id = R.id.llDBar;
      LinearLayout llDBar = ViewBindings.findChildViewById(rootView, id);
      if (llDBar == null) {
        break missingId;
      }

      id = R.id.multipleAuthorView;
      FlexboxLayout multipleAuthorView = ViewBindings.findChildViewById(rootView, id);
      if (multipleAuthorView == null) {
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
      // Fetched as a plain View, because only its presence is checked here; the included layout's
      // own binding handles its contents.
      View newDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newDetailsToolbar == null) {
        break missingId;
      }
      // Delegates to the included layout's binding, which looks up views inside that subtree.
      // Whatever it throws propagates from here, before any of the ids below are checked.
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

      id = R.id.opAuthorDescription;
      TextView opAuthorDescription = ViewBindings.findChildViewById(rootView, id);
      if (opAuthorDescription == null) {
        break missingId;
      }

      id = R.id.opAuthorTitle;
      TextView opAuthorTitle = ViewBindings.findChildViewById(rootView, id);
      if (opAuthorTitle == null) {
        break missingId;
      }

      id = R.id.opinionAuthorContainer;
      LinearLayout opinionAuthorContainer = ViewBindings.findChildViewById(rootView, id);
      if (opinionAuthorContainer == null) {
        break missingId;
      }

      id = R.id.opinionAuthorMainContainer;
      FrameLayout opinionAuthorMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (opinionAuthorMainContainer == null) {
        break missingId;
      }

      id = R.id.opinion_tv_and_news_title;
      TextView opinionTvAndNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (opinionTvAndNewsTitle == null) {
        break missingId;
      }

      id = R.id.progressLinearScroll;
      LinearProgressIndicator progressLinearScroll = ViewBindings.findChildViewById(rootView, id);
      if (progressLinearScroll == null) {
        break missingId;
      }

      id = R.id.stickyPlayerInclude;
      View stickyPlayerInclude = ViewBindings.findChildViewById(rootView, id);
      if (stickyPlayerInclude == null) {
        break missingId;
      }
      // Same pattern as the toolbar: the included root becomes its own binding object, and that
      // object, not the raw view, goes into the constructor.
      AudioPlayerBinding binding_stickyPlayerInclude = AudioPlayerBinding.bind(stickyPlayerInclude);

      id = R.id.titleContainer;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_and_news_date;
      TextView tvAndNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAndNewsDate == null) {
        break missingId;
      }

      id = R.id.tv_and_news_date_container;
      LinearLayoutCompat tvAndNewsDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvAndNewsDateContainer == null) {
        break missingId;
      }

      id = R.id.viewBelowOpinionAuthor;
      View viewBelowOpinionAuthor = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowOpinionAuthor == null) {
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

      id = R.id.webViewImageContainer;
      FrameLayout webViewImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewImageContainer == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every check in the block found its
      // view.
      id = R.id.musicIconPlayImage;
      ImageView musicIconPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (musicIconPlayImage == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so rootView and layoutFull end up as the
      // same instance.
      return new ActivityNewDetailsOpinionBinding((RelativeLayout) rootView, authorContainer,
          authorImage, circularProgressBar, crossDropZone, crossIcon, dBookmark, dBookmarkSaved,
          dEnglish, dFontSize, dNepali, dScroll, dShare, divAfterAudio, divBeforeAudio, dividerBnV,
          draggableFrameLayout, ervNewsDetail, fabMenuActions, fabMenuIcon, ivAndNewsImage,
          layoutFull, layoutUnderNestedScroll, llDBar, multipleAuthorView, musicIconPauseContainer,
          musicIconPlayContainer, binding_newDetailsToolbar, newsAudioPlayerContainer,
          newsMusicIconPause, newsMusicIconPlay, newsStickyTitle, newsStickyTitleDescription,
          opAuthorDescription, opAuthorTitle, opinionAuthorContainer, opinionAuthorMainContainer,
          opinionTvAndNewsTitle, progressLinearScroll, binding_stickyPlayerInclude,
          titleContainer, tvAndNewsDate, tvAndNewsDateContainer, viewBelowOpinionAuthor,
          wbNewsDescription, wbYoutube, webViewImageContainer, youtubePlayerView,
          musicIconPlayImage);
    }
    // Turns the numeric id into its full resource name, e.g. "com.fenverio:id/dShare", so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the full resource name appended. id always holds the
    // last value assigned before the break, which is the lookup that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
