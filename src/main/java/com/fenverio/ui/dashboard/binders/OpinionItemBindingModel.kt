/*
 * Binds one opinion news item into its layout: thumbnail, author row, time text, title, summary,
 * audio marker and the bookmark pair. Taps on the item, author, share and bookmark go to
 * NewsItemClickListener, and follow taps go to the optional AuthorItemClickListener. The full bind
 * sets every view and click listener. The bind overload that receives the previously bound model
 * only refreshes the bookmark views, through updateDynamicData. Bookmark and follow changes on
 * screen come from callbacks and views handed to the listeners, so those listeners decide when the
 * views flip.
 */
package com.fenverio.ui.dashboard.binders

import android.os.Build
import android.text.Html
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.fenverio.R
import com.fenverio.data.model.Author
import com.fenverio.data.model.News
import com.fenverio.databinding.OpinionHomeItemLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.AuthorItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.utils.loadFromUrlForProfile
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadFromUrlP

class OpinionItemBindingModel(
    var news: News,
    var listener: NewsItemClickListener,
    var forAuthorDetail: Boolean,
    val fromForYou: Boolean,
    val authorClickListener: AuthorItemClickListener?
) : ViewBindingKotlinModel<OpinionHomeItemLayoutBinding>(R.layout.opinion_home_item_layout) {

    override fun OpinionHomeItemLayoutBinding.bind() {
        val thumbPath = news.thumb_path
        // Clearing the image when there is no thumb path keeps a reused view from showing an
        // earlier item's picture.
        if (thumbPath != null) {
            ivItNewsImage.loadFromUrlP(thumbPath)
        } else {
            ivItNewsImage.clearImage()
        }
        // In the for-you list the follow button is removed entirely; elsewhere it is shown.
        if (fromForYou) {
            tvFollow.visibility = View.GONE
        } else {
            tvFollow.visibility = View.VISIBLE
        }
        updateDynamicData()
        // Only the first author is used for the picture, name and every author click; a null or
        // empty list takes the else branch.
        if (!news.authors.isNullOrEmpty()) {
            civAuthor.visibility = View.VISIBLE
            tvOpdAurthorName.visibility = View.VISIBLE
            news.authors?.get(0)?.image?.let {
                civAuthor.loadFromUrlForProfile(it)
            }
            tvOpdAurthorName.text = news.authors?.get(0)?.name.orEmpty()
            tvOpdAurthorName.setOnClickListener {
                listener.onAuthorClicked(news.authors?.get(0)?.id.orEmpty())
            }
            // isFollow is the first author's is_followed as text, or "0" when it is missing. Both
            // follow views are passed so the listener can swap them.
            tvFollow.setOnClickListener {
                authorClickListener?.onAuthorFollowAllClicked(
                    isFollow = news.authors?.get(0)?.is_followed?.toString() ?: "0",
                    id = news.authors?.get(0)?.id.orEmpty(),
                    author = news.authors?.get(0) ?: Author(),
                    tvFollowForYou = tvFollow,
                    tvFollowingForYou = tvFollowingForYou,
                    news = news
                )
            }
            // This is the same call as for tvFollow, except the fallback is "1". The button tapped
            // therefore decides the default follow state when is_followed is null.
            tvFollowingForYou.setOnClickListener {
                authorClickListener?.onAuthorFollowAllClicked(
                    isFollow = news.authors?.get(0)?.is_followed?.toString() ?: "1",
                    id = news.authors?.get(0)?.id.orEmpty(),
                    author = news.authors?.get(0) ?: Author(),
                    tvFollowForYou = tvFollow,
                    tvFollowingForYou = tvFollowingForYou,
                    news = news
                )
            }

        } else {
            // Listeners are cleared so a reused view does not fire clicks for a previous item's
            // author.
            tvOpdAurthorName.setOnClickListener(null)
            tvFollow.setOnClickListener(null)
            tvFollowingForYou.setOnClickListener(null)
            // GONE collapses the author space in the for-you list, while INVISIBLE keeps the row's
            // layout height elsewhere.
            if (fromForYou) {
                civAuthor.visibility = View.GONE
                tvOpdAurthorName.visibility = View.GONE
            } else {
                civAuthor.visibility = View.INVISIBLE
                tvOpdAurthorName.visibility = View.INVISIBLE
            }

        }

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N), so
        // older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvOpdNewsTimeAgo.text = Html.fromHtml(news.time_ago, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvOpdNewsTimeAgo.text = Html.fromHtml(news.time_ago)
        }
        tvOpdNewsTitle.text = news.title
        tvOpdNewsDesc.text = news.summary
        root.setOnClickListener {
            listener.onNewsItemClicked(news)
        }

        if (forAuthorDetail) {
            llTop.visibility = View.GONE
        } else {
            llTop.visibility = View.VISIBLE
        }

        // Only the string "1" shows the audio marker. Any other value leaves it INVISIBLE but
        // still taking space.
        if (news.hasAudio.equals("1")) {
            sound.visibility = View.VISIBLE
        } else {
            sound.visibility = View.INVISIBLE
        }

        share.setOnClickListener {
            listener.onNewsShareClicked(news.link.orEmpty())
        }

        // If news.id or newsDate is null, the tap does nothing. The lambda that switches to the
        // saved view runs only when the listener calls it.
        bookmark.setOnClickListener {
            news.id?.let { id ->
                news.newsDate?.let { date ->
                    listener.onNewsSaveBookMarkClicked(id, date, {
                        bookmark.visibility = View.GONE
                        bookmarkSaved.visibility = View.VISIBLE
                    }, news)
                }
            }

        }

        // This mirrors the save path: the listener receives a lambda that restores the unsaved
        // view once removal is done.
        bookmarkSaved.setOnClickListener {
            news.id?.let { id ->
                news.newsDate?.let { date ->
                    listener.onNewsRemovedBookMarkClicked(id, date, {
                        bookmark.visibility = View.VISIBLE
                        bookmarkSaved.visibility = View.GONE
                    }, news)
                }
            }
        }
    }

    /**
     * Shows exactly one of bookmark or bookmarkSaved ("1" in isBookmarked means saved) and
     * re-enables bookmark. Both bind overloads call it, so a partial rebind still picks up
     * bookmark changes.
     */
    private fun OpinionHomeItemLayoutBinding.updateDynamicData() {
        bookmark.isEnabled = true
        if (news.isBookmarked.equals("1")) {
            bookmark.visibility = View.GONE
            bookmarkSaved.visibility = View.VISIBLE
        } else {
            bookmark.visibility = View.VISIBLE
            bookmarkSaved.visibility = View.GONE
        }
    }

    /**
     * Partial rebind: only the bookmark state is refreshed. Images, texts and click listeners keep
     * what the last full bind set, and those listeners hold that bind's news.
     */
    override fun OpinionHomeItemLayoutBinding.bind(
        previouslyBoundModel: EpoxyModel<*>
    ) {
        updateDynamicData()
    }

    /**
     * Nothing is released here; the image and listeners stay on the view until the next bind
     * replaces them.
     */
    override fun OpinionHomeItemLayoutBinding.unbind() {

    }


}
