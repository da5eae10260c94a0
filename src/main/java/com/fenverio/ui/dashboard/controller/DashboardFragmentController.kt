/*
 * Builds the dashboard feed as an Epoxy model list from lists the controller holds: a tag row, a
 * trending carousel, the main news block, then one block per category chosen by its layout string.
 * Callers fill the lists and poll fields. addItemsCat and updateNews then trigger a rebuild, while
 * addItemsTag only stores. Every top-level model overrides its span to the full span count, so
 * each takes a whole row. The poll block reads four shared fields (updatedPollData,
 * updatedPollAnswerIndex, showResult, pollQuestionId) to pick between the answered card and the
 * question card.
 */
package com.fenverio.ui.dashboard.controller

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.carousel
import com.fenverio.R
import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.ActivePoll
import com.fenverio.data.model.News
import com.fenverio.data.model.NewsWithCategory
import com.fenverio.data.model.TagItemModel
import com.fenverio.ui.common.interface_.AdsClickListener
import com.fenverio.ui.common.interface_.AuthorItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.PollClickListener
import com.fenverio.ui.dashboard.binders.AdsBindingModel
import com.fenverio.ui.dashboard.binders.CartoonBindingModel
import com.fenverio.ui.dashboard.binders.FullImageTitleNewsBindingModel
import com.fenverio.ui.dashboard.binders.HeadingBindingModel
import com.fenverio.ui.dashboard.binders.ImageTitleNewsBindingModel
import com.fenverio.ui.dashboard.binders.OpinionItemBindingModel
import com.fenverio.ui.dashboard.binders.TagItemLayoutBindingModel
import com.fenverio.ui.dashboard.binders.TrendingNewsBindingModel
import com.fenverio.ui.dashboard.binders.VideoBindingModel
import com.fenverio.ui.poll.binding.PollBindingModel
import com.fenverio.ui.poll.binding.PollUpdateBindingModel

/**
 * The listeners are handed to the binding models that need them. The poll listener is also called
 * directly during a build to clear a stored answer.
 */
