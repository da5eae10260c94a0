/*
 * Draws a circular progress ring: a full gray circle with a colored arc on top whose length
 * follows a percentage. setPercentage turns the value into a sweep angle. On the first call it
 * animates from zero; after that it redraws directly. The custom Property lets ObjectAnimator set
 * sweepAngle and invalidate the drawable on every frame. onBoundsChange insets the ring from the
 * bounds by the stroke width so the thick stroke is not clipped.
 */
package com.fenverio.ui.common

import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Property

class PercentageCircleDrawable(strokeWidth: Float = 40f) : Drawable() {
  private var sweepAngle = 0f
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val outerCircle = Paint(Paint.ANTI_ALIAS_FLAG)
  private val circleProperty: Property<PercentageCircleDrawable, Float> = object : Property<PercentageCircleDrawable, Float>(Float::class.java, "lol") {
    override fun get(`object`: PercentageCircleDrawable?): Float {
      return sweepAngle
    }

    override fun set(`object`: PercentageCircleDrawable?, value: Float) {
      `object`?.sweepAngle = value
      invalidateSelf()
    }
  }
  private var animated = false
  private var rectF: RectF = RectF()

  init {
    paint.color = Color.parseColor("#6FC1DD")
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = strokeWidth
    paint.strokeCap = Paint.Cap.ROUND

    bgPaint.color = Color.LTGRAY
    bgPaint.style = Paint.Style.STROKE
    bgPaint.strokeWidth = strokeWidth

    outerCircle.style = Paint.Style.STROKE
    outerCircle.color = Color.RED
    outerCircle.strokeWidth = 2f
  }

  fun setPercentage(percentage: Float) {
    // Maps 0–100 to degrees, so 25 gives a 90-degree arc.
    sweepAngle = 3.6f * percentage
    // Only the first call animates, over two seconds from 0 to the target; later calls jump
    // straight to the new angle.
    if (!animated) {
      val animate = ObjectAnimator.ofFloat(this, circleProperty, 0f, sweepAngle)
      animate.duration = 2000
      animate.start()
      animated = true
    } else {
      invalidateSelf()
    }
  }

  override fun draw(canvas: Canvas) {
    canvas.drawArc(rectF, 0f, 360f, false, bgPaint)
    // Canvas angles start at the 3 o'clock position and grow clockwise, so 90 starts the arc at
    // the bottom of the circle.
    canvas.drawArc(rectF, 90f, sweepAngle, false, paint)
  }

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    rectF.set(
      bounds.left + paint.strokeWidth, bounds.top + paint.strokeWidth,
      bounds.right - paint.strokeWidth, bounds.bottom - paint.strokeWidth
    )
  }

  override fun getOpacity(): Int {
    return PixelFormat.TRANSLUCENT
  }

  override fun setAlpha(alpha: Int) {}

  override fun setColorFilter(colorFilter: ColorFilter?) {}
}
