/*
 * Turns a click on the opinion news detail screen into one action picked by the action code: audio
 * play and pause, bookmark save and remove, an image viewer, the author page, sharing, and
 * switching between the English and default versions of the article. Audio goes through both the
 * shared PlaybackManager instance and the activity's optional player service. Bookmark and
 * language results arrive as LiveData observed with the activity as lifecycle owner. The listener
 * keeps no state beyond the news and the code; it reads and changes the views, image URLs and view
 * model that belong to the activity.
 */
package com.fenverio.ui.newsDetail

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.News
import com.fenverio.ui.author.LekhakDetailActivity
import com.fenverio.ui.epaper.EPaperActivity
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.utils.getAndroidId
import com.fenverio.utils.shareLink

// Handles the buttons of the opinion news detail screen; action selects which button was clicked.
class NewsDetailOpinionClickListener(
    private val news: News?,
    private val activity: NewsDetailOpinionActivity,
    private val action: Int
) : View.OnClickListener {

    /**
     * Only reorders the parameters, so either argument order builds the same listener.
     */
    constructor(activity: NewsDetailOpinionActivity, news: News?, action: Int) : this(news, activity, action)

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Requires news with non-null news_id, title, read_time and thumb_path; a missing
                // audio link, permalink or slug becomes an empty string.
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
                activity.binding.musicIconPlayContainer.visibility = View.GONE
                activity.binding.musicIconPauseContainer.visibility = View.VISIBLE

                // Pauses everything in PlaybackManager, then calls playAudioExcept with this
                // news's audio link, before the player service gets the new AudioInfo.
                PlaybackManager.instance.pauseAllAudio()
                PlaybackManager.instance.playAudioExcept(news.audioLink ?: "")

                activity.radioPlayerService?.playAudio(
                    activity.currentAudioInfo
                )


            }

            1 -> {
                // Requires news to be non-null; the icons swap back to play even when
                // radioPlayerService is null.
                PlaybackManager.instance.pauseAudioExcept(news!!.audioLink ?: "")
                activity.radioPlayerService?.pause()


                activity.binding.musicIconPlayContainer.visibility = View.VISIBLE
                activity.binding.musicIconPauseContainer.visibility = View.GONE
            }

            2 -> {
                // orEmpty() makes a null token behave like an empty one, so either case shows the
                // login prompt.
                when (activity.userAccessToken.orEmpty()) {
                    "" -> activity.showLoginDialog(activity.getString(R.string.toast_login_to_save))
                    else -> {
                        news?.let {
                            val news_id: String = it.news_id.toString()
                            val news_date: String = it.news_date.toString()
                            val resultLiveData =
                                activity.viewModel.saveBookMarK(
                                    news_id,
                                    news_date
                                )
                            // The true flag marks a save; the remove branch passes false with the
                            // same two bookmark views.
                            resultLiveData.observe(activity, bookMarkObserver(activity, activity.binding.dBookmark, activity.binding.dBookmarkSaved, true, it))
                        }

                    }
                }
            }
            3 -> {
                when (activity.userAccessToken.orEmpty()) {
                    "" -> activity.showLoginDialog(activity.getString(R.string.toast_login_to_save))
                    else -> {
                        news?.let {
                            val news_id: String = it.news_id.toString()
                            val resultLiveData =
                                activity.viewModel.removeBookMarK(
                                    news_id
                                )
                            resultLiveData.observe(activity, bookMarkObserver(activity, activity.binding.dBookmark, activity.binding.dBookmarkSaved, false, it))
                        }
                    }
                }
            }
            4 -> {

                // The image viewer opens only while the YouTube web view is not shown.
                if (activity.binding.wbYoutube.visibility != View.VISIBLE) {

                    val imageUrl = news?.thumb_path

                    val imageUrlSet = activity.imageUrls
                    imageUrl?.let {
                        // Adds the thumbnail to the activity's own imageUrls collection, so it
                        // stays there for later clicks.
                        imageUrlSet.add(it)
                    }

                    if (imageUrlSet.size > 0) {
                        // Copied into an ArrayList because putStringArrayListExtra takes that
                        // type.
                        val imgUrlList = ArrayList(imageUrlSet)
                        val intent = Intent(activity, EPaperActivity::class.java)
                        intent.putStringArrayListExtra("images_list", imgUrlList)
                        activity.startActivity(intent)
                    }
                }
            }
            5 -> {
                val intent = Intent(activity, LekhakDetailActivity::class.java)
                // Throws unless news has a non-empty authors list; only the first author's
                // reporter_id is passed.
                intent.putExtra(
                    "authorId",
                    news!!.authors!![0].reporter_id.toString()
                )
                activity.startActivity(intent)
            }
            6 -> shareLink(activity, news?.link ?: "")
            7 -> {

                // A has_en of 0 shows a toast, dims the English button to half opacity and
                // disables it; a null news skips this check and loads the English detail with an
                // empty permalink and date.
                if (news != null && news.has_en == 0) {
                    Toast.makeText(
                        activity,
                        "English version of this news is not available",
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.binding.dEnglish.alpha = .5f
                    activity.binding.dEnglish.isEnabled = false

                } else {
                    FirebaseAnalytics.getInstance(activity)
                        .logEvent("ANDROID_EK_NewsToEnglish", null)

                    activity.binding.dEnglish.visibility = View.GONE
                    activity.binding.dNepali.visibility = View.VISIBLE

                    activity.viewModel.getNewsDetailDataEnglish(
                        news?.permalink ?: "",
                        news?.news_date ?: ""

                    ).observe(activity, Observer(LoadDataEnglishStateObserver(activity)))
                }
            }
            else -> {

                // Any code outside 0 to 7 restores the default version and reloads it with the
                // device's Android ID.
                activity.binding.dEnglish.visibility = View.VISIBLE
                activity.binding.dNepali.visibility = View.GONE

                FirebaseAnalytics.getInstance(activity).logEvent("ANDROID_EK_NewsToNepali", null)

                activity.viewModel.getNewsDetailData(
                    news?.permalink ?: "",
                    news?.news_date ?: "",
                    getAndroidId(activity)
                ).observe(activity, Observer(LoadDataStateObserver(activity)))
            }
        }
    }


}
