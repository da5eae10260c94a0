/*
 * RecyclerView adapter that shows a list of NotificationData rows, each with a title, a sent time,
 * an optional thumbnail and read or unread styling. onCreateViewHolder inflates one row layout,
 * and MyViewHolder looks up its four views once per row. onBindViewHolder then fills those views
 * from the item at the given position. Tapping a row passes that item's permalink to the
 * NotificationListListener given at construction. The adapter keeps the list it was given as is,
 * and getItemCount reads its current size.
 */
package com.fenverio.ui.notification.adaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.R
import com.fenverio.data.model.NotificationData
import com.fenverio.utils.loadFromUrl

class NotificationUserListActivityAdaptor constructor(
    private val notificationList: ArrayList<NotificationData>,
    private var mListener: NotificationListListener
) : RecyclerView.Adapter<NotificationUserListActivityAdaptor.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_latest_layout, parent, false)

        return MyViewHolder(itemView)
    }

    override fun getItemCount() = notificationList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val notiData = notificationList[position]
        holder.title.text = notiData.title
        holder.date.text = "Sent at ${notiData.sent_at}"

        // A null thumb_path hides the image with GONE so the row collapses. Both branches are
        // needed because a recycled holder may still be VISIBLE from an earlier item.
        if (notiData.thumb_path != null) {
            holder.image.visibility = View.VISIBLE
            notiData.thumb_path?.let { loadFromUrl(holder.image, it) }
        } else {
            holder.image.visibility = View.GONE
        }
        // Only a read_status of exactly "1" counts as read, which gives a white background and a
        // hidden divider. Any other value, null included, gets the secondary background and a
        // visible divider.
        if (notiData.read_status == "1") {
            holder.div.visibility = View.GONE
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,R.color.white))

        } else {
            holder.div.visibility = View.VISIBLE
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,R.color.BodySecondaryBackgrounds))
        }
        // The click listener is set again on every bind, so a recycled row reports the permalink
        // of the item it now shows.
        holder.itemView.setOnClickListener {
            mListener.onNotificationClicked(notiData.permalink)
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.latest_Title)
        var date: TextView = view.findViewById(R.id.tv_time)
        var image: ImageView = view.findViewById(R.id.latestImage)
        var div: View = view.findViewById(R.id.div)

    }

}
