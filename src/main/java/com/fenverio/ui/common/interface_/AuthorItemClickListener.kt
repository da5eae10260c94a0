/*
 * Callback contract for author list taps: a name tap passes an id, a follow tap also hands over
 * the author, the news item and two TextViews the handler can update, and a see-all tap passes
 * nothing.
 */
package com.fenverio.ui.common.interface_

import android.widget.TextView
import com.fenverio.data.model.Author
import com.fenverio.data.model.News

interface AuthorItemClickListener {

    fun onAuthorNameAllClicked(id: String)

    fun onAuthorFollowAllClicked(isFollow:String,id: String, author: Author, tvFollowForYou: TextView, tvFollowingForYou: TextView, news: News)

    fun onAuthorSeeAllClicked()
}
