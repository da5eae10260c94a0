/*
 * Shows one of several list screens and a sticky player driven by RadioPlayService. onCreate reads
 * the slug, sets the toolbar title, attaches the matching Epoxy controller and scroll listener,
 * then calls loadData. loadData observes the matching view model LiveData through a resource
 * handler. onStart starts and binds the service, first asking for notification permission on
 * Android 13 and later. When the service connects, its three LiveData fields are observed, and
 * updateSeekBarRunnable polls its position every second. onStop unbinds and stops that polling.
 */
package com.fenverio.ui.audioAll

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverio.R
import com.fenverio.databinding.EpoxyRecycleViewLayoutBinding
import com.fenverio.services.RadioPlayService
import com.fenverio.ui.audioAll.controller.AudioAllController
import com.fenverio.ui.audioAll.controller.CartoonAllController
import com.fenverio.ui.audioAll.controller.EpisodesAllController
import com.fenverio.ui.audioAll.controller.SavedArticleController
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.ui.notification.NotificationViewModel
import com.fenverio.ui.notification.controller.NotificationListController
import com.fenverio.ui.notification.controller.NotificationSettingListController
import com.fenverio.utils.getAndroidId
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * The "see all" screen, chosen by the "newsSlug" extra: "Audio Articles" lists the audio articles,
 * "episode-<show>-<id>" the episodes of a show, "cartoon" the cartoons, "saved_articles" the
 * user's saved articles, "notification" the notification inbox and "notification_setting" the
 * notification topics to follow. A sticky player and a floating player follow RadioPlayService.
 */
