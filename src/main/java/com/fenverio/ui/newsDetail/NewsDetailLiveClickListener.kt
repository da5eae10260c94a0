/*
 * Turns a click on the live news detail screen into one action picked by the action code: 0 plays
 * the news audio, 1 and 2 save or remove a bookmark, 3 shares the link, 4 loads the English
 * version and any other code loads the default one. All state it touches belongs to the activity,
 * its view binding, its view model and its player service. Bookmark and language results come back
 * as LiveData observed with the activity as lifecycle owner.
 */
package com.fenverio.ui.newsDetail

import android.view.View
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.News
import com.fenverio.utils.getAndroidId
import com.fenverio.utils.shareLink

// Handles the buttons of the live news detail screen; action selects which button was clicked.
class NewsDetailLiveClickListener(
    private val activity: NewsDetailLiveActivity,
    private val news: News?,
    private val action: Int
) : View.OnClickListener {

    /**
     * Fixes the action code to 3, so listeners built this way only share the news link.
     */
    constructor(news: News?, activity: NewsDetailLiveActivity) : this(activity, news, 3)

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Requires news and its news_id, title, read_time and thumb_path to be non-null,
                // otherwise the !! operators throw; a missing audio link, permalink or category
                // slug becomes an empty string.
                activity.currentAudioInfo = AudioInfo(
                    newsId = news!!.news_id!!,
                    title = news.title!!,
                    subTitle = news.read_time!!,
                    audioUrl = news.audioLink ?: "",
                    image = news.thumb_path!!,
                    false,
                    permaLink = news.permalink?:"",
                    catSlug = news.cat_slug?:""
                )
                // The play/pause icons switch before playback starts, and they still switch when
                // radioPlayerService is null and nothing plays.
                activity.binding.musicIconPlayContainer.visibility = View.GONE
                activity.binding.musicIconPauseContainer.visibility = View.VISIBLE
                activity.radioPlayerService?.playAudio(
                    activity.currentAudioInfo
                )
            }
            1 -> {
                // An empty access token means no signed-in user, so a login prompt replaces the
                // save.
                when (activity.userAccessToken) {
                    "" -> activity.showLoginDialog(activity.getString(R.string.toast_login_to_save))
                    else -> {
                        news?.let {
                            // toString() on a null id or date yields the text "null", which is
                            // then passed on as is.
                            val news_id: String = it.news_id.toString()
                            val news_date: String = it.news_date.toString()
                            val resultLiveData =
                                activity.newsDetailViewModel.value.saveBookMarK(
                                    news_id,
                                    news_date
                                )
                            // Each click requests a new LiveData and attaches a fresh observer
                            // bound to the activity's lifecycle.
                            resultLiveData.observe(activity, Observer(NewsDetailLiveSaveBookmarkListener(activity)))
                        }

                    }
                }
            }
            2 -> {
                when (activity.userAccessToken) {
                    "" -> activity.showLoginDialog(activity.getString(R.string.toast_login_to_save))
                    else -> {
                        news?.let {
                            val news_id: String = it.news_id.toString()
                            val resultLiveData =
                                activity.newsDetailViewModel.value.removeBookMarK(
                                    news_id
                                )
                            resultLiveData.observe(activity, Observer(NewsDetailLiveRemoveBookmarkListener(activity)))
                        }
                    }
                }
            }
            3 -> shareLink(activity, news?.link ?: "")
            4 -> {

                // Hides the English button and shows the Nepali one, so the next click on that
                // button switches back.
                activity.binding.dEnglish.visibility = View.GONE
                activity.binding.dNepali.visibility = View.VISIBLE

                FirebaseAnalytics.getInstance(activity).logEvent("ANDROID_EK_NewsToEnglish", null);

                with(
                    activity.newsDetailViewModel.value
                ) {
                    getNewsDetailDataEnglish(
                        news?.permalink ?: "",
                        news?.news_date ?: ""

                    ).observe(activity, NewsDetailLiveObserver(LoadDataEnglishResourceObserver(activity)))
                }

            }
            else -> {

                // Any code other than 0 to 4 restores the default version and reloads the detail
                // with the device's Android ID.
                activity.binding.dEnglish.visibility = View.VISIBLE
                activity.binding.dNepali.visibility = View.GONE

                FirebaseAnalytics.getInstance(activity).logEvent("ANDROID_EK_NewsToNepali", null);

                with(
                    activity.newsDetailViewModel.value
                ) {
                    getNewsDetailData(
                        news?.permalink ?: "",
                        news?.news_date ?: "",
                        getAndroidId(activity)
                    )
                }.observe(activity, NewsDetailLiveObserver(LoadDataResourceObserver(activity)))
            }
        }
    }


}
