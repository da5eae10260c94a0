package com.fenverio.ui.older

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenverio.MasterApplication
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.model.News
import com.fenverio.data.model.UserModel
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.authorDetail.AuthorDetailActivity
import com.fenverio.ui.navCategory.CategoryActivity
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.ui.newDetails.comment.CommentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older story screen's comments (CommentActivity), started as the system starts it. */
@RunWith(RobolectricTestRunner::class)
class OlderNewsDetailTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val data get() = MasterApplication.component(app).data()

    @Before
    fun startServer() {
        StartApp.server()
    }

    @After
    fun stopServer() = NewsApiServer.stop()

    companion object {
        /** The result of a Single that may need the main looper, running it meanwhile. */
        fun <T : Any> io.reactivex.Single<T>.await(): T {
            val observer = test()
            StartApp.until { observer.await(10, java.util.concurrent.TimeUnit.MILLISECONDS) }
            return observer.values().single()
        }

        fun logIn() {
            MasterApplication.component(RuntimeEnvironment.getApplication()).data()
                .login(UserModel("reader@example.com", "secret123")).await()
        }
    }

    @Test
    fun commentsListPostAndDeleteOwnBySwipe() {
        logIn()
        val intent = Intent(app, CommentActivity::class.java).putExtra("_NEWS_ID", "1001").putExtra("_NEWS_DATE", "")
        val screen = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvComment)
        StartApp.until { (list.adapter?.itemCount ?: 0) > 0 }
        val before = list.adapter!!.itemCount
        assertTrue(screen.findViewById<View>(R.id.chatLayout).isShown)
        screen.findViewById<android.widget.EditText>(R.id.etComment).setText("धन्यवाद")
        screen.findViewById<View>(R.id.btnSendComment).performClick()
        // reCAPTCHA is Play services' own; none answers under Robolectric, so its token is given as its listener would.
        StartApp.idle(1)
        screen.presenter.postComment(screen.presenter.userId, "Test Reader", "reader@example.com", "धन्यवाद", "1001", "Just Now", "token")
        StartApp.until { list.adapter!!.itemCount == before + 1 }
        assertEquals(before + 1, data.getCommentList("1001").await().size)

        // Opened again, the reader's own comment (first, from the server) is deleted as its swipe deletes it.
        val again = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        val rows = again.findViewById<RecyclerView>(R.id.rvComment)
        StartApp.until { (rows.adapter?.itemCount ?: 0) == before + 1 }
        val comments = rows.adapter as com.fenverio.ui.newDetails.comment.adaptor.CommentActivityAdaptor
        assertEquals("501", comments.getCommentUserId(0))
        comments.delete(0)
        StartApp.until { rows.adapter!!.itemCount == before }
        assertEquals(before, data.getCommentList("1001").await().size)
    }

    @Test
    fun commentsLoggedOutHideTheInput() {
        val intent = Intent(app, CommentActivity::class.java).putExtra("_NEWS_ID", "1001").putExtra("_NEWS_DATE", "")
        val screen = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        StartApp.until { (screen.findViewById<RecyclerView>(R.id.rvComment).adapter?.itemCount ?: 0) > 0 }
        assertTrue(!screen.findViewById<View>(R.id.chatLayout).isShown)
    }
}
