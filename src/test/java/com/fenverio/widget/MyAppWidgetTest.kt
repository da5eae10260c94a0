/*
 * Robolectric tests for the home-screen widget. WidgetService's view factory is loaded on a
 * background thread, as a widget host does. A tap's fill-in extras go through MyAppWidgetProvider
 * to the story screen. WidgetAlarmReceiver's update broadcast reaches the provider. When the
 * server is down, the last saved response is shown, and with nothing saved the provider receives
 * NETWORK_ERROR. Each test starts the server itself, and it is stopped after.
 */
package com.fenverio.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.fenverio.NormalNextNewsDetailActivity
import com.fenverio.PrefUtility
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.WidgetAlarmReceiver
import com.fenverio.apiservice.Api
import com.fenverio.stubs.NewsApiServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
        // The factory is taken from a created WidgetService; the empty Intent carries no widget
        // id.
        val factory = Robolectric.buildService(WidgetService::class.java).create().get().onGetViewFactory(Intent())
        var row: RemoteViews? = null
        // The host asks for rows off the main thread, as the row's blocking picture load needs.
        Thread { factory.onCreate(); factory.onDataSetChanged(); row = factory.getViewAt(0) }.apply { start(); join(60_000) }
        // The same list, fetched directly through Api, gives the article the first row should
        // show. The factory holds 10 rows.
        val first = Api.getService().widgetNews.execute().body()!![0]
        assertEquals(10, factory.count)
        // apply inflates the RemoteViews into a FrameLayout parent, so the tV text can be read
        // like any view.
        assertEquals(first.title, row!!.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.tV).text.toString())

        // A tap comes back to the provider with the row's fill-in extras.
        MyAppWidgetProvider().onReceive(app, Intent(MyAppWidgetProvider.ACTION_DETAIL)
            .putExtra("news_date", first.year).putExtra("newsId", first.permalink))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(NormalNextNewsDetailActivity::class.java.name, started.component!!.className)
        assertEquals(first.permalink, started.getStringExtra("homeNews"))
    }

    /** The stack's rows as the host loads them, off the main thread. */
    private fun load(): Int {
        val factory = Robolectric.buildService(WidgetService::class.java).create().get().onGetViewFactory(Intent())
        Thread { factory.onCreate(); factory.onDataSetChanged() }.apply { start(); join(60_000) }
        // The row count after onDataSetChanged; 0 means there was nothing to show.
        return factory.count
    }

    @Test
    fun alarmAsksForTheUpdateAndTheServerDownShowsTheCachedCopyElseRetry() {
        StartApp.server()
        val app = RuntimeEnvironment.getApplication()
        val widgets = AppWidgetManager.getInstance(app)
        // The shadow manager registers a widget id bound to the provider and its layout.
        val id = shadowOf(widgets).createWidget(MyAppWidgetProvider::class.java, R.layout.widget_main_layout)
        WidgetAlarmReceiver().onReceive(app, Intent())
        val update = shadowOf(app).broadcastIntents.last()
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.action)
        assertEquals(MyAppWidgetProvider::class.java.name, update.component!!.className)
        // The alarm's broadcast targets the provider and names exactly that one widget id.
        assertArrayEquals(intArrayOf(id), update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
        MyAppWidgetProvider().onReceive(app, update)
        // Delivering the update to the provider leaves its button view hidden, since the news
        // loaded.
        assertEquals(View.GONE, shadowOf(widgets).getViewFor(id).findViewById<View>(R.id.button).visibility)

        // Server down: the copy of the last answer.
        assertEquals(10, load())
        NewsApiServer.stop()
        // The first load saved the server's answer, so after the server stops, 10 rows still come
        // from the saved copy.
        assertEquals(10, load())

        // Nothing kept either: the provider is told to show its retry button.
        PrefUtility.getInstance().setWidgetResponse(null)
        // Once the saved copy is cleared and the server is down, no rows load, and the last
        // broadcast is the provider's NETWORK_ERROR.
        assertEquals(0, load())
        assertEquals(MyAppWidgetProvider.NETWORK_ERROR, shadowOf(app).broadcastIntents.last().action)
    }
}
