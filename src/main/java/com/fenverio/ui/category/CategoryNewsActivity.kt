/*
 * Shows a scrolling news list for either a category slug or a feature tag read from the launching
 * intent, and hosts a sticky audio player bound to RadioPlayService. onCreate and onNewIntent pick
 * the source: a non-null "newsSlug" loads category data, otherwise the tag id loads tag data. Each
 * result arrives as LiveData from the view model and is pushed into CategoryNewsController as
 * models plus a state. The next-page cursor lives in viewModel.preferenceLab.paginationData; each
 * success sets it, reaching the last list item reads it, and stoppedPaginationData holds it
 * between onStop and onStart. Player views are driven by observers registered in
 * onServiceConnected and removed, with the unbind, in onStop, while bindRequested and
 * unboundOnStop record what onStart must redo.
 */
package com.fenverio.ui.category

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
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.widget.SeekBar

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.fenverio.R
import com.fenverio.data.model.CategoryDataResponseModel
import com.fenverio.data.model.News
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.model.vo.Resource.Status
import com.fenverio.databinding.EpoxyRecycleViewLayoutBinding
import com.fenverio.services.RadioPlayService
import com.fenverio.ui.author.LekhakDetailActivity
import com.fenverio.ui.base.BaseActivity
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.ui.category.controller.CategoryNewsController
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailLiveActivity
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity
import com.fenverio.utils.capitalizeFirst
import com.fenverio.utils.getErrorMessage
import com.fenverio.utils.loadImage
import com.microsoft.clarity.Clarity

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

/**
 * Marked as a Hilt entry point so its injected members, including the view model below, are
 * provided before use.
 */
@AndroidEntryPoint
class CategoryNewsActivity : Hilt_CategoryNewsActivity() {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Set in onCreate before anything reads it; the seek-bar runnable and every observer read
     * views through it.
     */
    private lateinit var binding: EpoxyRecycleViewLayoutBinding
    private lateinit var categoryNewsController: CategoryNewsController

    /**
     * Null selects tag mode and a value selects category mode; the initial load, the toolbar title
     * and the scroll paging conditions all branch on it, and onNewIntent can replace it.
     */
    private var categorySlug: String? = null

