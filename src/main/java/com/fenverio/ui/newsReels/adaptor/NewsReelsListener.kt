/*
 * Callback the reels adapter invokes with the tapped story.
 */
package com.fenverio.ui.newsReels.adaptor

import com.fenverio.data.model.News

interface NewsReelsListener {
    fun onReadAllClicked(news: News)
}
