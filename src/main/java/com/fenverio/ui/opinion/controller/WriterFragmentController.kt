/*
 * Builds the author list screen: an optional heading with a See All action, then one full-width
 * model per Author, and lets a single author be replaced after a follow change before the models
 * are rebuilt.
 */
package com.fenverio.ui.opinion.controller

import android.content.Context
import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.Author
import com.fenverio.ui.common.interface_.AuthorItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.dashboard.binders.HeadingBindingModel
import com.fenverio.ui.forYou.binders.AuthorBindingModel

class WriterFragmentController(
    val context: Context,
    val listener: AuthorItemClickListener,
    val newsItemClickListener: NewsItemClickListener,
    val isFromUserAuth: Boolean
) :
    BaseEpoxyController<Author>() {

    override fun buildContentModel() {
        if (items.isNotEmpty()) {
            // The heading is only added when isFromUserAuth is false and there is at least one
            // author; its fixed id keeps it stable across rebuilds.
            if (!isFromUserAuth) {
                HeadingBindingModel(
                    "तपाईंले फलो गर्ने लेखकहरू",
                    newsItemClickListener,
                    "author",
                    "See All"
                )
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .id("author-see-all")
                    .addTo(this)
            }

            items.forEachIndexed { index, item ->
                AuthorBindingModel(item, listener, newsItemClickListener = newsItemClickListener).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .id(item.id).addTo(this)
            }
        }
    }

    /**
     * Replaces every item sharing the author's id, then requests a rebuild; an exception is
     * printed and skips the rebuild.
     */
    fun updateAuthorFollow(author: Author) {
        try {
            items.forEachIndexed { index, item ->
                if(item.id == author.id) {
                    items[index] = author
                }
            }
            requestModelBuild()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