    /**
     * Besides loading data, its preferenceLab holds the shared pagination cursor and the dark-mode
     * flag passed to the controller.
     */
    private val viewModel: CategoryNewsViewModel by viewModels()
    /**
     * True while a first load or a page request is pending; the scroll listener requests a new
     * page only while it is false.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EpoxyRecycleViewLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Logs a page-view analytics event, with no parameters, on each creation of this activity.
        FirebaseAnalytics.getInstance(this).logEvent("ANDROID_EK_CategoryTagPage", null)

        // Extras: "newsSlug" for category mode, and "featureNewsTagID" with "featureNewsTagName"
        // for tag mode.
        categorySlug = intent.getStringExtra("newsSlug")
        val featureNewsTagID = intent.getStringExtra("featureNewsTagID")
        val featureNewsTagName = intent.getStringExtra("featureNewsTagName")

        // A notification launch with neither a slug nor a tag id opens the main screen instead.
        // finish() does not return from onCreate, so the steps below still run; with both values
        // null, loadTagData only sets its tag and requests nothing.
        if (intent.getBooleanExtra("isFromNotification", false) && categorySlug == null && featureNewsTagID == null) {
            startActivity(Intent(this@CategoryNewsActivity, MainActivity::class.java))
            finish()
        }

        // In tag mode the title is the tag name lowercased with Locale.ROOT and passed through
        // capitalizeFirst; a missing name becomes an empty string. Category mode sets its title
        // later from the success result.
        if (categorySlug == null) {
            setupToolbar(
                binding.appBar.tb,
                (featureNewsTagName ?: "").lowercase(Locale.ROOT).capitalizeFirst()
            )
        }


        // The controller gets this activity, the click listener below and the dark-mode flag from
        // the preference store.
        categoryNewsController = CategoryNewsController(
            this,
            object : NewsItemClickListener {
                override fun onNewsAudioPlay(news: News) {
                }

                override fun onSeeAll(slug: String) {
                }

                // Each click on a news item opens one of three detail screens, and every one of
                // them receives the News object as the "news_detail" extra. A layout of "live" is
                // matched after lowercasing and takes priority over the opinion check.
                override fun onNewsDetailOpen(news: News) {
                    if (news.layout?.lowercase() == "live") {
                        val intent = Intent(this@CategoryNewsActivity, NewsDetailLiveActivity::class.java)
                        intent.putExtra("news_detail", news)
                        startActivity(intent)
                    } else {
                        // This standard intent is built before the opinion check and is started
                        // only when that check fails.
                        val intent = Intent(this@CategoryNewsActivity, NewsDetailActivity::class.java)
                        intent.putExtra("news_detail", news)
                        // "oped" layouts and category slugs containing "bibidha" or "opinion" open
                        // the opinion screen, matched ignoring case. All other items open the
                        // standard detail screen.
                        if (news.layout?.contains("oped", true) == true || news.cat_slug?.contains("bibidha", true) == true || news.cat_slug?.contains("opinion", true) == true) {
                            val opinionIntent = Intent(this@CategoryNewsActivity, NewsDetailOpinionActivity::class.java)
                            opinionIntent.putExtra("news_detail", news)
                            opinionIntent.putExtra("isFromOpinion", true)
                            startActivity(opinionIntent)
                        } else {
                            startActivity(intent)
                        }
                    }
                }

                // Opens the author screen with the id passed as the "authorId" extra.
                override fun onAuthorOpen(authorId: String) {
                    val nextScreen = Intent(this@CategoryNewsActivity, LekhakDetailActivity::class.java)
                    nextScreen.putExtra("authorId", authorId)
                    startActivity(nextScreen)
                }

                override fun onTopItemClicked(link: String?, layout: String?, title: String?) {
                    throw NotImplementedError()
                }

                override fun onTagSelected(position: Int, tagId: String?, tagName: String?) {
                }

                override fun onCategorySelected(position: Int, categoryId: String?, categorySlug: String?) {
                }

            }, viewModel.preferenceLab.darkMode
        )

        // The list is driven by the controller: setController attaches it, and the adapter is then
        // set to the controller's adapter.
        binding.erView.apply {
            layoutManager = LinearLayoutManager(this@CategoryNewsActivity)
            setHasFixedSize(true)
            setController(categoryNewsController)
        }
        binding.erView.adapter = categoryNewsController.adapter

        // The seek bar works in whole seconds to match the runnable, so dragging to progress 75
        // seeks the service to 75000 ms. Programmatic progress updates have fromUser false and do
        // not seek.
        binding.stickyPlayerInclude.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser && radioPlayerService != null) {
                    radioPlayerService?.seekTo(progress * 1000L)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Only one of play and pause is visible at a time; the audioFileToPlay observer switches
        // them with the playing state.
        binding.stickyPlayerInclude.play.setOnClickListener {
            radioPlayerService?.playPause()
        }

        binding.stickyPlayerInclude.pause.setOnClickListener {
            radioPlayerService?.pause()
        }

        // The draggable bubble starts hidden and is shown by the audio observer or by scrolling
        // once a titled track exists.
        binding.draggableFrameLayout.visibility = View.INVISIBLE
        binding.draggableFrameLayout.apply {
            draggedZone = binding.crossDropZone
            navView = null
            // Dropping the bubble on the cross zone closes the player and cancels the notification
            // with id 1.
            setListener {
                radioPlayerService?.closePlayer()
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(RadioPlayService.NOTIFICATION_ID) // Cancel the notification
            }
        }


        binding.fabMenuActions.setOnClickListener {

        }

        // Dragging the list collapses the sticky player; the bubble appears only when the service
        // reports a track with a non-empty title.
        binding.erView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        println("The RecyclerView is not scrolling")
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Null until the service has connected, which hides both player views.
                        val audioInfo = radioPlayerService?.audioFileToPlay?.value
                        if (audioInfo == null || audioInfo.title.isEmpty()) {
                            binding.stickyPlayerInclude.root.visibility = View.GONE
                            binding.draggableFrameLayout.visibility = View.GONE

                        } else {
                            binding.stickyPlayerInclude.root.visibility = View.GONE
                            binding.draggableFrameLayout.visibility = View.VISIBLE
                        }
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        println("Scroll Settling")
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A page is due when the last visible index is the final one, for example index 19
                // in a list of 20 items. The cursor must also be non-null and non-empty.
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = lm.itemCount
                val lastVisible = lm.findLastVisibleItemPosition()

                // isLoading is cleared by a successful result or a failed page request. A first-load
                // error, a null tag id or a null or empty next cursor leaves it true, and no further
                // page is requested from scrolling.
                if (!isLoading && lastVisible == totalItemCount - 1 && categorySlug == null) {

                    isLoading = true
                    if (viewModel.preferenceLab.paginationData != null) {
                        if (viewModel.preferenceLab.paginationData?.length!! > 0) {

                            loadPaginatedData(viewModel.preferenceLab.paginationData!!)
                        }
                    }


                }

                // Category mode runs the same cursor request as the tag-mode branch above, so both
                // modes page identically.
                if (!isLoading && lastVisible == totalItemCount - 1 && categorySlug != null) {

                    isLoading = true
                    if (viewModel.preferenceLab.paginationData != null) {
                        if (viewModel.preferenceLab.paginationData?.length!! > 0) {

                            loadPaginatedData(viewModel.preferenceLab.paginationData!!)
                        }
                    }


                }

            }
        })


        // isLoading is set before the first request so that scroll events during the first load
        // cannot start a page request.
        if (categorySlug == null) {
            isLoading = true
            loadTagData(featureNewsTagID)
        } else {
            isLoading = true
            loadCategoryData(categorySlug!!)
        }


        // Swipe refresh is disabled here. Its listener clears the cursor and isLoading, then
        // reloads by tag id.
        binding.srlHome.apply {
            isEnabled = false
            setOnRefreshListener {
                viewModel.preferenceLab.paginationData = null
                isLoading = false
                loadTagData(featureNewsTagID)

            }
        }

        // Binds to the audio service when it is already running, or requests permissions or starts
        // it first.
        bindRadioService()


    }

    /**
     * A tagging failure is swallowed so the data request still runs. The slug is passed on so the
     * result handler can use it as a fallback toolbar title.
     */
    private fun loadCategoryData(slug: String) {
        try {
            Clarity.setCustomTag("ANDROID_EK_categoryClicked", slug)
        } catch (e: Exception) {
            // Ignore tagging failures
        }
        val result = viewModel.getCategoryData(slug)
        result.observe(this) {
            handleResult(it, slug)
        }
    }

