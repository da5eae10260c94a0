/*
 * ButterKnife binding for HomeFragment. The constructor looks up the view pager, the swipe refresh
 * layout and the refresh button by id in the given view and writes them into the fragment's
 * fields. unbind clears those fields again.
 */
package com.fenverio.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;
import com.fenverio.customview.VerticalViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name is used in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.verticalViewPager, "field 'viewPager'", VerticalViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.refreshButton = Utils.findRequiredView(source, R.id.refreshButton, "field 'refreshButton'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.swipeRefreshLayout = null;
    target.refreshButton = null;
  }
}
