/*
 * Holds typed references to the views in the activity_author layout, whose root is a
 * SwipeRefreshLayout. inflate creates the layout, optionally adds it to a parent, and passes the
 * root to bind, which looks up each required child by ID and returns a filled binding or throws
 * naming the missing ID.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenverio.R;

public final class ActivityAuthorBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar cateProgressBar;

  @NonNull
  public final RelativeLayout layoutFull;

  @NonNull
  public final EpoxyRecyclerView rvCategory;

  @NonNull
  public final SwipeRefreshLayout srlCategory;

  @NonNull
  public final AppToolbarBinding toolbarCat;

  private ActivityAuthorBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar cateProgressBar, @NonNull RelativeLayout layoutFull,
      @NonNull EpoxyRecyclerView rvCategory, @NonNull SwipeRefreshLayout srlCategory,
      @NonNull AppToolbarBinding toolbarCat) {
    this.rootView = rootView;
    this.cateProgressBar = cateProgressBar;
    this.layoutFull = layoutFull;
    this.rvCategory = rvCategory;
    this.srlCategory = srlCategory;
    this.toolbarCat = toolbarCat;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent; when
    // attachToParent is true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order and any null jumps past the return, leaving id set
    // to the first missing ID.
    missingId: {
      id = R.id.cateProgressBar;
      ProgressBar cateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cateProgressBar == null) {
        break missingId;
      }

      id = R.id.layoutFull;
      RelativeLayout layoutFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutFull == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      EpoxyRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself serves as srlCategory
      // by a cast; a root of any other type throws ClassCastException.
      SwipeRefreshLayout srlCategory = (SwipeRefreshLayout) rootView;

      id = R.id.toolbarCat;
      View toolbarCat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCat == null) {
        break missingId;
      }
      // The included toolbar view is bound through its own AppToolbarBinding so its children are
      // reached as a nested binding.
      AppToolbarBinding binding_toolbarCat = AppToolbarBinding.bind(toolbarCat);

      return new ActivityAuthorBinding((SwipeRefreshLayout) rootView, cateProgressBar, layoutFull,
          rvCategory, srlCategory, binding_toolbarCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
