/*
 * Builds the older AppData by hand: Prefs on Gson, and OkHttp with ApiInterceptor over
 * RefreshTokenService. Retrofit uses scalar and Gson converters and RxJava2 call adapters, feeding
 * RemoteRepo, with LocalRepo on the same Prefs. The tests call its routes as presenters would,
 * calling logIn() first where a route needs a token. await() serves Singles that deliver on the
 * main thread by running the main looper while waiting. code() turns an HttpException into its
 * status code. tearDown clears the token lifetime property and stops the server.
 */
package com.fenverio.data.remote

import com.fenverio.StartApp
import android.os.Looper
import com.fenverio.data.AppData
import com.fenverio.data.local.LocalRepo
import com.fenverio.data.local.Prefs
import com.fenverio.data.model.UserModel
import com.fenverio.stubs.NewsApiServer
import com.google.gson.GsonBuilder
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The older generation's data layer (AppData over RemoteRepo and Api, with the client, converters
 * and interceptor its di modules give it) against the stand-in server, as its presenters call it.
 */
@RunWith(RobolectricTestRunner::class)
class OlderApiRoutesTest {
    private lateinit var appData: AppData

    @Before
    fun setUp() {
        StartApp.server()
        val app = RuntimeEnvironment.getApplication()
        val gson = GsonBuilder().create()
        val prefs = Prefs(app, gson)
        val client = OkHttpClient.Builder().addInterceptor(ApiInterceptor(app, prefs, RefreshTokenService(prefs))).build()
        // Retrofit picks the first factory that can convert a type, so scalars handles String
        // bodies and Gson handles everything else.
        val retrofit = Retrofit.Builder().client(client).baseUrl(Urls.BASE_URL)
            .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        appData = AppData(LocalRepo(prefs), RemoteRepo(retrofit.create(Api::class.java), gson))
    }

    @After
    fun tearDown() {
        System.clearProperty("stubs.tokenTtlSeconds")
        NewsApiServer.stop()
    }

    /** The result of a Single that may answer on the main thread, running the main looper meanwhile. */
    private fun <T : Any> Single<T>.await(): T {
        // Subscribes at once; the loop below lets results posted to the main looper reach the
        // observer.
        val observer = test()
        // At most 400 rounds of 50 ms, about 20 seconds, idling the main looper before each wait;
        // it stops as soon as the Single terminates.
        for (round in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (observer.await(50, TimeUnit.MILLISECONDS)) break
        }
        observer.assertNoErrors()
        // single() fails unless exactly one value arrived.
        return observer.values().single()
    }

    /**
     * Any success counts as 200. Only an HttpException is turned into a code; other errors still
     * throw.
     */
    private fun code(call: () -> Single<*>): Int =
        try {
            call().blockingGet()
            200
        } catch (e: HttpException) {
            e.code()
        }

    /**
     * Logs in through AppData; routes that answer 401 without a login succeed after it.
     */
    private fun logIn() = appData.login(UserModel("reader@example.com", "secret123")).await()

    @Test
    fun dashboardHomeListsAndCategoryPagesWithFollows() {
        logIn()
        val home = appData.getHomeData().await()
        assertEquals(listOf("default", "default", "default", "poll", "oped", "default", "cartoon", "video"), home.catnews!!.map { it.layout })
        assertTrue(home.mainnews!!.isNotEmpty() && home.charchama!!.size == 5 && home.tags!!.size == 6)
        // Fetching the home data also caches it; the cached copy equals what was returned.
        assertEquals(home, appData.getCacheHomeData())

        val first = appData.getCategoryData("news", 1).blockingGet()
        val second = appData.getCategoryData("news", 2).blockingGet()
        assertEquals(6, first.newslist!!.size)
        // Page 2 is the last page of news, since its next link is empty.
        assertTrue(first.next!!.isNotEmpty() && second.next!!.isEmpty())
        // The two pages share no story id.
        assertTrue(first.newslist!!.map { it.news_id }.intersect(second.newslist!!.map { it.news_id }.toSet()).isEmpty())
        // The economy category, id 3, already counts as followed for this reader.
        assertEquals("3" to true, appData.getCategoryData("economy", 1).blockingGet().category!!.let { it.id to it.is_followed })

        appData.setCategoryFollowing("11").blockingGet()
        assertTrue(appData.getTagData("11", 1).blockingGet().category!!.is_followed)
        appData.setCategoryFollowing("2").blockingGet()
        // After following 2, the followed list holds 2 and the earlier-followed 3, in id order.
        assertEquals(listOf("2", "3"), appData.getUserCatListFollowed().blockingGet().followedcategories.map { it.id })
        appData.removeCategoryFollowing("2").blockingGet()
        assertEquals(listOf("3"), appData.getUserCatList().blockingGet().category.filter { it.is_followed }.map { it.id })
        assertTrue(appData.getVideoData().blockingGet().newslist!!.all { it.has_video == 1 })
        // An unknown category slug, and following an unknown category id, both answer 404.
        assertEquals(404, code { appData.getCategoryData("nowhere", 1) })
        assertEquals(404, code { appData.setCategoryFollowing("99") })
    }

