/*
 * A ViewPager whose swiping can be switched on and off and starts off. While swiping is off, both
 * touch methods return false, so the pager neither intercepts nor consumes touches. Touches then
 * reach its children or go back up the hierarchy. Page changes made in code are not affected.
 */
package com.fenverio.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class SwipeLockableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var swipeEnabled: Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (swipeEnabled) {
            return super.onTouchEvent(event)
        } else {
            return when (swipeEnabled) {
                true -> {
                    super.onTouchEvent(event)
                }
                false -> {
                    false
                }
            }
        }

    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(event)
        } else {
            return when (swipeEnabled) {
                true -> {
                    super.onInterceptTouchEvent(event)
                }
                false -> {
                    false
                }
            }
        }

    }

    /**
     * The default argument means a call with no argument turns swiping off.
     */
    fun setSwipePagingEnabled(swipeEnabled: Boolean = false) {
        this.swipeEnabled = swipeEnabled
    }
}
