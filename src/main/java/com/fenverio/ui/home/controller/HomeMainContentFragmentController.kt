/*
 * Builds the home feed as one flat list of Epoxy models from the HomeDataResponseModel held in the
 * base controller's models. buildContentModel first adds a horizontal carousel of top extras. It
 * then walks homeSection in order and, by each section's layout string, adds headers, story rows,
 * tab or category strips with a paged carousel, a poll form or result, audio rows or a cartoon.
 * The selection fields are set from outside and read on the next build to choose which category or
 * tag carousel appears. The poll fields are both read and rewritten during a build, so their
 * values carry into every later rebuild.
 */
package com.fenverio.ui.home.controller

import android.content.Context

import androidx.recyclerview.widget.LinearSnapHelper

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import com.fenverio.data.model.ActivePoll
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.HomeDataResponseModel
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.CartoonItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.PollClickListener
import com.fenverio.ui.home.binder.AudioNewsBindingModel
import com.fenverio.ui.home.binder.CartoonBindingModel
import com.fenverio.ui.home.binder.DefaultNewsItemBindingModel
import com.fenverio.ui.home.binder.DefaultSubNewsItemBindingModel
import com.fenverio.ui.home.binder.EditorPickNewsBindingModel
import com.fenverio.ui.home.binder.HeaderBindingModel
import com.fenverio.ui.home.binder.HomeTopItemBindingModel
import com.fenverio.ui.home.binder.LatestNewsBindingModel
import com.fenverio.ui.home.binder.MainHeadingNewsBindingModel
import com.fenverio.ui.home.binder.MainSubNewsBindingModel
import com.fenverio.ui.home.binder.OpedNewsBindingModel
import com.fenverio.ui.home.binder.PollBindingModel
import com.fenverio.ui.home.binder.PollUpdateBindingModel
import com.fenverio.ui.home.binder.SeeAllBindingModel
import com.fenverio.ui.home.binder.ViewpagerCategoryNewsBindingModel
import com.fenverio.ui.home.binder.ViewpagerNewsBindingModel
import com.fenverio.ui.home.binder.ViewpagerNewsItemBindingModel
import com.fenverio.utils.capitalizeFirst

/**
 * Every model built here gets a span-size override returning totalSpanCount, so each row fills the
 * full grid width. playingAudio is a val, so it stays fixed for this controller's lifetime and is
 * passed unchanged to every audio row.
 */