    /**
     * The parameter is the stored next-page cursor, not a category slug; each call observes the
     * LiveData returned for that cursor with this activity as owner.
     */
    private fun loadPaginatedData(slug: String) {
        val result = viewModel.getPaginatedData(slug)
        result.observe(this) {
            handlePaginatedResult(it)
        }
    }

    /**
     * With a null tag id only the tag is set and no request is made, so isLoading keeps whatever
     * value the caller gave it.
     */
    private fun loadTagData(tagId: String?) {
        try {
            Clarity.setCustomTag("AEK_tagClicked", tagId)
        } catch (e: Exception) {
            // Ignore tagging failures
        }
        if (tagId != null) {
            val result = viewModel.getTagData(tagId)
            result.observe(this) {
                handleTagResult(it)
            }
        }

    }

    // Handle results for category data
    private fun handleResult(resource: Resource<*>, slug: String) {
        // On success the toolbar title, the models and the next cursor are applied, and isLoading
        // is cleared. On error the controller shows an error state with a no-op retry, and
        // isLoading stays true.
        when (resource.status) {
            Status.LOADING -> {
                categoryNewsController.setState(BaseControllerState.Loading())
            }

            Status.SUCCESS -> {
                binding.srlHome.isRefreshing = false
                setupToolbar(
                    binding.appBar.tb,
                    (resource.data as CategoryDataResponseModel?)?.category?.name_np ?: slug
                )

                categoryNewsController.models = resource.data as CategoryDataResponseModel?
                viewModel.preferenceLab.paginationData =
                    (resource.data as CategoryDataResponseModel?)?.next
                categoryNewsController.setState(BaseControllerState.Success)
                isLoading = false
            }

            Status.ERROR -> {
                binding.srlHome.isRefreshing = false
                categoryNewsController.setState(
                    BaseControllerState.Error(
                        getString(R.string.error),
                        resource.getErrorMessage(),
                        {},
                        resource.exception
                    ))
            }

            else -> {
                // DO NOTHING
            }
        }
    }

