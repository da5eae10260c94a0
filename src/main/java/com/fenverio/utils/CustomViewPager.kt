/*
 * A ViewPager that, once a gesture turns out to be mostly horizontal, asks its parent to stop
 * intercepting touches. It lets an outer scrolling container keep vertical scrolls while this
 * pager keeps sideways swipes. The decision to intercept is still left to ViewPager itself.
 */
package com.fenverio.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var mDownPosX = 0f
    private var mDownPosY = 0f
    private var mIsDragging = false
    private var mActivePointerId = 0

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mDownPosX = ev.x
                mDownPosY = ev.y
                // Only the first pointer of the gesture is tracked; later moves are measured from
                // this start point.
                mActivePointerId = ev.getPointerId(0)
                mIsDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Find the index of the active pointer and fetch its position
                val pointerIndex = ev.findPointerIndex(mActivePointerId)
                // The tracked pointer may no longer be in the event, for example after it lifts
                // during a multi-touch gesture.
                if (pointerIndex == -1) {
                    // Invalid pointerIndex value, pass event to superclass
                    return super.onInterceptTouchEvent(ev)
                }
                val dx = ev.getX(pointerIndex) - mDownPosX
                val dy = ev.getY(pointerIndex) - mDownPosY
                // With a move of dx=30 and dy=10 the gesture counts as horizontal, so the lock is
                // taken once. The flag keeps the request from repeating on every move, and Android
                // clears the request at the next ACTION_DOWN.
                if (Math.abs(dx) > Math.abs(dy) && !mIsDragging) {
                    mIsDragging = true
                    this.parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP -> mIsDragging = false
            MotionEvent.ACTION_CANCEL -> mIsDragging = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(ev)
    }
}