    @Test
    fun writersAuthorPageAndFollowing() {
        logIn()
        assertEquals(5, appData.getWritersListData().blockingGet().authorlist!!.size)
        val before = appData.getAuthorDetailData("3").blockingGet()
        assertEquals("माया गुरुङ" to 0, before.reporter_name_np to before.is_followed)
        appData.setAuthorFollowing("3").blockingGet()
        assertEquals(1, appData.getAuthorDetailData("3").blockingGet().is_followed)
        // Once author 3 is followed, it no longer appears among the authors the feed suggests.
        assertEquals(listOf(1, 4, 5), appData.getFeedData().blockingGet().explore_authors!!.map { it.reporter_id })
        appData.removeAuthorFollowing("3").blockingGet()
        assertEquals(0, appData.getAuthorDetailData("3").blockingGet().is_followed)
        assertEquals(404, code { appData.getAuthorDetailData("99") })
    }

    @Test
    fun savedNewsReadingHistoryCommentsAndNextStory() {
        logIn()
        appData.saveBookmark("1010", "").blockingGet()
        assertEquals("1010", appData.getSavedData().blockingGet().newslist!!.first().news_id)
        appData.addNewsHistory("1002", "", 40L, 80).blockingGet()
        appData.addNewsHistory("1014", "", 10L, 20).blockingGet()
        // History lists the most recently added story first.
        assertEquals(listOf("1014", "1002"), appData.getHistoryData().blockingGet().newslist!!.map { it.news_id })

        appData.postComment("501", "Test Reader", "reader@example.com", "धन्यवाद", "1001", "", "captcha").blockingGet()
        val comments = appData.getCommentList("1001").blockingGet()
        // The new comment heads the list, and its initials come from the name "Test Reader".
        assertEquals(listOf("धन्यवाद", "TR"), comments.first().let { listOf(it.comment, it.name_initials) })
        appData.deleteUserComment(comments.first().id).blockingGet()
        assertEquals(1, appData.getCommentList("1001").blockingGet().size)
        // Deleting the same comment a second time answers 404.
        assertEquals(404, code { appData.deleteUserComment(comments.first().id) })

        val next = appData.getNextNewsDetailsData("1001").blockingGet()
        assertEquals("news", next.next_news!!.cat_slug)
        // Related stories leave out both the current story and the next one.
        assertFalse(next.related_news!!.any { it.news_id == "1001" || it.news_id == next.next_news!!.news_id })
        assertEquals(404, code { appData.getNextNewsDetailsData("9999") })
        val detail = appData.getNewDetailsData(next.next_news!!.permalink!!, 0).blockingGet().newsdetails!!
        assertEquals(next.next_news!!.news_id to 1, detail.news_id to detail.authors!!.size)
    }

    @Test
    fun cartoonsShortsNotificationsHoroscopeAndWebPages() {
        assertEquals(3, appData.getCartoonList().blockingGet().size)
        val shorts = appData.getShortsStory(0, 10).blockingGet()
        // The first page holds 10 shorts and names page 1 as the next page.
        assertEquals(10 to 1, shorts.shorts.size to shorts.pagination.next_page)
        assertTrue(shorts.shorts.first().story!!.isNotEmpty())
        // A page past the end is answered with status false, not an HTTP error.
        assertFalse(appData.getShortsStory(4, 10).blockingGet().status)
        assertTrue(appData.getUserNotification().blockingGet().data.today.data.isNotEmpty())
        appData.subscribeNotification("2", "device-1").blockingGet()
        assertEquals(listOf(1, 2).map { it.toString() },
            appData.getNotificationSettingCategory("device-1", "android").blockingGet().category.filter { it.is_followed }.map { it.id })
        assertEquals("7", appData.getPollData("android", "device-1").blockingGet().activePoll!!.id)
        // The poll's right answers come back as one JSON-like string.
        assertEquals("[12,31,8]", appData.updatePollAnswer("android", "device-1", 1).blockingGet().data!!.right_answer)
        assertEquals(12, appData.getHoroscopeData().blockingGet().data.size)
        assertTrue(appData.getQuiz("cricket").blockingGet().data!!.contains("<form>"))
        assertEquals(404, code { appData.getQuiz("chess") })
        // Before logIn() the payment page asks the reader to log in; after it, the page names the
        // reader's email.
        assertTrue(appData.getPaymentPage().blockingGet().data!!.contains("Log in"))
        logIn()
        assertTrue(appData.getPaymentPage().blockingGet().data!!.contains("reader@example.com: no active subscription"))
    }

    @Test
    fun missingOrExpiredTokens() {
        // Without a login these routes answer 401.
        assertEquals(401, code { appData.getHistoryData() })
        assertEquals(401, code { appData.postComment("", "", "", "hi", "1001", "", "") })
        assertEquals(401, code { appData.setAuthorFollowing("3") })
        logIn()
        // A lifetime of 0 seconds, plus a short sleep, makes the token just issued already expired
        // when it is next used.
        System.setProperty("stubs.tokenTtlSeconds", "0")
        Thread.sleep(5)
        // 453: ApiInterceptor drops the stored login and asks again without a token.
        assertEquals(401, code { appData.getHistoryData() })
        // The failed call also leaves AppData logged out.
        assertFalse(appData.isLoggedIn())
        logIn()
        // The property is still 0, so this fresh token has lapsed too, yet the feed still answers
        // with its 10 suggested categories.
        Thread.sleep(5)
        assertEquals(10, appData.getFeedData().blockingGet().explore_categories!!.size)
    }
}
