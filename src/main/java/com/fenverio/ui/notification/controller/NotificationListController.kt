/*
 * Turns a notification list response into Epoxy models. For each date group it adds a heading
 * model followed by one item model per notification, and every model spans the full grid width.
 * Headings are reported as sticky, so a date stays pinned while its items scroll. The listener
 * given at construction is handed to every item model.
 */
package com.fenverio.ui.notification.controller

import android.content.Context
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import com.fenverio.data.model.vo.notification.NotificationListResponse
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.NotificationItemClickListener
import com.fenverio.ui.notification.binder.NotificationHeadingBinderModel
import com.fenverio.ui.notification.binder.NotificationItemBindingModel

class NotificationListController(val
                                 context: Context,
                                 val newsListener: NotificationItemClickListener)
    : BaseEpoxyController<Any?>(),
    StickyHeaderCallbacks {

    override fun updateItemsForFilter(items: List<Any?>) {

    }

    override fun buildContentModel() {
        // The built data is cast to the response type, and when it is null the build adds no
        // models.
        val container = models as NotificationListResponse? ?: return
        container.forEachIndexed { index, responseContainer ->

            // each model spans the full row
            NotificationHeadingBinderModel(
                responseContainer.date).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }.id(
                "${responseContainer.date}notification"
            ).addTo(this)



            // This index shadows the group index, so the position and lastIndex passed to each
            // item are counted within its own date group. For example, a group of three items
            // gives indexes 0 to 2 with lastIndex 2.
            responseContainer.items.forEachIndexed { index, itemContainer ->

                NotificationItemBindingModel(
                    newsListener, itemContainer, responseContainer.items.lastIndex,
                    index
                )
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .id(itemContainer.id)
                    .addTo(this)
            }

        }
    }

    /**
     * Stickiness is decided by model type at the adapter position, so only heading rows stick.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return adapter.getModelAtPosition(position) is NotificationHeadingBinderModel
    }


}
