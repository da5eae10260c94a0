/*
 * Keeps all ViewPager behaviour but answers no to horizontal scroll checks in both directions;
 * pages can still be changed through setCurrentItem.
 */
package com.fenverio.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that reports it cannot scroll horizontally.
 */

public class ViewPagerWithoutGesture extends ViewPager {


    public ViewPagerWithoutGesture(Context context) {
        super(context);
    }

    public ViewPagerWithoutGesture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
