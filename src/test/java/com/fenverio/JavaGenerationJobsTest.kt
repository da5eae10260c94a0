/*
 * Checks the background work of the Java-generation code against the local news server, which
 * start launches before every test. Jobs go to MyApp's JobManager through add, which blocks until
 * the callback registered in start has put a finished job of the same class into done. Services
 * are built with Robolectric and started by the test, and the results are read back from the
 * server, the local tables or User. The done list is written on the JobManager's thread and read
 * on the test thread. A second job of a class that already finished needs done cleared first. Both
 * start and stop destroy the User, so no login carries over between tests.
 */
package com.fenverio

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter
import com.fenverio.apiservice.Api
import com.fenverio.databasemodel.NewsDetailModel
import com.fenverio.databasemodel.ReadingModel
import com.fenverio.job.DeleteArticleJob
import com.fenverio.job.PostBookmarkJob
import com.fenverio.job.event.DeleteCommentJob
import com.fenverio.model.Article
import com.fenverio.model.ReadingAI
import com.fenverio.model.tablemodel.BookmarkNews
import com.fenverio.model.tablemodel.NewsDetail
import com.fenverio.service.GCMRegistrationService
import com.fenverio.service.SaveNewsReadingHabitService
import com.fenverio.service.TwentyFourHourService
import com.fenverio.stubs.NewsApiServer
import com.fenverio.user.User
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections

/**
 * The Java generation's background work against the stand-in server: the jobs that its screens
 * hand to MyApp's JobManager, and its services as the system starts them.
 */
