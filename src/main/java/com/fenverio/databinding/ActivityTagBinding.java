/*
 * Wraps the tag layout, a RelativeLayout holding a progress bar, an EpoxyRecyclerView and an
 * included toolbar. bind finds those children by id, wraps the toolbar view in an
 * AppToolbarBinding and builds the instance only when all are found. layoutFull is not looked up:
 * it is the root view itself, so layoutFull and getRoot return the same object.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenverio.R;

public final class ActivityTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar cateProgressBar;

  /**
   * Changing this view's layout params or visibility changes the root as well, since both fields
   * refer to one view.
   */
  @NonNull
  public final RelativeLayout layoutFull;

  @NonNull
  public final EpoxyRecyclerView rvCategory;

  @NonNull
  public final AppToolbarBinding toolbarCat;

  private ActivityTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar cateProgressBar, @NonNull RelativeLayout layoutFull,
      @NonNull EpoxyRecyclerView rvCategory, @NonNull AppToolbarBinding toolbarCat) {
    this.rootView = rootView;
    this.cateProgressBar = cateProgressBar;
    this.layoutFull = layoutFull;
    this.rvCategory = rvCategory;
    this.toolbarCat = toolbarCat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cateProgressBar;
      ProgressBar cateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cateProgressBar == null) {
        break missingId;
      }

      // No lookup and no id update happen here, so a later break still reports rvCategory or
      // toolbarCat, never this view. A root that is not a RelativeLayout throws ClassCastException
      // here, before rvCategory is checked.
      RelativeLayout layoutFull = (RelativeLayout) rootView;

      id = R.id.rvCategory;
      EpoxyRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.toolbarCat;
      View toolbarCat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCat == null) {
        break missingId;
      }
      // Built only after the toolbar view, the last in the sequence, is found, so all other
      // children have already been checked.
      AppToolbarBinding binding_toolbarCat = AppToolbarBinding.bind(toolbarCat);

      return new ActivityTagBinding((RelativeLayout) rootView, cateProgressBar, layoutFull,
          rvCategory, binding_toolbarCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
