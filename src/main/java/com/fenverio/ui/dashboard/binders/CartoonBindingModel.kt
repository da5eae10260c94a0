/*
 * Binds a cartoon tile from a CartoonItemModel that may be null. The same layout is used in two
 * places, and isFromCartoonList decides whether the divider and caption are shown. Tapping the
 * image sends the photo URL to the listener as an image click.
 */
package com.fenverio.ui.dashboard.binders

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.fenverio.R
import com.fenverio.data.model.CartoonItemModel
import com.fenverio.databinding.ItemCartoonHomeLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.AdsClickListener
import com.fenverio.utils.loadFromUrlP

class CartoonBindingModel(val category: CartoonItemModel?, var listener: AdsClickListener, val isFromCartoonList: Boolean) :
    ViewBindingKotlinModel<ItemCartoonHomeLayoutBinding>(R.layout.item_cartoon_home_layout) {

    override fun ItemCartoonHomeLayoutBinding.bind() {

        // Setting foreground on this view needs API 23, so older devices show the tile without the
        // stroke border.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ivCartoon.foreground = ContextCompat.getDrawable(root.context, R.drawable.bg_blue_stroke_rect)
        }

        category?.cartoon_photo?.let { ivCartoon.loadFromUrlP(it) }
        cartoonTitle.text = category?.cartoon_caption ?: ""

        if (isFromCartoonList) {
            div.visibility = View.VISIBLE
            cartoonTitle.visibility = View.VISIBLE
        } else {
            div.visibility = View.GONE
            cartoonTitle.visibility = View.GONE
        }

        ivCartoon.setOnClickListener {
            // The click still fires when category or photo is null, with an empty string as the
            // URL.
            listener.onImageClicked(category?.cartoon_photo ?: "")
        }
    }

    override fun ItemCartoonHomeLayoutBinding.unbind() {
    }
}
