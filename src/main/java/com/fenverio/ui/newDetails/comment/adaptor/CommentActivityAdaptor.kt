/*
 * A RecyclerView adapter that shows comments from a CommentResponseModel, which it edits in place.
 * Each row shows the name, the HTML-parsed date, the comment text, and either a profile image or
 * the user's initials. addComment and remove change the list and notify the RecyclerView of the
 * change. delete only forwards the row's id and position to a CommentUserListener, leaving the
 * list unchanged. The delete icon shows for a row only when that row is selectedItemPosition and
 * isDeleteButtonVisible is set.
 */
package com.fenverio.ui.newDetails.comment.adaptor

import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.R
import com.fenverio.data.model.CommentResponseModel
import com.fenverio.data.model.CommentResponseModelItem
import com.fenverio.data.model.UserDetails
import com.fenverio.utils.extractInitials
import com.fenverio.utils.loadFromUrl

class CommentActivityAdaptor(private val commentList: CommentResponseModel, private var listener: CommentUserListener) :
    RecyclerView.Adapter<CommentActivityAdaptor.MyViewHolder>() {

    /**
     * This flag and selectedItemPosition together decide which row shows the delete icon; -1
     * matches no row.
     */
    private var isDeleteButtonVisible = false
    private var selectedItemPosition: Int = -1


    /**
     * The child views are looked up once, when the holder is created, and reused on each bind.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var circularProfileView: ImageView = view.findViewById(R.id.imageView)
        var circularNoProfileView: TextView = view.findViewById(R.id.textViewNoImage)
        var title: TextView = view.findViewById(R.id.tvUserName)
        var time: TextView = view.findViewById(R.id.tvCommentDate)
        var comment: TextView = view.findViewById(R.id.tvUserComment)
        var deleteButton: ImageView = view.findViewById(R.id.ivDeleteComment)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_comment, parent, false)
        return MyViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = commentList[position].fullname.trim().toString()

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N), so
        // older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.time.text = Html.fromHtml(commentList[position].date, Html.FROM_HTML_MODE_LEGACY)
        } else {
            holder.time.text = Html.fromHtml(commentList[position].date)
        }

        holder.comment.text = commentList[position].comment.trim().toString()

        val userDetails = commentList[position].userDetails
        // With null userDetails, the initials text is shown so no state is kept from the previous
        // bind.
        if (userDetails != null) {
            // An empty profile_picture counts as having no image, so the initials are shown
            // instead. Both visibilities are set each time because holders are recycled.
            if (userDetails.profile_picture != "") {
                holder.circularProfileView.visibility = View.VISIBLE
                holder.circularNoProfileView.visibility = View.GONE
                holder.circularProfileView.loadFromUrl(userDetails.profile_picture)
            } else {
                holder.circularProfileView.visibility = View.GONE
                holder.circularNoProfileView.visibility = View.VISIBLE
                holder.circularNoProfileView.text = commentList[position].name_initials
            }
        } else {
            holder.circularProfileView.visibility = View.GONE
            holder.circularNoProfileView.visibility = View.VISIBLE
            holder.circularNoProfileView.text = commentList[position].name_initials
        }

        // The GONE branch is needed because a recycled holder may still be showing the icon from
        // its previous row.
        if (position == selectedItemPosition && isDeleteButtonVisible)
            holder.deleteButton.visibility = View.VISIBLE
        else
            holder.deleteButton.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return commentList.size
    }

    /**
     * Returns "" when the row's user_id is empty.
     */
    fun getCommentUserId(position: Int): String {
        var id = ""
        try {
            if (commentList[position].user_id != "") {
                id = commentList[position].user_id
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.message
        }
        return id
    }

    fun addComment(comment: String, userName: String, date: String, userProfile: String) {

        Log.d("Add comment data", "$comment ,, $userName ,, $userProfile")

        // The new comment is shown at the top, with only the fields known locally filled in
        commentList.add(0, CommentResponseModelItem(comment, date,
            fullname = userName,
            name_initials = userName.extractInitials(),
            userDetails = UserDetails(profile_picture = userProfile)
        ))
        // Inserting at 0 moves every existing row down by one position.
        notifyItemInserted(0)
    }

    fun remove(position: Int) {
        // The position must be a valid index in commentList.
        commentList.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the rows from the removed position onward, so they pick up their shifted
        // positions.
        notifyItemRangeChanged(position, commentList.size)
    }

    fun delete(position: Int) {
        // Hands the comment id and row position to the listener.
        listener.onDeleteUserComment(commentList[position].id, position)
    }

}
