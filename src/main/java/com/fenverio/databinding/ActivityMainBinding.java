/*
 * Exposes the main screen's views: the navigation host and bottom navigation, a progress bar, the
 * fabMenuActions card and its icon, a DraggableView, the drop zone and its icon, and the included
 * audio player bound as an AudioPlayerBinding. inflate builds the tree, optionally attaches it,
 * and passes the root to bind. bind checks nine child ids in field order and constructs the
 * instance only if all are found. The root plays two roles: getRoot returns it and it is also
 * stored as container, so both refer to the same FrameLayout.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.fenverio.R;
import com.fenverio.utils.DraggableView;

/**
 * Binding for activity_main: the tab host with its bottom navigation, the sticky audio player and
 * the floating player that can be dragged onto the drop zone to close it.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar circularProgressBar;

  /**
   * Same object as rootView; it is never looked up, so it can never be the id named in a
   * missing-view error.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout crossDropZone;

  @NonNull
  public final ImageView crossIcon;

  /**
   * The lookup's generic result is cast to DraggableView at assignment, so a view of another type
   * under this id throws ClassCastException instead of being reported missing.
   */
  @NonNull
  public final DraggableView draggableFrameLayout;

  @NonNull
  public final MaterialCardView fabMenuActions;

  @NonNull
  public final ImageView fabMenuIcon;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMain;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final AudioPlayerBinding stickyPlayerInclude;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar circularProgressBar, @NonNull FrameLayout container,
      @NonNull FrameLayout crossDropZone, @NonNull ImageView crossIcon,
      @NonNull DraggableView draggableFrameLayout, @NonNull MaterialCardView fabMenuActions,
      @NonNull ImageView fabMenuIcon, @NonNull FragmentContainerView navHostFragmentActivityMain,
      @NonNull BottomNavigationView navView, @NonNull AudioPlayerBinding stickyPlayerInclude) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.container = container;
    this.crossDropZone = crossDropZone;
    this.crossIcon = crossIcon;
    this.draggableFrameLayout = draggableFrameLayout;
    this.fabMenuActions = fabMenuActions;
    this.fabMenuIcon = fabMenuIcon;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.navView = navView;
    this.stickyPlayerInclude = stickyPlayerInclude;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by inflation; only the optional addView attaches it, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view can be reported by name.
    int id;
    // Order matters for which error is thrown: a missing circularProgressBar throws
    // NullPointerException before the root is cast, but if it is present, a root that is not a
    // FrameLayout fails at the container cast with ClassCastException.
    missingId: {
      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // The root itself is the container; findChildViewById does not match the root.
      FrameLayout container = (FrameLayout) rootView;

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

      id = R.id.nav_host_fragment_activity_main;
      // Binds the FragmentContainerView itself; any fragment it hosts is not part of this binding.
      FragmentContainerView navHostFragmentActivityMain =
          ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMain == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.stickyPlayerInclude;
      View stickyPlayerInclude = ViewBindings.findChildViewById(rootView, id);
      if (stickyPlayerInclude == null) {
        break missingId;
      }
      // Bound straight after its lookup; the player's inner views are reached through this nested
      // binding.
      AudioPlayerBinding binding_stickyPlayerInclude = AudioPlayerBinding.bind(stickyPlayerInclude);

      return new ActivityMainBinding((FrameLayout) rootView, circularProgressBar, container,
          crossDropZone, crossIcon, draggableFrameLayout, fabMenuActions, fabMenuIcon,
          navHostFragmentActivityMain, navView, binding_stickyPlayerInclude);
    }
    // Any missing view ends in a NullPointerException carrying the resource name of the first
    // absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