class HomeMainContentFragmentController(
    val context: Context,
    val newsListener: NewsItemClickListener,
    val lang: String,
    val pollListener: PollClickListener,
    val cartoonListener: CartoonItemClickListener,
    val preferenceLab: PreferenceLab,
    val playingAudio: AudioInfo? = null,
) : BaseEpoxyController<Any?>(), StickyHeaderCallbacks {

    /**
     * An empty string means no tag is chosen. Otherwise it is compared with each tag_id in the
     * feature section's tag_list, and only the matching tag's stories are shown.
     */
    var tagId: String = ""
    /**
     * An empty string shows the pradesh section's own newslist. Otherwise only the catlist entries
     * whose cat_id equals this value get a carousel.
     */
    var catId: String = ""
    /**
     * Passed only to the category strip together with catlist; this controller does not read it in
     * any other way.
     */
    var catPosition: Int = 0
    /**
     * Slug given to the see-all item appended to every pradesh carousel.
     */
    var pradeshSlug: String = "pradesh-1"
    /**
     * Slug given to the see-all item only in the tag-matched feature branch. The fallback feature
     * carousel passes the literal "feature" instead, so changing this field does not reach that
     * carousel.
     */
    var featureSlug: String = "feature"
    /**
     * Passed only to the feature tab strip; -1 is the starting value.
     */
    var tabPosition: Int = -1

    /**
     * True once the active poll has a stored vote. While true, the result view is added and the
     * voting form is not. It is cleared when a poll with a different id becomes active.
     */
    var isPollUpdated: Boolean = false
    /**
     * A value of -1 means no stored answer. The voting form is added only while this is -1 and
     * isPollUpdated is false.
     */
    var updatedPollAnswerIndex: Int = -1
    /**
     * Starts as an empty ActivePoll rather than null, so the result model is always constructed
     * but added only when isPollUpdated is true. Its id is compared with each new active poll to
     * decide whether the flags reset.
     */
    var activeUpdatedPoll: ActivePoll? = ActivePoll()

    override fun updateItemsForFilter(items: List<Any?>) {
    }

    /**
     * models is cast with as, not as?, so a non-null value of any other type throws
     * ClassCastException. Sections are emitted in the order homeSection lists them, and a layout
     * matching no branch adds nothing.
     */
    override fun buildContentModel() {
        // extras
        val extras = (models as HomeDataResponseModel?)?.extras
        // Carousel.Padding takes left, top, right, bottom and item spacing. Here only a left
        // padding of 40 is set, with no spacing between extras.
        CarouselModel_().apply {
            id("topExtra")
            padding(Carousel.Padding(40, 0, 0, 0, 0))
            hasFixedSize(true)
            // attachToRecyclerView installs an OnFlingListener and throws if one is already
            // present. Checking for null first stops a rebound, recycled carousel from attaching a
            // second snap helper.
            onBind { _, view, _ ->
                if (view.onFlingListener == null) {
                    LinearSnapHelper().attachToRecyclerView(view)
                }
            }
            // Each extra's position comes from indexOf, which returns the first equal element.
            // With extras [a, b, a], the items receive positions 0, 1, 0 and lastIndex 2. Ids come
            // from title_en.
            extras?.map { item ->
                HomeTopItemBindingModel(item, this@HomeMainContentFragmentController.newsListener, extras.indexOf(item), extras.lastIndex, this@HomeMainContentFragmentController.lang)
                    .id(item.title_en)
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            }?.let { models(it) }
        }.addTo(this)

        // sections
        (models as HomeDataResponseModel?)?.homeSection?.forEach { section ->
            when (section.layout) {

                "pradesh" -> {
                    // If catlist is empty, nothing at all is added for a pradesh section. The
                    // addIf below repeats this check, so inside this block it always adds.
                    if(section.catlist.isNotEmpty()) {
                        // The title is lowercased before capitalizeFirst is applied. "Pradesh" is
                        // used only when title_en is null.
                        ViewpagerCategoryNewsBindingModel(newsListener, section.catlist, catPosition, section.title_en?.lowercase()?.capitalizeFirst() ?: "Pradesh")
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            .id(section.layout + " cats")
                            .addIf(section.catlist.isNotEmpty(), this)

                        // Built once per pradesh section, and this same instance is appended after
                        // the last story of whichever carousel below is built.
                        var seeItem =  SeeAllBindingModel(newsListener, pradeshSlug, false).id("see_all_item-category")


                        // If catId matches no entry, only the category strip appears with no
                        // carousel beneath it. If several entries match, each one adds its own
                        // carousel.
                        if(catId != "") {
                            section.catlist.forEachIndexed { index, catList ->
                                if (catList.cat_id == catId) {
                                    CarouselModel_().apply {
                                        // The carousel id is derived from the category entry's
                                        // hashCode rather than a fixed string, so each matched
                                        // category gets its own id.
                                        id(catList.hashCode())
                                        padding(Carousel.Padding(0, 0, 16, 0, 0))
                                        hasFixedSize(false)
                                        numViewsToShowOnScreen(1.1f)
                                        // Each story receives its own index and the list's
                                        // lastIndex. For 3 stories that is indexes 0..2 with
                                        // lastIndex 2, and the see-all item becomes the fourth
                                        // model. A null newslist sets no models.
                                        catList.newslist?.mapIndexed { index, feedData ->
                                            ViewpagerNewsItemBindingModel(index, catList.newslist.lastIndex, feedData, this@HomeMainContentFragmentController.newsListener)
                                                .id(feedData.news_id)
                                                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                        }?.toMutableList()?.also {
                                            it.add(seeItem)
                                        }?.let { models(it) }
                                    }.addTo(this)
                                }
                            }
                        }
                        else{
                            // With no category chosen, the section-level newslist is shown under a
                            // fixed id. Here -1 is passed where the matched branch passes
                            // lastIndex.
                            CarouselModel_().apply {
                                id("first-view-pager-cat")
                                padding(Carousel.Padding(0, 0, 16, 0, 0))
                                hasFixedSize(false)
                                numViewsToShowOnScreen(1.1f)
                                section.newslist?.mapIndexed { index, feedData ->
                                    ViewpagerNewsItemBindingModel(index, -1, feedData, this@HomeMainContentFragmentController.newsListener)
                                        .id(feedData.news_id)
                                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                }?.toMutableList()?.also {
                                    it.add(seeItem)
                                }?.let { models(it) }
                            }.addTo(this)
                        }
                    }
                }

                "feature" -> {
                    // A null or empty tag_list adds nothing for a feature section. The later addIf
                    // repeats the emptiness check, so it always adds here.
                    if(section.tag_list?.isNotEmpty() == true) {
                        ViewpagerNewsBindingModel(newsListener, section.tag_list, tagId, tabPosition, section.title_en?.lowercase()?.capitalizeFirst() ?: "Feature")
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            .id("tabs")
                            .addIf(section.tag_list.isNotEmpty(), this)

                        // One see-all instance is shared by any tag carousel built below, using
                        // featureSlug and a fixed id.
                        var seeItem = SeeAllBindingModel(newsListener, featureSlug, false).id("see_all_item-feature")


                        // If no tag_id matches, only the tab strip is shown. Each matching tag
                        // adds its own carousel, keyed by the tag's hashCode.
                        if(tagId != ""){
                            section.tag_list?.forEachIndexed { index, tagList ->
                                if(tagList.tag_id == tagId){
                                    // a missing list still gets an empty carousel; only an empty list is skipped
                                    if(tagList.newslist?.size != 0){
                                        CarouselModel_().apply {
                                            id(tagList.hashCode())
                                            padding(Carousel.Padding(0, 0, 16, 0, 0))
                                            hasFixedSize(false)
                                            numViewsToShowOnScreen(1.1f)
                                            tagList.newslist?.mapIndexed { index, feedData ->
                                                ViewpagerNewsItemBindingModel(index, tagList.newslist?.lastIndex!!, feedData, this@HomeMainContentFragmentController.newsListener)
                                                    .id(feedData.news_id)
                                                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                            }?.toMutableList()?.also {
                                                it.add(seeItem)
                                            }?.let { models(it) }
                                        }.addTo(this)
                                    }
                                }
                            }
                        }
                        else{
                            // Fallback carousel used when no tag is selected, with the same
                            // padding and 1.1 items on screen as the tag carousels. Its models
                            // come from the expression below.
                            CarouselModel_().apply {
                                id("first-view-pager")
                                padding(Carousel.Padding(0, 0, 16, 0, 0))
                                hasFixedSize(false)
                                numViewsToShowOnScreen(1.1f)
                            }.models(
                                if(section.newslist !=  null && section.newslist?.size!! > 0){
                                    section.newslist?.mapIndexed { index, feedData ->
                                        ViewpagerNewsItemBindingModel(index, section.newslist?.lastIndex!!, feedData, newsListener)
                                            .id(feedData.news_id)
                                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                    }?.toMutableList()?.also {
                                        // A fresh see-all item with the literal slug "feature" is
                                        // created here, and it shares the id of the shared
                                        // instance above.
                                        it.add(SeeAllBindingModel(newsListener, "feature", false).id("see_all_item-feature"))
                                    }!!
                                }
                                else{
                                    // This branch is reached when section.newslist is null or
                                    // empty. It falls back to the first tag's stories. tag_list is
                                    // non-empty here, so first() cannot throw; a null newslist on
                                    // that tag leaves the carousel empty.
                                    section.tag_list?.first()?.newslist?.mapIndexed { index, feedData ->
                                        ViewpagerNewsItemBindingModel(index, section.tag_list?.first()?.newslist?.lastIndex!!, feedData, newsListener)
                                            .id(feedData.news_id)
                                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                    }?.toMutableList()?.also {
                                        it.add(SeeAllBindingModel(newsListener, "feature", false).id("see_all_item-feature"))
                                    } ?: mutableListOf()
                                }
                            ).addTo(this)
                        }
                    }

                }

                "top" -> {
                    // The first story becomes the heading and every later story a sub row. The
                    // addIf checks are always true inside this loop, because it only runs over
                    // existing elements.
                    section.newslist?.forEachIndexed { index, feedData ->
                        if(index == 0) {
                            // The heading gets section.title and time_ago, with "" when they are
                            // missing, plus the controller's lang; the last three arguments are
                            // constants.
                            MainHeadingNewsBindingModel(
                                feedData,
                                newsListener,
                                section.title ?: "",
                                section.time_ago ?: "",
                                lang,
                                false,
                                null,
                                false
                            )
                                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                .id(feedData.news_id)
                                .addIf(section.newslist.isNotEmpty(), this)
                        }
                        else{
                            // Sub rows get the list's lastIndex and their own index. For 4
                            // stories, rows 1, 2 and 3 each receive lastIndex 3, so only row 3 has
                            // index equal to lastIndex.
                            MainSubNewsBindingModel(feedData, newsListener, section.newslist.lastIndex, index, lang)
                                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                .id(feedData.news_id)
                                .addIf(section.newslist.isNotEmpty(), this)
                        }
                    }
                }

                "latest" -> {
                        // The header is added only when newslist holds at least one story. Its
                        // link falls back to "latest", and its title falls back to "Latest".
                        HeaderBindingModel(
                            section.title_en ?: "Latest",
                            newsListener,
                            section.link ?: "latest",
                            "See All",
                            null,
                            false,
                            null
                        )
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            .id("latest-news")
                            .addIf(section.newslist != null && section.newslist?.size!! > 0, this)

                    getLastIndex(section.newslist?.lastIndex ?: 0, 2)
                    // Each row gets lastIndex and its own index so it can tell where it sits. A
                    // null list adds no rows.
                    section.newslist?.forEachIndexed { index, feedData ->
                        LatestNewsBindingModel(section.newslist?.lastIndex!!, index, feedData, newsListener)
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            .id(feedData.news_id)
                            .addTo(this)
                    }
                    }


                "oped" -> {
                        // The header link uses link, then slug, then "" when both are null. Like
                        // the other sections, it is hidden when there are no stories.
                        HeaderBindingModel(
                            section.title_en ?: "Lekhak",
                            newsListener,
                            section.link ?: section.slug ?: "",
                            "See All",
                            null,
                            false,
                            null
                        )
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            .id("oped-news")
                            .addIf(section.newslist != null && section.newslist?.size!! > 0, this)

                    getLastIndex(section.newslist?.lastIndex ?: 0, 2)
                    // Rows carry lastIndex and their own index, in the same shape as the latest
                    // section but with a different binding model.
                    section.newslist?.forEachIndexed { index, feedData ->
                        OpedNewsBindingModel(section.newslist?.lastIndex!!, index,  feedData, newsListener)
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            .id(feedData.news_id)
                            .addTo(this)

                    }
                }

                "editorspick" -> {
                    // Unlike the other headers, the link passed here is the layout string itself,
                    // "editorspick", not the section's link field.
                    HeaderBindingModel(
                        section.title_en ?: "Editor's Pick",
                        newsListener,
                        section.layout ?: "",
                        "See All",
                        null,
                        false,
                        null
                    )
                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        .id("editorspick-news")
                        .addIf(section.newslist != null && section.newslist?.size!! > 0, this)


                    // Editor's pick rows receive no index information, only the story and the
                    // listener.
                    section.newslist?.forEachIndexed { index, feedData ->
                        EditorPickNewsBindingModel(feedData, newsListener)
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            .id(feedData.news_id)
                            .addTo(this)

                    }


                }

                "default" -> {
                        // The header id appends title_en, so several default sections with
                        // different titles get distinct ids. A null title gives
                        // "default-newsnull".
                        HeaderBindingModel(
                            section.title_en ?: "News",
                            newsListener,
                            section.link ?: section.slug ?: "",
                            "See All",
                            null,
                            false,
                            null
                        ).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            .id("default-news" + section.title_en)
                            .addIf(section.newslist != null && section.newslist?.size!! > 0, this)

                        getLastIndex(section.newslist?.lastIndex ?: 0, 3)
                        section.newslist?.forEachIndexed { index, feedData ->

                            if(index == 0){
                                // The first story is drawn with the lead item model. Later stories
                                // use the sub item model with lastIndex, their own index and a
                                // final false.
                                DefaultNewsItemBindingModel(feedData, newsListener)
                                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                    .id(feedData.news_id)
                                    .addTo(this)
                            }
                            else{
                                DefaultSubNewsItemBindingModel(section.newslist?.lastIndex!!, index,  feedData, newsListener, false)
                                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                    .id(feedData.news_id)
                                    .addTo(this)
                            }
                        }
                }

                "poll" -> {
                    //feed poll to pollBindingModel
                    if (isPollUpdated && activeUpdatedPoll?.id != section.activePoll?.id) {
                        // Clears a stale result. For example, if poll "a" was voted and flagged
                        // and the active poll is now "b", both flags reset, and the form returns
                        // unless a vote for "b" is stored.
                        isPollUpdated = false
                        updatedPollAnswerIndex = -1
                    }
                    // preferenceLab.votePoll holds the id of the stored vote. A match only sets
                    // the flags; no match leaves them as they were, including any flags from a
                    // matching earlier build.
                    if(section.activePoll?.let { preferenceLab.votePoll != null && preferenceLab.votePoll == it.id } == true){
                        // The stored vote matches this poll, so the result view replaces the
                        // voting form. The flags set here carry into later builds until a
                        // different active poll arrives.
                        activeUpdatedPoll =section.activePoll!!
                        isPollUpdated = true
                        // The answer index is read with the poll id as key and -1 when no entry
                        // exists. A match with no stored index therefore shows the result view
                        // with -1.
                        updatedPollAnswerIndex =  preferenceLab.preferences.getInt(preferenceLab.votePoll!!, -1)
                    }


                    // The title and link are fixed strings here, not section fields. The header
                    // appears only when an active poll exists and its id is not "".
                    HeaderBindingModel(
                        "Acme Janta ko Matt",
                        newsListener,
                        "poll_archive",
                        "Archive",
                        null,
                        false,
                        null
                    )
                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        .id("latest-poll")
                        .addIf(section.activePoll != null && section.activePoll?.id != "", this)



                    section.activePoll?.let {
                        // The form and the result view are mutually exclusive, because the form
                        // needs isPollUpdated false and the result needs it true.
                        PollBindingModel(it, pollListener)
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            .id(section.activePoll?.id)
                            .addIf(updatedPollAnswerIndex == -1 && !isPollUpdated, this)
                    }


                    activeUpdatedPoll?.let {
                        // Built from activeUpdatedPoll, which the branch above sets only on a
                        // stored-vote match, so the result view shows the last poll recorded
                        // there.
                        PollUpdateBindingModel(it,updatedPollAnswerIndex)
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            .id("updated poll")
                            .addIf(isPollUpdated, this)
                    }


                }

                "audio" -> {
                    //show audios to audioBindingModel
                    HeaderBindingModel(
                        section.title_en ?: "Audio Article",
                        newsListener,
                        "Audio Articles",
                        "See All",
                        null,
                        false,
                        null
                    ).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        .id("latest-audio")
                        .addIf(section.newslist != null && section.newslist?.isNotEmpty() == true, this)


                    // The id joins news_id with isPlaying. Toggling playback changes the id, so
                    // Epoxy treats the row as a different item and binds it afresh.
                    section.newslist?.forEachIndexed { index , feedData ->
                        AudioNewsBindingModel(feedData, newsListener, section.newslist?.lastIndex!!, index, playingAudio = playingAudio)
                            .spanSizeOverride{totalSpanCount, _, _ -> totalSpanCount}
                            .id(feedData.news_id + feedData.isPlaying)
                            .addTo(this)
                    }

                }

                "cartoon" -> {
                    // Skipped when the cartoon is null or its cartoon_id equals "".
                    if (section.cartoon != null && section.cartoon?.cartoon_id != "") {
                        // The id falls back to "Cartoon-id" only when cartoon_id is null, since ""
                        // was already excluded by the check above.
                        CartoonBindingModel(section.cartoon, cartoonListener)
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            .id(section.cartoon?.cartoon_id ?: "Cartoon-id")
                            .addTo(this)
                    }
                }
            }
        }
    }

    private fun getLastIndex(latestIndex: Int, value: Int) = value


}
