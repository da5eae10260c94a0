/*
 * Turns one Multimedia payload into the Epoxy model list for a multimedia screen. The four flags
 * isRadio, isTV, isVideo and isAudio pick the sections, which are added in a fixed order: radio
 * carousel, TV carousel, latest video, latest audio, show tabs and episode carousels, featured
 * audio article, then one header and carousel per video show. Items that carry a playing state
 * include it in their Epoxy id, so a play or pause change replaces the item. Every carousel
 * disables its item animator when bound. After a radio or TV build, the list scrolls back to the
 * top.
 */
package com.fenverio.ui.multimedia.controller

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.CategoryDataResponseModel
import com.fenverio.data.model.KtvLiveUrl
import com.fenverio.data.model.Multimedia
import com.fenverio.data.model.News
import com.fenverio.data.model.RadioLink
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.MultimediaItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.home.binder.HeaderBindingModel
import com.fenverio.ui.home.binder.SeeAllBindingModel
import com.fenverio.ui.multimedia.binder.AudioNewsItemLayoutBindingModel
import com.fenverio.ui.multimedia.binder.MediaViewPagerAudioNewsItemBindingModel
import com.fenverio.ui.multimedia.binder.MultimediaAudioNewsBindingModel
import com.fenverio.ui.multimedia.binder.RadioTopItemLayoutBindingModel
import com.fenverio.ui.multimedia.binder.TVTopItemLayoutBindingModel
import com.fenverio.ui.multimedia.binder.VideoMainNewsItemBindingModel
import com.fenverio.ui.multimedia.binder.VideoNewsItemLayoutBindingModel
import com.fenverio.ui.multimedia.binder.ViewpagerMediaTabsBindingModel
import timber.log.Timber

/**
 * The nullable context is passed as-is to the TV and video item models. playingAudio is handed to
 * every radio, audio and episode item model.
 */
