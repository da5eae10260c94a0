/*
 * Holds typed references to the views of the author detail layout so callers need no repeated
 * findViewById lookups. An instance comes from either inflate overload, which inflates the layout
 * and hands its root to bind, or from calling bind directly on a root that is already inflated.
 * bind resolves each required id under the root in a fixed order, wraps the two included layouts
 * in their own binding classes, and passes everything to the private constructor. If any lookup
 * returns null, bind stops at that id and throws with its resource name, so a layout edit that
 * drops or renames an id fails at bind time.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenverio.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each view field is final and set once by the constructor, and because the constructor is
 * private, instances come only from bind.
 */
public final class ActivityAuthorDetailBinding implements ViewBinding {
  /**
   * The inflated root, which bind casts to FrameLayout; it stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divBar;

  @NonNull
  public final View divBottom;

  @NonNull
  public final View divTop;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvAuthDescription;

  @NonNull
  public final TextView tvAuthName;

  @NonNull
  public final ViewPager viewPagerProfile;

  @NonNull
  public final ImageView IvAuthorProfile;

  /**
   * A nested binding for an included layout: the include's root carries the authorDetailToolBar
   * id, and its children are reached through this object.
   */
  @NonNull
  public final AppBarWithUserPicBinding authorDetailToolBar;

  @NonNull
  public final EpoxyRecyclerView ervAuthorProfile;

  /**
   * Also a nested binding, built from the view that carries the layoutHRV id.
   */
  @NonNull
  public final LatestHeadingItemLayoutBinding layoutHRV;

  @NonNull
  public final ProgressBar pbAuthDetail;

  /**
   * A separate view from tvAuthName, found by its own id.
   */
  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvAuthorDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowing;

  /**
   * Only stores views that bind has already checked for null, so it does no checks of its own.
   */
  private ActivityAuthorDetailBinding(@NonNull FrameLayout rootView, @NonNull View divBar,
      @NonNull View divBottom, @NonNull View divTop, @NonNull AppBarLayout htabAppbar,
      @NonNull CollapsingToolbarLayout htabCollapseToolbar, @NonNull CircleImageView ivProfile,
      @NonNull CoordinatorLayout main, @NonNull TabLayout tabLayout, @NonNull Toolbar tb,
      @NonNull TextView tvAuthDescription, @NonNull TextView tvAuthName,
      @NonNull ViewPager viewPagerProfile, @NonNull ImageView IvAuthorProfile,
      @NonNull AppBarWithUserPicBinding authorDetailToolBar,
      @NonNull EpoxyRecyclerView ervAuthorProfile, @NonNull LatestHeadingItemLayoutBinding layoutHRV,
      @NonNull ProgressBar pbAuthDetail, @NonNull TextView tvAuthorName,
      @NonNull TextView tvAuthorDesc, @NonNull TextView tvFollow, @NonNull TextView tvFollowing) {
    this.rootView = rootView;
    this.divBar = divBar;
    this.divBottom = divBottom;
    this.divTop = divTop;
    this.htabAppbar = htabAppbar;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.ivProfile = ivProfile;
    this.main = main;
    this.tabLayout = tabLayout;
    this.tb = tb;
    this.tvAuthDescription = tvAuthDescription;
    this.tvAuthName = tvAuthName;
    this.viewPagerProfile = viewPagerProfile;
    this.IvAuthorProfile = IvAuthorProfile;
    this.authorDetailToolBar = authorDetailToolBar;
    this.ervAuthorProfile = ervAuthorProfile;
    this.layoutHRV = layoutHRV;
    this.pbAuthDetail = pbAuthDetail;
    this.tvAuthorName = tvAuthorName;
    this.tvAuthorDesc = tvAuthorDesc;
    this.tvFollow = tvFollow;
    this.tvFollowing = tvFollowing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent still lets the inflater build layout params
    // for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_author_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Labeled block: any break skips the return and falls through to the throw after the block.
    missingId: {
      id = R.id.divBar;
      View divBar = ViewBindings.findChildViewById(rootView, id);
      if (divBar == null) {
        break missingId;
      }

      id = R.id.divBottom;
      View divBottom = ViewBindings.findChildViewById(rootView, id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.divTop;
      View divTop = ViewBindings.findChildViewById(rootView, id);
      if (divTop == null) {
        break missingId;
      }

      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = ViewBindings.findChildViewById(rootView, id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.main;
      CoordinatorLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tvAuthDescription;
      TextView tvAuthDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDescription == null) {
        break missingId;
      }

      id = R.id.tvAuthName;
      TextView tvAuthName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthName == null) {
        break missingId;
      }

      id = R.id.viewPagerProfile;
      ViewPager viewPagerProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProfile == null) {
        break missingId;
      }

      id = R.id.IvAuthorProfile;
      ImageView IvAuthorProfile = ViewBindings.findChildViewById(rootView, id);
      if (IvAuthorProfile == null) {
        break missingId;
      }

      id = R.id.authorDetailToolBar;
      View authorDetailToolBar = ViewBindings.findChildViewById(rootView, id);
      if (authorDetailToolBar == null) {
        break missingId;
      }
      // The include is first found as a plain View and then wrapped by the included layout's own
      // binding class.
      AppBarWithUserPicBinding binding_authorDetailToolBar = AppBarWithUserPicBinding.bind(authorDetailToolBar);

      id = R.id.ervAuthorProfile;
      EpoxyRecyclerView ervAuthorProfile = ViewBindings.findChildViewById(rootView, id);
      if (ervAuthorProfile == null) {
        break missingId;
      }

      id = R.id.layoutHRV;
      View layoutHRV = ViewBindings.findChildViewById(rootView, id);
      if (layoutHRV == null) {
        break missingId;
      }
      LatestHeadingItemLayoutBinding binding_layoutHRV = LatestHeadingItemLayoutBinding.bind(layoutHRV);

      id = R.id.pbAuthDetail;
      ProgressBar pbAuthDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbAuthDetail == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvAuthorDesc;
      TextView tvAuthorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDesc == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new ActivityAuthorDetailBinding((FrameLayout) rootView, divBar, divBottom, divTop,
          htabAppbar, htabCollapseToolbar, ivProfile, main, tabLayout, tb, tvAuthDescription,
          tvAuthName, viewPagerProfile, IvAuthorProfile, binding_authorDetailToolBar,
          ervAuthorProfile, binding_layoutHRV, pbAuthDetail, tvAuthorName, tvAuthorDesc, tvFollow,
          tvFollowing);
    }
    // Example: if the tb lookup fails, id still holds R.id.tb, and getResourceName turns it into
    // the full package:id/tb name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
