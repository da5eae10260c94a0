/*
 * Shows one SwitchCompat per Category, labelled with name_np and checked from is_followed. Turning
 * a switch on calls the listener's onNotificationSettingClicked; turning it off calls
 * onNotificationSettingClickedRemoved. Both calls carry the row's id, position and topic. Once the
 * outcome is known, the caller runs updateCheckedState, which writes is_followed into the shared
 * list and rebinds the row. The list therefore stays the single source for each switch's state.
 */
package com.fenverio.ui.notification.notiSetting.adaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenverio.R
import com.fenverio.data.model.Category

import java.util.ArrayList

class NotificationActivityAdaptor(private val notificationList: ArrayList<Category>, private var listener: NotificationSettingListener) : RecyclerView.Adapter<NotificationActivityAdaptor.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification_setting_layout, parent, false)

        return MyViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        return notificationList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Detach the old listener so restoring the checked state does not fire it
        holder.title.setOnCheckedChangeListener(null);
        holder.title.isChecked = notificationList[position].is_followed
        holder.title.text = notificationList[position].name_np
        // The listener is attached only after the state is restored, so binding alone never starts
        // a request. position is the value captured when this row was bound.
        holder.title.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                listener.onNotificationSettingClicked(
                    id = notificationList[position].id,
                    position = position,
                    buttonView = buttonView,
                    isChecked = true ,
                    topic = notificationList[position].topic
                )
            } else {
                listener.onNotificationSettingClickedRemoved(
                    id = notificationList[position].id,
                    position = position,
                    buttonView = buttonView,
                    isChecked = false ,
                    topic = notificationList[position].topic
                )
            }
        }

    }


    /**
     * Example: updateCheckedState(2, false) sets item 2's is_followed to false.
     * notifyItemChanged(2) then triggers onBindViewHolder, which removes the listener before
     * setting the switch, so no new request fires.
     */
    fun updateCheckedState(position: Int , isChecked : Boolean){
        val item = notificationList[position]
        item.is_followed = isChecked
        notifyItemChanged(position)
    }



    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout must contain scNotiSelectTitle. Otherwise the lookup yields null,
         * and assigning it to this non-null property throws.
         */
        var title: SwitchCompat = view.findViewById(R.id.scNotiSelectTitle)

    }


}
