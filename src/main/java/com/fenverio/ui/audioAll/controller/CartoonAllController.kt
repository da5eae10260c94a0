/*
 * Builds the full-width cartoon list from a CartoonItemResponseModel: a margin row, then one
 * CartoonAllBindingModel per cartoon. Every row receives the same list of all non-null cartoon
 * photos, along with its own item and index.
 */
package com.fenverio.ui.audioAll.controller

import android.content.Context
import com.fenverio.data.model.CartoonItemResponseModel
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.home.binder.CartoonAllBindingModel
import com.fenverio.ui.poll.binder.MarginBindingModel

class CartoonAllController(val context: Context, var darkMode: Boolean = false) : BaseEpoxyController<Any?>() {

    override fun buildContentModel() {
        MarginBindingModel(darkMode)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id("empty_margin")
            .addTo(this)

        // Null photos are dropped, so positions in this list can drift from row indexes. If item 1
        // has no photo, item 2's photo sits at position 1.
        val imagelist: ArrayList<String> = ArrayList()
        (models as CartoonItemResponseModel?)?.cartoonList?.mapNotNull {
            it.cartoon_photo
        }?.let { imagelist.addAll(it) }
        (models as CartoonItemResponseModel?)?.cartoonList?.forEachIndexed { index, item ->
            val lastCartoonIndex = (models as CartoonItemResponseModel?)?.cartoonList?.lastIndex ?: 0

            // An empty or null cartoon_id at index 3 gives the id Cartoon-all-3.
            CartoonAllBindingModel(imagelist, context, item, index, lastCartoonIndex)
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .id(item.cartoon_id?.takeIf { it.isNotEmpty() } ?: "Cartoon-all-$index")
                .addTo(this)
        }
    }

    override fun updateItemsForFilter(items: List<Any?>) {
        // Filtering is not supported here, and calling this throws NotImplementedError.
        throw NotImplementedError()
    }

}
