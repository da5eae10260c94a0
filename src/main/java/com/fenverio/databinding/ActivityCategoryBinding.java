/*
 * Gives typed access to the activity_category layout: a SwipeRefreshLayout root holding a progress
 * bar, a container layout, an Epoxy list, an included app bar and three text views. Both inflate
 * overloads end in bind, which resolves each child by ID in turn and either returns the binding or
 * throws with the name of the first ID not found.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenverio.R;

public final class ActivityCategoryBinding implements ViewBinding {
  /**
   * Same object as srlCategory; getRoot returns it typed as SwipeRefreshLayout.
   */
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
  public final AppBarWithFollowBinding toolbarCat;

  @NonNull
  public final TextView tvCatName;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowing;

  private ActivityCategoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar cateProgressBar, @NonNull RelativeLayout layoutFull,
      @NonNull EpoxyRecyclerView rvCategory, @NonNull SwipeRefreshLayout srlCategory,
      @NonNull AppBarWithFollowBinding toolbarCat, @NonNull TextView tvCatName,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowing) {
    this.rootView = rootView;
    this.cateProgressBar = cateProgressBar;
    this.layoutFull = layoutFull;
    this.rvCategory = rvCategory;
    this.srlCategory = srlCategory;
    this.toolbarCat = toolbarCat;
    this.tvCatName = tvCatName;
    this.tvFollow = tvFollow;
    this.tvFollowing = tvFollowing;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately so bind always
    // receives the inflated root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds that view's ID;
    // fields are checked alphabetically, so if tvFollow and tvFollowing are both absent the
    // message names tvFollow.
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

      // The root is not searched by findChildViewById, so it is cast directly; bind on a view that
      // is not a SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout srlCategory = (SwipeRefreshLayout) rootView;

      id = R.id.toolbarCat;
      View toolbarCat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCat == null) {
        break missingId;
      }
      // The app bar include gets its own AppBarWithFollowBinding, exposing its inner views through
      // toolbarCat.
      AppBarWithFollowBinding binding_toolbarCat = AppBarWithFollowBinding.bind(toolbarCat);

      id = R.id.tvCatName;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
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

      return new ActivityCategoryBinding((SwipeRefreshLayout) rootView, cateProgressBar, layoutFull,
          rvCategory, srlCategory, binding_toolbarCat, tvCatName, tvFollow, tvFollowing);
    }
    // Only reached via break; getResourceName converts the numeric ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
