/*
 * Binds the fragment_category layout, whose root is a SwipeRefreshLayout, to typed fields: an
 * Epoxy list, a RelativeLayout, three TextViews and two nested bindings. inflate builds the view
 * tree detached, adds it to the parent only on request, then calls bind. bind looks up every
 * required child by id in a fixed order and stops at the first one that is absent. srlCategory and
 * rootView end up as the same object, because the swipe-refresh container is the root itself.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenverio.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutCustomProgressBarBinding cateProgressBar;

  @NonNull
  public final RelativeLayout layoutFull;

  @NonNull
  public final EpoxyRecyclerView rvCategory;

  /**
   * Same instance as rootView. bind fills it by casting the root rather than by an id lookup.
   */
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

  private FragmentCategoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutCustomProgressBarBinding cateProgressBar,
      @NonNull RelativeLayout layoutFull, @NonNull EpoxyRecyclerView rvCategory,
      @NonNull SwipeRefreshLayout srlCategory, @NonNull AppBarWithFollowBinding toolbarCat,
      @NonNull TextView tvCatName, @NonNull TextView tvFollow, @NonNull TextView tvFollowing) {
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
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view in "id".
    int id;
    // The success path returns from inside this block. So the code after it runs only when a break
    // leaves the block, and id then still holds the last id assigned. For example, if rvCategory
    // is absent, the block exits with id equal to R.id.rvCategory, and the message names that
    // resource.
    missingId: {
      id = R.id.cateProgressBar;
      View cateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cateProgressBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are looked up. Any exception it raises
      // therefore surfaces ahead of checks for layoutFull and later views.
      LayoutCustomProgressBarBinding binding_cateProgressBar = LayoutCustomProgressBarBinding.bind(cateProgressBar);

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

      // No lookup is needed here, since the root is the swipe-refresh view. A root of any other
      // type would throw ClassCastException.
      SwipeRefreshLayout srlCategory = (SwipeRefreshLayout) rootView;

      id = R.id.toolbarCat;
      View toolbarCat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCat == null) {
        break missingId;
      }
      // The toolbar view is exposed only through its nested binding, not as a raw View field.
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

      return new FragmentCategoryBinding((SwipeRefreshLayout) rootView, binding_cateProgressBar,
          layoutFull, rvCategory, srlCategory, binding_toolbarCat, tvCatName, tvFollow,
          tvFollowing);
    }
    // getResources().getResourceName turns the numeric id into its full package:type/entry name
    // for the message. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
