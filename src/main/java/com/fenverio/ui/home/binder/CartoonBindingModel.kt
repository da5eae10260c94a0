/*
 * Binds a single cartoon preview with its image, artist line and see-all link, and sends both taps
 * to a CartoonItemClickListener. The title block's visibility follows the constant titleVisible,
 * and unbind clears the loaded image.
 */
package com.fenverio.ui.home.binder

import androidx.core.view.isVisible
import com.fenverio.R
import com.fenverio.data.model.CartoonItemModel
import com.fenverio.databinding.ItemCartoonLayoutBinding
import com.fenverio.ui.common.interface_.CartoonItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImage

class CartoonBindingModel(
    val category: CartoonItemModel?,
    var listener: CartoonItemClickListener
) :
    ViewBindingKotlinModel<ItemCartoonLayoutBinding>(R.layout.item_cartoon_layout) {

    private val titleVisible = true

    override fun ItemCartoonLayoutBinding.bind() {
        category?.cartoon_photo?.let { ivCartoon.loadImage(it) }
        if (titleVisible) {
            div.isVisible = true
            cartoonTitle.isVisible = true
            tvSeeALl.isVisible = true

        } else {
            div.isVisible = false
            cartoonTitle.isVisible = false
            tvSeeALl.isVisible = false
        }
        // The artist line shows for any non-empty cartoon_by, trimmed after the prefix, so
        // whitespace-only text shows as "Artist: "; a null or empty value hides it.
        category?.cartoon_by?.let { author ->
            if (author.isNotEmpty()) {
                this.author.text = "Artist: ${author.trim()}"
                this.author.isVisible = true
            } else {
                this.author.isVisible = false
            }
        } ?: kotlin.run {
            this.author.isVisible = false
        }

        tvSeeALl.setOnClickListener {
            category?.let {
                // Fires only when category is non-null, and always passes 1.
                listener.onAllCartoonItemClicked(1)

            }
        }

        ivCartoon.setOnClickListener {
            category?.let {
                // A null or non-numeric cartoon_id such as "abc" passes 0, while "12" passes 12.
                listener.onAllCartoonItemClicked(it.cartoon_id?.toIntOrNull() ?: 0)

            }
        }

    }

    override fun ItemCartoonLayoutBinding.unbind() {
        ivCartoon.clearImage()
    }
}