@RunWith(RobolectricTestRunner::class)
class JavaGenerationJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val user get() = User.getUser()
    /** The jobs this test's JobManager has finished, by class. */
    private val done = Collections.synchronizedList(mutableListOf<Job>())

    @Before
    fun start() {
        // Clears any login left in the User singleton so each test starts logged out.
        user.destroy()
        StartApp.server()
        MyApp.getInstance().jobManager.addCallback(object : JobManagerCallbackAdapter() {
            // Runs on the JobManager's own thread, which is why done is a synchronized list.
            override fun onDone(job: Job) { done += job }
        })
    }

    @After
    fun stop() {
        user.destroy()
        NewsApiServer.stop()
    }

    private fun logIn() {
        // Logs in through the Retrofit service with the seed account, then copies the token, id,
        // type, e-mail and name into User. The !! fails the test at once if the server sends no
        // body.
        val answer = Api.getService().postLogin(Constants.BASE_URL_LOGIN + "login", "reader@example.com", "secret123").execute().body()!!
        user.setAccessToken(answer.token).setId(answer.user.id).setUserType(User.USER_NORMAL)
            .setUserEmail(answer.user.email).setFullName(answer.user.fullname)
    }

    private fun add(job: Job) {
        MyApp.getInstance().jobManager.addJobInBackground(job)
        // Matches by runtime class, not by instance, so a finished job of the same class returns
        // at once; this is why tests clear done before adding a second job of that class.
        StartApp.until { done.any { it.javaClass == job.javaClass } }
    }

    /**
     * The body is a map from news id to its saved flag, so the result is null when the server left
     * the id out.
     */
    private fun saved(newsId: Long) = Api.getService().getIfSavedNews(user.id, "$newsId").execute().body()!![newsId]

    @Test
    fun twentyFourHourServiceRefreshesTheTokenAndKeepsTheNewestStories() {
        logIn()
        val old = user.accessToken
        val stories = NewsDetailModel.getInstance()
        // Stores 101 stories with server ids 1 to 101; once the service has pruned them, id 1 (the
        // oldest) must be gone and id 101 kept.
        stories.insertAll((1..101).map { NewsDetail().apply { serverNewsId = it.toLong(); permalink = "kept-story-$it" } })
        Robolectric.buildService(TwentyFourHourService::class.java, Intent(app, TwentyFourHourService::class.java)).create().startCommand(0, 1)
        // Waits for both effects of the service, a new token and a recorded run time, because
        // either one alone may land first.
        StartApp.until { User.getUser().accessToken != old && PrefUtility.getInstance().lastTwentyFourServiceRunTime > 0 }
        assertNull(stories.getNewsDetailServerId(1L))
        assertNotNull(stories.getNewsDetailServerId(101L))
        // The new token is the one the server knows: the old one no longer swaps.
        assertEquals(401, Api.getService().getRefreshToken(Constants.URL_REFRESH_TOKEN, old).execute().code())
    }

    @Test
    fun refreshTokenJobKeepsATokenTheServerDoesNotKnow() {
        logIn()
        // Sets a token the server cannot swap, so the refresh is rejected.
        user.setAccessToken("not-a-token")
        add(com.fenverio.job.RefreshTokenJob())
        // A rejected refresh leaves the stored token as it was.
        assertEquals("not-a-token", user.accessToken)
    }

    @Test
    fun bookmarkJobSavesAndRemovesTheStoryOnTheServer() {
        logIn()
        // Story 1002, dated yesterday and marked as not bookmarked, so the job saves it; the
        // second job, marked as bookmarked, removes it.
        val news = BookmarkNews().apply { serverNewsId = 1002L; newsDate = java.time.LocalDate.now().minusDays(1).toString(); setBookmarked(false) }
        add(PostBookmarkJob(news))
        assertEquals(true, saved(1002L))
        // Without this clear, the first PostBookmarkJob in done would end the next wait before the
        // removal ran.
        done.clear()
        add(PostBookmarkJob(BookmarkNews().apply { serverNewsId = 1002L; newsDate = news.newsDate; setBookmarked(true) }))
        assertEquals(false, saved(1002L))
    }

    @Test
    fun articleJobDeletesTheArticleOnTheServerOnlyWhenLoggedIn() {
        val article = Article().apply { articleId = "7002" }
        // Runs while logged out, so nothing reaches the server and article 7002 is still listed
        // after the login.
        add(DeleteArticleJob(article))
        logIn()
        assertTrue(Api.getService().getArticle(user.id).execute().body()!!.any { it.articleId == "7002" })

        done.clear()
        add(DeleteArticleJob(article))
        assertFalse(Api.getService().getArticle(user.id).execute().body()!!.any { it.articleId == "7002" })
    }

    @Test
    fun commentJobDeletesTheComment() {
        logIn()
        add(DeleteCommentJob("9001"))
        // Reads the comments left on story 1009 to check that comment 9001 is no longer among
        // them.
        val left = Api.getService().getComment(Constants.BASE_URL_COMMENT + "getcomments/1009").execute().body()!!
        assertFalse(left.any { it.commentId == "9001" })
    }

    /** Stories of the seed's news category, as a detail screen records them. */
    private fun readings(count: Int) = ArrayList(listOf("monsoon-active-in-kathmandu-heavy-rain-warning", "travellers-stranded-as-highway-is-blocked",
        "free-health-camp-at-the-public-hospital").take(count).mapIndexed { i, permalink ->
        ReadingAI(1001L + i, System.currentTimeMillis(), java.time.LocalDate.now().toString(), permalink, "news", "news")
    })

    private fun readingHabit(count: Int) {
        // The readings travel to the service as a parcelable list under "newsIds"; readings
        // assigns ids from 1001 up and caps them at three, so a count of 0 sends an empty list.
        val intent = Intent(app, SaveNewsReadingHabitService::class.java).putParcelableArrayListExtra("newsIds", readings(count))
        val service = Robolectric.buildService(SaveNewsReadingHabitService::class.java, intent).create()
        service.startCommand(0, 1)
    }

    @Test
    fun readingHabitIsSentOnceFiveAreStoredAndTheClustersKept() {
        logIn()
        // Empties the readings table so rows from earlier tests don't change the counts below.
        ReadingModel.getInstance().delete()
        readingHabit(3)
        StartApp.until { ReadingModel.getInstance().all.size == 3 }
        // Three stored readings are below the five needed for sending, so no cluster has been kept
        // yet.
        assertEquals(null, user.getCurrentCluster(0))

        // Server down: the readings stay for the next run.
        NewsApiServer.stop()
        readingHabit(2)
        // With the server down, the five readings are not sent and stay in the table.
        StartApp.until { ReadingModel.getInstance().all.size == 5 }
        StartApp.server()
        // An empty list only sets off the send of the five stored rows; once the server has taken
        // them, the table is emptied and the cluster for the current hour is kept.
        readingHabit(0)
        StartApp.until { ReadingModel.getInstance().all.isEmpty() }
        assertNotNull(user.getCurrentCluster(java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)))
    }

    /** Firebase has issued this device a token (no Play services answer here): its store holds one. */
    private fun deviceToken(token: String) {
        // Initialising only when no app exists, because a second default FirebaseApp in the same
        // process throws.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val iid = FirebaseInstanceId.getInstance()
        // Uses reflection to read the private static token store, the instance's subtype and the
        // default sender id, then saves the token under scope "*" with the app's version code.
        // This way later token reads find it in the store.
        val store = FirebaseInstanceId::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        val subtype = FirebaseInstanceId::class.java.getDeclaredMethod("getSubtype").apply { isAccessible = true }.invoke(iid)
        val sender = Class.forName("com.google.firebase.iid.Metadata").getDeclaredMethod("getDefaultSenderId", FirebaseApp::class.java)
            .apply { isAccessible = true }.invoke(null, FirebaseApp.getInstance())
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, subtype, sender, "*", token, version)
    }

    /** As LoginActivity starts it; the system's JobScheduler holds the work, and runs it on the service. */
    private fun registerDevice() {
        // Schedules the work as LoginActivity does, and exactly one pending job, aimed at this
        // service, must be on the JobScheduler.
        GCMRegistrationService.enqueWork(app, Intent(), Constants.JOB_ID_FIREBASE_INSTANCE)
        val scheduled = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        assertEquals(GCMRegistrationService::class.java.name, scheduled.single().service.className)
        // The test runs the work itself by building the service and calling its protected
        // onHandleWork through reflection.
        val service = Robolectric.buildService(GCMRegistrationService::class.java).create().get()
        GCMRegistrationService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, Intent())
    }

    @Test
    fun gcmRegistrationSendsTheTokenWithTheUserOnlyForAKnownUser() {
        deviceToken("device-token-1")
        logIn()
        // Resets the flag so that a true left from an earlier step cannot make the check pass.
        user.registeredForGcm(false)
        registerDevice()
        assertTrue(user.isGcmRegistered)

        // A user id the server doesn't know: it is not registered.
        user.setId("999").registeredForGcm(false)
        registerDevice()
        assertFalse(user.isGcmRegistered)
    }
}
