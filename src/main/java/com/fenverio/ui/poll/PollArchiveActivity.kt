/*
 * Shows an archive of polls in an Epoxy list, sends a vote when an answer is tapped, and hosts a
 * small audio player backed by RadioPlayService. A vote goes through HomeViewModel. On success the
 * controller's flags and models are replaced, the choice is saved in preferences under the poll
 * id, and the list is rebuilt. The player side starts or binds the service, asking for
 * notification and foreground-service permissions first on Android 12 and later. It then observes
 * the service's LiveData to switch between a sticky bar and a draggable floating button, with a
 * handler ticking the seek bar once a second while audio plays. onStop releases the bind and the
 * observers, so each return to the screen needs a new connection.
 */
package com.fenverio.ui.poll

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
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
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fenverio.R
import com.fenverio.data.model.GetPollDataResponse
import com.fenverio.data.model.vo.Resource
import com.fenverio.databinding.EpoxyRecycleViewLayoutBinding
import com.fenverio.services.RadioPlayService
import com.fenverio.ui.base.BaseActivity
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.ui.common.interface_.PollClickListener
import com.fenverio.ui.home.HomeViewModel
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.ui.poll.controller.PollArchiveController
import com.fenverio.utils.getAndroidId
import com.fenverio.utils.getErrorMessage
import com.fenverio.utils.loadImage
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import timber.log.Timber

/**
 * Hilt provides the view model behind homeViewModel, which supplies both the poll data and
 * preferenceLab, the store where votes are recorded.
 */
@AndroidEntryPoint
class PollArchiveActivity : Hilt_PollArchiveActivity() {
    val homeViewModel: HomeViewModel by viewModels()
    lateinit var binding: EpoxyRecycleViewLayoutBinding
    lateinit var pollArchiveController: PollArchiveController
    /**
     * Written on every poll click and kept across clicks.
     */
    private var selectedPollId: String = ""
    private var selectedAnswerIndex: Int = -1
    /**
     * True from onServiceConnected until the system reports a disconnect or onStop releases the
     * bind.
     */
    private var serviceBound: Boolean = false
    /**
     * Holds what bindService returned; onStop calls unbindService only while this is true, so it
     * must be set at each of the bind sites.
     */
    private var bindRequested = false
    /**
     * Set when the permission dialog is launched; while true, onResume does not rebind. onStop
     * clears it again.
     */
    private var permissionRequested = false
    /**
     * Filled in onServiceConnected and not cleared on unbind, so after onStop it still points at
     * the last connected service.
     */
    var radioPlayerService: RadioPlayService? = null
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so the
     * ticker runs on the UI thread.
     */
    val updateSeekBarHandler = Handler()

    /**
     * Redraws the time labels, seek bar and circular progress, then posts itself again one second
     * later. It stops only when removeCallbacks is called.
     */
    val updateSeekBarRunnable = object : Runnable {
        override fun run() {
            // Total duration and current position are in milliseconds
            val totalTime = radioPlayerService?.getDuration() ?: 0L
            // For example, 125000 ms gives 2 minutes, and 125 % 60 gives 5 seconds, which displays
            // as "02:05".
            val totalMinutes = totalTime / (1000 * 60)
            val totalSeconds = (totalTime / 1000) % 60
            val currentTime = radioPlayerService?.currentPosition ?: 0L
            // A service that is missing or reports no length shows a zero total instead of
            // formatting the fallback 0.
            if (totalTime > 0) {
                binding.stickyPlayerInclude.tvAudioTotalTime.text = String.format(
                    Locale.ENGLISH,
                    "%02d:%02d",
                    totalMinutes,
                    totalSeconds,
                )
            } else {
                binding.stickyPlayerInclude.tvAudioTotalTime.text = "00:00"
            }
            val minutes = currentTime / (1000 * 60)
            val seconds = (currentTime / 1000) % 60
            // Update the seek bar and the time TextView
            binding.stickyPlayerInclude.seekBar.max = (totalTime / 1000).toInt()
            binding.stickyPlayerInclude.seekBar.progress = (currentTime / 1000).toInt()
            binding.stickyPlayerInclude.tvAudioTime.text =
                String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
            // The floating button's ring shows the played share, so 30000 of 120000 ms draws 25.
            val percentage = (currentTime.toFloat() / totalTime * 100).toInt()
            binding.circularProgressBar.progress = percentage
            // Schedule next update
            updateSeekBarHandler.postDelayed(this, 1000) // Update every second
        }
    }

