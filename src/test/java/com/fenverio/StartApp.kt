package com.fenverio

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import com.facebook.internal.FacebookInitProvider
import com.fenverio.data.remote.Urls
import com.fenverio.services.RadioPlayService
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.stubs.NewsApiServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README "Start the app"), run by `mvn test -Pstart`: the stand-in API server on
 * a free port of this machine, the app's API setting pointed at it, and the app started from its
 * launcher intent, with the extras of -Dextras=key=value,... (a tray notification's data) if given.
 * It follows each activity the app starts, as the system would, until the screen has loaded, then
 * prints the screen's visible texts and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {

    @After
    fun stopServer() = NewsApiServer.stop()

    @Test
    fun start() {
        val extras = System.getProperty("extras").orEmpty().split(',').filter { '=' in it }
            .associate { it.substringBefore('=').trim() to it.substringAfter('=') }
        val activity = launch(extras)
        val texts = visibleTexts(activity.window.decorView)
        val png = screenshot(activity, File("target/start-screen.png"))
        println("Screen: ${activity.javaClass.name}")
        texts.forEach { println("  $it") }
        println("Screenshot: ${png.absolutePath}")
    }

    companion object {
        /** Real seconds to wait for the screen's network answers. */
        private const val LOAD_SECONDS = 20

        /** The stand-in server's port, kept from the first start on (0: any free one). */
        private var port = 0
        private var freshFor: Any? = null

        /**
         * Starts the stand-in server, points Urls.BASE_URL at it before Retrofit is first built, and
         * starts the launcher activity with the given extras. Returns the activity in front once
         * the screen's texts have stopped changing.
         */
        fun launch(extras: Map<String, String> = emptyMap()): Activity {
            // Glide keeps the first screen's size for the whole JVM; a new process starts without it.
            Class.forName("com.bumptech.glide.request.target.ViewTarget\$SizeDeterminer")
                .getDeclaredField("maxDisplayLength").apply { isAccessible = true }.set(null, null)
            // So are the screens' playback hooks in PlaybackManager.
            PlaybackManager.audioFrom = ""
            PlaybackManager.instance.stopAudioCallback = null
            server()
            val app = RuntimeEnvironment.getApplication()
            // Binding reaches the real service, as on a device.
            val service = Robolectric.buildService(RadioPlayService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, RadioPlayService::class.java), service.onBind(null))

            // The manifest's providers run before the app, as on a device (Facebook's initialises its SDK,
            // androidx.startup's WorkManager).
            Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
            // WorkManager keeps its instance for the next tests of this JVM: it starts once.
            if (!WorkManager.isInitialized()) {
                Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            }

            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            extras.forEach { (key, value) -> intent.putExtra(key, value) }
            return follow(intent)
        }

        /**
         * Starts the stand-in server and points Urls.BASE_URL at it, at one address for this JVM's
         * starts: Constants builds the Java generation's bases from the setting once.
         */
        fun server(): Int {
            // Two libraries of the Java generation keep a flag in a static that a main-looper message
            // clears, and the main looper starts each test of this JVM empty: after a test that ended
            // with such a message pending, EventBus's default bus delivered nothing more on the main
            // thread (its poster waited for the lost message; the screens' answers come from OkHttp's
            // threads) and ButterKnife's click debouncer let no click through. A new process starts
            // with both fresh. Once a test (each test has its own Application): a screen of the test
            // stays on the bus it registered with when the test starts the server again.
            if (freshFor !== RuntimeEnvironment.getApplication()) {
                freshFor = RuntimeEnvironment.getApplication()
                EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
                Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled")
                    .apply { isAccessible = true }.setBoolean(null, true)
            }
            port = NewsApiServer.start(port)
            Urls.BASE_URL = "http://127.0.0.1:$port/app/v3/"
            return port
        }

        /**
         * Starts the intent's activity and each one the app starts next, as the system would;
         * returns the one in front once its texts have stopped changing.
         */
        fun follow(intent: Intent): Activity {
            val app = RuntimeEnvironment.getApplication()
            var current = start(intent)
            var lastTexts = emptyList<String>()
            var stableRounds = 0
            for (round in 0 until LOAD_SECONDS * 10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
                val next = shadowOf(app).nextStartedActivity
                if (next != null && next.component?.packageName == app.packageName) {
                    current = start(next)
                    stableRounds = 0
                    continue
                }
                val texts = visibleTexts(current.window.decorView)
                stableRounds = if (texts == lastTexts && texts.isNotEmpty()) stableRounds + 1 else 0
                lastTexts = texts
                if (stableRounds >= 20) break
            }
            return current
        }

        @Suppress("UNCHECKED_CAST")
        private fun start(intent: Intent): Activity =
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()

        /** Runs the main looper for the given seconds, in steps of a tenth, while answers come in. */
        fun idle(seconds: Int) = repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }

        /** Idles until the condition holds, up to LOAD_SECONDS. */
        fun until(condition: () -> Boolean) {
            for (round in 0 until LOAD_SECONDS * 10) {
                if (condition()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
            }
            throw AssertionError("not reached in $LOAD_SECONDS seconds")
        }

        /** The views of the tree with the given id. */
        fun views(view: View, id: Int): List<View> = (if (view.id == id) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), id) } else emptyList()

        /** The texts of every TextView in the tree that shows with an area on screen, in drawing order. */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() && onScreen(view) -> listOf(view.text.toString().trim())
            else -> emptyList()
        }

        /** The first TextView in the tree that shows [text] with an area on screen. */
        fun findText(view: View, text: String): TextView? = when {
            !view.isShown -> null
            view is TextView && view.text.toString().trim() == text && onScreen(view) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
            else -> null
        }

        /** Whether some of the view's area shows inside its window (not clipped away by its parents). */
        fun onScreen(view: View): Boolean = view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect())

        /**
         * Taps the view as a finger does: a touch down and up at its centre in its window, dispatched
         * to the window's root (so whatever lies on top there takes it), then runs the main looper
         * for the given seconds while the tap's work comes in.
         */
        fun tap(view: View, seconds: Int = 1) {
            val shown = Rect()
            check(onScreen(view) && view.getGlobalVisibleRect(shown)) { "no area on screen: $view" }
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            check(shown.contains(x.toInt(), y.toInt())) { "centre ($x, $y) of $view is outside its shown part $shown" }
            touch(view, x, y)
            idle(seconds)
        }

        /** A finger's touch down and up at (x, y) in the view's window, dispatched to the window's root (the looper not run). */
        fun touch(view: View, x: Float, y: Float) {
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
            }
        }

        /** The TextView showing [text] in [root]'s window, found by scrolling its lists and scroll views down until it shows. */
        fun scrollTo(root: View, text: String): TextView {
            repeat(40) {
                findText(root, text)?.let { return it }
                scrollables(root).forEach { it.scrollBy(0, it.height / 2) }
                idle(1)
            }
            throw AssertionError("no \"$text\" on screen: ${visibleTexts(root)}")
        }

        /** Taps the text [text] in [root]'s window (scrolled into view), as a finger does. */
        fun tapText(root: View, text: String, seconds: Int = 1) = tap(scrollTo(root, text), seconds)

        /**
         * Pulls the list down from its top as a finger does (a touch down on it, moves downward, up,
         * dispatched to the window's root), then draws the frames in which its SwipeRefreshLayout's
         * spinner settles: the layout starts its refresh at the end of that animation.
         */
        fun pull(list: View) {
            val at = IntArray(2).also { list.getLocationInWindow(it) }
            drag(list, at[0] + list.width / 2f, at[1] + list.height / 4f, 0f, 30 * list.resources.displayMetrics.density)
            frames(list.rootView, 1)
        }

        /**
         * Drags a finger from (x, y) in the view's window by (dx, dy) a move, ten moves: a touch down,
         * the moves and up, dispatched to the window's root.
         */
        fun drag(view: View, x: Float, y: Float, dx: Float, dy: Float) {
            val down = SystemClock.uptimeMillis()
            fun send(action: Int, moves: Int) {
                val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + moves * dx, y + moves * dy, 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
            }
            send(MotionEvent.ACTION_DOWN, 0)
            for (i in 1..10) send(MotionEvent.ACTION_MOVE, i)
            send(MotionEvent.ACTION_UP, 10)
        }

        /** Whether the whole view shows on screen. */
        fun whole(view: View): Boolean {
            val shown = Rect()
            return onScreen(view) && view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height
        }

        /** The list row that holds the view. */
        fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

        /**
         * The first view with the id (and [match]) that shows whole on screen, the list scrolled down
         * from its top, a third of it at a time (as a reader's swipes do), until one does.
         */
        fun reach(list: RecyclerView, id: Int, match: (View) -> Boolean = { true }): View {
            list.scrollToPosition(0)
            idle(1)
            repeat(30) {
                views(list.rootView, id).firstOrNull { whole(it) && match(it) }?.let { return it }
                list.scrollBy(0, list.height / 3)
                idle(1)
            }
            throw AssertionError("no view ${list.resources.getResourceEntryName(id)} on screen")
        }

        /**
         * Draws the window's frames for the seconds, ten a second, each at the window's drawing time
         * (view animations advance by it), as the window does; this host draws none by itself.
         */
        fun frames(root: View, seconds: Int) {
            val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
            val attach = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)
            val drawingTime = attach.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
            repeat(seconds * 10) {
                drawingTime.setLong(attach, SystemClock.uptimeMillis())
                root.draw(canvas)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }

        private fun scrollables(view: View): List<View> = when {
            !view.isShown -> emptyList()
            (view is androidx.recyclerview.widget.RecyclerView || view is android.widget.ScrollView ||
                view is androidx.core.widget.NestedScrollView) && view.canScrollVertically(1) -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { scrollables(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun screenshot(activity: Activity, file: File): File {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
