/*
 * A transparent overlay built from an inflated layout; its delete button calls the lambda given at
 * construction. That lambda is a required constructor parameter with no AttributeSet-only
 * overload, so this view cannot be inflated from XML.
 */
package com.fenverio.ui.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenverio.R
import com.fenverio.databinding.LayoutImageOverlayBinding

class PreviewImageOverlay @JvmOverloads constructor(
  context: Context,
  onClickListener: () -> Unit,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.layout_image_overlay, this)
    val binding = LayoutImageOverlayBinding.bind(this)
    binding.posterOverlayDeleteButton.setOnClickListener { onClickListener.invoke() }
    setBackgroundColor(Color.TRANSPARENT)
  }
}
