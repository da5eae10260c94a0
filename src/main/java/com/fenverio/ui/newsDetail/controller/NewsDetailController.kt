/*
 * Builds the Epoxy list for a news detail screen from the single NewsDetailDataResponseModel held
 * in models. It has up to three sections (related stories, related news, trending news), each made
 * of a HeaderBindingModel followed by one DefaultSubNewsItemBindingModel per entry. The
 * constructor's listener is handed to every header and item, and isFromMedia is forwarded as the
 * header flag and the items' darkMode. Nothing is added when models is null.
 */
package com.fenverio.ui.newsDetail.controller

import android.content.Context

import com.google.gson.Gson
import com.fenverio.data.model.NewsDetailDataResponseModel
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.home.binder.DefaultSubNewsItemBindingModel
import com.fenverio.ui.home.binder.HeaderBindingModel

import timber.log.Timber

/**
 * Epoxy controller whose list is rebuilt from models through buildContentModel.
 */
class NewsDetailController(
    val context: Context,
    val newsListener: NewsItemClickListener,
    val isFromMedia: Boolean

) : BaseEpoxyController<NewsDetailDataResponseModel>() {
    var tagId = ""
    var catId = ""
    var tabPosition = 0
    var catPosition = 0
    var updatedPollAnswerIndex: Int = -1

    override fun updateItemsForFilter(items: List<NewsDetailDataResponseModel>) {}

    // Every header and item spans the full grid width.
    override fun buildContentModel() {

        // A new Gson instance serializes the list for the debug log on every build.
        Timber.d("related Stories %s", Gson().toJson(models?.related_stories))


        models?.let {


            // A section's header and items are added only when its list is non-null and non-empty.
            it.related_stories?.let { relStoryList ->
                if (relStoryList.isNotEmpty()) {

                    // The header is given the section key "related_stories", a fixed "See All"
                    // label and two null arguments, and its model id is that same key.
                    HeaderBindingModel(
                        "Related Stories",
                        newsListener,
                        "related_stories",
                        "See All",
                        null,
                        isFromMedia,
                        null
                    ).spanSizeOverride { totalSpanCount, position, itemCount ->
                        totalSpanCount
                    }.id("related_stories")
                        .addTo(this)

                    // Each item receives its index and the list's lastIndex, so it can tell
                    // whether it is the last row. For example, three stories give indices 0 to 2
                    // with lastIndex 2; the fallback of 0 applies only if the list turns null.
                    // Item ids are the section key plus news_id, so two entries in one list with
                    // the same news_id would get the same id.
                    models?.let { model ->

                        model.related_stories?.forEachIndexed { index, relatedStories ->


                            DefaultSubNewsItemBindingModel(
                                lastIndex = model.related_stories?.lastIndex
                                    ?: 0,
                                index = index,
                                news = relatedStories,
                                listener = newsListener,
                                darkMode = isFromMedia
                            ).spanSizeOverride { totalSpanCount, position, itemCount ->
                                totalSpanCount
                            }.id("related_stories" + relatedStories.news_id)
                                .addTo(this)
                        }
                    }
                }
            }

            // Mirrors the related stories section, using the key "related_news" for both the
            // header and the item ids.
            it.related_news?.let { relationalList ->
                if (relationalList.isNotEmpty()) {
                    HeaderBindingModel(
                        "Related News",
                        newsListener,
                        "related_news",
                        "See All",
                        null,
                        isFromMedia,
                        null
                    ).spanSizeOverride { totalSpanCount, position, itemCount ->
                        totalSpanCount
                    }.id("related_news")
                        .addTo(this)

                    // Logged only when related news is non-empty, unlike the other two debug logs,
                    // which run on every build.
                    Timber.d("Related News %s", Gson().toJson(models?.related_news))

                    models?.let { model ->

                        model.related_news?.forEachIndexed { index, relatedNews ->


                            DefaultSubNewsItemBindingModel(
                                lastIndex = model.related_news?.lastIndex
                                    ?: 0,
                                index = index,
                                news = relatedNews,
                                listener = newsListener,
                                darkMode = isFromMedia
                            ).spanSizeOverride { totalSpanCount, position, itemCount ->
                                totalSpanCount
                            }.id("related_news" + relatedNews.news_id)
                                .addTo(this)
                        }
                    }
                }
            }


            // Only the trending header is added inside this block; its items are added below,
            // outside the emptiness check.
            it.trending_news?.let { trendingNewsList ->
                if (trendingNewsList.isNotEmpty()) {
                    HeaderBindingModel(
                        "Trending News",
                        newsListener,
                        "trending_news",
                        "See All",
                        null,
                        isFromMedia,
                        null
                    ).spanSizeOverride { totalSpanCount, position, itemCount ->
                        totalSpanCount
                    }.id("trending_news")
                        .addTo(this)
                }
            }
        }


        // This log runs even when models is null or the trending list is empty.
        Timber.d("Trending Stories %s", Gson().toJson(models?.trending_news))
        // An empty trending list adds no items, so the section still ends up either header plus
        // items or nothing. Ids use the "trending_news" prefix, which keeps them distinct from the
        // same news_id in another section.
        models?.let { model ->

            model.trending_news?.forEachIndexed { index, trendingNews ->
                DefaultSubNewsItemBindingModel(
                    lastIndex = model.trending_news?.lastIndex
                        ?: 0,
                    index = index,
                    news = trendingNews,
                    listener = newsListener,
                    darkMode = isFromMedia
                ).spanSizeOverride { totalSpanCount, position, itemCount ->
                    totalSpanCount
                }.id("trending_news" + trendingNews.news_id)
                    .addTo(this)
            }
        }

    }


}
