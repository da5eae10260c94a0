/*
 * Drives the app under Robolectric from its launch through the writers tab, the full writers list,
 * a writer's page and the app-version check, comparing each screen with JSON read straight from
 * the same server endpoints. Expectations therefore follow the server's current data rather than
 * fixed strings. Navigation runs in steps: a tap records a started intent, `follow` builds that
 * activity, and `settle` runs the main looper until the visible texts stop changing. `tapRow` and
 * `shows` first reset every visible list to its top, so each search scrolls down from a known
 * place.
 */
package com.fenverio.ui.author

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.remote.Urls
import com.fenverio.databinding.ActivityAuthorDetailBinding
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.author.binder.AuthorNewsBindingModel
import com.fenverio.ui.author.list.LekhekListActivity
import com.fenverio.ui.frame.FrameLayoutActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** The writers tab, the writers list, a writer's page and the app-version check, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class WritersTest {

    /**
     * Runs after each test, whether it passed or failed, so no test leaves the server running for
     * the next one.
     */
    @After
    fun stopServer() = NewsApiServer.stop()

    /**
     * A blocking GET on the base URL the app also uses; a body that is not a JSON object throws
     * here and fails the test.
     */
    private fun api(path: String): JsonObject = JsonParser.parseString(URL(Urls.BASE_URL + path).readText()).asJsonObject

    /**
     * Keeps the server's order; a missing key or a row without a "title" throws instead of giving
     * an empty list.
     */
    private fun titles(json: JsonObject, key: String) = json.getAsJsonArray(key).map { it.asJsonObject.get("title").asString }

    /** Runs the main looper for real time until the screen's texts stop changing. */
    private fun settle(activity: Activity) {
        var last = emptyList<String>()
        var stable = 0
        // At most 200 rounds of 100 ms looper time plus 100 ms sleep, so about 20 s of wall time;
        // if the texts never settle, it returns without failing.
        for (round in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // idleFor only moves the looper's clock, so the sleep gives background work such as
            // network calls real time to answer.
            Thread.sleep(100)
            val texts = StartApp.visibleTexts(activity.window.decorView)
            // Counts consecutive unchanged rounds; any change starts the count again from 0.
            stable = if (texts == last) stable + 1 else 0
            last = texts
            // Ten unchanged rounds in a row (about 1 s) count as settled: a screen whose last
            // change comes at round 5 returns at round 15.
            if (stable >= 10) return
        }
    }

    /** Builds the activity the app started last, as the system would, and lets it load. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(): Activity {
        // Takes the next recorded start from the application's shadow; `!!` fails the test when
        // the last tap started nothing.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        return start(next)
    }

    /**
     * Needs an explicit component in the intent; `setup` creates, starts and resumes the activity
     * before it settles.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get().also { settle(it) }

    /** Taps the list row that shows the text, the screen's lists scrolled from their top down to it. */
    private fun tapRow(activity: Activity, text: String) {
        // Tapping from the top makes the search for the row begin at the same place each time.
        top(activity)
        StartApp.tapText(activity.window.decorView, text)
    }

    /** Whether the screen shows the text, its lists scrolled from their top down to it. */
    private fun shows(activity: Activity, text: String): Boolean {
        top(activity)
        // scrollTo throws when no view shows the text, so runCatching turns a missing text into
        // false instead of an error.
        return runCatching { StartApp.scrollTo(activity.window.decorView, text) }.isSuccess
    }

    private fun top(activity: Activity) {
        // Every shown list, nested ones included, goes back to position 0 before one frame is
        // idled.
        lists(activity.window.decorView).forEach { it.scrollToPosition(0) }
        StartApp.idle(1)
    }

    /**
     * Depth-first walk: a hidden view drops its whole subtree, and a RecyclerView is returned
     * without searching inside it.
     */
    private fun lists(view: View): List<RecyclerView> = when {
        !view.isShown -> emptyList()
        view is RecyclerView -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openWritersTab(): MainActivity {
        val main = StartApp.launch() as MainActivity
        // Taps the bottom bar's item with id lekhekFragment, then settles until the tab's content
        // stops changing.
        StartApp.tap(main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById(R.id.lekhekFragment))
        settle(main)
        return main
    }

    @Test
    fun writersTabShowsArticlesAndTopWritersAndOpensThem() {
        val main = openWritersTab()
        val lekhak = api("lekhak")
        val latest = titles(lekhak, "latest_articles")
        // The message lists everything on screen, so a failure shows what appeared instead.
        assertTrue("latest $latest among ${StartApp.visibleTexts(main.window.decorView)}", shows(main, latest.first()))
        val writer = lekhak.getAsJsonArray("top_authors")[0].asJsonObject
        assertTrue(shows(main, writer.get("reporter_name_np").asString))

        // The first latest article should open the opinion story screen, which receives the
        // article as the "news_detail" parcelable.
        tapRow(main, latest.first())
        val story = follow()
        assertTrue(story is NewsDetailOpinionActivity)
        assertEquals(latest.first(), story.intent.getParcelableExtra<com.fenverio.data.model.News>("news_detail")!!.title)

        // Tapping the top writer's name opens that writer's page, with reporter_id passed as
        // "authorId".
        tapRow(main, writer.get("reporter_name_np").asString)
        val page = follow()
        assertTrue(page is LekhakDetailActivity)
        assertEquals(writer.get("reporter_id").asString, page.intent.getStringExtra("authorId"))
    }

    @Test
    fun seeAllOpensEveryWriterAndFrameHostsWritersOrGames() {
        val main = openWritersTab()
        top(main)
        // The "Top author" header text is found first; its parent row holds the see-all view.
        val seeAll = StartApp.scrollTo(main.window.decorView, "Top author").parent as View
        StartApp.tap(seeAll.findViewById(R.id.tvHeaderSeeALl))
        val list = follow()
        assertTrue(list is LekhekListActivity)
        val authors = api("authorlist").getAsJsonArray("authorlist").map { it.asJsonObject }
        authors.take(3).forEach { assertTrue(shows(list, it.get("reporter_name_np").asString)) }
        tapRow(list, authors[1].get("reporter_name_np").asString)
        // Index 1 rather than 0 checks that a tapped row opens its own writer, not the list's
        // first one.
        assertEquals(authors[1].get("reporter_id").asString, follow().intent.getStringExtra("authorId"))

        // A reader who refuses notifications on the list isn't asked again each time it comes back.
        val again = Robolectric.buildActivity(LekhekListActivity::class.java, list.intent).setup()
        // Assumes the list asked for a permission during setup; with no request, `asked` is null
        // and the next line throws.
        val asked = shadowOf(again.get()).lastRequestedPermission
        // Answers the request with a denial for each permission it asked for.
        again.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        again.pause().stop().start().resume()
        // assertSame holds only if no new request was recorded across the stop and restart.
        assertSame(asked, shadowOf(again.get()).lastRequestedPermission)

        val app = RuntimeEnvironment.getApplication()
        // Extra 0 makes the frame host the writers list with its title; 1 makes it host
        // GamesFragment.
        val writers = start(Intent(app, FrameLayoutActivity::class.java).putExtra(FrameLayoutActivity.isFilterable, 0))
        assertTrue(writers.getString(R.string.title_writer) in StartApp.visibleTexts(writers.window.decorView))
        assertTrue(shows(writers, authors[0].get("reporter_name_np").asString))
        val games = start(Intent(app, FrameLayoutActivity::class.java).putExtra(FrameLayoutActivity.isFilterable, 1))
        assertTrue((games as FrameLayoutActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)
            is com.fenverio.ui.games.GamesFragment)
    }

    @Test
    fun writersTabWithTheServerDownShowsTheErrorAndItsRetryLoads() {
        val main = StartApp.launch() as MainActivity
        // Stopped after launch but before the tab opens, so the tab's first load gets no answer.
        NewsApiServer.stop()
        StartApp.tap(main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById(R.id.lekhekFragment))
        settle(main)
        // With nothing stored and no answer, the error replaces the spinner, and its retry loads the tab.
        val retry = StartApp.views(main.window.decorView, R.id.btnRetry).firstOrNull { StartApp.onScreen(it) }
        assertNotNull(StartApp.visibleTexts(main.window.decorView).toString(), retry)
        // Called before the tap, so the retried load can get an answer.
        StartApp.server()
        StartApp.tap(retry!!)
        settle(main)
        assertTrue(shows(main, titles(api("lekhak"), "latest_articles").first()))
    }

    /** The rows a tab of a writer's page shows once a scroll to its end asks for no more pages. */
    private fun pageToTheEnd(page: LekhakDetailActivity, tab: Int): List<String> {
        // The tab layout's child 0 is the strip of tab views; its child at index tab is the tab
        // that gets tapped.
        StartApp.tap((page.binding.tabLayout.getChildAt(0) as android.view.ViewGroup).getChildAt(tab))
        StartApp.frames(page.window.decorView, 1)
        settle(page)
        val list = (page.adapter.getItem(tab) as LekhekDetailViewPagerFragment).view!!.findViewById<RecyclerView>(R.id.erView)
        var count = -1
        // Starting at -1 makes the loop run at least once; it stops when a scroll to the end adds
        // no rows, for example 5, then 10, then 10 again.
        while (count != list.adapter!!.itemCount) {
            count = list.adapter!!.itemCount
            list.scrollToPosition(count - 1)
            settle(page)
        }
        // Only article models are kept, so other rows in the list are left out; a null title
        // throws.
        return (list.adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<AuthorNewsBindingModel>().map { it.news.title!! }
    }

    /** From the writers tab: the profile, then Recent and Top page on to the server's last page, Archived shows the picks. */
    @Test
    fun writersPageShowsProfileAndEachTabPagesOnToTheLastPage() {
        val main = openWritersTab()
        val writer = api("lekhak").getAsJsonArray("top_authors")[0].asJsonObject
        tapRow(main, writer.get("reporter_name_np").asString)
        val page = follow() as LekhakDetailActivity
        val texts = StartApp.visibleTexts(page.window.decorView)
        assertTrue("$texts", writer.get("reporter_name_np").asString in texts && StartApp.onScreen(page.binding.tvAuthName))
        // The writer's page has exactly three tabs.
        assertEquals(3, page.adapter.count)
        assertTrue("$texts", texts.containsAll(listOf("Recent", "Top Viewed", "Archived")))

        val detail = api("lekhakDetail?author_id=" + writer.get("reporter_id").asString)
        val total = writer.get("total_news").asInt
        for ((tab, key) in listOf(0 to "latest_articles", 1 to "top_articles")) {
            val rows = pageToTheEnd(page, tab)
            // The first five rows must match the detail endpoint's list, in order.
            assertEquals(titles(detail, key), rows.take(5))
            assertEquals("every article once", rows.distinct(), rows)
            // Paging must reach exactly the writer's total_news, as the top_authors entry gives
            // it.
            assertEquals(total, rows.size)
        }
        // The Archived tab must equal the featured list exactly, with no extra pages.
        assertEquals(titles(detail, "featured"), pageToTheEnd(page, 2))

        val list = (page.adapter.getItem(2) as LekhekDetailViewPagerFragment).view!!.findViewById<RecyclerView>(R.id.erView)
        list.scrollToPosition(0)
        settle(page)
        // Back at the top, the first featured row should open the regular story screen.
        StartApp.tapText(list, titles(detail, "featured").first())
        assertTrue(follow() is NewsDetailActivity)
    }

    @Test
    fun unknownWriterShowsNoProfileNorTabs() {
        StartApp.launch()
        val app = RuntimeEnvironment.getApplication()
        // "999" names a writer the server does not have; the page must stay empty instead of
        // failing.
        val page = start(Intent(app, LekhakDetailActivity::class.java).putExtra("authorId", "999")) as LekhakDetailActivity
        assertEquals("", page.binding.tvAuthName.text.toString())
        assertEquals(0, page.adapter.count)
    }

    @Test
    fun appVersionCheckGetsTheStoreVersions() {
        val main = StartApp.launch() as MainActivity
        var result: Resource<com.fenverio.data.model.AppVersionResponseModel>? = null
        // The observer keeps only the latest emission, so after settling `result` holds the final
        // state.
        ViewModelProvider(main)[LekhekViewModel::class.java].updateAppVersion().observe(main) { result = it }
        settle(main)
        val expected = api("getappversion?key=android").getAsJsonObject("app_version")
        assertEquals(Resource.Status.SUCCESS, result!!.status)
        assertEquals(expected.get("store_app_version").asString, result!!.data!!.app_version.store_app_version)
        // The key's spelling matches the response and the model field.
        assertEquals(expected.get("minium_supported_version").asString, result!!.data!!.app_version.minium_supported_version)
    }
}
