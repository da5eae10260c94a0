/*
 * Shows search results for a query taken from the launching intent, lets the user search again
 * from the text box, and hosts a sticky audio player driven by a bound RadioPlayService. onCreate
 * connects the result list to a SearchNewsController, wires the player controls, binds to or
 * starts the service, and runs the first search. Each search goes through SearchViewModel, and the
 * observed Resource status sets the controller's state. After the service connects, its LiveData
 * observers update the player views, and a Handler-posted runnable refreshes the time and progress
 * once a second while audio plays. onStop removes those observers and unbinds, onStart binds
 * again, and on newer API levels a permission request must succeed before the service is started.
 */
package com.fenverio.ui.search

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.data.model.SearchResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.databinding.ActivitySearchNewBinding
import com.fenverio.services.RadioPlayService
import com.fenverio.ui.author.LekhakDetailActivity
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailLiveActivity
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity
import com.fenverio.ui.search.controller.SearchNewsController
import com.fenverio.utils.getAndroidId
import com.fenverio.utils.getErrorMessage
import com.fenverio.utils.loadImage
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Holds three pieces of shared state: the controller that renders results, the bound service
 * reference, and the seek-bar handler and runnable. The service connection and the lifecycle
 * callbacks both read and change this state.
 */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {
    private lateinit var binding: ActivitySearchNewBinding


    /**
     * Built in onCreate before the first loadCategoryData call, which writes models and state into
     * it; touching it earlier throws because it is lateinit.
     */
    private lateinit var categoryNewsController: SearchNewsController

    /**
     * Null until the first connection. It is not cleared on disconnect or in onStop, so onStart
     * uses a non-null value together with !isBound to decide whether to bind again.
     */
    var radioPlayerService: RadioPlayService? = null
    /**
     * True only from a successful onServiceConnected until onStop or onServiceDisconnected. onStop
     * checks it so it never unbinds a connection it does not hold.
     */
    private var isBound = false

    private val viewModel by viewModels<SearchViewModel>()
    /**
     * Empty when the intent carries no "searchCategory" extra. It is sent unchanged with every
     * search, including the ones typed in the box later.
     */
    var searchCategory = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchNewBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // MoreActivity and MoreFragment send the typed text as "_Search"; with neither extra the
        // box starts empty.
        val searchQuery = intent.getStringExtra("isSearch") ?: intent.getStringExtra("_Search") ?: ""
        searchCategory = intent.getStringExtra("searchCategory") ?: ""
        binding.tvSearch.setText(searchQuery)
        setupToolbar(
            binding.searchToolBar.tb,
            "Search"
        )

        // Only author taps and news-detail taps open another screen from this list. See all,
        // category selection and audio play are empty here.
        categoryNewsController =
            SearchNewsController(this, object : NewsItemClickListener {
                override fun onTopItemClicked(link: String, layout: String, title: String) {
                    throw NotImplementedError()
                }

                override fun onAuthorOpen(authorId: String) {
                    startActivity(
                        Intent(
                            this@SearchActivity,
                            LekhakDetailActivity::class.java
                        ).apply {
                            putExtra("authorId", authorId)
                        }
                    )
                }

                override fun onNewsDetailOpen(news: News) {
                    // A null layout does not match here and takes the else branch, which picks
                    // between the opinion screen and the plain detail screen.
                    if (news.layout?.lowercase() == "live") {
                        startActivity(
                            Intent(
                                this@SearchActivity,
                                NewsDetailLiveActivity::class.java
                            )
                                .apply {
                                    putExtra("news_detail", news)
                                }
                        )
                    } else {
                        val intent =
                            Intent(
                                this@SearchActivity,
                                NewsDetailActivity::class.java
                            ).apply {
                                putExtra("news_detail", news)
                            }

                        // Any one of these matches, ignoring case, opens the opinion screen with
                        // isFromOpinion set. For example, layout "OPED" or cat_slug "Bibidha" both
                        // match. Otherwise the outer intent built above starts NewsDetailActivity,
                        // because the inner val only shadows it inside this block.
                        if (news.layout.equals("oped", true) ||
                            news.cat_slug.equals("opinion", true) ||
                            news.cat_slug.equals("bibidha", true)
                        ) {


                            val intent =
                                Intent(
                                    this@SearchActivity,
                                    NewsDetailOpinionActivity::class.java
                                ).apply {
                                    putExtra("news_detail", news)
                                    putExtra("isFromOpinion", true)
                                }
                            startActivity(intent)
                        } else {
                            startActivity(intent)
                        }
                    }
                }

                override fun onTagSelected(position: Int, tagId: String, tagName: String) {
                    throw NotImplementedError()
                }

                override fun onSeeAll(slug: String) {
                }

                override fun onCategorySelected(position: Int, categoryId: String, categorySlug: String) {
                }

                override fun onNewsAudioPlay(news: News) {
                }
            })

        with(binding.rvSearch) {
            val layoutManager =
                LinearLayoutManager(this@SearchActivity)
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            setController(categoryNewsController)
            adapter = categoryNewsController.adapter
        }

        binding.stickyPlayerInclude.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Progress is in whole seconds, because updateSeekBarRunnable sets max and progress in
            // seconds, so 75 becomes seekTo(75000) ms. The fromUser check matters because the
            // runnable's own progress updates also call this method, and without it each tick
            // would seek.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser)
                    radioPlayerService?.seekTo(progress * 1000L)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Play and pause go through PlaybackManager's callbacks, not the service directly, so
        // these buttons work the same way before the connection exists.
        binding.stickyPlayerInclude.play.setOnClickListener {
            PlaybackManager.instance.resumeAudioCallback.invoke()
        }
        binding.stickyPlayerInclude.pause.setOnClickListener {
            PlaybackManager.instance.pauseAudioCallback.invoke()
        }
        // The floating player starts invisible and is shown later by the audioFileToPlay observer
        // or by dragging the list. Dropping it on crossDropZone closes the player and cancels the
        // service's notification by its id.
        binding.draggableFrameLayout.apply {
            visibility = View.INVISIBLE
            draggedZone = binding.crossDropZone
            navView = null
            setListener {
                // Handle close player action
                radioPlayerService?.closePlayer()
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(RadioPlayService.NOTIFICATION_ID)
            }
        }

        binding.fabMenuActions.setOnClickListener {
            // Requires PlaybackManager's playAudio to hold a value, because !! throws when it is
            // null. A true value means audio is playing, so a tap pauses it; a false value resumes
            // it.
            if (PlaybackManager.instance.playAudio.value!!) {
                PlaybackManager.instance.pauseAudioCallback.invoke()
            } else {
                PlaybackManager.instance.resumeAudioCallback.invoke()
            }
        }
        binding.rvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE ->
                        println("The RecyclerView is not scrolling")

                    // Dragging the list always hides the sticky player. The floating player is
                    // shown only when the service holds a current audio item with a non-empty
                    // title; otherwise both are hidden. The idle and settling states only print.
                    RecyclerView.SCROLL_STATE_DRAGGING -> if (radioPlayerService?.audioFileToPlay?.value != null && radioPlayerService?.audioFileToPlay?.value?.title.orEmpty().isNotEmpty()) {
                        binding.stickyPlayerInclude.root.visibility = View.GONE
                        binding.draggableFrameLayout.visibility = View.VISIBLE
                    } else {
                        binding.stickyPlayerInclude.root.visibility = View.GONE
                        binding.draggableFrameLayout.visibility = View.GONE
                    }

                    RecyclerView.SCROLL_STATE_SETTLING ->
                        println("Scroll Settling")
                }
            }
        })
        bindRadioService()
        loadCategoryData(searchQuery)
        // A send or done action, or any event whose key code is Enter, hides the keyboard and
        // searches with the box's text. Returning true consumes the action; other actions fall
        // through to default handling.
        binding.tvSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Hide keyboard
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(v.windowToken, 0)

                // Trigger search with current text
                loadCategoryData(v.text.toString())
                true
            } else false
        }
    }

    private fun loadCategoryData(query: String) {
        // Trimming sends "  news " as "news". The device id and the fixed platform string
        // "android" go with every request, and each call observes the LiveData that the view model
        // returns for that call.
        val searchQuery = query.trim()
        val deviceId = getAndroidId(this)
        viewModel.getSearchData(
            searchQuery,
            searchCategory,
            deviceId,
            "android"
        ).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val data = it.data as SearchResponseModel?
                    if (!data?.newslist.isNullOrEmpty() || !data?.authorlist.isNullOrEmpty()) {
                        // Models are assigned before the state switches to Success, so the
                        // controller has the data when it starts rendering.
                        categoryNewsController.models = it.data
                        categoryNewsController.setState(BaseControllerState.Success)
                    } else {
                        categoryNewsController.setState(
                            BaseControllerState.Empty(
                                getString(R.string.empty),
                                "Search news not available"
                            ) {}
                        )
                    }
                }

                // The error state carries the message from getErrorMessage and the exception
                // itself. Its retry lambda does nothing, so the user retries by submitting the box
                // again.
                Resource.Status.ERROR ->
                    categoryNewsController.setState(
                        BaseControllerState.Error(
                            getString(R.string.error),
                            it.getErrorMessage(),
                            {},
                            it.exception
                        )
                    )

                Resource.Status.LOADING ->
                    categoryNewsController.setState(BaseControllerState.Loading())
            }
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // A binder of any other type is ignored, leaving radioPlayerService unset and isBound
            // false.
            if (iBinder is RadioPlayService.LocalBinder) {
                radioPlayerService = iBinder.getService()
                isBound = true

                // The stop callback is stored in the shared PlaybackManager, so it holds only the
                // service taken from this connection, not the activity.
                val connectedService = radioPlayerService
                PlaybackManager.instance.stopAudioCallback = {
                    connectedService!!.stopAudio()
                }
                // Observing with the activity as lifecycle owner delivers updates only while the
                // activity is started. onStop drops the observers; the next connection adds them.
                radioPlayerService?.audioFileToPlay!!.observe(this@SearchActivity) { audioPlayInfo ->
                    if (audioPlayInfo.title.isNotEmpty()) {
                        if (binding.stickyPlayerInclude.root.visibility == View.GONE)
                            binding.draggableFrameLayout.visibility = View.VISIBLE
                        binding.stickyPlayerInclude.stickyTitle.text = audioPlayInfo.title
                        binding.stickyPlayerInclude.stickyTitleDescription.text =
                            audioPlayInfo.subTitle
                        if (audioPlayInfo.image.isNotEmpty()) {
                            binding.stickyPlayerInclude.musicIcon.loadImage(
                                audioPlayInfo.image
                            )
                        }

                        val isPlaying = audioPlayInfo.isPlaying
                        // Playing posts the refresh runnable with no delay, and the runnable then
                        // reposts itself every second. Paused removes its pending posts, which
                        // freezes the time labels and seek bar at their last values.
                        if (isPlaying) {

                            binding.fabMenuIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@SearchActivity,
                                    R.drawable.ic_sticky_pause
                                )
                            )

                            binding.circularProgressBar.visibility = View.VISIBLE
                            binding.stickyPlayerInclude.play.visibility = View.GONE
                            binding.stickyPlayerInclude.pause.visibility = View.VISIBLE
                            updateSeekBarHandler.postDelayed(updateSeekBarRunnable, 0)
                        } else {
                            binding.circularProgressBar.visibility = View.INVISIBLE
                            binding.fabMenuIcon.setImageDrawable(
                                ContextCompat.getDrawable(this@SearchActivity, R.drawable.ic_sticky_play)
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
                // The catch covers the !! on the service inside the stop observer below, as well
                // as any other NullPointerException thrown while registering these observers.
                try {
                    radioPlayerService?.fromRadio?.apply {
                        observe(this@SearchActivity) { isRadio ->
                            // Radio playback hides the seek bar and the time labels
                            if (isRadio != null) {
                                if (isRadio) {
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
                    }
                    radioPlayerService?.stopFromNotification?.apply {
                        observe(this@SearchActivity) { isstopped ->
                            if (isstopped) {
                                binding.draggableFrameLayout.visibility = View.INVISIBLE

                                if (binding.stickyPlayerInclude.root.visibility == View.VISIBLE) {
                                    binding.stickyPlayerInclude.root.visibility = View.GONE
                                }
                                radioPlayerService!!._stopFromNotification.value =
                                    false
                            }
                        }
                    }
                } catch (noPointer: NullPointerException) {
                    noPointer.printStackTrace()
                }
            }
        }

        // Only the flag is cleared here. The service reference stays, so onStart can still see a
        // non-null value and bind again.
        override fun onServiceDisconnected(componentName: ComponentName) {
            isBound = false
        }
    }

    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds the
     * activity, where touching the views is allowed.
     */
    val updateSeekBarHandler = Handler()
    val updateSeekBarRunnable = object : Runnable {
        override fun run() {
            // Example: a duration of 125000 ms is 125 s, giving "02:05" and a seek-bar max of 125.
            // A position of 61500 ms gives "01:01", progress 61, and a circular progress of
            // 61500/125000*100 = 49.2, truncated to 49. A missing service counts as 0.
            val duration: Long = radioPlayerService?.duration ?: 0
            val second = (duration / 1000) % 60

            val minute = (duration / 1000) / 60

            val position: Long = radioPlayerService?.currentPosition ?: 0
            if (duration > 0) {
                binding.stickyPlayerInclude.tvAudioTotalTime.text =
                    String.format(Locale.ENGLISH, "%02d:%02d", minute, second)
            } else {
                binding.stickyPlayerInclude.tvAudioTotalTime.text = "00:00"
            }

            val positionSecond = (position / 1000) % 60
            val positionMinute = (position / 1000) / 60

            binding.stickyPlayerInclude.seekBar.max = (duration / 1000).toInt()
            binding.stickyPlayerInclude.seekBar.progress = (position / 1000).toInt()
            binding.stickyPlayerInclude.tvAudioTime.text =
                String.format(Locale.ENGLISH, "%02d:%02d", positionMinute, positionSecond)

            // Update progress bar every second
            val progressInPercentage = (position.toFloat() / duration.toFloat() * 100).toInt()
            binding.circularProgressBar.progress = progressInPercentage

            // The runnable reschedules itself, so it keeps running until removeCallbacks is called
            // by the paused branch, onStop or onDestroy.
            updateSeekBarHandler.postDelayed(this, 1000)
        }
    }

    private fun bindRadioService() {
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The scan matches running services by class name. If RadioPlayService is already running,
        // the activity only binds to it and returns without starting it or checking permissions.
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (RadioPlayService::class.java.name == service.service.className) {
                bindService(
                    Intent(this, RadioPlayService::class.java),
                    serviceConnection,
                    BIND_AUTO_CREATE
                )
                // Service is already running, no need to start it again
                return
            }
        }

        // Service is not already running, start it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The list collects only permissions not yet granted. POST_NOTIFICATIONS is checked
            // only from TIRAMISU onward.
            val permissionsToRequest = mutableListOf<String>()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.FOREGROUND_SERVICE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(Manifest.permission.FOREGROUND_SERVICE)
            }

            // When anything is missing, the request goes out with code 1001 and the service is
            // neither started nor bound here; onRequestPermissionsResult finishes that step.
            if (permissionsToRequest.isNotEmpty()) {
                ActivityCompat.requestPermissions(
                    this@SearchActivity,
                    permissionsToRequest.toTypedArray(),
                    1001
                )
            } else {
                val serviceIntent = Intent(this@SearchActivity, RadioPlayService::class.java)
                ContextCompat.startForegroundService(this@SearchActivity, serviceIntent)
                startService(serviceIntent)
                bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
            }
        } else {
            // Below S there are no permission checks: the service is started and bound right away.
            val serviceIntent = Intent(this@SearchActivity, RadioPlayService::class.java)
            startService(serviceIntent)
            bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * On the first start the service field is still null, so the first binding comes from
     * bindRadioService in onCreate instead of from here.
     */
    override fun onStart() {
        super.onStart()
        // Rebind after onStop unbound the service; the connection restarts the observers and updates.
        if (radioPlayerService != null && !isBound) {
            bindService(Intent(this, RadioPlayService::class.java), serviceConnection, BIND_AUTO_CREATE)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // The observers are removed before unbinding, so no update reaches the views while the
        // activity is stopped. The refresh runnable is also stopped here, and it is posted again
        // once the next connection's observer sees playing audio.
        if (radioPlayerService != null && isBound) {
            radioPlayerService?.audioFileToPlay?.removeObservers(this)
            radioPlayerService?.fromRadio?.removeObservers(this)
            radioPlayerService?.stopFromNotification?.removeObservers(this)
            unbindService(serviceConnection)
            isBound = false
            updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Removing the runnable first means no pending post touches the binding after the activity
        // is destroyed.
        updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        // Releases a binding that onStop left in place. A connection that is not bound throws.
        try {
            unbindService(serviceConnection)
        } catch (e: IllegalArgumentException) {
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1001 matches the code used in bindRadioService. An empty result array, which the system
        // can deliver when the request is interrupted, counts as not granted.
        if (requestCode == 1001) {
            // When every requested permission is granted, the service is started and bound in the
            // same way as the S-and-above path of bindRadioService.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                val serviceIntent = Intent(this@SearchActivity, RadioPlayService::class.java)
                ContextCompat.startForegroundService(this@SearchActivity, serviceIntent)
                startService(serviceIntent)
                bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
            } else {

                // Check if the user has denied the permission permanently
                val permanentlyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )

                if (permanentlyDenied) {
                    // If the permission is permanently denied, guide the user to app settings
                    AlertDialog.Builder(this)
                        .setTitle("Permission Required")
                        .setMessage("This feature requires notification permission. Please enable it in settings.")
                        .setMessage("To stay updated with news and listen to audio articles, please enable notification permissions in settings.")
                        .setPositiveButton("Go to Settings") { _, _ ->
                            // Open app settings to allow the user to grant permission manually
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // The package URI makes the settings screen open on this app's own
                            // details page.
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                } else {
                    // Otherwise try to start the service again
                    bindRadioService()
                }
            }
        }
    }
}