    // Handle results for tag data
    private fun handleTagResult(resource: Resource<*>) {
        // Same flow as handleResult except that the toolbar is left as set from the tag name.
        when (resource.status) {
            Status.LOADING -> {
                categoryNewsController.setState(BaseControllerState.Loading())
            }

            Status.SUCCESS -> {
                binding.srlHome.isRefreshing = false
                viewModel.preferenceLab.paginationData =
                    (resource.data as CategoryDataResponseModel?)?.next
                categoryNewsController.models = resource.data as CategoryDataResponseModel?
                categoryNewsController.setState(BaseControllerState.Success)
                isLoading = false
            }

            Status.ERROR -> {
                binding.srlHome.isRefreshing = false
                categoryNewsController.setState(
                    BaseControllerState.Error(
                        getString(R.string.error),
                        resource.getErrorMessage(),
                        {},
                        resource.exception
                    ))
            }

            else -> {
                // DO NOTHING
            }
        }
    }

    // Merge a loaded page with the current list
    private fun handlePaginatedResult(resource: Resource<*>) {
        // A page is appended only if a non-empty cursor still exists when the result arrives. If
        // the controller holds no models, the safe-call copy yields null and that null becomes the
        // models.
        when (resource.status) {
            Status.SUCCESS -> {
                binding.srlHome.isRefreshing = false
                // A cursor cleared meanwhile, as the refresh listener does, makes this result be
                // dropped, and isLoading then stays true.
                if (viewModel.preferenceLab.paginationData != null) {
                    if (viewModel.preferenceLab.paginationData?.length!! > 0) {
                        val currentData =
                            (categoryNewsController.models as CategoryDataResponseModel?)?.newslist
                                ?: arrayListOf()
                        val newData =
                            (resource.data as CategoryDataResponseModel?)?.newslist
                                ?: arrayListOf()
                        // The loaded page goes after the items already shown, so with
                        // current [a, b] and page [c, d] the list becomes [a, b, c, d].
                        val data = ArrayList(currentData + newData)
                        categoryNewsController.models =
                            (categoryNewsController.models as CategoryDataResponseModel?)?.copy(
                                newslist = data
                            )
                        // The page's own next value replaces the cursor; a null or empty value
                        // stops further paging.
                        viewModel.preferenceLab.paginationData =
                            (resource.data as CategoryDataResponseModel?)?.next
                        isLoading = false
                        // Rebuilds the list from the merged models.
                        categoryNewsController.requestModelBuild()
                    }

                }

            }

            // Clearing isLoading on failure lets the next scroll to the end retry with the same
            // cursor, which is left unchanged.
            Status.ERROR -> {
                binding.srlHome.isRefreshing = false
                isLoading = false

            }

            else -> {
                // DO NOTHING
            }
        }
    }


    /**
     * When this is the only activity in its task, back opens the main screen in a cleared task
     * instead of leaving the app.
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


    /**
     * True from a successful connection until onStop or a service disconnect.
     */
    private var serviceBound = false
    /**
     * Holds bindService's return value; onStop unbinds only when it is true.
     */
    private var bindRequested = false
    /**
     * Set by onStop after an unbind so that onStart knows to bind again.
     */
    private var unboundOnStop = false
    /**
     * Set on connection and not cleared on unbind; the click handlers and runnable call it through
     * safe calls.
     */
    var radioPlayerService: RadioPlayService? = null
    /**
     * Holds the cursor while stopped, since onStop clears the shared value.
     */
    private var stoppedPaginationData: String? = null

