/*
 * Wraps the news detail pager layout, whose root is a RelativeLayout, and exposes its toolbar,
 * progress bar and ViewPager2 as final fields. inflate builds the view tree and hands it to bind,
 * which finds each required child by id and wraps the toolbar view in its own AppToolbarBinding.
 * Only then does bind call the private constructor, so an instance exists only when all three
 * children were found. getRoot returns the same root view that bind received.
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

public final class ActivityNewsDetailPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built by AppToolbarBinding.bind from the view found under
   * newsDetailToolBar, not the plain view itself.
   */
  @NonNull
  public final AppToolbarBinding newsDetailToolBar;

  @NonNull
  public final ProgressBar pbDetailActivity;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNewsDetailPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppToolbarBinding newsDetailToolBar, @NonNull ProgressBar pbDetailActivity,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.newsDetailToolBar = newsDetailToolBar;
    this.pbDetailActivity = pbDetailActivity;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater give the root layout params
    // suited to that parent. When attachToParent is true the parent must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_news_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.newsDetailToolBar;
      View newsDetailToolBar = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailToolBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the toolbar view is found, so a failure inside it surfaces
      // before the progress bar and pager are looked up.
      AppToolbarBinding binding_newsDetailToolBar = AppToolbarBinding.bind(newsDetailToolBar);

      id = R.id.pbDetailActivity;
      ProgressBar pbDetailActivity = ViewBindings.findChildViewById(rootView, id);
      if (pbDetailActivity == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityNewsDetailPagerBinding((RelativeLayout) rootView,
          binding_newsDetailToolBar, pbDetailActivity, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
