/*
 * A text view that sets its typeface to a font loaded from the app's assets. All three
 * constructors apply it after the superclass setup, so it replaces any typeface set by XML
 * attributes.
 */
package com.fenverio.ui.common

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class FontTextView : AppCompatTextView {
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    applyCustomFont()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    applyCustomFont()
  }

  constructor(context: Context) : super(context) {
    applyCustomFont()
  }

  private fun applyCustomFont() {
    typeface = Typeface.createFromAsset(context.assets, "fonts/kantipur_font_icon.ttf")
  }
}
