/*
 * Routes clicks from several screens through one View.OnClickListener whose integer action picks a
 * branch in onClick. Each branch casts the captured receiver and argument to fixed types and then
 * acts: it runs a snackbar's own listener, toggles video volume, passes typed search text to a
 * search listener, or starts LekhakDetailActivity for an author. Any action outside 0 to 6 falls
 * through to the settings deactivation check. Nothing is kept between clicks beyond the three
 * constructor values.
 */
package com.fenverio.ui.common

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.snackbar.Snackbar
import com.fenverio.R
import com.fenverio.data.model.Author
import com.fenverio.databinding.NavFooterLayoutBinding
import com.fenverio.databinding.NavSearchBoxLayoutBinding
import com.fenverio.ui.author.LekhakDetailActivity
import com.fenverio.ui.common.custom.FullVideoViewActivity
import com.fenverio.ui.home.binder.NavFooterBindingModel
import com.fenverio.ui.home.binder.NavSearchBindingModel
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailLiveActivity
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity
import com.fenverio.ui.setting.SettingActivity

// Click handlers shared by several screens; [action] selects the handler, [receiver] and [argument]
// are its captured values.
class SharedClickListener(
    @JvmField val receiver: Any,
    @JvmField val action: Int,
    @JvmField val argument: Any
) : View.OnClickListener {
    /**
     * receiver and argument are cast to the types each case expects, so a pair that does not
     * match action throws ClassCastException only when the view is clicked.
     */
    override fun onClick(view: View?) {
        // Codes 0 through 6 are matched exactly, and every other value, negatives included,
        // reaches the else branch, so a wrong code becomes the deactivation action. In that branch
        // the roles are reversed: receiver is the EditText and argument the SettingActivity, while
        // in cases 1 and 4 to 6 the activity is the receiver.
        when (action) {
            0 -> {
                val bar = receiver as Snackbar
                val listener = argument as View.OnClickListener
                // The caller's listener runs before the snackbar is dismissed.
                listener.onClick(view)
                bar.dismiss()
            }
            1 -> {
                val activity = receiver as FullVideoViewActivity
                val imgVolume = argument as ImageView
                // toggles the player between muted and full volume
                if (activity.isVolumeOn) {
                    // The activity's isVolumeOn flag is the only record of the state; each click
                    // reads it and writes its opposite, and the icon and player volume follow it.
                    activity.isVolumeOn = false
                    imgVolume.setImageResource(R.drawable.ic_volume_off)
                    activity.exoPlayer.setVolume(0.0f)
                } else {
                    activity.isVolumeOn = true
                    imgVolume.setImageResource(R.drawable.ic_volume_on)
                    activity.exoPlayer.setVolume(1.0f)
                }
            }
            2 -> {
                val model = receiver as NavFooterBindingModel
                val binding = argument as NavFooterLayoutBinding
                // The text is read at click time and passed untrimmed, so an empty or blank field
                // still calls onSearch with that string.
                val query = binding.etSearch.text.toString()
                model.searchListener.onSearch(query)
            }
            3 -> {
                val model = receiver as NavSearchBindingModel
                val binding = argument as NavSearchBoxLayoutBinding
                val query = binding.etSearch.text.toString()
                model.searchListener.onSearch(query)
            }
            4 -> {
                val activity = receiver as NewsDetailActivity
                val author = argument as Author
                val intent = Intent(activity, LekhakDetailActivity::class.java)
                // The id travels as a string under the key authorId; cases 5 and 6 build the same
                // intent and differ only in the activity type the receiver is cast to.
                intent.putExtra("authorId", author.reporter_id.toString())
                activity.startActivity(intent)
            }
            5 -> {
                val activity = receiver as NewsDetailLiveActivity
                val author = argument as Author
                val intent = Intent(activity, LekhakDetailActivity::class.java)
                intent.putExtra("authorId", author.reporter_id.toString())
                activity.startActivity(intent)
            }
            6 -> {
                val activity = receiver as NewsDetailOpinionActivity
                val author = argument as Author
                val intent = Intent(activity, LekhakDetailActivity::class.java)
                intent.putExtra("authorId", author.reporter_id.toString())
                activity.startActivity(intent)
            }
            else -> SettingActivity.confirmDeactivate(receiver as EditText, argument as SettingActivity)
        }
    }
}
