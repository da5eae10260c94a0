/*
 * Turns a games response into Epoxy models. Each section whose layout is "quiz" becomes a
 * full-width header followed by grid items, and each "others" section becomes a header followed by
 * full-width linear items. Sections with any other layout, and sections with an empty list, add
 * nothing. All taps, including those on the headers, go to the one gameListener passed in.
 */
package com.fenverio.ui.games.controller

import android.content.Context

import com.fenverio.data.model.GamesDataResponseModel
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.GameItemClickListener
import com.fenverio.ui.games.binder.GameGridBindingModel
import com.fenverio.ui.games.binder.GameLinearBindingModel
import com.fenverio.ui.home.binder.HeaderBindingModel

class GamesFragmentController(
    val context: Context,
    val gameListener: GameItemClickListener

) : BaseEpoxyController<Any?>() {


    override fun updateItemsForFilter(items: List<Any?>) {

    }

    /**
     * Adds nothing when models returns null or games is null.
     */
    override fun buildContentModel() {
        (models as GamesDataResponseModel?)?.let { model ->

            model.games?.forEachIndexed { sectionIndex, d ->
                if (d.layout == "quiz") {
                    // The header is added only when the section has at least one game, so an empty
                    // list leaves no lone header; a missing title falls back to "Game".
                    val itemSize = d.list.size
                    val header = d.title ?: "Game"
                    // Header ids pair "latest-news" with the section index, so a quiz section at
                    // index 0 and an others section at index 1 get the distinct ids
                    // ("latest-news", 0) and ("latest-news", 1).
                    HeaderBindingModel(
                        header,
                        null,
                        "game",
                        "See All",
                        gameListener,
                        false,
                        null
                    )
                        // header spans the full row
                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        .id("latest-news", sectionIndex.toLong())
                        .addIf(itemSize > 0, this)

                    // Grid items are keyed by the game's link and keep the default span size,
                    // unlike the headers and linear items, which take totalSpanCount.
                    d.list.forEach { model ->
                        GameGridBindingModel(
                            game = model,
                            listener = gameListener
                        )
                            .id(model.link)
                            .addIf(itemSize > 0, this)
                    }
                } else if (d.layout == "others") {
                    val itemSize = d.list.size
                    val header = d.title ?: "Game"
                    HeaderBindingModel(
                        header,
                        null,
                        "others",
                        "See All",
                        gameListener,
                        false,
                        null
                    )
                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        .id("latest-news", sectionIndex.toLong())
                        .addIf(itemSize > 0, this)

                    // Each linear item sets its span to totalSpanCount so it fills the row, as the
                    // header does.
                    d.list.forEach { model ->
                        GameLinearBindingModel(
                            game = model,
                            listener = gameListener
                        )
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                            .id(model.link)
                            .addIf(itemSize > 0, this)
                    }
                }
            }
        }
    }
}