    /**
     * Puts back the cursor that onStop parked, then clears the parked copy so the next stop stores
     * a fresh one.
     */
    override fun onStart() {
        stoppedPaginationData?.let { viewModel.preferenceLab.paginationData = it }
        stoppedPaginationData = null
        super.onStart()
        // Rebind what onStop unbound, connected yet or not; the connection restarts the observers
        // and updates.
        if (unboundOnStop) {
            unboundOnStop = false
            bindRequested = bindService(
                Intent(this, RadioPlayService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    // Handler for updating SeekBar and TextView
    val updateSeekBarHandler = android.os.Handler()

    /**
     * Refreshes the player every second from the service's duration and position in milliseconds.
     * Example: duration 185000 and position 65000 give "03:05" and "01:05", seek max 185 and
     * progress 65, and ring progress 35. A duration of 0 shows "00:00" and sets max 0.
     */
    val updateSeekBarRunnable = object : Runnable {
        override fun run() {
            val totalDuration = radioPlayerService?.getDuration() ?: 0L
            val totalSeconds = totalDuration / 1000
            val totalMinutes = totalSeconds / 60
            val totalRemainingSeconds = totalSeconds % 60

            val currentPosition = radioPlayerService?.currentPosition ?: 0L

            if (totalDuration > 0) {
                binding.stickyPlayerInclude.tvAudioTotalTime.text =
                    "%02d:%02d".format(Locale.ENGLISH, totalMinutes, totalRemainingSeconds)
            } else {
                binding.stickyPlayerInclude.tvAudioTotalTime.text = "00:00"
            }

            val currentSeconds = currentPosition / 1000
            val currentMinutes = currentSeconds / 60
            val currentRemainingSeconds = currentSeconds % 60


            // Update SeekBar progress
            binding.stickyPlayerInclude.seekBar.max = (totalDuration / 1000).toInt()
            // Whole seconds are used, so a position of 65999 ms shows as 65.
            binding.stickyPlayerInclude.seekBar.progress = (currentPosition / 1000).toInt()

            // Update current time TextView
            binding.stickyPlayerInclude.tvAudioTime.text =
                "%02d:%02d".format(Locale.ENGLISH, currentMinutes, currentRemainingSeconds)
            // Update FAB menu icon CircularProgressBar
            val progressValue = (currentPosition.toFloat() / totalDuration * 100).toInt()
            // The float division keeps the fraction until the final truncation: 65000 / 185000 *
            // 100 is about 35.1, giving 35.
            binding.circularProgressBar.progress = progressValue
            // Reposts itself every 1000 ms until removeCallbacks is called on pause, stop or
            // destroy.
            updateSeekBarHandler.postDelayed(this, 1000)
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Only the service's LocalBinder is handled; any other binder leaves the connection
            // unused.
            if (service is RadioPlayService.LocalBinder) {
                radioPlayerService = service.getService()
                serviceBound = true

                // Registers a callback on the shared PlaybackManager that pauses this service's
                // audio. It holds only the service taken from this connection, not the activity.
                val connectedService = radioPlayerService
                // This assignment replaces any callback set earlier, so the most recent connection
                // decides what is paused.
                PlaybackManager.instance.stopAudioCallback = {
                    connectedService!!.pause()
                }


                // An empty title hides both player views. Otherwise the bubble is shown only while
                // the sticky player is gone, the texts and image are filled, and the playing state
                // switches the icons and starts or stops the runnable.
                radioPlayerService?.audioFileToPlay!!.observe(this@CategoryNewsActivity) { it ->
                    if (it.title.isNotEmpty()) {
                        if (binding.stickyPlayerInclude.root.isGone) {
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
                                    this@CategoryNewsActivity, R.drawable.ic_sticky_pause
                                )
                            )
                            binding.circularProgressBar.visibility  = View.VISIBLE
                            binding.stickyPlayerInclude.play.visibility = View.GONE
                            binding.stickyPlayerInclude.pause.visibility = View.VISIBLE
                            // A zero delay runs the first tick on the next main-loop pass instead
                            // of waiting a second.
                            updateSeekBarHandler.postDelayed(updateSeekBarRunnable, 0)

                        } else {
                            binding.circularProgressBar.visibility  = View.INVISIBLE
                            binding.fabMenuIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@CategoryNewsActivity, R.drawable.ic_sticky_play,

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
                try {
                    // True hides the seek bar and both time labels as INVISIBLE, keeping their
                    // space; false shows them; null is ignored.
                    radioPlayerService?.fromRadio?.observe(this@CategoryNewsActivity) {
                        it?.let {
                            if (it) {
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

                    // A true value hides the bubble and the sticky player, then resets the flag.
                    // Without the reset, LiveData would replay the stale true to the observer
                    // registered after the next rebind.
                    radioPlayerService?.stopFromNotification?.observe(this@CategoryNewsActivity) {
                        if (it!!) {
                            binding.draggableFrameLayout.visibility = View.INVISIBLE
                            if (binding.stickyPlayerInclude.root.isVisible) {
                                binding.stickyPlayerInclude.root.visibility = View.GONE
                            }
                            radioPlayerService!!._stopFromNotification.value = false
                        }
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }

        // Only clears the bound flag; the service reference is kept.
        override fun onServiceDisconnected(name: ComponentName) {
            serviceBound = false
        }
    }


    /**
     * Looks for RadioPlayService among running services by class name. If it is running, the
     * activity only binds. Otherwise, on Android 12 and later, any missing permissions are
     * requested first; on older versions the service is started and bound at once.
     */
    private fun bindRadioService() {
        var isServiceRunning = false

        // Fetching the list of running services
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (RadioPlayService::class.java.name == service.service.className) {
                isServiceRunning = true
                break
            }
        }

        if (isServiceRunning) {
            val intent = Intent(this, RadioPlayService::class.java)
            bindRequested = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                // Notification permission is checked only on Android 13 and later; the
                // foreground-service permission is checked on Android 12 and later.
                val permissionsToRequest = mutableListOf<String>()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED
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

                // When a request is made, the service is neither started nor bound here;
                // onRequestPermissionsResult continues with request code 1001.
                if (permissionsToRequest.isNotEmpty()) {
                    ActivityCompat.requestPermissions(
                        this,
                        permissionsToRequest.toTypedArray(),
                        1001
                    )
                } else {
                    // If permissions are already granted, start the service
                    val serviceIntent = Intent(this, RadioPlayService::class.java)
                    ContextCompat.startForegroundService(this, serviceIntent)
                    startService(serviceIntent)
                    bindRequested = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
                }
            } else {
                val serviceIntent = Intent(this, RadioPlayService::class.java)
                startService(serviceIntent)  // Start the service if it's not already running
                bindRequested = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    /**
     * When every requested permission is granted, the service is started and bound. An empty
     * result counts as denied; without a rationale for the notification permission, a settings
     * dialog is shown, and otherwise bindRadioService runs again and asks again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // Start the service if permissions are granted
                val serviceIntent = Intent(this, RadioPlayService::class.java)
                ContextCompat.startForegroundService(this, serviceIntent)
                startService(serviceIntent)
                bindRequested = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            } else {
                // Permissions were denied
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    AlertDialog.Builder(this)
                        .setTitle("Permission Required")
                        .setMessage("This feature requires notification permission. Please enable it in settings.")
                        .setMessage("To stay updated with news and listen to audio articles, please enable notification permissions in settings.")
                        .setPositiveButton("Go to Settings") { _, _ ->
                            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                // Opens this app's own notification settings page.
                                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            }
                            startActivity(intent)
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                } else {
                    bindRadioService()
                }


            }
        }
    }


    /**
     * System bar colors are applied again on every resume.
     */
    override fun onResume() {
        super.onResume()
        applySystemBarColors()
    }


    override fun onStop() {
        // Unbinding happens whenever a bind was requested, connected yet or not. Unbinding a
        // connection that is not registered throws.
        if (bindRequested) {
            // The next connection registers the observers again.
            radioPlayerService?.audioFileToPlay?.removeObservers(this)
            radioPlayerService?.fromRadio?.removeObservers(this)
            radioPlayerService?.stopFromNotification?.removeObservers(this)
            // An explicit unbind does not call onServiceDisconnected, so serviceBound is cleared
            // here directly.
            unbindService(serviceConnection)
            bindRequested = false
            unboundOnStop = true
            serviceBound = false

            // No player ticks run while the activity is stopped; the audio observer starts them
            // again once playing is reported after the rebind.
            updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        }

        // The stored cursor is cleared on every stop and put back on the next start.
        stoppedPaginationData = viewModel.preferenceLab.paginationData
        viewModel.preferenceLab.paginationData = null
        super.onStop()
    }

    override fun onPause() {
        super.onPause()


    }

    /**
     * Stores the new intent as the activity's intent, then repeats onCreate's mode choice and
     * first load. The cursor and the current models are not reset, so the new result replaces the
     * models when it succeeds.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this@CategoryNewsActivity.intent = intent

        intent?.let {

            categorySlug = intent.getStringExtra("newsSlug")
            val featureNewsTagID = intent.getStringExtra("featureNewsTagID")
            val featureNewsTagName = intent.getStringExtra("featureNewsTagName")

            if (intent.getBooleanExtra(
                    "isFromNotification",
                    false
                ) && categorySlug == null && featureNewsTagID == null
            ) {
                startActivity(Intent(this@CategoryNewsActivity, MainActivity::class.java))
                finish()
            }

            if (categorySlug == null) {
                setupToolbar(
                    binding.appBar.tb,
                    (featureNewsTagName ?: "").lowercase(Locale.ROOT).capitalizeFirst()
                )
            }

            if (categorySlug == null) {
                isLoading = true
                loadTagData(featureNewsTagID)
            } else {
                isLoading = true
                loadCategoryData(categorySlug!!)
            }
        }
    }


    /**
     * Stops the seek-bar ticks so none runs after the activity and its views are gone.
     */
    override fun onDestroy() {
        updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        super.onDestroy()
    }
}
