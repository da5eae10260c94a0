/*
 * Swipe-to-refresh layout that yields horizontal drags to its children. It starts disabled, so no
 * refresh gesture works until a caller enables it.
 */
package com.fenverio.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class OnlyVerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private int touchSlop;
    private float prevX;
    private boolean declined;

    public OnlyVerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This records where the gesture began and clears the declined flag for the new
                // gesture.
                prevX = MotionEvent.obtain(ev).getX();
                declined = false; // New action
                break;
            case MotionEvent.ACTION_MOVE:
                // Example with touchSlop 24: a gesture down at x=100 that moves to x=130 gives
                // dx=30. Because 30 is over 24, declined stays true and every later move is passed
                // up until the next ACTION_DOWN.
                float dx = Math.abs(ev.getX() - prevX);
                if (declined || dx > touchSlop) {
                    declined = true; // Memorize
                    return false; // Decline All Move
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
