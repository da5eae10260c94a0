package com.microsoft.clarity.y1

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

// Click handlers shared by several screens; [m] selects the handler, [n] and [o] are its captured values.
class a(@JvmField val n: Any, @JvmField val m: Int, @JvmField val o: Any) : View.OnClickListener {
    /**
     * n and o are cast to the types each case expects, so a pair that does not match m throws
     * ClassCastException only when the view is clicked.
     */
    override fun onClick(view: View?) {
        when (m) {
            0 -> {
                val bar = n as Snackbar
                val listener = o as View.OnClickListener
                // The caller's listener runs before the snackbar is dismissed.
                listener.onClick(view)
                bar.dismiss()
            }
            1 -> {
                val activity = n as FullVideoViewActivity
                val imgVolume = o as ImageView
                // toggles the player between muted and full volume
                if (activity.isVolumeOn) {
                    activity.isVolumeOn = false
                    imgVolume.setImageResource(R.drawable.ic_volume_off)
                    // ExoPlayer volume runs from 0.0f (silent) to 1.0f (full), so this toggle only
                    // ever flips between the two ends.
                    activity.exoPlayer.setVolume(0.0f)
                } else {
                    activity.isVolumeOn = true
                    imgVolume.setImageResource(R.drawable.ic_volume_on)
                    activity.exoPlayer.setVolume(1.0f)
                }
            }
            2 -> {
                val model = n as NavFooterBindingModel
                val binding = o as NavFooterLayoutBinding
                // The text is read at click time, not when the listener is built; an empty box
                // passes an empty string to onSearch.
                val query = binding.etSearch.text.toString()
                model.searchListener.onSearch(query)
            }
            3 -> {
                val model = n as NavSearchBindingModel
                val binding = o as NavSearchBoxLayoutBinding
                val query = binding.etSearch.text.toString()
                model.searchListener.onSearch(query)
            }
            4 -> {
                val activity = n as NewsDetailActivity
                val author = o as Author
                val intent = Intent(activity, LekhakDetailActivity::class.java)
                // reporter_id is sent as a String under "authorId", so the detail screen must read
                // it as text, not as a number. Cases 5 and 6 differ from this one only in the
                // activity type.
                intent.putExtra("authorId", author.reporter_id.toString())
                activity.startActivity(intent)
            }
            5 -> {
                val activity = n as NewsDetailLiveActivity
                val author = o as Author
                val intent = Intent(activity, LekhakDetailActivity::class.java)
                intent.putExtra("authorId", author.reporter_id.toString())
                activity.startActivity(intent)
            }
            6 -> {
                val activity = n as NewsDetailOpinionActivity
                val author = o as Author
                val intent = Intent(activity, LekhakDetailActivity::class.java)
                intent.putExtra("authorId", author.reporter_id.toString())
                activity.startActivity(intent)
            }
            else -> SettingActivity.confirmDeactivate(n as EditText, o as SettingActivity)
        }
    }
}
