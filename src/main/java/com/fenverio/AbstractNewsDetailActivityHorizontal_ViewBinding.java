/*
 * Binds the horizontal news-detail activity's view fields by id within a root view and sends
 * back-button clicks to goBack through a debouncing listener. unbind clears every bound field and
 * the listener, and can run only once.
 */
package com.fenverio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AbstractNewsDetailActivityHorizontal_ViewBinding implements Unbinder {
  private AbstractNewsDetailActivityHorizontal target;

  private View view7f090078;

  public AbstractNewsDetailActivityHorizontal_ViewBinding(AbstractNewsDetailActivityHorizontal target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AbstractNewsDetailActivityHorizontal_ViewBinding(final AbstractNewsDetailActivityHorizontal target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id isn't found or has the wrong type; the quoted string names the
    // field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.buttonComment = Utils.findRequiredViewAsType(source, R.id.buttonComment, "field 'buttonComment'", TextView.class);
    target.buttonBookmark = Utils.findRequiredViewAsType(source, R.id.buttonBookmark, "field 'buttonBookmark'", TextView.class);
    target.buttonShare = Utils.findRequiredViewAsType(source, R.id.buttonShare, "field 'buttonShare'", TextView.class);
    target.textViewCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'textViewCommentCount'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.bannerAdsContainer = Utils.findRequiredViewAsType(source, R.id.bannerAddContainer, "field 'bannerAdsContainer'", FrameLayout.class);
    target.layoutNewsNotFound = Utils.findRequiredView(source, R.id.layoutNoNewsFound, "field 'layoutNewsNotFound'");
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'goBack'");
    // The back view is kept so unbind can detach its listener.
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    AbstractNewsDetailActivityHorizontal target = this.target;
    // A second unbind throws because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.buttonComment = null;
    target.buttonBookmark = null;
    target.buttonShare = null;
    target.textViewCommentCount = null;
    target.tvCategoryName = null;
    target.progressBar = null;
    target.bannerAdsContainer = null;
    target.layoutNewsNotFound = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
