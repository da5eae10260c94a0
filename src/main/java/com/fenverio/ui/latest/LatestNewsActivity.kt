/*
 * Shows today's and yesterday's latest news in a list driven by an Epoxy controller and a view
 * model, and hosts a sticky audio player bound to RadioPlayService. onCreate wires the list,
 * player buttons, seek bar and drag-to-close frame, then loads the news and starts or binds the
 * service. Once connected, serviceConnection registers LiveData observers that set the player's
 * visibility and icons and start or stop a once-per-second seek bar loop. serviceBound and
 * radioPlayerService are shared state: onStop unbinds and drops the observers, and onStart rebinds
 * only if a service reference already exists. On Android 12 and later, starting the service waits
 * for runtime permissions, and request code 1001 links startAndBindRadioService to
 * onRequestPermissionsResult.
 */
package com.fenverio.ui.latest

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.data.model.vo.Resource.Status
import com.fenverio.databinding.EpoxyRecycleViewLayoutBinding
import com.fenverio.services.RadioPlayService
import com.fenverio.ui.author.LekhakDetailActivity
import com.fenverio.ui.base.BaseActivity
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.ui.category.CategoryNewsViewModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.latest.controller.LatestFragmentController
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailLiveActivity
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity
import com.fenverio.utils.getErrorMessage
import com.fenverio.utils.loadImage
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class LatestNewsActivity : Hilt_LatestNewsActivity() {
    /**
     * Scoped to this activity, so it outlives configuration changes; loadCategoryData reads
     * getLatestNewsData from it.
     */
    private val viewModel: CategoryNewsViewModel by viewModels()
    private lateinit var binding: EpoxyRecycleViewLayoutBinding
    private lateinit var categoryNewsController: LatestFragmentController
    /**
     * Assigned only in onServiceConnected and never cleared, so after onStop it still holds the
     * service, which is how onStart knows a rebind is due.
     */
    var radioPlayerService: RadioPlayService? = null
    /**
     * True from a successful connection until onStop or onServiceDisconnected; it keeps onStop
     * from unbinding twice and onStart from binding while already bound.
     */
    private var serviceBound: Boolean = false

    /**
     * The no-argument Handler uses the looper of the thread creating the activity, the main
     * thread, so the runnable may touch views.
     */
    val updateSeekBarHandler = Handler()
    /**
     * Converts milliseconds to whole seconds and minutes, e.g. a 125000 ms duration gives 125 s,
     * shown as 02:05; the loop runs only while posted.
     */
    val updateSeekBarRunnable: Runnable = object : Runnable {
        override fun run() {
            val total: Long = radioPlayerService?.getDuration() ?: DEFAULT_VALUE.toLong()
            val totalDuration: Long = (total / 1000)
            val totalMinut = (totalDuration / 60)
            val totalSeconds = (totalDuration % 60)

            val currentPosition = radioPlayerService?.getCurrentPosition() ?: DEFAULT_VALUE.toLong()
            // A duration of zero or less shows 00:00 rather than a formatted time.
            if (total > 0) {
                binding.stickyPlayerInclude.tvAudioTotalTime.text = String.format(Locale.ENGLISH, "%02d:%02d", totalMinut, totalSeconds)
            } else {
                binding.stickyPlayerInclude.tvAudioTotalTime.text = "00:00"
            }

            // Calculate the current time
            val currentSeconds = (currentPosition / 1000)
            val minutes = (currentSeconds / 60)
            val seconds = (currentSeconds % 60)

            // Update SeekBar and current time TextView
            binding.stickyPlayerInclude.seekBar.max = totalDuration.toInt()
            binding.stickyPlayerInclude.seekBar.progress = currentSeconds.toInt()
            binding.stickyPlayerInclude.tvAudioTime.text = String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)

            //Set up Circularprogress Bar
            val progressPercentage = ((currentPosition.toFloat() / total) * 100).toInt()
            binding.circularProgressBar.progress = progressPercentage

            // Reschedules this same runnable, so one post keeps the loop alive; this is why every
            // stop path calls removeCallbacks.
            updateSeekBarHandler.postDelayed(this, 1000)
        }
    }
    /**
     * The system calls these on the main thread, after the bindService calls in
     * startAndBindRadioService, onRequestPermissionsResult or onStart.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // Only the in-process LocalBinder exposes the service; any other binder is ignored and
            // serviceBound stays false.
            if (iBinder is RadioPlayService.LocalBinder) {
                radioPlayerService = iBinder.getService()
                serviceBound = true

                // The callback dereferences the service taken from this connection with !!, and
                // holds only that service, not the activity.
                val connectedService = radioPlayerService
                PlaybackManager.instance.stopAudioCallback = {
                    connectedService!!.stopAudio()
                }
                // Observed with the activity as lifecycle owner, so updates arrive only while
                // started; an empty title means no audio is loaded and hides both player views.
                radioPlayerService?.audioFileToPlay!!
                    .observe(this@LatestNewsActivity) {
                        if (it.title.isNotEmpty()) {
                            // The floating draggable frame is shown instead of the full sticky
                            // player whenever the latter is hidden.
                            if (binding.stickyPlayerInclude.root.visibility == View.GONE) {
                                binding.draggableFrameLayout.visibility = View.VISIBLE
                            }
                            binding.stickyPlayerInclude.stickyTitle.text = it.title
                            binding.stickyPlayerInclude.stickyTitleDescription.text =
                                it.subTitle
                            if (it.image.isNotEmpty()) {
                                binding.stickyPlayerInclude.musicIcon.loadImage(it.image)
                            }

                            // The playing flag switches the fab icon, circular progress,
                            // play/pause buttons and the seek loop together, so they always agree.
                            if (it.isPlaying) {
                                binding.fabMenuIcon.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this@LatestNewsActivity,
                                        R.drawable.ic_sticky_pause
                                    )
                                )
                                binding.circularProgressBar.visibility = View.VISIBLE
                                binding.stickyPlayerInclude.play.visibility = View.GONE
                                binding.stickyPlayerInclude.pause.visibility = View.VISIBLE
                                // A delay of 0 runs the first update right away instead of waiting
                                // a second.
                                updateSeekBarHandler.postDelayed(updateSeekBarRunnable, 0)
                            } else {

                                binding.circularProgressBar.visibility = View.INVISIBLE
                                binding.fabMenuIcon.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this@LatestNewsActivity,
                                        R.drawable.ic_sticky_play
                                    )
                                )
                                binding.stickyPlayerInclude.play.visibility = View.VISIBLE
                                binding.stickyPlayerInclude.pause.visibility = View.GONE
                                updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
                            }
                        } else {
                            binding.stickyPlayerInclude.root.visibility = View.GONE
                            binding.draggableFrameLayout.visibility = View.GONE
                        }
                    }
                // Any NullPointerException thrown while registering these two observers, including
                // from the !! below, is caught and only printed, so the connection still
                // completes.
                try {
                    radioPlayerService?.getFromRadio()
                        ?.observe(this@LatestNewsActivity) { isFromRadio ->
                            if (isFromRadio != null) {
                                // Radio playback hides the seek bar and both time labels; other
                                // audio shows them; a null value leaves them unchanged.
                                if (isFromRadio) {
                                    binding.stickyPlayerInclude.seekBar.visibility = View.INVISIBLE
                                    binding.stickyPlayerInclude.tvAudioTime.visibility = View.INVISIBLE
                                    binding.stickyPlayerInclude.tvAudioTotalTime.visibility = View.INVISIBLE
                                } else {
                                    binding.stickyPlayerInclude.seekBar.visibility = View.VISIBLE
                                    binding.stickyPlayerInclude.tvAudioTime.visibility = View.VISIBLE
                                    binding.stickyPlayerInclude.tvAudioTotalTime.visibility = View.VISIBLE
                                }
                            }
                        }
                    // A stop from the notification hides both player views, then writes false so
                    // the same stop is not handled again by this or a later observer.
                    radioPlayerService?.getStopFromNotification()
                        ?.observe(this@LatestNewsActivity) { isStopFromNotification ->
                            if (isStopFromNotification) {
                                binding.draggableFrameLayout.visibility = View.INVISIBLE
                                if (binding.stickyPlayerInclude.root.visibility == View.VISIBLE) {
                                    binding.stickyPlayerInclude.root.visibility = View.GONE
                                }
                                // Writing false calls this observer once more, which then does
                                // nothing because the value is false.
                                radioPlayerService!!._stopFromNotification.value = false
                            }
                        }
                } catch (error: NullPointerException) {
                    error.printStackTrace()
                }
            }
        }

        // Called by the system when the service's process is lost; radioPlayerService is kept, so
        // a later onStart binds again.
        override fun onServiceDisconnected(componentName: ComponentName) {
            serviceBound = false
        }
    }

    /**
     * Each call observes a fresh LiveData from the view model; it runs from onCreate and from the
     * refresh listener.
     */
    private fun loadCategoryData() {
        viewModel.getLatestNewsData().observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    // Both ERROR and SUCCESS stop the refresh spinner, while LOADING leaves it as
                    // it is.
                    binding.srlHome.isRefreshing = false
                    categoryNewsController.setState(
                        BaseControllerState.Error(
                            title = getString(R.string.error),
                            body = it.getErrorMessage(),
                            exception = it.exception,
                            retryListener = {}
                        )
                    )
                }

                Status.SUCCESS -> {
                    binding.srlHome.isRefreshing = false
                    // The response must carry latestnews with both lists; a missing one throws
                    // NullPointerException inside the observer.
                    categoryNewsController.particularDayNews = it.data?.latestnews?.yesterday!!
                    categoryNewsController.today = it.data!!.latestnews!!.today!!
                    // The lists are assigned before Success so the controller builds its models
                    // from the new data.
                    categoryNewsController.setState(BaseControllerState.Success)

                }

                Status.LOADING -> categoryNewsController.setState(BaseControllerState.Loading())
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EpoxyRecycleViewLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupToolbar comes from BaseActivity and sets the toolbar title to the latest-news
        // string.
        setupToolbar(binding.appBar.tb, getString(R.string.latest))
        // The controller forwards item actions here; only author and news-detail clicks open
        // screens.
        categoryNewsController = LatestFragmentController(
            this,
            listener = object : NewsItemClickListener {
                override fun onTagSelected(position: Int, tagId: String?, tagName: String?) {
                    TODO()
                }

                override fun onSeeAll(slug: String) {}

                override fun onTopItemClicked(link: String?, layout: String?, title: String?) {
                    TODO()
                }

                override fun onCategorySelected(position: Int, categoryId: String?, categorySlug: String?) {}

                override fun onAuthorOpen(authorId: String) {
                    startActivity(Intent(this@LatestNewsActivity,LekhakDetailActivity::class.java).putExtra("authorId", authorId))
                }
                override fun onNewsDetailOpen(news: News) {
                    // Lowercasing makes "Live" or "LIVE" match; a null layout falls through to the
                    // other screens.
                    if (news.layout?.lowercase() == "live")
                        startActivity(Intent(this@LatestNewsActivity, NewsDetailLiveActivity::class.java).putExtra("news_detail", news))
                    else {
                        // The opinion screen is chosen when layout contains "oped" or cat_slug
                        // contains "opinion" or "bibidha", ignoring case; e.g. cat_slug
                        // "Opinion-Desk" matches, and a null field counts as no match.
                        val intent = if (news.layout?.contains("oped", true) == true || news.cat_slug?.contains("opinion", true) == true || news.cat_slug?.contains("bibidha", true) == true)
                        {
                            val opinionIntent = Intent(this@LatestNewsActivity, NewsDetailOpinionActivity::class.java)
                            opinionIntent.putExtra("isFromOpinion", true)
                            opinionIntent
                        } else {
                            Intent(this@LatestNewsActivity, NewsDetailActivity::class.java)
                        }

                        // Every detail screen reads the News under the key "news_detail"; only the
                        // opinion screen also gets isFromOpinion.
                        intent.putExtra("news_detail", news)
                        startActivity(intent)
                    }
                }

                override fun onNewsAudioPlay(news: News) {}
            }
        )
        binding.erView.apply {
            layoutManager = LinearLayoutManager(this@LatestNewsActivity)
            // The list's own size does not change with its content, letting RecyclerView skip
            // relayout of the view itself on item changes.
            setHasFixedSize(true)
            setController(categoryNewsController)
            adapter = categoryNewsController.adapter
        }
        // Set up SeekBar listener to detect when the user interacts with it
        binding.stickyPlayerInclude.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek; progress set by updateSeekBarRunnable reports fromUser
                // false and is ignored.
                if (fromUser) {
                    // Seconds back to milliseconds, e.g. progress 95 seeks to 95000.
                    radioPlayerService?.seekTo(progress * 1000L)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // These buttons only forward to the service; the audioFileToPlay observer decides which
        // one is visible.
        binding.stickyPlayerInclude.play.setOnClickListener {
            radioPlayerService!!.resume()
        }
        binding.stickyPlayerInclude.pause.setOnClickListener {
            radioPlayerService!!.pause()
        }

        // Hidden until the audio observer finds a loaded title.
        binding.draggableFrameLayout.visibility = View.INVISIBLE
        binding.draggableFrameLayout.draggedZone = binding.crossDropZone
        binding.draggableFrameLayout.navView = null

        // The listener closes the player in the service and cancels the notification posted under
        // RadioPlayService.NOTIFICATION_ID.
        binding.draggableFrameLayout.setListener {
            radioPlayerService?.closePlayer()
            val manager = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            manager.cancel(RadioPlayService.NOTIFICATION_ID)
        }
        binding.fabMenuActions.setOnClickListener {
            startActivity(
                Intent(
                    this@LatestNewsActivity,
                    MainActivity::class.java
                )
            )
        }

        // When the user starts dragging the list, the full player collapses to the floating frame
        // if audio is loaded, otherwise both hide.
        binding.erView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (radioPlayerService?.audioFileToPlay?.value?.title?.isNotEmpty() == true) {
                            binding.stickyPlayerInclude.root.visibility = View.GONE
                            binding.draggableFrameLayout.visibility = View.VISIBLE
                        } else {
                            binding.stickyPlayerInclude.root.visibility = View.GONE
                            binding.draggableFrameLayout.visibility = View.GONE
                        }
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> println("Scroll Settling")
                    RecyclerView.SCROLL_STATE_IDLE -> println("The RecyclerView is not scrolling")
                }


            }
        })
        // Data loads once here; disabling the swipe layout keeps users from starting a refresh by
        // pulling.
        loadCategoryData()
        binding.srlHome.isEnabled = false
        binding.srlHome.setOnRefreshListener { loadCategoryData() }

        // Runs last because the connection callbacks write to binding, which must already be
        // inflated.
        startAndBindRadioService()


    }

    override fun onDestroy() {
        // Stops the loop so no queued update touches views of a destroyed activity.
        updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        super.onDestroy()
    }

    private fun startAndBindRadioService() {
        // getRunningServices still reports the app's own services, which is all this check
        // compares against by class name.
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val isServiceRunning = manager.getRunningServices(Integer.MAX_VALUE)
            .any { it.service.className == RadioPlayService::class.java.name }
        
        // A running service only needs binding; BIND_AUTO_CREATE would also create it if it
        // stopped meanwhile.
        if (isServiceRunning) {
            // Service is running, just bind to it
            bindService(
                Intent(this, RadioPlayService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        } else {
            // Start the service
            val sdkVersion = Build.VERSION.SDK_INT
            // On Android 12+ missing permissions are gathered first; POST_NOTIFICATIONS is asked
            // only on Android 13+.
            if (sdkVersion >= Build.VERSION_CODES.S) {
                val permissions = mutableListOf<String>()
                
                if (sdkVersion >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    permissions.add(Manifest.permission.POST_NOTIFICATIONS)
                }
                if (sdkVersion >= Build.VERSION_CODES.S &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.FOREGROUND_SERVICE)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    permissions.add(Manifest.permission.FOREGROUND_SERVICE)
                }
                
                // If anything is missing, starting waits for onRequestPermissionsResult under code
                // 1001; otherwise the service starts in the foreground and is bound.
                if (permissions.isNotEmpty()) {
                    ActivityCompat.requestPermissions(
                        this,
                        permissions.toTypedArray(),
                        1001
                    )
                } else {
                    val serviceIntent = Intent(this, RadioPlayService::class.java)
                    ContextCompat.startForegroundService(this, serviceIntent)
                    startService(serviceIntent)
                    bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
                }
            } else {
                // Below Android 12 the service is started and bound without any permission check.
                val serviceIntent = Intent(this, RadioPlayService::class.java)
                startService(serviceIntent)
                bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the request made by startAndBindRadioService, code 1001, is handled here.
        if (requestCode == 1001) {
            // An empty result, as when the request is cancelled, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // Permissions granted, start the foreground service
                val serviceIntent = Intent(this, RadioPlayService::class.java)
                ContextCompat.startForegroundService(this, serviceIntent)
                startService(serviceIntent)
                bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            } else {
                // Permissions denied - show more detailed message and option to open settings
                val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )

                // A false rationale after a denial means further requests will not show the
                // prompt, so the user is sent to settings; otherwise startAndBindRadioService asks
                // again.
                if (!shouldShowRationale) {
                    // User has permanently denied the permission
                    AlertDialog.Builder(this)
                        .setTitle("Permission Required")
                        .setMessage("This feature requires notification permission. Please enable it in settings.")
                        .setMessage("To stay updated with news and listen to audio articles, please enable notification permissions in settings.")
                        .setPositiveButton("Go to Settings") { _, _ ->
                            // Open app settings
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                // A package URI makes the settings screen open this app's own
                                // details page.
                                data = android.net.Uri.fromParts("package", packageName, null)
                            }
                            startActivity(intent)
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                } else {
                    startAndBindRadioService()
                }

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Rebind after onStop unbound the service; the connection restarts the observers and updates.
        if (radioPlayerService != null && !serviceBound) {
            // Rebinding reruns onServiceConnected, which registers the observers onStop removed.
            bindService(
                Intent(this, RadioPlayService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // applySystemBarColors comes from BaseActivity and runs on every resume.
        applySystemBarColors()

    }

    /**
     * Unbinding only when bound keeps unbindService from being called for a connection that is not
     * registered.
     */
    override fun onStop() {
        // Unbind the service when the activity stops (e.g. when navigating away)
        if (radioPlayerService != null && serviceBound) {
            unbindService(serviceConnection)
            // Cleared here because unbindService does not call onServiceDisconnected.
            serviceBound = false

            // Stop the seek bar updates
            updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
            // The next connection registers the observers again.
            radioPlayerService?.audioFileToPlay?.removeObservers(this)
            radioPlayerService?.getFromRadio()?.removeObservers(this)
            radioPlayerService?.getStopFromNotification()?.removeObservers(this)
        }
        super.onStop()
    }

    companion object {
        /**
         * Fallback for duration and position when no service is connected, giving 00:00 and zero
         * progress.
         */
        const val DEFAULT_VALUE = 0
    }
}
