/*
 * Handles the clicks of the news detail screen's buttons. Each button gets its own listener, and
 * the action number given at construction picks what a click does: audio play and pause,
 * bookmarking, the e-paper viewer, sharing or the language switch. A click reads and writes the
 * hosting activity's binding, view model, player service and fields directly, so these must be set
 * up before any click. Bookmark and language requests return LiveData observed with the activity
 * as lifecycle owner, and the observers below update the screen once a result arrives.
 */
package com.fenverio.ui.newsDetail

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.lifecycle.Observer
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.News
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.epaper.EPaperActivity
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.utils.shareLink

/**
 * news may be null. Most actions then do nothing or fall back to empty strings, but the play and
 * pause actions require it.
 */
class NewsDetailActionListener(
        private val activity: NewsDetailActivity,
        private val news: News?,
        private val action: Int
) :
        View.OnClickListener {
    override fun onClick(view: View) {
        // Values 0 to 6 have their own branch, and any other value, such as 7, restores the Nepali
        // text.
        when (action) {
            // start playing the news audio
            0 -> {
                // Every field read with !! must be set, or the click throws, while a missing audio
                // link, permalink or category slug becomes an empty string. The info is stored on
                // the activity before it is handed to the service.
                activity.audioInfo = AudioInfo(
                        news!!.news_id!!,
                        news.title!!,
                        news.read_time!!,
                        news.audioLink ?: "",
                        news.thumb_path!!,
                        false,
                        0,
                        news.permalink ?: "",
                        news.cat_slug ?: ""
                )
                activity.binding.musicIconPlayContainer.visibility = View.GONE
                activity.binding.musicIconPauseContainer.visibility = View.VISIBLE

                // The manager is told to pause everything before playAudioExcept gets this story's
                // link. The ?. call does nothing when radioPlayerService is null, leaving only the
                // icon swap.
                PlaybackManager.instance.pauseAllAudio()
                PlaybackManager.instance.playAudioExcept(news.audioLink ?: "")
                activity.radioPlayerService?.playAudio(activity.audioInfo)
            }
            // pause the news audio
            1 -> {
                // This runs the play branch in reverse order: the manager first, then the service
                // if present, then the icons back to play.
                PlaybackManager.instance.pauseAudioExcept(news!!.audioLink ?: "")

                activity.radioPlayerService?.pause()

                activity.binding.musicIconPlayContainer.visibility = View.VISIBLE
                activity.binding.musicIconPauseContainer.visibility = View.GONE

            }
            // save bookmark
            2 -> {
                // Without a stored access token no request is sent, and a login dialog is shown
                // instead.
                if (!activity.userAccessToken.isNullOrEmpty()) {
                    if (news !== null) {
                        // toString() on a null id or date gives the text "null", and that text is
                        // what the request then carries.
                        val newsId = news.news_id.toString()
                        val newsDate = news.news_date.toString()
                        // Each click starts a new request and a new observer, tied to the
                        // activity's lifecycle.
                        activity.viewModel.saveBookMarK(newsId, newsDate).observe(
                                activity,
                                saveBookMarkObserver(activity, news)
                        )
                    }
                } else {
                    val message = activity.getString(R.string.toast_login_to_save)
                    activity.showLoginDialog(message)
                }
            }
            // remove bookmark
            3 -> {
                if (!activity.userAccessToken.isNullOrEmpty()) {
                    news?.let {
                        val newsId = news.news_id.toString()
                        activity.viewModel.removeBookMarK(newsId).observe(
                                activity,
                                removeBookMarkObserver(activity, news)
                        )
                    }
                } else {
                    val message = activity.getString(R.string.toast_login_to_save)
                    activity.showLoginDialog(message)
                }
            }
            // open the images in the e-paper viewer
            4 -> {
                // The thumbnail is appended to the activity's own list, not a copy, so each click
                // adds it once more.
                val image_link: String? = news?.thumb_path
                val epaperImagesList = activity.epaperImagesList
                if (image_link != null) epaperImagesList.add(image_link)
                // With no thumbnail and an empty list nothing opens. Otherwise the viewer gets a
                // copy of the list under the images_list key.
                if (epaperImagesList.size > 0) {
                    val arrayList: ArrayList<String> = ArrayList<String>(epaperImagesList)
                    val intent = Intent(activity, EPaperActivity::class.java)
                    intent.putStringArrayListExtra("images_list", arrayList)
                    activity.startActivity(intent)
                }
            }
            // share
            5 -> {
                // A missing link is shared as an empty string.
                shareLink(activity, news?.link ?: "")
            }
            // switch to the English version
            6 -> {
                // == calls equals here, so only a has_en of exactly 0 blocks the switch. A null
                // story or a null has_en falls through to the English request.
                if (news != null && news.has_en == Integer.valueOf(0)) {
                    Toast.makeText(
                            activity,
                            "English version of this news is not available",
                            Toast.LENGTH_SHORT
                    ).show()
                    // The English button is also disabled and dimmed to half opacity, so later
                    // taps on it do nothing.
                    activity.binding.dEnglish.isEnabled = false
                    activity.binding.dEnglish.alpha = 0.5f
                } else {
                    FirebaseAnalytics.getInstance(activity).logEvent("ANDROID_EK_NewsToEnglish", null)
                    // The buttons swap before the English data arrives, and the result is passed
                    // to LoadDataEnglishObserver.
                    activity.binding.dEnglish.visibility = View.GONE
                    activity.binding.dNepali.visibility = View.VISIBLE
                    activity.viewModel.getNewsDetailDataEnglish(
                            news?.permalink ?: "",
                            news?.news_date ?: ""
                    ).observe(activity, Observer(LoadDataEnglishObserver(activity)))
                }
            }
            // switch back to the Nepali version
            else -> {
                // This reloads the story through the activity with the same permalink and date, or
                // with empty strings when there is no story.
                activity.binding.dEnglish.visibility = View.VISIBLE
                activity.binding.dNepali.visibility = View.GONE
                FirebaseAnalytics.getInstance(activity).logEvent("ANDROID_EK_NewsToNepali", null)
                activity.loadData(news?.permalink ?: "", news?.news_date ?: "")
            }
        }
    }
}

// The bookmark results flip the saved and unsaved icons, and the story's is_bookmark that onResume
// shows, once the server has answered; an error is shown as a toast.
private fun saveBookMarkObserver(activity: NewsDetailActivity, news: News) =
    bookMarkObserver(activity, activity.binding.dBookmark, activity.binding.dBookmarkSaved, true, news)

/**
 * This is the same observer with saved = false, so a success sets is_bookmark to 0 and shows the
 * plain icon again.
 */
private fun removeBookMarkObserver(activity: NewsDetailActivity, news: News) =
    bookMarkObserver(activity, activity.binding.dBookmark, activity.binding.dBookmarkSaved, false, news)

/**
 * It is internal, so other code in the module can reuse it with other pairs of views.
 */
internal fun bookMarkObserver(context: Context, dBookmark: View, dBookmarkSaved: View, saved: Boolean, news: News) =
    Observer<Resource<*>> {
        // LOADING emissions match neither check and change nothing. With saved = true, a success
        // sets is_bookmark to 1, hides the plain icon and shows the saved one.
        if (it.status == Resource.Status.SUCCESS) {
            news.is_bookmark = if (saved) 1 else 0
            dBookmark.visibility = if (saved) View.GONE else View.VISIBLE
            dBookmarkSaved.visibility = if (saved) View.VISIBLE else View.GONE
        } else if (it.status == Resource.Status.ERROR) {
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
        }
    }
