/*
 * Builds one full-width toggle row per category of a notification settings response. Each row
 * receives the shared listener, its category and its position. When the response is null, or its
 * category list is null, no rows are added.
 */
package com.fenverio.ui.notification.controller

import android.content.Context
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import com.fenverio.data.model.vo.notification.NotificationSettingResponseModel
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.NotificationSettingListener
import com.fenverio.ui.notification.binder.NotificationSettingItemBindingModel

class NotificationSettingListController(val
                                 context: Context,
                                 val
                                 listener:
                                 NotificationSettingListener)
    : BaseEpoxyController<Any?>(),
    StickyHeaderCallbacks {

    override fun updateItemsForFilter(items: List<Any?>) {

    }

    override fun buildContentModel() {
        val container =
            models as NotificationSettingResponseModel? ?: return

        // The index from forEachIndexed is what the row later hands back to the listener when its
        // toggle changes.
        container.category?.forEachIndexed { index, responseContainer ->


            // each setting spans the full row
            NotificationSettingItemBindingModel(
                listener, responseContainer, items.lastIndex,
                index
            ).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .id(responseContainer.id).addTo(this)



        }
    }


}
