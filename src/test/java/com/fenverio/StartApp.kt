package com.fenverio

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

        /**
         * Stretches the screen part that holds the view (its pull-to-refresh root) to a tall fixed
         * height, so that its whole list is laid out: a test's own screen size (@Config qualifiers)
         * outlives the test in this JVM and changes later starts.
         */
        fun tall(view: View) {
            var root = view
            while (root !is androidx.swiperefreshlayout.widget.SwipeRefreshLayout) root = root.parent as View
            root.layoutParams = root.layoutParams.apply { height = 20000 }
            idle(1)
        }

        /** The views of the tree with the given id. */
        fun views(view: View, id: Int): List<View> = (if (view.id == id) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), id) } else emptyList()

        /** The texts of every shown TextView in the tree, in drawing order. */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().trim())
            else -> emptyList()
        }

        /** The first TextView in the tree that shows [text]. */
        fun findText(view: View, text: String): TextView? = when {
            view is TextView && view.text.toString().trim() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
            else -> null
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
