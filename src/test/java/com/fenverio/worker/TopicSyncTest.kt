package com.fenverio.worker

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.fenverio.StartApp
import com.fenverio.data.model.vo.notification.Category
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.audioAll.AudioAllActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.IOException
import java.time.Duration
import java.util.concurrent.Executors

/**
 * Topic sync from the notification topics screen: the server's follow states go to Firebase's
 * topics through FirebaseTopicWorker, run by WorkManager. Firebase's topic service (Google Play
 * services, absent here) answers through [FcmTopics].
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TopicSyncTest.FcmTopics::class])
class TopicSyncTest {

    /** Records each topic call; the one named in [failOnce] fails its first time. */
    @Implements(FirebaseMessaging::class)
    class FcmTopics {
        @Implementation
        fun subscribeToTopic(topic: String): Task<Void> = answer("+$topic")

        @Implementation
        fun unsubscribeFromTopic(topic: String): Task<Void> = answer("-$topic")

        companion object {
            val calls: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
            var failOnce = ""

            fun answer(call: String): Task<Void> {
                calls += call
                if (call != failOnce) return Tasks.forResult(null)
                failOnce = ""
                return Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))
            }
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        NewsApiServer.stop()
        WorkManagerImpl.setDelegate(null)
    }

    /** Opens the topics screen from the main screen and waits for the work's first run. */
    private fun openTopics(): WorkInfo {
        FcmTopics.calls.clear()
        // A device of its own, so the server's follow states for it are this test's alone.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "topic-sync-device")
        val main = StartApp.launch()
        // WorkManager as its startup provider sets it up in the app's process on a device (an
        // instance of this test's own, as WorkManager keeps it in a static field; Robolectric's
        // ApplicationInfo names no process).
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setDefaultProcessName(app.packageName).build(),
            WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())))
        Robolectric.buildActivity(AudioAllActivity::class.java,
            Intent(main, AudioAllActivity::class.java).putExtra("newsSlug", "notification_setting")).setup()
        return awaitWork(1)
    }

    /** Waits until the work has finished or has been put back for its next attempt after [runs]. */
    private fun awaitWork(runs: Int): WorkInfo {
        val query = WorkQuery.fromStates(WorkInfo.State.values().toList())
        var info: WorkInfo? = null
        for (round in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            info = WorkManager.getInstance(app).getWorkInfos(query).get().singleOrNull()
            if (info != null && (info.state.isFinished || info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount >= runs)) break
        }
        return info!!
    }

    @Test
    fun followedTopicsAreSubscribedAndTheOthersUnsubscribed() {
        val work = openTopics()
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        assertEquals(listOf("+breaking", "-politics", "-sports"), FcmTopics.calls)
    }

    /** Once the topics are saved, only those whose follow state changed go to Firebase. */
    @Test
    fun onlyChangedTopicsAreSyncedAgain() {
        PreferenceLab(app).saveCategoryList(arrayListOf(Category(1, true, topic = "breaking"),
            Category(2, false, topic = "politics"), Category(3, true, topic = "sports")))
        assertEquals(WorkInfo.State.SUCCEEDED, openTopics().state)
        assertEquals(listOf("-sports"), FcmTopics.calls)
    }

    /** A failed topic doesn't stop the others; the work runs again after its 10 s backoff. */
    @Test
    fun aFailedTopicIsRetriedAfterTheBackoff() {
        FcmTopics.failOnce = "-politics"
        val first = openTopics()
        assertEquals(WorkInfo.State.ENQUEUED, first.state)
        assertEquals(listOf("+breaking", "-politics", "-sports"), FcmTopics.calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(2).state)
        assertEquals(6, FcmTopics.calls.size)
    }
}
