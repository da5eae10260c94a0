/*
 * Turns the activity_new_details layout into one object of typed view references, so callers don't
 * need to call findViewById themselves. Both inflate overloads inflate the layout, can add it to a
 * parent, and pass the root to bind. bind looks up every required id under the root in a fixed
 * order, wraps the two included layouts in their own binding classes, and builds the instance
 * through the private constructor. If any required view is missing, the lookups stop and an
 * exception names that view's resource entry. After construction the object never changes: every
 * field is final and set exactly once.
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
 * Holds one final reference for each id'd view in the layout, plus nested bindings for the two
 * includes. The constructor is private, so the static inflate and bind methods are the only way to
 * create an instance.
 */
public final class ActivityNewDetailsBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot. It is the same object as layoutFull,
   * because bind passes the cast root for both parameters.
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

  @NonNull
  public final FrameLayout ivAndNewsImageContainer;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot always
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutFull;

  @NonNull
  public final RelativeLayout layoutUnderNestedScroll;

  @NonNull
  public final LinearLayout llDBar;

  @NonNull
  public final CardView musicIconPauseContainer;

  @NonNull
  public final CardView musicIconPlayContainer;

  /**
   * A nested binding, not a view. Its root view is the view found under R.id.newDetailsToolbar,
   * and its own fields reach the toolbar's children.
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
  public final LinearProgressIndicator progressLinearScroll;

  /**
   * A nested binding for the view found under R.id.stickyPlayerInclude. Use its fields to reach
   * the player's inner views rather than looking them up again.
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

  @NonNull
  public final WebView wbYoutube;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final ImageView dComment;

  @NonNull
  public final ImageView dLangDefault;

  @NonNull
  public final ImageView dLangEng;

  @NonNull
  public final View divRelated;

  @NonNull
  public final EpoxyRecyclerView ervDashboard;

  @NonNull
  public final ProgressBar pbDetail;

  @NonNull
  public final TextView relatedNews;

  @NonNull
  public final TextView tvAndNewsType;

  private ActivityNewDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgressBar, @NonNull FrameLayout crossDropZone,
      @NonNull ImageView crossIcon, @NonNull ImageView dBookmark, @NonNull ImageView dBookmarkSaved,
      @NonNull ImageView dEnglish, @NonNull ImageView dFontSize, @NonNull ImageView dNepali,
      @NonNull NestedScrollView dScroll, @NonNull ImageView dShare, @NonNull View divAfterAudio,
      @NonNull View divBeforeAudio, @NonNull View dividerBnV,
      @NonNull DraggableView draggableFrameLayout, @NonNull EpoxyRecyclerView ervNewsDetail,
      @NonNull MaterialCardView fabMenuActions, @NonNull ImageView fabMenuIcon,
      @NonNull ImageView ivAndNewsImage, @NonNull FrameLayout ivAndNewsImageContainer,
      @NonNull RelativeLayout layoutFull, @NonNull RelativeLayout layoutUnderNestedScroll,
      @NonNull LinearLayout llDBar, @NonNull CardView musicIconPauseContainer,
      @NonNull CardView musicIconPlayContainer, @NonNull AppToolbarBinding newDetailsToolbar,
      @NonNull MaterialCardView newsAudioPlayerContainer, @NonNull ImageView newsMusicIconPause,
      @NonNull ImageView newsMusicIconPlay, @NonNull TextView newsStickyTitle,
      @NonNull TextView newsStickyTitleDescription,
      @NonNull LinearProgressIndicator progressLinearScroll,
      @NonNull AudioPlayerBinding stickyPlayerInclude, @NonNull LinearLayoutCompat titleContainer,
      @NonNull FlexboxLayout tvAndNewsDate, @NonNull LinearLayoutCompat tvAndNewsDateContainer,
      @NonNull TextView tvAndNewsTitle, @NonNull WebView wbNewsDescription,
      @NonNull WebView wbYoutube, @NonNull YouTubePlayerView youtubePlayerView,
      @NonNull ImageView dComment, @NonNull ImageView dLangDefault, @NonNull ImageView dLangEng,
      @NonNull View divRelated, @NonNull EpoxyRecyclerView ervDashboard,
      @NonNull ProgressBar pbDetail, @NonNull TextView relatedNews,
      @NonNull TextView tvAndNewsType) {
    // Each assignment copies a parameter into the final field of the same name. No view is looked
    // up or changed here.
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
    this.divAfterAudio = divAfterAudio;
    this.divBeforeAudio = divBeforeAudio;
    this.dividerBnV = dividerBnV;
    this.draggableFrameLayout = draggableFrameLayout;
    this.ervNewsDetail = ervNewsDetail;
    this.fabMenuActions = fabMenuActions;
    this.fabMenuIcon = fabMenuIcon;
    this.ivAndNewsImage = ivAndNewsImage;
    this.ivAndNewsImageContainer = ivAndNewsImageContainer;
    this.layoutFull = layoutFull;
    this.layoutUnderNestedScroll = layoutUnderNestedScroll;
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
    this.tvAndNewsTitle = tvAndNewsTitle;
    this.wbNewsDescription = wbNewsDescription;
    this.wbYoutube = wbYoutube;
    this.youtubePlayerView = youtubePlayerView;
    this.dComment = dComment;
    this.dLangDefault = dLangDefault;
    this.dLangEng = dLangEng;
    this.divRelated = divRelated;
    this.ervDashboard = ervDashboard;
    this.pbDetail = pbDetail;
    this.relatedNews = relatedNews;
    this.tvAndNewsType = tvAndNewsType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, which is the layout's own RelativeLayout root and
    // not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityNewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from its layout_* attributes at
    // inflation. It only gets them once it is attached somewhere, for example as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent. When a parent is given, its type is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_new_details, parent, false);
    // Attaches by hand after inflation, so bind always receives the layout root. A true
    // attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attachment, but they search only under root, so the parent's other
    // children never affect the result.
    return bind(root);
  }

  /**
   * Requires the root of an activity_new_details hierarchy. The root must be a RelativeLayout, or
   * the cast at layoutFull throws ClassCastException, but only if the first eighteen lookups
   * succeed first. The result is built only when all required ids resolve. Otherwise the method
   * throws, and no partly filled binding is ever returned.
   */
  @NonNull
  public static ActivityNewDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is the only way to reach the throw below. Every check leaves with break
    // missingId, and the block otherwise ends in a return, so the code after it runs only on a
    // failed lookup.
    missingId: {
      id = R.id.circularProgressBar;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when no match exists. The result is cast to the declared type, so
      // a view with this id but another class throws ClassCastException instead of reaching the
      // null check.
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // Ids are assigned just before each lookup. When a check breaks, id still holds the id that
      // failed: if cross_icon were missing, id would equal R.id.cross_icon when the throw is
      // reached.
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

      id = R.id.iv_and_news_image_container;
      FrameLayout ivAndNewsImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivAndNewsImageContainer == null) {
        break missingId;
      }

      // The root cannot be found by id among its own children, so it is cast directly. The cast
      // sits in declaration order, so a wrong root type is reported only after the earlier lookups
      // pass.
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

      // Looked up as a plain View because the include's root type comes from the included layout.
      // The view is then handed to that layout's own binding class.
      id = R.id.newDetailsToolbar;
      View newDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newDetailsToolbar == null) {
        break missingId;
      }
      // Must run after the null check, since the nested bind receives this view as its root. Any
      // required view missing inside the include is handled by AppToolbarBinding, not by this
      // method's missingId path.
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

      id = R.id.progressLinearScroll;
      LinearProgressIndicator progressLinearScroll = ViewBindings.findChildViewById(rootView, id);
      if (progressLinearScroll == null) {
        break missingId;
      }

      // The second include follows the same pattern: a null check on the plain View, then a nested
      // bind.
      id = R.id.stickyPlayerInclude;
      View stickyPlayerInclude = ViewBindings.findChildViewById(rootView, id);
      if (stickyPlayerInclude == null) {
        break missingId;
      }
      // Binds the player's inner views against stickyPlayerInclude as their root. Those views are
      // reached through this nested binding, not through fields of this class.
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

      id = R.id.wb_youtube;
      WebView wbYoutube = ViewBindings.findChildViewById(rootView, id);
      if (wbYoutube == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The lookups from here on follow the same rule as the earlier ones: each is required, and
      // any null ends the block at once.
      id = R.id.dComment;
      ImageView dComment = ViewBindings.findChildViewById(rootView, id);
      if (dComment == null) {
        break missingId;
      }

      id = R.id.dLangDefault;
      ImageView dLangDefault = ViewBindings.findChildViewById(rootView, id);
      if (dLangDefault == null) {
        break missingId;
      }

      id = R.id.dLangEng;
      ImageView dLangEng = ViewBindings.findChildViewById(rootView, id);
      if (dLangEng == null) {
        break missingId;
      }

      id = R.id.divRelated;
      View divRelated = ViewBindings.findChildViewById(rootView, id);
      if (divRelated == null) {
        break missingId;
      }

      id = R.id.ervDashboard;
      EpoxyRecyclerView ervDashboard = ViewBindings.findChildViewById(rootView, id);
      if (ervDashboard == null) {
        break missingId;
      }

      id = R.id.pbDetail;
      ProgressBar pbDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbDetail == null) {
        break missingId;
      }

      id = R.id.relatedNews;
      TextView relatedNews = ViewBindings.findChildViewById(rootView, id);
      if (relatedNews == null) {
        break missingId;
      }

      // The last required lookup. Passing it means every field has a non-null reference, so the
      // constructor can be called.
      id = R.id.tvAndNewsType;
      TextView tvAndNewsType = ViewBindings.findChildViewById(rootView, id);
      if (tvAndNewsType == null) {
        break missingId;
      }

      // rootView is cast again here and layoutFull also holds the cast root, so both root fields
      // end up as the same object. The argument order must match the constructor's parameter list
      // exactly. Swapping two ImageViews, for example, would compile and wire the wrong views.
      return new ActivityNewDetailsBinding((RelativeLayout) rootView, circularProgressBar,
          crossDropZone, crossIcon, dBookmark, dBookmarkSaved, dEnglish, dFontSize, dNepali,
          dScroll, dShare, divAfterAudio, divBeforeAudio, dividerBnV, draggableFrameLayout,
          ervNewsDetail, fabMenuActions, fabMenuIcon, ivAndNewsImage, ivAndNewsImageContainer,
          layoutFull, layoutUnderNestedScroll, llDBar, musicIconPauseContainer, musicIconPlayContainer,
          binding_newDetailsToolbar, newsAudioPlayerContainer, newsMusicIconPause, newsMusicIconPlay,
          newsStickyTitle, newsStickyTitleDescription, progressLinearScroll,
          binding_stickyPlayerInclude, titleContainer, tvAndNewsDate, tvAndNewsDateContainer,
          tvAndNewsTitle, wbNewsDescription, wbYoutube, youtubePlayerView, dComment, dLangDefault,
          dLangEng, divRelated, ervDashboard, pbDetail, relatedNews, tvAndNewsType);
    }
    // Reached only through a break, so id is the first required id whose lookup returned null.
    // getResourceName returns a "package:type/entry" name, so a missing cross_icon would be
    // reported as an entry ending in ":id/cross_icon".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an unchecked NullPointerException whose message carries the resource
    // name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
