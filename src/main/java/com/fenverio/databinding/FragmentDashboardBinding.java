/*
 * Binds the fragment_dashboard view tree, rooted at a ConstraintLayout, to typed fields. inflate
 * creates the tree and hands its root to bind. bind finds the dashboard EpoxyRecyclerView, a
 * ProgressBar and a SwipeRefreshLayout by id and reuses the root as layoutFull. Only bind calls
 * the private constructor, so every field is set from a checked lookup or from the root.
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

/**
 * Binding for R.layout.fragment_dashboard. layoutFull and getRoot() refer to the same view.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView ervDashboard;

  @NonNull
  public final ConstraintLayout layoutFull;

  @NonNull
  public final ProgressBar pbLatest;

  /**
   * Found by id under the root, so this refresh layout is a descendant of the ConstraintLayout
   * rather than the root.
   */
  @NonNull
  public final SwipeRefreshLayout srlDashBoard;

  /**
   * Receives the root twice, as rootView and as layoutFull, because bind passes the same view for
   * both.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ervDashboard;
      EpoxyRecyclerView ervDashboard = ViewBindings.findChildViewById(rootView, id);
      if (ervDashboard == null) {
        break missingId;
      }

      // Cast before the remaining lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here, before pbLatest and srlDashBoard are checked.
      ConstraintLayout layoutFull = (ConstraintLayout) rootView;

      id = R.id.pbLatest;
      ProgressBar pbLatest = ViewBindings.findChildViewById(rootView, id);
      if (pbLatest == null) {
        break missingId;
      }

      id = R.id.srlDashBoard;
      SwipeRefreshLayout srlDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (srlDashBoard == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((ConstraintLayout) rootView, ervDashboard, layoutFull,
          pbLatest, srlDashBoard);
    }
    // Example: if only srlDashBoard is absent, id is R.id.srlDashBoard at the break and the
    // message ends with id/srlDashBoard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
