/*
 * A FrameLayout the user can drag around the screen by following the finger's raw screen
 * coordinates. onInterceptTouchEvent records the view and finger positions on touch-down, then
 * takes over the gesture once movement passes the touch slop; after that, onTouchEvent moves the
 * view. Within 100 px of the display's bottom, the view stops following the finger and shows
 * draggedZone in place of navView. On release, the view either returns to homePoint and fires the
 * listener, or slides back inside the screen. isDragging links the two handlers.
 */
package com.fenverio.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout

import kotlin.math.abs

class DraggableView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {

    /**
     * The distance in pixels the finger must travel before a gesture counts as a drag and not a
     * tap.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Only onInterceptTouchEvent sets this to true; ACTION_DOWN and ACTION_UP reset it.
     */
    private var isDragging: Boolean = false

    private var dragListener: (() -> Unit)? = null

    private data class Point(var x: Float, var y: Float)

    /**
     * The place the view returns to when released near the bottom; onFinishInflate sets it to (0,
     * -120).
     */
    private var homePoint = Point(0f, 0f)
    /**
     * The view's x/y at touch-down; touchDownPoint holds the finger's raw position at that moment.
     */
    private var startPoint = Point(0f, 0f)
    private var touchDownPoint = Point(0f, 0f)

    var navView: View? = null
    var draggedZone: FrameLayout? = null
    /**
     * Filled once at construction from the default display; every bounds and bottom check uses
     * these pixel sizes.
     */
    private val screenSize = android.graphics.Point()

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getSize(screenSize)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun setListener(listener: () -> Unit) {
        dragListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        post {
            homePoint.x = 0f
            homePoint.y = -120f
        }
    }

    /**
     * Compares the view's bottom edge with the display height. For example, with a screen height
     * of 2000, y 1850 and height 100, the bottom is at 1950 and the distance is 50, so the result
     * is true; with y 1700 the distance is 200, so it is false.
     */
    fun isNearBottom(): Boolean {
        val actualPosition = y + height
        val distance = screenSize.y - actualPosition
        return distance <= 100
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startPoint.x = x
                startPoint.y = y
                touchDownPoint.x = ev.rawX
                touchDownPoint.y = ev.rawY
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.rawX - touchDownPoint.x)
                val dy = abs(ev.rawY - touchDownPoint.y)
                // Returning true makes the parent take the rest of the gesture, so onTouchEvent
                // gets the moves and the children get ACTION_CANCEL.
                if (dx > touchSlop || dy > touchSlop) {
                    isDragging = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isDragging) {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    if (isNearBottom()) {
                        navView?.visibility = INVISIBLE
                        draggedZone?.visibility = VISIBLE
                    } else {
                        // The new position is the start position plus the finger's movement. For
                        // example, with start x 100, down rawX 300 and current rawX 350, x becomes
                        // 150. Duration 0 applies it at once.
                        animate()
                            .x(event.rawX - touchDownPoint.x + startPoint.x)
                            .y(event.rawY - touchDownPoint.y + startPoint.y)
                            .setDuration(0)
                            .start()
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (isNearBottom().not() && isNearBottom().not()) {
                        // Keep the view inside the screen bounds
                        val finalX = if (x < 0) 0f else {
                            // Clamps each axis so the view stays within the screen. For example,
                            // with a width of 200 on a 1080-wide screen, x 950 gives 1150 > 1080,
                            // so finalX becomes 880.
                            if (x + width > screenSize.x) (screenSize.x - width).toFloat() else x
                        }
                        val finalY = if (y < 0) 0f else {
                            when {
                                (y + height > screenSize.y) -> (screenSize.y - height).toFloat()
                                else -> y
                            }
                        }
                        animate()
                            .x(finalX)
                            .y(finalY)
                            .setDuration(300)
                            .start()
                    } else {
                        // The listener runs only after the return animation to homePoint ends.
                        animate().x(homePoint.x).y(homePoint.y).withEndAction {
                            dragListener?.invoke()
                        }.start()
                    }
                    isDragging = false
                }
            }
            // While a drag is active, every event is consumed here and is not passed to
            // FrameLayout.
            return true
        }
        return super.onTouchEvent(event)
    }
}
