/*
 * Hosts the four bottom-navigation tabs through a navigation graph built in code, and mirrors
 * RadioPlayService's audioFileToPlay LiveData into a sticky player bar and a draggable floating
 * player. Tabs call the scroll hooks to fold the sticky bar into the floating one; fabMenuActions
 * unfolds it again. onCreate binds the service, handles a notification intent and starts the
 * version check, and onDestroy undoes the listener registration and the binding. For a flexible
 * update, restartAppAfterUpdate later calls completeUpdate through the same appUpdateManager.
 */
package com.fenverio.ui.main

import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.navigation.ui.setupWithNavController
import com.fenverio.R
import com.fenverio.data.model.vo.Resource.Status
import com.fenverio.databinding.ActivityMainBinding
import com.fenverio.services.RadioPlayService
import com.fenverio.ui.author.LekhekFragment
import com.fenverio.ui.author.LekhekViewModel
import com.fenverio.ui.games.GamesFragment
import com.fenverio.ui.home.HomeFragment
import com.fenverio.ui.multimedia.MultimediaFragment
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.utils.loadImage
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

/**
 * The main screen: home, multimedia, writers and games in bottom navigation, the sticky audio
 * player of the shared RadioPlayService, and the in-app update.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding: ActivityMainBinding
    private val lekhekViewModel: LekhekViewModel by viewModels()
    /**
     * Null until onServiceConnected runs; onServiceDisconnected leaves it set and clears only
     * serviceBound.
     */
    var radioPlayerService: RadioPlayService? = null
    /**
     * Guards unbindService in onDestroy, so it runs only after a successful connection that has
     * not since been lost.
     */
    private var serviceBound = false
    /**
     * Null when no update dialog is held; dismissUpdateDialog dismisses it and resets it to null.
     */
    var updateDialog: Dialog? = null
    /**
     * Assigned in checkAppUpdate, which onCreate calls; onDestroy and restartAppAfterUpdate read
     * it and would throw if onCreate had not reached that call.
     */
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * The same instance is registered in checkAppUpdate and unregistered in onDestroy; a new
     * instance would not unregister the first.
     */
    private val updateStateListener = UpdateStateListener(this)

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            // A binder of any other type leaves radioPlayerService null and serviceBound false.
            if (iBinder is RadioPlayService.LocalBinder) {
                radioPlayerService = iBinder.getService()
                serviceBound = true
                // An empty title means nothing is loaded: both players stay hidden.
                iBinder.getService().audioFileToPlay.observe(this@MainActivity) {
                    if (it.title.isNotEmpty()) {
                        binding.stickyPlayerInclude.root.visibility = View.VISIBLE
                        binding.stickyPlayerInclude.stickyTitle.text = it.title
                        binding.stickyPlayerInclude.stickyTitleDescription.text = it.subTitle
                        // An empty image keeps whatever icon the bar already shows.
                        if (it.image.isNotEmpty()) {
                            binding.stickyPlayerInclude.musicIcon.loadImage(it.image)
                        }
                        // Play and pause are always opposite: with isPlaying true the pause button
                        // shows, play is gone, and the fab icon becomes the sticky pause drawable.
                        binding.stickyPlayerInclude.play.visibility =
                            if (it.isPlaying) View.GONE else View.VISIBLE
                        binding.stickyPlayerInclude.pause.visibility =
                            if (it.isPlaying) View.VISIBLE else View.GONE
                        binding.fabMenuIcon.setImageDrawable(ContextCompat.getDrawable(this@MainActivity,
                            if (it.isPlaying) R.drawable.ic_sticky_pause else R.drawable.ic_sticky_play))
                    } else {
                        binding.stickyPlayerInclude.root.visibility = View.GONE
                        binding.draggableFrameLayout.visibility = View.GONE
                    }
                }
                // Only a true value hides the players; a false emission changes nothing.
                iBinder.getService().getStopFromNotification().observe(this@MainActivity) {
                    if (it) {
                        binding.stickyPlayerInclude.root.visibility = View.GONE
                        binding.draggableFrameLayout.visibility = View.GONE
                    }
                }
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            serviceBound = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // aapt here can't read res/navigation, so the graph is built in code. The destination
        // ids are the bottom menu's item ids, which setupWithNavController switches between.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        // Home is the start destination and the only one with actions, leading to the writers and
        // games tabs.
        navController.graph = navController.createGraph(startDestination = R.id.homeFragment) {
            fragment<HomeFragment>(R.id.homeFragment) {
                label = getString(R.string.title_home)
                action(R.id.action_homeFragment_to_lekhekFragment) { destinationId = R.id.lekhekFragment }
                action(R.id.action_homeFragment_to_gameFragment) { destinationId = R.id.gameFragment }
            }
            fragment<MultimediaFragment>(R.id.multimediaFragment) { label = getString(R.string.title_multimedia) }
            fragment<LekhekFragment>(R.id.lekhekFragment) { label = getString(R.string.title_writer) }
            fragment<GamesFragment>(R.id.gameFragment) { label = getString(R.string.title_games) }
        }
        binding.navView.setupWithNavController(navController)

        // The ?. makes taps that come before the service connects do nothing.
        binding.stickyPlayerInclude.play.setOnClickListener { radioPlayerService?.resume() }
        binding.stickyPlayerInclude.pause.setOnClickListener { radioPlayerService?.pause() }
        // The reverse of collapsePlayer: the floating player is hidden and the sticky bar shown.
        binding.fabMenuActions.setOnClickListener {
            binding.draggableFrameLayout.visibility = View.GONE
            binding.stickyPlayerInclude.root.visibility = View.VISIBLE
        }
        binding.draggableFrameLayout.draggedZone = binding.crossDropZone
        binding.draggableFrameLayout.navView = binding.navView
        // Dropping the floating player on the cross closes it and its notification.
        binding.draggableFrameLayout.setListener {
            radioPlayerService?.closePlayer()
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(RadioPlayService.NOTIFICATION_ID)
            binding.navView.visibility = View.VISIBLE
        }

        // BIND_AUTO_CREATE starts the service if it is not running; the connection callback comes
        // later, so radioPlayerService is still null right after this line.
        bindService(Intent(this, RadioPlayService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        // The launch intent is handled here; later intents arrive through onNewIntent.
        openNotificationNews(intent)
        checkAppUpdate()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updates the stored intent so that later getIntent calls return this one, not the launch
        // intent.
        setIntent(intent)
        openNotificationNews(intent)
    }

    /**
     * A news notification (services/MyFirebaseMessaging) that names a story opens it over the tabs.
     */
    private fun openNotificationNews(intent: Intent) {
        val newsItem = intent.getStringExtra("news_detail_model_for_notification") ?: ""
        // Both the true flag and a non-empty story string are needed; a missing extra becomes ""
        // and opens nothing.
        if (intent.getBooleanExtra("isFromNotification", false) && newsItem.isNotEmpty()) {
            startActivity(
                Intent(this, NewsDetailActivity::class.java)
                    .putExtra("news_detail_model_for_notification", newsItem)
                    .putExtra("isFromNotification", true)
            )
        }
    }

    /**
     * Asks the API for the store version; when this build is older, Play's in-app update runs:
     * immediate below the minimum supported version, flexible (progress in updateDialog) above it.
     */
    private fun checkAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Registered before any update flow starts, so flexible download progress reaches the
        // listener.
        appUpdateManager.registerListener(updateStateListener)
        lekhekViewModel.updateAppVersion().observe(this) {
            val appVersion = it.data?.app_version
            // A failed or loading result, or one without app_version, ends the check silently.
            if (it.status != Status.SUCCESS || appVersion == null) return@observe
            // A null versionName becomes "", which compareVersions reads as 0, so any non-zero
            // store version counts as newer.
            val installed = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
            // Installed "5.9" against store "5.10" gives -1 and the check continues; an equal or
            // newer build stops here.
            if (compareVersions(installed, appVersion.store_app_version) >= 0) return@observe
            // Installed "4.2" with minimum "5.0" gives IMMEDIATE; installed "5.2" with minimum
            // "5.0" and store "5.3" gives FLEXIBLE.
            val updateType =
                if (compareVersions(installed, appVersion.minium_supported_version) < 0) AppUpdateType.IMMEDIATE
                else AppUpdateType.FLEXIBLE
            appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType)) {
                    // Play must also report an available update that allows the chosen type;
                    // otherwise nothing starts, even though the API reported a newer version.
                    appUpdateManager.startUpdateFlowForResult(info, this, AppUpdateOptions.newBuilder(updateType).build(), UPDATE_REQUEST_CODE)
                }
            }
        }
    }

    /**
     * Safe to call with no dialog: ?. skips the dismiss and the field stays null.
     */
    fun dismissUpdateDialog() {
        updateDialog?.dismiss()
        updateDialog = null
    }

    /**
     * color is a color resource id, resolved through ContextCompat, not a packed ARGB value.
     */
    fun setStatusBarColor(color: Int) {
        window.statusBarColor = ContextCompat.getColor(this, color)
        // Dark icons, so they show on the light bars the tabs ask for.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun setNavigationColor(color: Int) {
        binding.navView.setBackgroundColor(ContextCompat.getColor(this, color))
    }

    /** Scrolling a tab's list folds the sticky player into the floating one, if a track is loaded. */
    fun onHomeScrollStarted() = collapsePlayer()

    fun onContentScrolled() = collapsePlayer()

    fun onListDragged() = collapsePlayer()

    /**
     * The sticky bar is always hidden; the floating player shows only when the service is
     * connected and its current title is non-empty, so before connection both stay hidden.
     */
    private fun collapsePlayer() {
        binding.stickyPlayerInclude.root.visibility = View.GONE
        binding.draggableFrameLayout.visibility =
            if (radioPlayerService?.audioFileToPlay?.value?.title?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    /**
     * Unregistering first stops update callbacks from touching this activity after it is
     * destroyed.
     */
    override fun onDestroy() {
        appUpdateManager.unregisterListener(updateStateListener)
        dismissUpdateDialog()
        if (serviceBound) {
            unbindService(serviceConnection)
            serviceBound = false
        }
        super.onDestroy()
    }

    companion object {
        /**
         * The request code passed with each update flow, so its result can be told apart from
         * other activity results.
         */
        const val UPDATE_REQUEST_CODE = 1101
        /**
         * Two seconds between the download finishing and completeUpdate.
         */
        const val RESTART_DELAY_MS = 2000L

        /** Compares dotted versions part by part as numbers ("5.10" > "5.9"); a missing part is 0. */
        fun compareVersions(a: String, b: String): Int {
            // Parts that are not numbers become 0, so "5.1-beta" parses to [5, 0] and compares
            // equal to "5.0".
            val x = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
            // Runs over the longer list with 0 padding, so "5.1" and "5.1.0" compare equal.
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }
}

/**
 * Called by UpdateStateListener once a flexible update is downloaded: after the toast has shown,
 * Play installs the update, which restarts the app.
 */
suspend fun restartAppAfterUpdate(activity: MainActivity) {
    // delay suspends without blocking the main thread; if the calling scope is cancelled during
    // the wait, completeUpdate never runs.
    delay(MainActivity.RESTART_DELAY_MS)
    activity.appUpdateManager.completeUpdate()
}
