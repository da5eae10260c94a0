/*
 * Runs MainActivity's in-app update logic against Play's FakeAppUpdateManager, which replaces the
 * real manager by shadowing AppUpdateManagerFactory.create. Each test sets the installed
 * versionName in the shadow package manager, launches the app, and then inspects or drives the
 * fake the activity obtained. It checks which flow started and, for the flexible flow, the
 * progress dialog and the install after the download.
 */
package com.fenverio.ui.main

import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.stubs.NewsApiServer
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The in-app update against the server's app-version answer (store 5.2.0, minimum 1.0.0), with
 * Play's own test double of its update service in place of the Play Store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InAppUpdateTest.PlayStore::class])
class InAppUpdateTest {

    /**
     * Robolectric routes AppUpdateManagerFactory.create here. Each call builds a fake offering
     * version code 520 and records it in play, so tests reach the same instance the activity uses.
     */
    @Implements(AppUpdateManagerFactory::class)
    class PlayStore {
        companion object {
            /**
             * Set by create; reading it before the app has called create throws
             * UninitializedPropertyAccessException.
             */
            lateinit var play: FakeAppUpdateManager

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager =
                FakeAppUpdateManager(context).also { play = it; it.setUpdateAvailable(520) }
        }
    }

    @After
    fun stopServer() = NewsApiServer.stop()

    private fun startInstalled(version: String): FakeAppUpdateManager {
        val app = RuntimeEnvironment.getApplication()
        // Must be set before launch, so the activity compares the server's versions against this
        // versionName.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
        assertTrue(StartApp.launch() is MainActivity)
        return PlayStore.play
    }

    @Test
    fun belowTheMinimumVersionTheUpdateIsImmediate() {
        // 0.9 is below the minimum of 1.0.0, so the immediate flow must be on screen.
        assertTrue(startInstalled("0.9").isImmediateFlowVisible)
    }

    @Test
    fun atTheStoreVersionNoUpdateIsOffered() {
        val play = startInstalled("5.2.0")
        // 5.2.0 equals the store version, so neither flow may start.
        assertFalse(play.isImmediateFlowVisible || play.isConfirmationDialogVisible)
    }

    /** Above the minimum: a flexible update, its download progress in a dialog, then the install. */
    @Test
    fun belowTheStoreVersionTheDownloadShowsItsProgressThenInstalls() {
        val play = startInstalled("4.0")
        assertTrue(play.isConfirmationDialogVisible)
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.setTotalBytesToDownload(200)
        // 50 of 200 bytes, so the dialog must read 25%.
        play.setBytesDownloaded(50)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        StartApp.idle(1)
        assertTrue(StartApp.visibleTexts(dialog.window!!.decorView).toString(),
            StartApp.findText(dialog.window!!.decorView, "Updating... 25%") != null)
        play.downloadCompletes()
        // Completion closes the dialog at once. The install waits RESTART_DELAY_MS of looper time,
        // after which the fake shows its install screen.
        assertFalse(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.RESTART_DELAY_MS))
        assertTrue(play.isInstallSplashScreenVisible)
    }

    @Test
    fun aFailedDownloadClosesTheProgressDialog() {
        val play = startInstalled("4.0")
        play.userAcceptsUpdate()
        play.downloadStarts()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The failure must close the dialog with no idle in between.
        play.downloadFails()
        assertFalse(dialog.isShowing)
    }
}
