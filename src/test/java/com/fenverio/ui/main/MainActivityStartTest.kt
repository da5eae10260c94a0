package com.fenverio.ui.main

import android.os.Looper
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/**
 * The start: the launcher intent reaches MainActivity, whose home tab shows the sections the
 * stand-in server sent.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @After
    fun stopServer() = NewsApiServer.stop()

    @Test
    fun launcherOpensHomeWithTheServersSections() {
        val activity = StartApp.launch() as MainActivity

        assertEquals(R.id.homeFragment, activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId)
        // The first two sections the server sent (top stories, latest) each show one of their news.
        val sections = JsonParser.parseString(URL(Urls.BASE_URL + "home").readText()).asJsonObject
            .getAsJsonArray("homeSection").map { section ->
                section.asJsonObject.getAsJsonArray("newslist").map { it.asJsonObject.get("title").asString }
            }.filter { it.isNotEmpty() }.take(2)
        // A busy machine may answer late: wait for the feed up to half a minute.
        var texts = StartApp.visibleTexts(activity.window.decorView)
        for (round in 0 until 300) {
            if (sections.all { titles -> titles.any { it in texts } }) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            texts = StartApp.visibleTexts(activity.window.decorView)
        }
        sections.forEach { titles ->
            assertTrue("none of $titles among $texts", titles.any { it in texts })
        }
    }
}
