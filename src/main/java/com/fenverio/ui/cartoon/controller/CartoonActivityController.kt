/*
 * Epoxy controller that renders a cartoon list as CartoonBindingModel rows, each wired to the
 * shared AdsClickListener. updateCartoonModel replaces the whole list and asks Epoxy to rebuild,
 * which runs buildContentModel over the new items.
 */
package com.fenverio.ui.cartoon.controller

import android.content.Context

import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.CartoonItemModel
import com.fenverio.ui.common.interface_.AdsClickListener
import com.fenverio.ui.dashboard.binders.CartoonBindingModel

class CartoonActivityController(
    val context: Context,
    val listener: AdsClickListener
) : BaseEpoxyController<CartoonItemModel>() {

    override fun buildContentModel() {
        // Every cartoon spans the full grid width. Items without a cartoon_id get a fallback id
        // built from their position.
        items.forEachIndexed { index, item ->
            CartoonBindingModel(item, listener, true).spanSizeOverride { totalSpanSize, _, _ ->
                totalSpanSize
            }.id(item.cartoon_id?.takeIf { it.isNotEmpty() } ?: "Cartoon-id-main-$index")
                .addTo(this)
        }
    }

    /**
     * Replaces rather than appends, so an empty newsList leaves no cartoon items to build.
     */
    fun updateCartoonModel(newsList: ArrayList<CartoonItemModel>) {
        items.clear()
        items.addAll(newsList)
        requestModelBuild()
    }

}
