/*
 * Wraps the news reels layout, a RelativeLayout holding a progress bar and a ViewPager2. inflate
 * creates the view tree and passes it to bind, which looks up both children by id. bind returns a
 * binding only when both exist; otherwise it throws with the name of the first missing id. getRoot
 * hands back the view given to bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenverio.R;

public final class ActivityNewsReelsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbNewsReelsActivity;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNewsReelsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbNewsReelsActivity, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.pbNewsReelsActivity = pbNewsReelsActivity;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsReelsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsReelsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even with attaching false so the root gets layout params suited to that
    // parent; adding to it happens afterwards, only on request.
    View root = inflater.inflate(R.layout.activity_news_reels_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsReelsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the lookup that failed. Lookups stop at the first
    // null, so with both views absent pbNewsReelsActivity is the one reported.
    missingId: {
      id = R.id.pbNewsReelsActivity;
      ProgressBar pbNewsReelsActivity = ViewBindings.findChildViewById(rootView, id);
      if (pbNewsReelsActivity == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityNewsReelsActivityBinding((RelativeLayout) rootView,
          pbNewsReelsActivity, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
