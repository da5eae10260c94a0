package com.fenverio.widget

import android.content.Intent
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.fenverio.NormalNextNewsDetailActivity
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.apiservice.Api
import com.fenverio.stubs.NewsApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Java generation's home-screen widget against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MyAppWidgetTest {

    @After
    fun stopServer() = NewsApiServer.stop()

    @Test
    fun stackShowsTheServersNewsAndATapOpensTheStory() {
        StartApp.server()
        val app = RuntimeEnvironment.getApplication()
        val factory = Robolectric.buildService(WidgetService::class.java).create().get().onGetViewFactory(Intent())
        var row: RemoteViews? = null
        // The host asks for rows off the main thread, as the row's blocking picture load needs.
        Thread { factory.onCreate(); factory.onDataSetChanged(); row = factory.getViewAt(0) }.apply { start(); join(60_000) }
        val first = Api.getService().widgetNews.execute().body()!![0]
        assertEquals(10, factory.count)
        assertEquals(first.title, row!!.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.tV).text.toString())

        // A tap comes back to the provider with the row's fill-in extras.
        MyAppWidgetProvider().onReceive(app, Intent(MyAppWidgetProvider.ACTION_DETAIL)
            .putExtra("news_date", first.year).putExtra("newsId", first.permalink))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(NormalNextNewsDetailActivity::class.java.name, started.component!!.className)
        assertEquals(first.permalink, started.getStringExtra("homeNews"))
    }
}
