/*
 * Inflates or wraps the search screen layout and exposes each required child view as a public
 * final field, so callers reach views without repeated lookups. Both inflate overloads end in
 * bind, which finds every child by id in a fixed order and wraps the two included sub-layouts in
 * their own binding objects. Only then does it call the private constructor. If any lookup returns
 * null, bind throws instead of returning a partly filled binding, so a returned instance has every
 * field set.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.fenverio.R;
import com.fenverio.utils.DraggableView;

public final class ActivitySearchNewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object as the public container field,
   * because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final MaterialCardView fabMenuActions;

  @NonNull
  public final ImageView fabMenuIcon;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final EpoxyRecyclerView rvSearch;

  @NonNull
  public final AppToolbarBinding searchToolBar;

  @NonNull
  public final AudioPlayerBinding stickyPlayerInclude;

  @NonNull
  public final EditText tvSearch;

  /**
   * Private, so bind is the only way to get an instance; it stores the references with no checks
   * of its own and relies on bind to have rejected nulls.
   */
  private ActivitySearchNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar circularProgressBar, @NonNull ConstraintLayout container,
      @NonNull FrameLayout crossDropZone, @NonNull ImageView crossIcon,
      @NonNull DraggableView draggableFrameLayout, @NonNull MaterialCardView fabMenuActions,
      @NonNull ImageView fabMenuIcon, @NonNull RelativeLayout mainContent,
      @NonNull EpoxyRecyclerView rvSearch, @NonNull AppToolbarBinding searchToolBar,
      @NonNull AudioPlayerBinding stickyPlayerInclude, @NonNull EditText tvSearch) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.container = container;
    this.crossDropZone = crossDropZone;
    this.crossIcon = crossIcon;
    this.draggableFrameLayout = draggableFrameLayout;
    this.fabMenuActions = fabMenuActions;
    this.fabMenuIcon = fabMenuIcon;
    this.mainContent = mainContent;
    this.rvSearch = rvSearch;
    this.searchToolBar = searchToolBar;
    this.stickyPlayerInclude = stickyPlayerInclude;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params and the inflated
    // layout is what is returned; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_search_new, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error path below and skips construction.
    // Because id is set just before each lookup, it names the view that failed, and when several
    // are absent only the first in this order is reported.
    missingId: {
      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // The root itself serves as container, so no lookup is needed. A root that is not a
      // ConstraintLayout fails here with ClassCastException, after the progress bar check but
      // before the remaining lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      EpoxyRecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.searchToolBar;
      View searchToolBar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolBar == null) {
        break missingId;
      }
      // The include is found as a plain View and only wrapped after the null check above, so
      // AppToolbarBinding.bind never receives null.
      AppToolbarBinding binding_searchToolBar = AppToolbarBinding.bind(searchToolBar);

      id = R.id.stickyPlayerInclude;
      View stickyPlayerInclude = ViewBindings.findChildViewById(rootView, id);
      if (stickyPlayerInclude == null) {
        break missingId;
      }
      AudioPlayerBinding binding_stickyPlayerInclude = AudioPlayerBinding.bind(stickyPlayerInclude);

      id = R.id.tvSearch;
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivitySearchNewBinding((ConstraintLayout) rootView, circularProgressBar,
          container, crossDropZone, crossIcon, draggableFrameLayout, fabMenuActions, fabMenuIcon,
          mainContent, rvSearch, binding_searchToolBar, binding_stickyPlayerInclude, tvSearch);
    }
    // Turns the numeric id into its resource name, such as one ending in :id/tvSearch when the
    // text field is absent, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
