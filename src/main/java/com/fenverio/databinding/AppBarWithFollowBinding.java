/*
 * Wraps an app bar layout with an AppBarLayout root holding a Toolbar and two text views. inflate
 * creates the tree; bind finds toolbar, tvFollow and tvFollowing in that order. bind returns a
 * binding only when all three are present and otherwise throws with the first missing id's name.
 * getRoot returns the same AppBarLayout that bind received.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenverio.R;

public final class AppBarWithFollowBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * tvFollow and tvFollowing are separate views with separate ids, and each must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowing;

  private AppBarWithFollowBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowing) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvFollow = tvFollow;
    this.tvFollowing = tvFollowing;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarWithFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarWithFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below attaches the root when
    // asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_with_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarWithFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With tvFollow missing and tvFollowing present, the break happens at tvFollow and the message
    // names that id.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      return new AppBarWithFollowBinding((AppBarLayout) rootView, toolbar, tvFollow, tvFollowing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