class MultimediaFragmentController(
    val lifecycle: Lifecycle,
    val context: FragmentActivity?,
    val epoxyRecyclerView: EpoxyRecyclerView,
    val newsListener: NewsItemClickListener,
    val mediaListener: MultimediaItemClickListener,
    val playingAudio: AudioInfo? = null
) : BaseEpoxyController<Any?>(), StickyHeaderCallbacks {
    /**
     * The section flags are read only inside buildContentModel, so changing one has no effect
     * until the models are built again.
     */
    var isTV = false
    var isRadio = false
    var isVideo = false
    var isAudio = false
    var updatedPollAnswerIndex = -1
    /**
     * tabPosition is passed to the show tabs model as its selected index.
     */
    var tabPosition = 0
    /**
     * While this is non-null, the show tabs row is left out; the episode carousels below it are
     * still added.
     */
    var categoryDataResponseModel: CategoryDataResponseModel? = null

    /**
     * An empty tagId shows only the first show's episodes; any other value shows every show whose
     * show_id equals it.
     */
    var tagId: String = ""
    var catId: String = ""


    /**
     * Each model is given a span override that returns totalSpanCount, so every row takes the full
     * grid width.
     */
    override fun buildContentModel() {
        val radioList = arrayListOf<RadioLink>()
        val tvList = arrayListOf<KtvLiveUrl>()


        // Runs only when models holds a Multimedia. Each radio link is copied: null url,
        // thumbnail, name and category become empty strings, and null showTime and description get
        // fixed default texts.
        if (models as Multimedia? != null) {
            (models as Multimedia).radio_links.forEach {
                radioList.add(
                    RadioLink(
                        it.id, it.url.orEmpty(), it.thumb_path.orEmpty(), it.name.orEmpty(),
                        it.showTime ?: "1PM - 8PM", it.category.orEmpty(), it.isPlaying,
                        it.description ?: "Kantipur Radio"
                    )
                )
            }
        }

        // TV links are copied the same way, and every entry gets the same fixed description.
        if (models as Multimedia? != null) {
            (models as Multimedia).ktv_live_urls.forEach {
                tvList.add(
                    KtvLiveUrl(
                        it.id, it.url.orEmpty(), it.thumbnail.orEmpty(), it.title.orEmpty(),
                        "Kantipur TV"
                    )
                )
            }
        }


        // A single station fills the screen width. With two or more, 1.4 views are shown, so part
        // of the next card stays visible as a hint to scroll.
        if (isRadio) {
            add(CarouselModel_().apply {
                id("topRadio")
                // Carousel.Padding takes left, top, right, bottom and item spacing. That gives 50
                // on each side and 24 between items.
                padding(Carousel.Padding(50, 0, 50, 0, 24))
                hasFixedSize(true)
                if (radioList.size == 1) {
                    numViewsToShowOnScreen(1f)
                } else {
                    numViewsToShowOnScreen(1.4f)
                }
                onBind { model, view, position ->
                    removeCarouselItemAnimator(model, view, position)
                }
                models(
                    radioList.map {
                        // The id joins name and isPlaying. For example, "FM" + true becomes
                        // "FMtrue", so toggling playback gives the item a new id and it is bound
                        // again.
                        RadioTopItemLayoutBindingModel(this@MultimediaFragmentController.mediaListener, it, this@MultimediaFragmentController.playingAudio)
                            .id(it.name + it.isPlaying)
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    }
                )
            })
        }
        if (isTV) {
            add(CarouselModel_().apply {
                id("topTV")
                padding(Carousel.Padding(50, 0, 50, 0, 24))
                hasFixedSize(true)
                // Works like the radio rule, but two or more TV items show 1.2 views per screen.
                if (tvList.size == 1) {
                    numViewsToShowOnScreen(1f)
                } else {
                    numViewsToShowOnScreen(1.2f)
                }

                onBind { model, view, position ->
                    removeCarouselItemAnimator(model, view, position)
                }
                models(
                    tvList.map {
                        // The TV item id is its url. Two links with the same url would share one
                        // id.
                        TVTopItemLayoutBindingModel(this@MultimediaFragmentController.mediaListener, it, this@MultimediaFragmentController.context)
                            .id(it.url)
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }

                    }
                )
            })
        }

        // The tag sent to the video header depends on whether a live section sits above it. For
        // example, isVideo alone gives "m_tv_2", and isVideo with isTV gives "m_tv".
        val videoSeeAllTag = if (isTV || isRadio)
            "m_tv"
        else
            "m_tv_2"
        // The header and main video item appear only when latest_video is non-null, and the
        // header's id includes the chosen tag.
        if (isVideo) {
            (models as Multimedia?)?.latest_video?.also { latestvideo ->
                HeaderBindingModel("", newsListener, videoSeeAllTag, "", null, true, null)
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .id("tv-seeAll+$videoSeeAllTag")
                    .addIf(isVideo, this@MultimediaFragmentController)


                VideoMainNewsItemBindingModel(newsListener, latestvideo, context)
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .id(latestvideo.link)
                    .addIf(isVideo, this@MultimediaFragmentController)
            }
        }

        if (isAudio) {

            // addPadding is true when any other section was requested. The header receives the
            // inverse, so with isAudio alone the header gets true.
            val addPadding = (isVideo || isTV || isRadio)


            (models as Multimedia?)?.latest_audio?.also { newsList ->
                HeaderBindingModel(
                    "Audio Article", newsListener, "Audio Articles", "See All", null, true,
                    R.drawable.ic_icon_audio_white, !addPadding
                ).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .id("audio-seeAll${addPadding}")
                    .addIf(isAudio && (models as Multimedia?)?.latest_audio?.isEmpty() != true, this@MultimediaFragmentController)
                // Each audio row gets the list's lastIndex and its own index, so it can tell where
                // it sits in the list. Like the header, rows are added only when latest_audio is
                // non-empty.
                newsList.forEachIndexed { index, it ->
                    MultimediaAudioNewsBindingModel(it, newsListener, newsList.lastIndex, index, playingAudio)
                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        .id(it.news_id + it.isPlaying)
                        .addIf(isAudio && (models as Multimedia?)?.latest_audio?.isEmpty() != true, this@MultimediaFragmentController)
                }
            }
        }


        if (isAudio) {
            (models as Multimedia?)?.let { multimedia ->
                multimedia.kantipur_sounds.takeIf { !it.isNullOrEmpty() }?.let {
                    // The tabs row and the episode carousels below share this one kantipur_sounds
                    // list.
                    val kantipurSounds = (models as Multimedia?)?.kantipur_sounds
                    ViewpagerMediaTabsBindingModel(newsListener, kantipurSounds, tabPosition)
                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        .id(kantipurSounds.hashCode().toString() + " tabs")
                        .addIf(categoryDataResponseModel == null, this@MultimediaFragmentController)
                    // Either branch builds the same kind of carousel: one episode item per entry
                    // in data, followed by a See All item whose tag joins "episode-", show_name
                    // and show_id.
                    if (tagId != "") {
                        Timber.d("tagId--", tagId)
                        // Only shows whose show_id equals tagId are kept. If none match, no
                        // carousel is added, though the tabs row may still appear.
                        val filteredSounds = kantipurSounds?.filter { it.show_id == tagId }
                        filteredSounds?.forEach { kantipurSound ->
                            add(CarouselModel_().apply {
                                // Each filtered show gets its own carousel, keyed by the show
                                // object's hashCode.
                                id(kantipurSound.hashCode())
                                padding(Carousel.Padding(0, 0, 16, 0, 0))
                                // hasFixedSize is false here because episode rows can differ in
                                // size, unlike the fixed-size radio and TV rows.
                                hasFixedSize(false)
                                onBind { model, view, position ->
                                    removeCarouselItemAnimator(model, view, position)
                                }
                                // 1.1 views per screen leaves a narrow peek of the next episode.
                                numViewsToShowOnScreen(1.1f)

                                // Episode ids join show_id, position and isPlaying, so the same
                                // episode at another position, or after a playback change, gets a
                                // different id.
                                val itemModels = kantipurSound.data.mapIndexed { index, it ->
                                    MediaViewPagerAudioNewsItemBindingModel(this@MultimediaFragmentController.newsListener, it, this@MultimediaFragmentController.mediaListener, this@MultimediaFragmentController.playingAudio)
                                        .id("${it.show_id}-$index-${it.isPlaying}")
                                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                }
                                models(
                                    itemModels.toMutableList().apply {
                                        add(
                                            SeeAllBindingModel(this@MultimediaFragmentController.newsListener, "episode-${kantipurSound.show_name}-${kantipurSound.show_id}", true)
                                                .id("see_all_item-feature")
                                        )
                                    }

                                )
                            })
                        }
                    } else {
                        Timber.d("tagId-", tagId)
                        // This carousel always has the id "first-view-pager". If the list is empty
                        // it is added with no items.
                        add(CarouselModel_().apply {
                            id("first-view-pager")

                            padding(Carousel.Padding(0, 0, 16, 0, 0))
                            hasFixedSize(false)
                            onBind { model, view, position ->
                                removeCarouselItemAnimator(model, view, position)
                            }
                            numViewsToShowOnScreen(1.1f)
                            // Only the first show in the list is used when no tag is set.
                            kantipurSounds?.firstOrNull()?.let { sound ->
                                val itemModels = sound.data.mapIndexed { index, it ->
                                    MediaViewPagerAudioNewsItemBindingModel(this@MultimediaFragmentController.newsListener, it, this@MultimediaFragmentController.mediaListener, this@MultimediaFragmentController.playingAudio)
                                        .id("${it.show_id}-$index-${it.isPlaying}")
                                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                }
                                models(
                                    itemModels.toMutableList().apply {
                                        add(
                                            SeeAllBindingModel(this@MultimediaFragmentController.newsListener, "episode-${sound.show_name}-${sound.show_id}", true)
                                                .id("see_all_item-feature")
                                        )
                                    }
                                )
                            }
                        })
                    }
                }

            }

            // When present, the featured article always gets its own header and item, even if
            // latest_audio is empty.
            if ((models as Multimedia?)?.featured_audio_article != null) {
                val featuredAudioArticle = (models as Multimedia?)?.featured_audio_article



                HeaderBindingModel(
                    "FEATURED ARTICLE", newsListener, "m_audio", "See All", null, true,
                    R.drawable.ic_icon_audio_white
                ).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .id("featured_audio-seeAll-${featuredAudioArticle?.news_id}")
                    .addTo(this@MultimediaFragmentController)

                // If the article is null, a default News() is passed instead of leaving the item
                // out.
                AudioNewsItemLayoutBindingModel(newsListener, mediaListener, featuredAudioArticle ?: News(), playingAudio)
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .id("${featuredAudioArticle?.news_id}${featuredAudioArticle?.isPlaying}")
                    .addTo(this@MultimediaFragmentController)
            }
        }

        // Each video show becomes a header with a play icon, followed by a horizontal carousel of
        // its episodes. The See All tag uses the same "episode-name-id" form as the audio shows.
        if (isVideo) {
            (models as Multimedia?)?.kantipur_videos?.takeIf { it.isNotEmpty() }?.apply {
                (models as Multimedia?)?.kantipur_videos?.forEach { video ->
                    HeaderBindingModel(
                        video.show_name, newsListener, "episode-${video.show_name}-${video.show_id}",
                        "See All", null, true, R.drawable.ic_icon_play, false, true
                    ).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        .id("audio-seeAll-${video.show_id}")
                        .addTo(this@MultimediaFragmentController)

                    // The carousel id is the show's show_id, which keeps each show's row separate
                    // from the others.
                    add(CarouselModel_().apply {
                        id(video.show_id)
                        padding(Carousel.Padding(50, 0, 50, 0, 24))
                        hasFixedSize(false)
                        numViewsToShowOnScreen(1.1f)
                        models(
                            video.data.mapIndexed { _, it ->
                                VideoNewsItemLayoutBindingModel(this@MultimediaFragmentController.newsListener, it, this@MultimediaFragmentController.context)
                                    .id(it.episode_no)
                                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }

                            }
                        )
                    })
                }

            }
        }

        // Only radio and TV builds scroll. Posting the scroll queues it to run after this build
        // method has returned.
        if (isRadio || isTV)
            epoxyRecyclerView.post(Runnable { scrollToTop() })
    }


    private fun scrollToTop() {
        // Smooth-scrolls to position 0, where the radio or TV carousel is the first model.
        epoxyRecyclerView.smoothScrollToPosition(0)


    }


    /**
     * Sticky-header decisions are left to the default implementation.
     */
    override fun isStickyHeader(position: Int) = super.isStickyHeader(position)

    /**
     * Filtering does nothing in this controller, and the content comes only from
     * buildContentModel.
     */
    override fun updateItemsForFilter(items: List<Any?>) {}

    companion object {

        /**
         * Set as each carousel's onBind callback. model and position are accepted but not used.
         */
        @JvmStatic
        private fun removeCarouselItemAnimator(
            model: CarouselModel_,
            view: Carousel?,
            position: Int
        ) {
            // Carousel is a RecyclerView subclass, so the cast succeeds for any bound carousel. A
            // null view leaves nothing to change.
            val recyclerView = (view as? RecyclerView)

            // With no item animator, items swapped because their id changed, such as after a
            // play-state toggle, appear without add or remove animations.
            recyclerView?.itemAnimator = null
        }

    }


}
