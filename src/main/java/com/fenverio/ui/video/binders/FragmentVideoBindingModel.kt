/*
 * Binds one video news item into the fragment_video layout for an Epoxy list and routes its taps
 * to a NewsItemClickListener. The full bind loads the thumbnail, title and HTML age text and
 * attaches the click handlers. A rebind with a previous model only refreshes which bookmark icon
 * is showing. Unbind clears the image load. The two bookmark icons are kept mutually exclusive by
 * updateDynamicData and by the callbacks handed to the listener.
 */
package com.fenverio.ui.video.binders

import android.os.Build
import android.text.Html
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.FragmentVideoBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.utils.loadFromUrl
import com.fenverio.utils.unbindGlide

/**
 * Epoxy model for one News item; the listener receives item, share and bookmark taps.
 */
class FragmentVideoBindingModel(
    val news: News,
    val listener: NewsItemClickListener
) : ViewBindingKotlinModel<FragmentVideoBinding>(R.layout.fragment_video) {

    override fun FragmentVideoBinding.bind() {
        // A null thumb_path leaves the image view untouched.
        news.thumb_path?.let {
            if (it.contains("&")) {
                // Keep the part before '&' and append the last path segment
                val thumb = it.replaceAfter("&", "").replace("&", "")
                // Keeps the last '/' and what follows; for "a/b&c/d" thumb is "a/b", youtube is
                // "/d", and "a/b/d" is loaded.
                val youtube = it.replaceBeforeLast("/", "")
                llVideo.ivVideoImage.loadFromUrl(thumb + youtube)
            } else {
                llVideo.ivVideoImage.loadFromUrl(it)
            }
        }
        llVideo.tvVideoTitle.text = news.title

        // The flag-taking fromHtml overload exists only from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvNameDate.text = Html.fromHtml(news.time_ago, Html.FROM_HTML_MODE_COMPACT)
        } else {
            tvNameDate.text = Html.fromHtml(news.time_ago)
        }
        root.setOnClickListener { listener.onNewsItemClicked(news) }

        // Does nothing unless both id and newsDate are non-null; the lambda, when the listener
        // invokes it, swaps to the saved icon.
        videoSave.setOnClickListener {
            news.id?.let { id ->
                news.newsDate?.let { date ->
                    listener.onNewsSaveBookMarkClicked(id, date, {
                        videoSave.visibility = View.GONE
                        videoSaved.visibility = View.VISIBLE
                    }, news)
                }
            }
        }
        // Mirror of the save handler: the lambda restores the unsaved icon.
        videoSaved.setOnClickListener {
            news.id?.let { id ->
                news.newsDate?.let { date ->
                    listener.onNewsRemovedBookMarkClicked(id, date, {
                        videoSave.visibility = View.VISIBLE
                        videoSaved.visibility = View.GONE
                    }, news)
                }
            }
        }
        videoShare.setOnClickListener { listener.onNewsShareClicked(news.link ?: "") }
        // Sets the bookmark icons last so they match isBookmarked, whatever state a recycled view
        // had.
        updateDynamicData(this)
    }

    /**
     * Called on rebind of the same item; only bookmark visibility is refreshed, so image, text and
     * click handlers keep what the full bind set.
     */
    override fun FragmentVideoBinding.bind(previouslyBoundModel: EpoxyModel<*>) {
        updateDynamicData(this)
    }

    /**
     * Releases the Glide request so a recycled view does not receive a stale thumbnail.
     */
    override fun FragmentVideoBinding.unbind() {
        llVideo.ivVideoImage.unbindGlide()
    }

    private fun updateDynamicData(binding: FragmentVideoBinding) {
        with(binding) {
            // Only the exact string "1" counts as bookmarked; null or any other value shows the
            // save icon.
            if (news.isBookmarked == "1") {
                videoSave.visibility = View.GONE
                videoSaved.visibility = View.VISIBLE
            } else {
                videoSave.visibility = View.VISIBLE
                videoSaved.visibility = View.GONE
            }
        }
    }
}
