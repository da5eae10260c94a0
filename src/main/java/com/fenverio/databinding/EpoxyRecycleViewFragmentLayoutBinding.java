/*
 * Binds the epoxy_recycle_view_fragment_layout view tree, whose root is a SwipeRefreshLayout, to
 * typed fields. inflate produces the tree and passes its root to bind. bind wraps the toolbar
 * include in AppToolbarBinding, finds erView, main_content and viewBelowApp by id, and reuses the
 * root as srlHome. The private constructor is reached only from bind, so each field is set from a
 * checked lookup or from the root.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenverio.R;

public final class EpoxyRecycleViewFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppToolbarBinding appBar;

  @NonNull
  public final EpoxyRecyclerView erView;

  @NonNull
  public final RelativeLayout mainContent;

  /**
   * Same object as getRoot(), since bind assigns the root to it.
   */
  @NonNull
  public final SwipeRefreshLayout srlHome;

  @NonNull
  public final View viewBelowApp;

  private EpoxyRecycleViewFragmentLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppToolbarBinding appBar, @NonNull EpoxyRecyclerView erView,
      @NonNull RelativeLayout mainContent, @NonNull SwipeRefreshLayout srlHome,
      @NonNull View viewBelowApp) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.erView = erView;
    this.mainContent = mainContent;
    this.srlHome = srlHome;
    this.viewBelowApp = viewBelowApp;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpoxyRecycleViewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpoxyRecycleViewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the root is added to it below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.epoxy_recycle_view_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpoxyRecycleViewFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Toolbar views are reached through this wrapper; it is built before the remaining lookups,
      // so it is thrown away if one of them fails.
      AppToolbarBinding binding_appBar = AppToolbarBinding.bind(appBar);

      id = R.id.erView;
      EpoxyRecyclerView erView = ViewBindings.findChildViewById(rootView, id);
      if (erView == null) {
        break missingId;
      }

      // The field is named mainContent but the lookup uses the layout's main_content id.
      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // No lookup: the root itself is the refresh layout, so srlHome and getRoot() are one view
      // and no id can ever be reported missing for it.
      SwipeRefreshLayout srlHome = (SwipeRefreshLayout) rootView;

      id = R.id.viewBelowApp;
      View viewBelowApp = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowApp == null) {
        break missingId;
      }

      return new EpoxyRecycleViewFragmentLayoutBinding((SwipeRefreshLayout) rootView,
          binding_appBar, erView, mainContent, srlHome, viewBelowApp);
    }
    // The message names whichever of appBar, erView, main_content or viewBelowApp was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
