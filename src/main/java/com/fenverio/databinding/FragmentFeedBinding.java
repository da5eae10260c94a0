/*
 * Binds the fragment_feed layout, rooted at a SwipeRefreshLayout, to typed fields: an Epoxy list,
 * an inner ConstraintLayout and a ProgressBar. inflate builds the tree detached, adds it to the
 * parent only when asked, and passes it to bind. bind checks the three required children in that
 * order and throws a NullPointerException naming the first absent id. srlDashBoard and rootView
 * hold the same root object.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenverio.R;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EpoxyRecyclerView ervDashboard;

  @NonNull
  public final ConstraintLayout layoutFull;

  @NonNull
  public final ProgressBar pbLatest;

  @NonNull
  public final SwipeRefreshLayout srlDashBoard;

  private FragmentFeedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EpoxyRecyclerView ervDashboard, @NonNull ConstraintLayout layoutFull,
      @NonNull ProgressBar pbLatest, @NonNull SwipeRefreshLayout srlDashBoard) {
    this.rootView = rootView;
    this.ervDashboard = ervDashboard;
    this.layoutFull = layoutFull;
    this.pbLatest = pbLatest;
    this.srlDashBoard = srlDashBoard;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that this call returns the new root rather than the parent. The
    // optional addView below then attaches it.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view in "id".
    int id;
    // Only the failure paths leave this block, because success returns from inside it. The code
    // after it therefore always reports the id of the lookup that failed.
    missingId: {
      id = R.id.erv_dashboard;
      EpoxyRecyclerView ervDashboard = ViewBindings.findChildViewById(rootView, id);
      if (ervDashboard == null) {
        break missingId;
      }

      id = R.id.layoutFull;
      ConstraintLayout layoutFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutFull == null) {
        break missingId;
      }

      id = R.id.pbLatest;
      // The lookup is scoped to this root, so the same id name can appear in other layouts without
      // clashing.
      ProgressBar pbLatest = ViewBindings.findChildViewById(rootView, id);
      if (pbLatest == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it. This cast throws ClassCastException if the
      // layout's root is not a SwipeRefreshLayout.
      SwipeRefreshLayout srlDashBoard = (SwipeRefreshLayout) rootView;

      return new FragmentFeedBinding((SwipeRefreshLayout) rootView, ervDashboard, layoutFull,
          pbLatest, srlDashBoard);
    }
    // Converts the failing numeric id into its resource name so the message is readable. An id
    // with no name makes this throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
