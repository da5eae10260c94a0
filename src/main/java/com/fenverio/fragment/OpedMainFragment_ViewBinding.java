/*
 * Binds OpedMainFragment's tab strip and pager to views found by id in the inflated layout, and
 * clears them on unbind. A required lookup fails if the id is missing or the view has another
 * type, and a second unbind throws.
 */
package com.fenverio.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;
import com.fenverio.customview.SlidingTabLayout;

public class OpedMainFragment_ViewBinding implements Unbinder {
  private OpedMainFragment target;

  public OpedMainFragment_ViewBinding(OpedMainFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerOped, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OpedMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
