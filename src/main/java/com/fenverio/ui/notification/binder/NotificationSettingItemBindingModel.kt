/*
 * Binds one notification category to a toggle. The toggle's checked state and label come from the
 * category, and user toggles are reported to the optional listener along with the category and its
 * index.
 */
package com.fenverio.ui.notification.binder

import com.fenverio.R
import com.fenverio.data.model.vo.notification.Category
import com.fenverio.databinding.ItemNotificationSettingLayoutBinding
import com.fenverio.ui.common.interface_.NotificationSettingListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

class NotificationSettingItemBindingModel(
    var listener: NotificationSettingListener?,
    val notificationSetting: Category,
    val lastIndex: Int,
    val index: Int
) :
    ViewBindingKotlinModel<ItemNotificationSettingLayoutBinding>(R.layout.item_notification_setting_layout) {

    override fun ItemNotificationSettingLayoutBinding.bind() {

        // detach the old listener so restoring the state below does not fire it
        scNotiSelectTitle.setOnCheckedChangeListener(null)
        scNotiSelectTitle.isChecked = notificationSetting.is_followed
        scNotiSelectTitle.text = notificationSetting.name_np

        // This listener is attached only after the checked state is restored, so only later user
        // changes reach it.
        scNotiSelectTitle.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.onCheckedChange(isChecked, notificationSetting, index)
        }
    }

    override fun ItemNotificationSettingLayoutBinding.unbind() {

    }
}
