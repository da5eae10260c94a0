/*
 * Replaces the app bar's built-in snap with a delayed snap of its own: on first layout it records
 * whether the first child asks for snapping, removes that flag, and tracks the bar's vertical
 * offset. Nested-scroll start and stop and touch events all go through scheduleSnap. That call
 * cancels any pending snap and posts a new one 50 ms later only while snapping is enabled and no
 * scroll, touch or running snap is in progress. The posted snap animates the offset to fully open
 * or fully collapsed. During the animation every child's scroll flags are zeroed, and they are
 * restored when it ends.
 */
package com.fenverio.ui.common.custom

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.animation.doOnEnd
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP

class AppBarBehaviorFixed(context: Context, attrs: AttributeSet) :
    AppBarLayout.Behavior(context, attrs) {
    /**
     * Set once on the first layout, in the same step that sets snapEnabled, so a snap can only be
     * posted after this is non-null, which the !! uses below rely on.
     */
    private var appBarLayout: AppBarLayout? = null
    private var snapEnabled = false
    /**
     * True from the start of a snap until its animation ends, so scheduleSnap posts nothing while
     * a snap is running.
     */
    private var locked: Boolean = false
    private var nestedScrolling: Boolean = false
    private var touching: Boolean = false
    /**
     * Kept current by the offset listener and by each animation frame; the snap starts from it.
     */
    private var lastOffset: Int = 0

    private val handler = Handler(Looper.getMainLooper())
    private val snapRunnable = Runnable {
        locked = true

        val topAndBottomOffset = lastOffset
        val childCount = appBarLayout!!.childCount
        val savedFlags = IntArray(childCount)
        // Snaps to whichever end is nearer, for example with totalScrollRange 200 an offset of
        // -120 is below -100 and collapses to -200, while -80 opens to 0.
        val offsetLimit = if (topAndBottomOffset < -appBarLayout!!.totalScrollRange / 2) {
            -appBarLayout!!.totalScrollRange
        } else {
            0
        }
        // Flags are saved per index and zeroed so the children do not scroll while the animation
        // sets the offset; doOnEnd restores them from the same indices.
        for (i in 0 until childCount) {
            val child = appBarLayout!!.getChildAt(i)
            val lp = child.layoutParams as AppBarLayout.LayoutParams
            savedFlags[i] = lp.scrollFlags
            lp.scrollFlags = 0
            child.layoutParams = lp
        }

        setTopAndBottomOffset(topAndBottomOffset)
        ValueAnimator.ofInt(topAndBottomOffset, offsetLimit).apply {
            duration = 250
            addUpdateListener { animation ->
                lastOffset = (animation.animatedValue as Int)
                setTopAndBottomOffset(lastOffset)
            }
            doOnEnd {
                for (i in 0 until childCount) {
                    val child = appBarLayout!!.getChildAt(i)
                    val lp = child.layoutParams as AppBarLayout.LayoutParams
                    lp.scrollFlags = savedFlags[i]
                    child.layoutParams = lp
                }
                // The lock is lifted only while snapping is enabled, which is also what lets the
                // next scheduleSnap post again.
                if (snapEnabled) locked = false
            }
        }.start()
    }
    private val touchRunnable = Runnable {
        if (snapEnabled) {
            locked = false
            scheduleSnap()
        }
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        layoutDirection: Int
    ): Boolean {
        if (appBarLayout == null) {
            appBarLayout = child
            // Snapping is taken over by this behavior, so the flag is cleared on the first child
            val cv = child.getChildAt(0)
            val lp = cv.layoutParams as AppBarLayout.LayoutParams
            // Only the first child's flag decides whether this behavior snaps at all.
            snapEnabled = lp.scrollFlags and SCROLL_FLAG_SNAP == SCROLL_FLAG_SNAP
            lp.scrollFlags = lp.scrollFlags and SCROLL_FLAG_SNAP.inv()
            cv.layoutParams = lp
            child.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> lastOffset = verticalOffset })
        }
        super.onLayoutChild(parent, child, layoutDirection)
        // Always reports the child as laid out after the base layout has run.
        return true
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,

        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int,
    ): Boolean {
        val started = super.onStartNestedScroll(
            parent,
            child,
            directTargetChild,
            target,
            nestedScrollAxes,
            type
        )
        if (started) {
            // While this is true, scheduleSnap only cancels a pending snap, so the bar cannot snap
            // in the middle of a scroll.
            nestedScrolling = true
            scheduleSnap()
        }
        return started
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout,
        target: View,
        type: Int,
    ) {
        // Cleared before scheduling so the snap can be posted once the scroll ends.
        nestedScrolling = false
        scheduleSnap()
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
    }


    private fun scheduleSnap() {
        handler.removeCallbacks(snapRunnable)
        // Each qualifying event cancels and reposts, so the snap runs only after 50 ms with no
        // further scroll or touch event.
        if (snapEnabled && !locked && !nestedScrolling && !touching) {
            handler.postDelayed(snapRunnable, 50L)
        }
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        // Any action other than up or cancel counts as still touching, which holds the snap off
        // until the finger lifts.
        touching = !(ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL)
        scheduleSnap()
        return super.onTouchEvent(parent, child, ev)
    }
}
