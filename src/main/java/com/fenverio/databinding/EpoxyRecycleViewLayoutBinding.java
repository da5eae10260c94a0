/*
 * Binds the epoxy_recycle_view_layout view tree, rooted at a SwipeRefreshLayout, to typed fields.
 * inflate builds the tree and bind resolves thirteen ids in a fixed order. Two of them are
 * includes with their own bindings: appBar goes through AppToolbarBinding and stickyPlayerInclude
 * through AudioPlayerBinding. The root is reused as srlHome. The first id that is not found stops
 * the lookups and its name goes into the thrown NullPointerException, so views later in the order
 * are never checked.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.fenverio.R;
import com.fenverio.utils.DraggableView;

public final class EpoxyRecycleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppToolbarBinding appBar;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout crossDropZone;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final DraggableView draggableFrameLayout;

  @NonNull
  public final EpoxyRecyclerView erView;

  @NonNull
  public final MaterialCardView fabMenuActions;

  @NonNull
  public final ImageView fabMenuIcon;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final FrameLayout prgBar;

  @NonNull
  public final SwipeRefreshLayout srlHome;

  /**
   * Binding of the included audio player layout; the player's views are reached through this
   * field's own fields.
   */
  @NonNull
  public final AudioPlayerBinding stickyPlayerInclude;

  @NonNull
  public final View viewBelowApp;

  /**
   * Fourteen views plus the root arrive here only from bind, each already checked non-null or
   * taken from the root.
   */
  private EpoxyRecycleViewLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppToolbarBinding appBar, @NonNull ProgressBar circularProgressBar,
      @NonNull ConstraintLayout container, @NonNull FrameLayout crossDropZone,
      @NonNull ImageView crossIcon, @NonNull DraggableView draggableFrameLayout,
      @NonNull EpoxyRecyclerView erView, @NonNull MaterialCardView fabMenuActions,
      @NonNull ImageView fabMenuIcon, @NonNull RelativeLayout mainContent,
      @NonNull FrameLayout prgBar, @NonNull SwipeRefreshLayout srlHome,
      @NonNull AudioPlayerBinding stickyPlayerInclude, @NonNull View viewBelowApp) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.circularProgressBar = circularProgressBar;
    this.container = container;
    this.crossDropZone = crossDropZone;
    this.crossIcon = crossIcon;
    this.draggableFrameLayout = draggableFrameLayout;
    this.erView = erView;
    this.fabMenuActions = fabMenuActions;
    this.fabMenuIcon = fabMenuIcon;
    this.mainContent = mainContent;
    this.prgBar = prgBar;
    this.srlHome = srlHome;
    this.stickyPlayerInclude = stickyPlayerInclude;
    this.viewBelowApp = viewBelowApp;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpoxyRecycleViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpoxyRecycleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching is done below on request, and attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.epoxy_recycle_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpoxyRecycleViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Built before the other lookups; a later failure discards it along with every other view
      // found so far.
      AppToolbarBinding binding_appBar = AppToolbarBinding.bind(appBar);

      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.draggableFrameLayout;
      // findChildViewById takes its return type from this declaration, so if the view with this id
      // is not a DraggableView the assignment throws ClassCastException rather than reporting a
      // missing id.
      DraggableView draggableFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (draggableFrameLayout == null) {
        break missingId;
      }

      id = R.id.erView;
      EpoxyRecyclerView erView = ViewBindings.findChildViewById(rootView, id);
      if (erView == null) {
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

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.prgBar;
      FrameLayout prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      // srlHome is the root itself, so it needs no id and cannot be reported missing; a root of
      // another type throws ClassCastException here.
      SwipeRefreshLayout srlHome = (SwipeRefreshLayout) rootView;

      id = R.id.stickyPlayerInclude;
      View stickyPlayerInclude = ViewBindings.findChildViewById(rootView, id);
      if (stickyPlayerInclude == null) {
        break missingId;
      }
      // The found view goes to AudioPlayerBinding.bind, and the field holds that binding rather
      // than the raw view.
      AudioPlayerBinding binding_stickyPlayerInclude = AudioPlayerBinding.bind(stickyPlayerInclude);

      id = R.id.viewBelowApp;
      View viewBelowApp = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowApp == null) {
        break missingId;
      }

      return new EpoxyRecycleViewLayoutBinding((SwipeRefreshLayout) rootView, binding_appBar,
          circularProgressBar, container, crossDropZone, crossIcon, draggableFrameLayout, erView,
          fabMenuActions, fabMenuIcon, mainContent, prgBar, srlHome, binding_stickyPlayerInclude,
          viewBelowApp);
    }
    // Because lookups run in field order, only the first absent id is reported: with both
    // crossIcon and fabMenuIcon missing, the message names only cross_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
