/*
 * Gives ViewPager2 a book-like page flip by turning each page around one vertical edge and hiding
 * pages more than one position from the center.
 */
package com.fenverio.ui.common

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class BookPageTransformer : ViewPager2.PageTransformer {
  override fun transformPage(page: View, position: Float) {
    page.cameraDistance = 20000.0f
    when {
      position < -1 -> page.alpha = 0.0f
      // A page halfway off to the left (position -0.5) turns 45 degrees around its right edge.
      position <= 0 -> {
        page.alpha = 1.0f
        page.pivotX = page.width.toFloat()
        page.rotationY = 90f * kotlin.math.abs(position)
      }
      position <= 1 -> {
        page.alpha = 1.0f
        page.pivotX = 0.0f
        page.rotationY = -90f * kotlin.math.abs(position)
      }
      else -> page.alpha = 0.0f
    }
  }
}
