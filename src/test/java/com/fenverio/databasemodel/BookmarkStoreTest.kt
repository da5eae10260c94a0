package com.fenverio.databasemodel

import com.fenverio.MyApp
import com.fenverio.model.tablemodel.BookmarkNews
import com.fenverio.model.tablemodel.HomeNews
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The older generation's store: a story of the home feed, as the server sends it, is saved and
 * read back through BookmarkModel on the running app's DaoSession, the way PostBookmarkJob and
 * BookmarkFragment use it.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkStoreTest {

    private val story = """{"news_id": 4711, "title": "Budget passed", "thumb_path": "http://img/1.jpg",
        "permalink": "budget-passed", "news_date": "2024-05-14", "cat_slug": "news", "is_saved_news": 0}"""

    private fun bookmark(localId: Long, saved: Boolean): BookmarkNews {
        val news = BookmarkNews(Gson().fromJson(story, HomeNews::class.java))
        news.id = localId
        news.setBookmarked(saved)
        BookmarkModel.getInstance().insertOrReplace(news)
        return news
    }

    @Test
    fun savedStoryIsListedWithItsServerId() {
        assertSame(RuntimeEnvironment.getApplication(), MyApp.getInstance())
        bookmark(-1L, true)

        // The store outlives a test in this JVM: other tests' saved stories may be listed too.
        val saved = BookmarkModel.getInstance().bookmarkedListToView.filter { it.serverId == 4711L }
        assertEquals(listOf("Budget passed"), saved.map { it.title })
        assertEquals(4711L, saved[0].serverId)
        assertEquals("budget-passed", saved[0].permalink)
        assertEquals(true, BookmarkModel.getInstance().getBookMarkStatus(4711L))
    }

    @Test
    fun unsavedStoryLeavesTheList() {
        bookmark(-2L, true)
        bookmark(-2L, false)

        assertTrue(BookmarkModel.getInstance().bookmarkedListToView.none { it.serverId == 4711L })
        assertFalse(BookmarkModel.getInstance().getBookMarkStatus(4711L)!!)
    }
}