@AndroidEntryPoint
class AudioAllActivity : Hilt_AudioAllActivity() {
    /**
     * Public because the listener and handler classes created below write to these views.
     */
    lateinit var binding: EpoxyRecycleViewLayoutBinding
    /**
     * Both view models resolve to the activity's own store, default factory and default creation
     * extras through the provider objects.
     */
    val audioAllViewModel: AudioAllViewModel by ViewModelLazy(
        AudioAllViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this),
        CreationExtrasProvider(this)
    )
    /**
     * Holds the Lazy itself rather than a delegate, so callers use .value, and the view model is
     * created only on the notification paths.
     */
    val notificationViewModel = ViewModelLazy(
        NotificationViewModel::class, NotificationViewModelStoreProvider(this),
        NotificationViewModelFactoryProvider(this), NotificationCreationExtrasProvider(this)
    )
    /**
     * Only the controller that matches newsSlug is ever set; reading another throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioAllController: AudioAllController
    lateinit var cartoonAllController: CartoonAllController
    lateinit var episodesController: EpisodesAllController
    lateinit var savedArticleController: SavedArticleController
    lateinit var notificationController: NotificationListController
    lateinit var notificationSettingController: NotificationSettingListController
    /**
     * Null until the service connects; every button calls it null-safely, so taps before that do
     * nothing.
     */
    var radioPlayerService: RadioPlayService? = null
    private var serviceBound = false
    /**
     * True only when bindService succeeded. onStop unbinds only then, because unbindService on a
     * connection that was never bound throws.
     */
    private var bindRequested = false
    private var newsSlug = ""

    /**
     * The no-argument Handler uses the looper of the creating thread, here the main thread, so the
     * runnable can touch views.
     */
    val updateSeekBarHandler = Handler()
    val updateSeekBarRunnable: Runnable = object : Runnable {
        override fun run() {
            // Example: a duration of 185000 ms and a position of 61500 ms give "03:05" and
            // "01:01", a seek bar of max 185 at 61, and a circle at 61500*100/185000 = 33 percent.
            // The circle is skipped while the duration is 0, which avoids dividing by zero.
            val total = radioPlayerService?.getDuration() ?: 0L
            val totalSeconds = total / 1000
            val current = radioPlayerService?.currentPosition ?: 0L
            val currentSeconds = current / 1000
            binding.stickyPlayerInclude.tvAudioTotalTime.text =
                String.format(Locale.ENGLISH, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
            binding.stickyPlayerInclude.seekBar.max = totalSeconds.toInt()
            binding.stickyPlayerInclude.seekBar.progress = currentSeconds.toInt()
            binding.stickyPlayerInclude.tvAudioTime.text =
                String.format(Locale.ENGLISH, "%02d:%02d", currentSeconds / 60, currentSeconds % 60)
            if (total > 0) binding.circularProgressBar.progress = (current * 100 / total).toInt()
            // Reposts itself every second until removeCallbacks in onStop or onDestroy.
            updateSeekBarHandler.postDelayed(this, 1000)
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Only the in-process LocalBinder gives direct access to the service.
            if (service is RadioPlayService.LocalBinder) {
                radioPlayerService = service.getService()
                serviceBound = true
                // Lets the pause tap in ClickAction stop this service's audio.
                PlaybackManager.instance.stopAudioCallback = { service.getService().stopAudio() }
                // Each onStart binds again, so old observers are removed first; otherwise every
                // reconnect would add another set.
                radioPlayerService!!.audioFileToPlay.removeObservers(this@AudioAllActivity)
                radioPlayerService!!.fromRadio.removeObservers(this@AudioAllActivity)
                radioPlayerService!!.stopFromNotification.removeObservers(this@AudioAllActivity)
                radioPlayerService!!.audioFileToPlay.observe(this@AudioAllActivity, Observer(StickyPlayerInfoListener(this@AudioAllActivity)))
                radioPlayerService!!.fromRadio.observe(this@AudioAllActivity, Observer(StickyPlayerVisibilityListener(this@AudioAllActivity)))
                radioPlayerService!!.stopFromNotification.observe(this@AudioAllActivity, Observer(StickyPlayerHideListener(this@AudioAllActivity)))
                ServiceConnectedAction(this@AudioAllActivity).invoke()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Only the flag is cleared; radioPlayerService keeps pointing at the old instance.
            serviceBound = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EpoxyRecycleViewLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes "", which falls to the audio-articles branch everywhere below.
        newsSlug = intent.getStringExtra("newsSlug") ?: ""
        // For "episode-morning-show-12" the title is "morning-show": the prefix is dropped, then
        // everything from the last dash. "Audio Articles" has no dash and is shown whole.
        setupToolbar(
            binding.appBar.tb,
            when (newsSlug) {
                "notification_setting" -> getString(R.string.notification_setting)
                "saved_articles" -> getString(R.string.saved)
                "notification" -> getString(R.string.suchana)
                "cartoon" -> getString(R.string.cartoon)
                else -> newsSlug.removePrefix("episode-").substringBeforeLast("-")
            }
        )
        // The default layout; the notification branch replaces it with a sticky-header manager.
        binding.erView.layoutManager = LinearLayoutManager(this)

        binding.stickyPlayerInclude.seekBar.setOnSeekBarChangeListener(SeekBarProgressListener(this))
        binding.stickyPlayerInclude.play.setOnClickListener { radioPlayerService?.resume() }
        binding.stickyPlayerInclude.pause.setOnClickListener { radioPlayerService?.pause() }
        binding.fabMenuActions.setOnClickListener { radioPlayerService?.playPause() }
        // The floating player stays hidden until updateStickyPlayerVisibility finds a titled
        // track.
        binding.draggableFrameLayout.visibility = View.INVISIBLE
        binding.draggableFrameLayout.draggedZone = binding.crossDropZone
        binding.draggableFrameLayout.navView = null
        binding.draggableFrameLayout.setListener(StopPlaybackAction(this))
        // Pull to refresh repeats the same load as the first one.
        binding.srlHome.setOnRefreshListener { loadData() }

        when {
            // This prefix test comes before the exact matches, so any slug starting with "episode"
            // takes this branch.
            newsSlug.startsWith("episode") -> {
                episodesController = EpisodesAllController(this, AudioAllActivityEpisodesClickListener(this))
                binding.erView.setController(episodesController)
                binding.erView.addOnScrollListener(AudioAllActivityEpisodesScrollListener(this))
            }
            newsSlug == "cartoon" -> {
                cartoonAllController = CartoonAllController(this)
                binding.erView.setController(cartoonAllController)
                binding.erView.addOnScrollListener(AudioAllActivityCartoonScrollListener(this))
            }
            newsSlug == "saved_articles" -> {
                savedArticleController = SavedArticleController(this, AudioAllActivitySavedArticleClickListener(this))
                binding.erView.setController(savedArticleController)
                binding.erView.addOnScrollListener(SavedArticleScrollListener(this))
            }
            newsSlug == "notification" -> {
                notificationController = NotificationListController(this, AudioAllActivityNotificationClickListener(this))
                // Only the notification inbox uses sticky headers.
                binding.erView.layoutManager = StickyHeaderLinearLayoutManager(this)
                binding.erView.setController(notificationController)
                binding.erView.addOnScrollListener(AudioAllActivityNotificationListScrollListener(this))
            }
            newsSlug == "notification_setting" -> {
                notificationSettingController = NotificationSettingListController(this, AudioAllActivityNotificationSettingListener(this))
                binding.erView.setController(notificationSettingController)
                binding.erView.addOnScrollListener(AudioAllActivityNotificationSettingScrollListener(this))
            }
            else -> {
                audioAllController = AudioAllController(this, AudioAllActivityAudioAllClickListener(this))
                binding.erView.setController(audioAllController)
                binding.erView.addOnScrollListener(AudioAllActivityAudioAllScrollListener(this))
            }
        }
        // The first load runs here, before the service is bound in onStart.
        loadData()
    }

    override fun onStart() {
        super.onStart()
        // Binding happens on every start and is undone in onStop, so the screen holds the service
        // only while visible.
        startAndBindRadioService()
    }

    private fun loadData() {
        when {
            // The show id is the trailing number: "episode-morning-show-12" gives 12, and a slug
            // with no trailing digits gives 0.
            newsSlug.startsWith("episode") -> audioAllViewModel.getEpisodes(
                Regex("\\d+$").find(newsSlug)?.value?.toInt() ?: 0
            ).observe(this, AudioAllObserver(EpisodesResourceHandler(this)))
            newsSlug == "cartoon" ->
                audioAllViewModel.getCartoonData().observe(this, AudioAllObserver(CartoonDataResourceHandler(this)))
            // Saved articles need a login. Without an access token, the refresh spinner is stopped
            // and a login prompt is shown instead of loading.
            newsSlug == "saved_articles" ->
                if (systemPrefManager.userAccessToken.isNullOrEmpty()) {
                    // Stops the spinner a pull-to-refresh may have started, since no request runs.
                    binding.srlHome.isRefreshing = false
                    MaterialAlertDialogBuilder(this).setTitle(getString(R.string.you_are_not_loged))
                        .setMessage(getString(R.string.error_login_save_msg))
                        .setPositiveButton(getString(R.string.log_in), AudioAllDialogClickListener(this, 0))
                        .setNegativeButton(getString(R.string.dialog_negative_button), null)
                        .show()
                } else {
                    // Reached only when an access token is stored.
                    audioAllViewModel.getSavedArticles().observe(this, Observer(LoadSavedArticlesListener(this)))
                }
            // Reading .value here creates the notification view model on first use.
            newsSlug == "notification" ->
                notificationViewModel.value.getNotification().observe(this, AudioAllObserver(NotificationResourceHandler(this)))
            // Notification settings are fetched for this device's Android id.
            newsSlug == "notification_setting" ->
                notificationViewModel.value.getNotificationSetting(getAndroidId(this))
                    .observe(this, AudioAllObserver(NotificationSettingResourceHandler(this)))
            else ->
                audioAllViewModel.getCategoryData("audio").observe(this, AudioAllObserver(CategoryDataResourceHandler(this)))
        }
    }

    /** From the login dialog: ends the stale session and opens the login screen. */
    suspend fun endSessionAndOpenLogin(activity: AudioAllActivity) {
        // Suspends until the shared sign-out routine returns.
        signOutAndOpenLogin(activity)
    }

    /**
     * While the list scrolls the sticky bar gives way to the floating player, which stays only
     * while a track with a title is loaded.
     */
    fun updateStickyPlayerVisibility() {
        val audioInfo = radioPlayerService?.audioFileToPlay?.value
        // The sticky bar is always hidden here; only the floating player can remain.
        binding.stickyPlayerInclude.root.visibility = View.GONE
        binding.draggableFrameLayout.visibility =
            if (audioInfo != null && audioInfo.title.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun startAndBindRadioService() {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val serviceIntent = Intent(this, RadioPlayService::class.java)
        // If the service is already running it is only bound, because it was started before and
        // needs no second start.
        if (manager.getRunningServices(Integer.MAX_VALUE).any { it.service.className == RadioPlayService::class.java.name }) {
            bindRequested = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1001)
        } else {
            // Started before binding, so the service keeps running after this screen unbinds.
            startService(serviceIntent)
            bindRequested = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results of other permission requests are ignored here.
        if (requestCode != 1001) return
        // An empty result, as after a cancelled request, counts as denied and shows the settings
        // dialog.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            // Retrying now passes the permission check and reaches the start-and-bind branch.
            startAndBindRadioService()
        } else {
            AlertDialog.Builder(this)
                .setTitle("Permission Required")
                .setMessage("To stay updated with news and listen to audio articles, please enable notification permissions in settings.")
                .setPositiveButton("Go to Settings", AudioAllDialogClickListener(this, 1))
                .setNegativeButton("Cancel", null)
                .show()
        }
    }

    override fun onStop() {
        // Polling stops only here when a bind was made; onDestroy removes the runnable in any
        // case.
        if (bindRequested) {
            unbindService(serviceConnection)
            bindRequested = false
            serviceBound = false
            updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Prevents the runnable from reposting itself and touching views after the activity is
        // gone.
        updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        super.onDestroy()
    }
}
