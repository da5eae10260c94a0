/*
 * Robolectric tests for three web screens: the quiz (WebViewActivity), the subscription page
 * (PayWallWebViewActivity) and CommonWebViewActivity. A server is started before each test and
 * stopped after. page waits for the screen's loadDataWithBaseURL call and returns the HTML. The
 * tests call the WebViewClient's shouldOverrideUrlLoading directly: true means the app handled the
 * link by starting another app, and false means the link loads inside the web view.
 */
package com.fenverio.ui.webview

import android.content.Intent
import android.webkit.WebView
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.common.CommonWebViewActivity
import com.fenverio.ui.more.MoreTest
import com.fenverio.ui.paywall.PayWallWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The quiz, subscription and plain web pages, with their link handling. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        StartApp.server()
    }

    @After
    fun stopServer() = NewsApiServer.stop()

    private fun page(view: WebView): String {
        // The page's HTML arrives after the server answers, so this polls until the shadow has
        // recorded a loadDataWithBaseURL call.
        StartApp.until { shadowOf(view).lastLoadDataWithBaseURL != null }
        return shadowOf(view).lastLoadDataWithBaseURL.data
    }

    @Test
    fun quizPageLoadsAndHandsSharesToTheirApps() {
        val quiz = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        val view = quiz.findViewById<WebView>(R.id.wbView)
        assertTrue(page(view).contains("क्रिकेट क्विज"))
        val client = shadowOf(view).webViewClient
        // A messenger-scheme share link is handled. The app starts an intent for the messenger's
        // package, carrying the address after "link=" as EXTRA_TEXT.
        assertTrue(client.shouldOverrideUrlLoading(view, "fb-messenger://share/?link=https://news.example/quiz"))
        shadowOf(app).nextStartedActivity.run {
            assertEquals("com.facebook.orca", `package`)
            assertEquals("https://news.example/quiz", getStringExtra(Intent.EXTRA_TEXT))
        }
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.facebook.com/sharer"))
        // A sharer address is rewritten into a facewebmodal URI that wraps the original address as
        // href.
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/sharer", shadowOf(app).nextStartedActivity.dataString)
        // Ordinary addresses are not intercepted; they load inside the quiz view.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://news.example/answer"))
    }

    @Test
    fun quizWithoutTheServerSaysSo() {
        // With the server stopped before the quiz opens, its load fails and the screen shows the
        // error toast.
        NewsApiServer.stop()
        Robolectric.buildActivity(WebViewActivity::class.java).setup()
        StartApp.until { ShadowToast.getTextOfLatestToast() == "Something went wrong" }
    }

    @Test
    fun subscriptionPageShowsPlansAndNoSubscription() {
        val logged = Robolectric.buildActivity(PayWallWebViewActivity::class.java).setup().get()
        assertTrue(page(logged.findViewById(R.id.wbView)).contains("Log in to subscribe."))
        MoreTest.logIn()
        val paywall = Robolectric.buildActivity(PayWallWebViewActivity::class.java).setup().get()
        // A fresh paywall screen opened after login shows the signed-in account with no active
        // subscription; the logged-out one only asks the reader to log in.
        assertTrue(page(paywall.findViewById(R.id.wbView)).contains("reader@example.com: no active subscription."))
    }

    @Test
    fun commonPageLoadsItsLinkInPlaceOrLeavesWithoutOne() {
        // The address is passed in the "web_view_intent" extra.
        val intent = Intent(app, CommonWebViewActivity::class.java).putExtra("web_view_intent", "https://news.example/terms")
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        val view = web.findViewById<WebView>(R.id.wbView)
        assertEquals("https://news.example/terms", shadowOf(view).lastLoadedUrl)
        assertFalse(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://news.example/privacy"))

        // Without that extra, the screen shows the error toast and finishes itself.
        val none = Robolectric.buildActivity(CommonWebViewActivity::class.java).setup().get()
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertTrue(none.isFinishing)
    }
}