class DashboardFragmentController constructor(
    var context: Context,
    var newsItemClickListener: NewsItemClickListener,
    var adsClickListener: AdsClickListener,
    var authorClickListener: AuthorItemClickListener,
    val listener: PollClickListener,
) :
    BaseEpoxyController<News>() {

    /**
     * The first entry renders as a full-image card and the rest as compact image-title rows.
     * updateNews replaces entries here in place.
     */
    var mainNewsList = arrayListOf<News>()

    /**
     * Feeds the trending carousel. Its heading is added only when this list is non-empty, but the
     * carousel call itself is not guarded here.
     */
    var charchaList = arrayListOf<News>()
    /**
     * Filled by addItemsTag with duplicates removed.
     */
    var tagList = arrayListOf<TagItemModel>()
    var catNewsList = arrayListOf<NewsWithCategory>()

    /**
     * Read only after the isInitialized check in the poll branch, so it may stay unset when no
     * poll has been answered.
     */
    lateinit var updatedPollData: ActivePoll
    /**
     * -1 means no recorded answer. Any other value marks the poll in pollQuestionId as answered.
     */
    var updatedPollAnswerIndex = -1
    var showResult = 0
    var pollQuestionId: String = ""

    /**
     * Models are added in display order: tags, trending heading and carousel, main news, then
     * categories in list order.
     */
    override fun buildContentModel() {

        // Added on every build, even when tagList is empty.
        TagItemLayoutBindingModel(tagList, newsItemClickListener, context).apply {
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            id("tagList-data")
        }.addTo(this)

        HeadingBindingModel(
            context.getString(R.string.trending),
            newsItemClickListener,
            "trending",
            "See all"
        ).apply {
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            id("Heading")
            // The model is always created, but addIf adds it to the controller only when there are
            // trending items.
            addIf(charchaList.isNotEmpty(), this@DashboardFragmentController)
        }

        // Each carousel item is keyed by its news id so Epoxy can diff the carousel between
        // builds.
        val carouseModels = charchaList.map { charcha ->
            TrendingNewsBindingModel(charcha, newsItemClickListener, context)
                .id(charcha.id)
        }
        carousel {
            id("TrendingList")
            // Padding.dp takes left, top, right, bottom and item spacing: 16dp on both sides and
            // 16dp between cards.
            padding(Carousel.Padding.dp(16, 0, 16, 0, 16))
            hasFixedSize(false)
            models(carouseModels)
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            // Sizes the cards so that 2.1 fit the screen width: two whole cards plus a sliver of
            // the third.
            numViewsToShowOnScreen(2.1f)
        }

        HeadingBindingModel(
            context.getString(R.string.mainNews),
            newsItemClickListener,
            "main1",
            "See all"
        ).apply {
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            id("main-news1")
            addIf(mainNewsList.isNotEmpty(), this@DashboardFragmentController)
        }

        // With three items, index 0 becomes one full-image card and indexes 1 and 2 become compact
        // rows.
        mainNewsList.forEachIndexed { index, news ->
            if (index == 0) {
                FullImageTitleNewsBindingModel(news, newsItemClickListener).apply {
                    spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    id(news.id)
                }.addTo(this)
            } else if (index > 0) {
                ImageTitleNewsBindingModel(news, newsItemClickListener).apply {
                    spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    id(news.id)
                }.addTo(this)
            }
        }

        // The when has no else branch, so a category whose layout matches none of these strings
        // adds nothing.
        catNewsList.forEach { catItem ->

            when (catItem.layout) {
                "default" -> {
                    HeadingBindingModel(
                        catItem.title ?: "Category",
                        newsItemClickListener,
                        catItem.slug ?: "",
                        "See all"
                    ).apply {
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        id(catItem.cat_id)

                    }.addTo(this)
                    // A null newslist leaves just the heading for this category.
                    catItem.newslist?.forEachIndexed { index, news ->
                        if (index == 0) {
                            FullImageTitleNewsBindingModel(news, newsItemClickListener).apply {
                                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                id(news.id)
                            }.addTo(this)
                        } else if (index > 0) {
                            ImageTitleNewsBindingModel(news, newsItemClickListener).apply {
                                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                id(news.id)
                            }.addTo(this)
                        }
                    }

                }
                "photo" -> {
                    HeadingBindingModel(
                        catItem.title ?: "Category",
                        newsItemClickListener,
                        catItem.slug ?: "",
                        "See all"
                    ).apply {
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        id(catItem.cat_id)
                    }.addTo(this)
                    catItem.newslist?.forEachIndexed { index, news ->
                        if (index == 0) {
                            FullImageTitleNewsBindingModel(news, newsItemClickListener).apply {
                                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                id(news.id)
                            }.addTo(this)
                        } else if (index > 0) {
                            ImageTitleNewsBindingModel(news, newsItemClickListener).apply {
                                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                id(news.id)
                            }.addTo(this)
                        }
                    }

                }
                "oped" -> {
                    HeadingBindingModel(
                        catItem?.title ?: "Category",
                        newsItemClickListener,
                        catItem.slug ?: "",
                        "See all"
                    ).apply {
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        id(catItem.cat_id)
                    }.addTo(this)

                    // Every item, the first included, becomes an opinion row. No item gets a
                    // full-image card.
                    catItem.newslist?.forEachIndexed { index, news ->
                        OpinionItemBindingModel(
                            news,
                            newsItemClickListener,
                            false,
                            false,
                            authorClickListener,
                        ).apply {
                            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            id(news.id)
                        }.addTo(this)
                    }

                }
                "poll" -> {
                    // Poll categories link their heading with "Archive" instead of "See all".
                    HeadingBindingModel(
                        catItem?.title ?: "Category",
                        newsItemClickListener,
                        catItem?.slug ?: "",
                        "Archive"
                    ).apply {
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        id(catItem.cat_id)
                    }.addTo(this)
                    // The stored poll is used only while it is answered and matches the
                    // category's own activePoll, or the category carries none.
                    if (this::updatedPollData.isInitialized && updatedPollAnswerIndex != -1 &&
                        (catItem.activePoll == null || catItem.activePoll?.id == updatedPollData.id)
                    ) {
                        PollUpdateBindingModel(
                            updatedPollData,
                            updatedPollAnswerIndex,
                            showResult
                        ).apply {
                            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            id(updatedPollData.id)
                            addIf(updatedPollAnswerIndex != -1, this@DashboardFragmentController)
                        }
                    } else {
                        // Example: pollQuestionId "p1", answer index 2, activePoll id "p1" shows
                        // the result card and clears nothing. If activePoll id is "p2", the clear
                        // callback runs and the question card is shown. This build still reads the
                        // old field values, because the callback does not change them here.
                        catItem.activePoll?.let {
                            // A different poll than the answered one resets the stored answer
                            if (it.id != pollQuestionId) listener.onClearPollAnswerClicked()
                            // Result card once this poll is answered, question card otherwise
                            PollUpdateBindingModel(it, updatedPollAnswerIndex, showResult).apply {
                                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                id(it.id)
                                // This condition is the exact negation of the one below. For a
                                // given poll, exactly one of the two cards is added.
                                addIf(
                                    updatedPollAnswerIndex != -1 && it.id == pollQuestionId,
                                    this@DashboardFragmentController
                                )
                            }
                            PollBindingModel(it, listener, catItem.title).apply {
                                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                id(it.id)
                                addIf(
                                    it.id != pollQuestionId || updatedPollAnswerIndex == -1,
                                    this@DashboardFragmentController
                                )
                            }
                        }
                    }
                }
                "cartoon" -> {
                    // Skipped when the cartoon is null or its cartoon_id equals "".
                    if (catItem.cartoon != null && catItem.cartoon?.cartoon_id != "") {
                        HeadingBindingModel(
                            catItem?.title ?: "Category",
                            newsItemClickListener,
                            catItem?.slug ?: "",
                            "See all"
                        ).apply {
                            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            id(catItem.cat_id)
                        }.addTo(this)


                        // Reached only after the null and empty-id check above, so a heading never
                        // appears without its cartoon.
                        CartoonBindingModel(catItem.cartoon, adsClickListener, false).apply {
                            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            // Falls back to a fixed id when no cartoon_id is available.
                            id(catItem?.cartoon?.cartoon_id ?: "Cartoon-id")
                        }.addTo(this)
                    }
                }

                "ad-slot" -> {
                    // Missing image or link values are passed on as empty strings rather than
                    // skipping the slot.
                    AdsBindingModel(
                        catItem?.ad_image ?: "",
                        catItem?.ad_link ?: "",
                        adsClickListener
                    ).apply {
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        // The suffix keeps the ad's id apart from a heading model that uses the
                        // same cat_id.
                        id(catItem.cat_id + "ad-slot")
                    }.addTo(this)
                }
                "video" -> {
                    // The whole category item goes to the video model, not a single news entry.
                    VideoBindingModel(
                        catItem,
                        newsItemClickListener
                    ).apply {
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        id(catItem.cat_id ?: "Video-id")
                    }.addTo(this)
                }
            }
        }
    }

    /**
     * Swaps an updated News into the main list and every category list by id, then rebuilds. The
     * trending list is not searched.
     */
    fun updateNews(
        news: News
    ) {
        try {
            val indexToReplace =
                mainNewsList.indexOfFirst { it -> it.id == news.id }
            if (indexToReplace != -1) {
                mainNewsList.set(indexToReplace, news)
            }

            catNewsList.forEachIndexed { index, cat ->
                cat.newslist?.forEachIndexed { newsIndex, newsFromCat ->
                    if (newsFromCat.id == news.id) {
                        // Writes the new object into the same position, so list order and size
                        // stay unchanged.
                        catNewsList[index].newslist?.set(newsIndex, news)
                    }
                }
            }
            // Runs only if no exception was thrown above. On failure the stack trace is printed
            // and no rebuild is requested.
            requestModelBuild()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the whole category list rather than appending, then rebuilds.
     */
    fun addItemsCat(items: ArrayList<NewsWithCategory>) {
        catNewsList.clear()
        // distinct() keeps the first of each group of equal items and preserves order. Equality is
        // by the model's equals.
        catNewsList.addAll(items.distinct())
        requestModelBuild()
    }

    /**
     * Replaces the tags without calling requestModelBuild, so the new tags appear only on the next
     * build started elsewhere.
     */
    fun addItemsTag(items: ArrayList<TagItemModel>) {
        tagList.clear()
        tagList.addAll(items.distinct())
    }
}