    /**
     * Binds at once if the service is already running. Otherwise it starts the service first, or
     * asks for missing permissions and leaves the start to onRequestPermissionsResult.
     */
    private fun bindRadioService() {
        // The service is matched by class name among the running services that the system returns.
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE)
        val isServiceRunning =
            runningServices.any { it.service.className == RadioPlayService::class.java.name }
        if (isServiceRunning) {
            // Binding alone with BIND_AUTO_CREATE here does not start the service again.
            Intent(this, RadioPlayService::class.java).also { intent ->
                bindRequested = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Collects only permissions not yet granted, so an empty list means the service
                // can be started right away.
                val permissionsToRequest = mutableListOf<String>()
                // POST_NOTIFICATIONS is a runtime permission only from Android 13, so it is
                // checked only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.FOREGROUND_SERVICE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionsToRequest.add(Manifest.permission.FOREGROUND_SERVICE)
                    }
                }
                if (permissionsToRequest.isNotEmpty()) {
                    // Request code 1001 is the value that onRequestPermissionsResult tests for.
                    ActivityCompat.requestPermissions(
                        this,
                        permissionsToRequest.toTypedArray(),
                        1001
                    )
                    // Keeps onResume from calling back in here while the permission dialog is in
                    // front of this activity.
                    permissionRequested = true
                } else {
                    val serviceIntent = Intent(this, RadioPlayService::class.java)
                    // On Android 12 and later the service is started as a foreground service
                    // before it is bound.
                    ContextCompat.startForegroundService(this, serviceIntent)
                    startService(serviceIntent)
                    bindRequested = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
                }
            } else {
                // Directly start the service without foreground notification
                val serviceIntent = Intent(this, RadioPlayService::class.java)
                // Below Android 12 the permission checks are skipped and the service is started
                // and bound directly.
                startService(serviceIntent)
                bindRequested = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    /**
     * When this screen is the only activity in its task, Back opens MainActivity instead of
     * leaving the app, and FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EpoxyRecycleViewLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar title comes from the poll_tilte string resource.
        setupToolbar(binding.appBar.tb, getString(R.string.poll_tilte))
        pollArchiveController = PollArchiveController(
            context = this,
            pollListener = object : PollClickListener {
                override fun onPollClick(pollAnswerIndex: Int, pollId: String) {
                    // Also kept in fields; the success branch stores the vote under this call's own
                    // poll id and answer.
                    selectedPollId = pollId
                    selectedAnswerIndex = pollAnswerIndex
                    // The request sends the answer index and the device id. The returned LiveData
                    // is observed for this activity's lifecycle, so each click adds a new
                    // observer.
                    homeViewModel.updatePollAnswer(pollAnswerIndex, getAndroidId(this@PollArchiveActivity))
                        .observe(this@PollArchiveActivity) { resource ->
                            when (resource.status) {
                                Resource.Status.SUCCESS -> {
                                    // These flags are set before requestModelBuild so the rebuild
                                    // sees the new answer and poll.
                                    pollArchiveController.isPollUpdated = true
                                    pollArchiveController.updatedPollAnswerIndex =
                                        pollAnswerIndex
                                    pollArchiveController.activeUpdatedPoll = resource.data?.data
                                    // The rebuild takes the voted poll from models, so the counts
                                    // that came back replace the loaded ones there.
                                    pollArchiveController.models = (pollArchiveController.models as GetPollDataResponse?)
                                        ?.copy(activePoll = resource.data?.data)
                                    // votePoll keeps the last voted poll id. The answer index is
                                    // also stored as an int keyed by that poll id.
                                    homeViewModel.preferenceLab.votePoll = pollId
                                    homeViewModel.preferenceLab.preferences.edit {
                                        putInt(pollId, pollAnswerIndex)
                                    }
                                    pollArchiveController.requestModelBuild()
                                    // Moves the controller to its success state after the rebuild
                                    // has been requested.
                                    pollArchiveController.setState(BaseControllerState.Success)
                                }

                                Resource.Status.ERROR -> {
                                    Timber.d("data error %s", Gson().toJson(resource.data?.data))
                                    // A failed vote only clears the updated flag. The models and
                                    // stored preferences stay as they were.
                                    pollArchiveController.isPollUpdated = false
                                }

                                // Nothing changes while the request is still loading.
                                Resource.Status.LOADING -> {}
                            }
                        }
                }
            },
            preferenceLab = homeViewModel.preferenceLab,
        )

        binding.erView.layoutManager = LinearLayoutManager(this@PollArchiveActivity)
        // The item count changes but the RecyclerView's own size does not, so fixed size skips
        // relayout when items change.
        binding.erView.setHasFixedSize(true)
        binding.erView.setController(pollArchiveController)
        // The controller's adapter is also set as the RecyclerView adapter, next to setController.
        binding.erView.adapter = pollArchiveController.adapter

        binding.stickyPlayerInclude.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek; progress changes made by the ticker are ignored
                // here.
                if (fromUser) {
                    radioPlayerService?.seekTo(progress * 1000L)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // No action needed here
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // No action needed here
            }
        })
        // The play and pause buttons both toggle, and the audioFileToPlay observer decides which
        // of them is visible.
        binding.stickyPlayerInclude.play.setOnClickListener {
            radioPlayerService?.playPause()
        }
        binding.stickyPlayerInclude.pause.setOnClickListener {
            radioPlayerService?.playPause()
        }
        // The floating player starts hidden until the service reports a title.
        binding.draggableFrameLayout.visibility = View.INVISIBLE
        binding.draggableFrameLayout.draggedZone = binding.crossDropZone
        // The floating layout on this screen gets no navigation view.
        binding.draggableFrameLayout.navView = null
        // Dropping the floating player on crossDropZone closes the player and cancels the
        // notification with id 1.
        binding.draggableFrameLayout.setListener {
            // A null service makes closePlayer a no-op, but the notification is still cancelled.
            radioPlayerService?.closePlayer()
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(RadioPlayService.NOTIFICATION_ID)
        }

        // The floating button toggles playback the same way the sticky bar's buttons do.
        binding.fabMenuActions.setOnClickListener {
            radioPlayerService?.playPause()
        }

        binding.erView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only dragging changes the player. The idle and settling states just log.
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // A null title counts as empty. With a title, the sticky bar gives way to
                        // the floating button; without one, both are hidden.
                        if (radioPlayerService?.audioFileToPlay?.value?.title.orEmpty().isNotEmpty()) {
                            binding.stickyPlayerInclude.root.visibility = View.GONE
                            binding.draggableFrameLayout.visibility = View.VISIBLE
                        } else {
                            binding.stickyPlayerInclude.root.visibility = View.GONE
                            binding.draggableFrameLayout.visibility = View.GONE
                        }
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Scrolling stopped
                        println("The RecyclerView is not scrolling")
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // Scrolling is settling
                        println("Scroll Settling")
                    }
                }
            }
        })
        // The device id is passed along with the archive request.
        homeViewModel.getPollArchiveData(getAndroidId(this))
            .observe(this@PollArchiveActivity, PollArchiveObserver(PollArchiveDataObserver(this)))
        // Pull-to-refresh is handed to a listener that holds this activity.
        binding.srlHome.setOnRefreshListener(PollArchiveRefreshListener(this))
        // Bind to the RadioPlayService
        bindRadioService()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        // The check uses radioPlayerService rather than serviceBound, because onStop unbinds
        // without clearing the reference.
        super.onResume()
        // Rebinds only a service this screen reached before, so a refused permission is not asked
        // for again on each return.
        if (!permissionRequested && radioPlayerService != null) {
            // Runs on every return after onStop, because that is where the bind was released.
            bindRadioService()
        }
    }

    override fun onStop() {
        // Unbind from the service whenever a bind was requested, connected yet or not
        if (bindRequested) {
            // Releases the bind even if onServiceConnected never arrived, and resets both flags so
            // the next bind starts clean.
            unbindService(serviceConnection)
            bindRequested = false
            serviceBound = false
            // Stops the ticker, which would otherwise keep touching the views and the service
            // after unbinding.
            updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
            // The next connection registers the observers again.
            radioPlayerService?.audioFileToPlay?.removeObservers(this)
            radioPlayerService?.fromRadio?.removeObservers(this)
            radioPlayerService?.stopFromNotification?.removeObservers(this)
        }
        // Cleared on each stop, so after a stop the next onResume may rebind again.
        permissionRequested = false
        super.onStop()
    }

    override fun onDestroy() {
        // Removes the ticker again in case it was posted after onStop or without any bind.
        updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        super.onDestroy()
    }

    // Service connection to bind to the RadioPlayService
    private val serviceConnection = object : ServiceConnection {
        // Binders other than RadioPlayService.LocalBinder are ignored, so no player state is set
        // up for them.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            if (service is RadioPlayService.LocalBinder) {
                radioPlayerService = service.service
                serviceBound = true
                // The callback holds only this connection's service, not the activity.
                val connectedService = radioPlayerService
                // PlaybackManager's stopAudioCallback is replaced on each connection with one
                // aimed at the newly connected service.
                PlaybackManager.instance.stopAudioCallback = {
                    connectedService!!.stopAudio()
                }
                // Each emission redraws the sticky bar and the floating button. An empty title
                // hides both, and an image loads only when its path is non-empty.
                radioPlayerService?.audioFileToPlay!!.observe(this@PollArchiveActivity) {
                    if (it.title.isNotEmpty()) {
                        // The floating button is shown only while the sticky bar is GONE, so a
                        // visible sticky bar is left as it is.
                        if (binding.stickyPlayerInclude.root.visibility == View.GONE) {
                            binding.draggableFrameLayout.visibility = View.VISIBLE
                        }
                        binding.stickyPlayerInclude.stickyTitle.text = it.title
                        binding.stickyPlayerInclude.stickyTitleDescription.text = it.subTitle
                        if (it.image.isNotEmpty()) {
                            binding.stickyPlayerInclude.musicIcon.loadImage(it.image)
                        }
                        if (it.isPlaying) {
                            binding.fabMenuIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@PollArchiveActivity,
                                    R.drawable.ic_sticky_pause
                                )
                            )
                            binding.circularProgressBar.visibility = View.VISIBLE
                            binding.stickyPlayerInclude.play.visibility = View.GONE
                            binding.stickyPlayerInclude.pause.visibility = View.VISIBLE
                            // A zero delay runs the ticker on the next loop pass. The ticker then
                            // keeps rescheduling itself every second.
                            updateSeekBarHandler.postDelayed(updateSeekBarRunnable, 0)
                        } else {
                            binding.circularProgressBar.visibility = View.INVISIBLE
                            binding.fabMenuIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@PollArchiveActivity,
                                    R.drawable.ic_sticky_play
                                )
                            )
                            binding.stickyPlayerInclude.play.visibility = View.VISIBLE
                            binding.stickyPlayerInclude.pause.visibility = View.GONE
                            // Pausing stops the ticker, so the time labels stay at the last
                            // position.
                            updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
                        }
                    } else {
                        binding.stickyPlayerInclude.root.visibility = View.GONE
                        binding.draggableFrameLayout.visibility = View.GONE
                    }
                }
                // A NullPointerException thrown while registering these two observers is printed,
                // and any registration not yet made is skipped.
                try {
                    // A null value leaves the controls unchanged. For a radio file the seek bar
                    // and times are hidden but still take up space, because INVISIBLE is used.
                    radioPlayerService?.fromRadio?.observe(this@PollArchiveActivity) { isRadioFile ->
                        if (isRadioFile != null) {
                            if (isRadioFile) {
                                binding.stickyPlayerInclude.seekBar.visibility = View.INVISIBLE
                                binding.stickyPlayerInclude.tvAudioTime.visibility = View.INVISIBLE
                                binding.stickyPlayerInclude.tvAudioTotalTime.visibility =
                                    View.INVISIBLE
                            } else {
                                binding.stickyPlayerInclude.seekBar.visibility = View.VISIBLE
                                binding.stickyPlayerInclude.tvAudioTime.visibility = View.VISIBLE
                                binding.stickyPlayerInclude.tvAudioTotalTime.visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                    // Hides the floating player and the sticky bar when playback was stopped from
                    // the notification.
                    radioPlayerService?.stopFromNotification?.observe(this@PollArchiveActivity) {
                        if (it!!) {
                            binding.draggableFrameLayout.visibility = View.INVISIBLE
                            if (binding.stickyPlayerInclude.root.visibility == View.VISIBLE) {
                                binding.stickyPlayerInclude.root.visibility = View.GONE
                            }
                            // Setting the flag back to false means a later observer does not
                            // receive the stale true from LiveData and hide the player again.
                            radioPlayerService!!._stopFromNotification.value = false
                        }
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Only the flag changes here. The service reference and observers stay until onStop.
            serviceBound = false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request made from bindRadioService, code 1001, is handled.
        if (requestCode == 1001) {
            // An empty result array, which can happen when the request is interrupted, is treated
            // as a refusal.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                val serviceIntent = Intent(this, RadioPlayService::class.java)
                ContextCompat.startForegroundService(this, serviceIntent)
                startService(serviceIntent)
                bindRequested = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            } else {
                // The settings dialog is shown only when the system would not show a rationale for
                // POST_NOTIFICATIONS. Otherwise bindRadioService runs again and repeats the
                // request.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    AlertDialog.Builder(this)
                        .setTitle("Permission Required")
                        .setMessage("This feature requires notification permission. Please enable it in settings.")
                        .setMessage("To stay updated with news and listen to audio articles, please enable notification permissions in settings.")
                        .setPositiveButton("Go to Settings") { _: DialogInterface?, _: Int ->
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // The package URI opens this app's details page in system settings.
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.setData(uri)
                            startActivity(intent)
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                } else {
                    // permissionRequested is still true at this point, so onResume does not add a
                    // second request.
                    bindRadioService()
                }
            }
        }
    }
}
