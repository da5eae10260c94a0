/*
 * Shows one news article, with extra header handling for live events, and links it to a bound
 * audio playback service. onCreate reads the News parcel or a permalink from the intent and asks
 * the view model for the detail data, whose result goes to observer classes built with this
 * activity. It then binds RadioPlayService, first asking for any missing permissions. On
 * connection it observes the service's audio, seek and stop LiveData, and a self-reposting
 * Runnable refreshes the player times each second. onStop removes those observers and unbinds, and
 * onStart binds again, so radioPlayerService, serviceBound and the Handler are shared across the
 * lifecycle callbacks.
 */
package com.fenverio.ui.newsDetail

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.News
import com.fenverio.data.model.NewsDetailDataResponseModel
import com.fenverio.databinding.ActivityNewDetailsLiveBinding
import com.fenverio.services.RadioPlayService
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.common.SharedClickListener
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.ui.newsDetail.controller.NewsDetailController
import com.fenverio.utils.Utils
import com.fenverio.utils.extractYoutubeId
import com.fenverio.utils.getAndroidId
import com.fenverio.utils.loadImageWithPlaceholder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Listeners, observers and providers in this package are built with this activity as an argument,
 * and its non-private fields are visible to them.
 */
@AndroidEntryPoint
class NewsDetailLiveActivity : Hilt_NewsDetailLiveActivity() {
    /**
     * Built by hand from store, factory and extras providers that each wrap this activity. The
     * view model is created on the first read of .value, which happens in onCreate when the
     * controller is built.
     */
    val newsDetailViewModel = ViewModelLazy(
        NewsDetailViewModel::class, NewsDetailLiveStoreProvider(this), NewsDetailLiveFactoryProvider(this),
        NewsDetailLiveExtrasProvider(this)
    )
    /**
     * Nothing in this class assigns it. While it stays null, onResume leaves the bookmark icons as
     * populateNewsDetail set them.
     */
    var newsDetailResponseModel: NewsDetailDataResponseModel? = null
    private var currentEventId: Int = 0

    /**
     * Set in onCreate and read again in every onResume, so a token changed while another screen
     * was on top is picked up on return.
     */
    lateinit var userAccessToken: String

    /**
     * The no-argument Handler binds to the looper of the creating thread, which here is the main
     * thread. The Runnable therefore updates views safely.
     */
    val updateSeekBarHandler = Handler()
    /**
     * Reposts itself every second until removeCallbacks runs. That happens in onStop, onDestroy
     * and in the article pause button.
     */
    val updateSeekBarRunnable: Runnable = object : Runnable {
        override fun run() {
            // Durations come in milliseconds. For example, 185000 ms is 185 s, which is 3 minutes
            // and 5 seconds and is shown as "03:05".
            val totalDuration = radioPlayerService?.getDuration() ?: 0L
            val totalMinutes = (totalDuration / 1000) / 60
            val totalSeconds = (totalDuration / 1000) % 60

            val currentPosition = radioPlayerService?.getCurrentPosition() ?: 0L
            // A zero duration, including the case where no service is bound, shows "00:00".
            if (totalDuration > 0) {
                binding.stickyPlayerInclude.tvAudioTotalTime.text =
                    String.format(Locale.ENGLISH, "%02d:%02d", totalMinutes, totalSeconds)
            } else {
                binding.stickyPlayerInclude.tvAudioTotalTime.text = "00:00"
            }

            val currentPositionMinutes = (currentPosition / 1000) / 60
            val currentPositionSeconds = (currentPosition / 1000) % 60

            // The seek bar counts whole seconds, so 185000 ms gives a max of 185. A position of
            // 92500 ms gives a progress of 92.
            binding.stickyPlayerInclude.seekBar.max = (totalDuration / 1000).toInt()
            binding.stickyPlayerInclude.seekBar.progress = (currentPosition / 1000).toInt()
            binding.stickyPlayerInclude.tvAudioTime.text =
                String.format(Locale.ENGLISH, "%02d:%02d", currentPositionMinutes, currentPositionSeconds)
            // Float division gives a percentage of the track. For example, 92500 of 185000 ms
            // gives 50 for the circular bar.
            val progressPercentage = ((currentPosition.toFloat() / totalDuration) * 100).toInt()
            binding.circularProgressBar.progress = progressPercentage
            updateSeekBarHandler.postDelayed(this, 1000)
        }
    }
    /**
     * Holds the latest value from the service's audio LiveData. A null emission is replaced by an
     * empty AudioInfo, so readers never see null.
     */
    var currentAudioInfo: AudioInfo = AudioInfo()

    /**
     * True from onServiceConnected until onStop or onServiceDisconnected. It guards unbindService
     * in onStop and the rebind in onStart.
     */
    private var serviceBound: Boolean = false


    var radioPlayerService: RadioPlayService? = null
    /**
     * Kept in a field so onDestroy can compare it by identity with the one stored in
     * PlaybackManager. The view update is posted to the UI thread because the callback may be
     * invoked from another thread.
     */
    private val stopAudioCallback: () -> Unit = {
        runOnUiThread {
            updateStickyPlayerVisibility()
        }
    }
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Only the service's LocalBinder is accepted. Any other binder leaves
            // radioPlayerService null and serviceBound false.
            if (service is RadioPlayService.LocalBinder) {
                radioPlayerService = service.getService()
                serviceBound = true
                // PlaybackManager is a shared singleton, so a later screen can overwrite this
                // callback. onDestroy checks for that before clearing it.
                PlaybackManager.instance.stopAudioCallback = stopAudioCallback
                // Observers are registered with the activity as lifecycle owner. Every connection
                // adds new ones, which is why onStop removes them before unbinding.
                radioPlayerService?.getAudioFileToPlay()!!.observe(this@NewsDetailLiveActivity) {
                    currentAudioInfo = it ?: AudioInfo()
                    AudioStateInfoObserver(this@NewsDetailLiveActivity).invoke(currentAudioInfo)
                }
                // A NullPointerException while registering these observers or running the
                // connected action is logged. The connection itself stays in place.
                try {
                    radioPlayerService?.getFromRadio()?.observe(this@NewsDetailLiveActivity, Observer(AudioStateSeekBarObserver(this@NewsDetailLiveActivity)))
                    radioPlayerService?.getStopFromNotification()?.observe(this@NewsDetailLiveActivity, Observer(AudioStateStopObserver(this@NewsDetailLiveActivity)))
                    NewsDetailLiveServiceConnectedAction(this@NewsDetailLiveActivity).invoke()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }

        // Only the flag is reset and radioPlayerService keeps its old reference. With that state,
        // onStart binds again.
        override fun onServiceDisconnected(name: ComponentName) {
            serviceBound = false
        }
    }

    /**
     * The draggable mini player is shown only when the service's current audio has a non-empty
     * title. The sticky player include is hidden in both cases.
     */
    fun updateStickyPlayerVisibility() {
        val audioInfo = radioPlayerService?.getAudioFileToPlay()?.value
        if (audioInfo?.title.isNullOrEmpty() == false) {
            binding.stickyPlayerInclude.root.visibility = View.GONE
            binding.draggableFrameLayout.visibility = View.VISIBLE
        } else {
            binding.stickyPlayerInclude.root.visibility = View.GONE
            binding.draggableFrameLayout.visibility = View.GONE
        }
    }

    lateinit var binding: ActivityNewDetailsLiveBinding
    lateinit var newsDetailController: NewsDetailController
    private lateinit var webSettings: WebSettings

    /**
     * Handles fullscreen video from a WebView by laying the view the WebView supplies over the
     * root layout. It saves the system UI flags and the orientation so they can be restored.
     * rootView is read when the object is built, so instances must be created after binding is
     * set.
     */
    inner class MyChrome : WebChromeClient() {
        var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mOriginalOrientation: Int = 0
        private var mOriginalSystemUiVisibility: Int = 0
        val rootView: ViewGroup? = binding.root as? ViewGroup

        /**
         * Returns null until a custom view is showing, because the resource is decoded with that
         * view's context.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            val context = mCustomView?.context ?: return null
            return BitmapFactory.decodeResource(context.resources, 2130837573)
        }

        /**
         * Runs in reverse order of onShowCustomView: the view is removed, the flags and
         * orientation are restored, and then the WebView is told through its callback.
         */
        override fun onHideCustomView() {
            if (this.mCustomView != null) {
                rootView?.removeView(this.mCustomView)
                this.mCustomView = null
                window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
                requestedOrientation = this.mOriginalOrientation
                this.mCustomViewCallback?.onCustomViewHidden()
                this.mCustomViewCallback = null
            }
        }

        override fun onShowCustomView(
            paramView: View,
            paramCustomViewCallback: CustomViewCallback
        ) {
            // A show request while a view is already up hides the current one instead. The new
            // view is never attached.
            if (this.mCustomView != null) {
                onHideCustomView()
                return
            }
            this.mCustomView = paramView
            // The original values are saved before they are changed, so onHideCustomView can put
            // them back.
            this.mOriginalSystemUiVisibility = window.decorView.systemUiVisibility
            this.mOriginalOrientation = requestedOrientation
            this.mCustomViewCallback = paramCustomViewCallback
            rootView?.addView(this.mCustomView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
            // Replaces the decor view's system UI flags with a fixed value. The value saved above
            // is restored on hide.
            window.decorView.systemUiVisibility = 260
        }
    }

    /**
     * The binding must be inflated and set before any other step, since every later step and the
     * service callbacks read binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewDetailsLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.stickyPlayerInclude.seekBar.setOnSeekBarChangeListener(NewsDetailLiveSeekBarListener(this))
        // When this extra is missing, for example on a launch from a notification, the permalink
        // falls back to the notification string extra.
        val newsData: News? = intent.getParcelableExtra("news_detail")
        val bundle = Bundle()
        val newsDetailModel = intent.getStringExtra("news_detail_model_for_notification") ?: ""
        bundle.putString("news_detail_model", "")
        FirebaseAnalytics.getInstance(this).logEvent("ANDROID_EK_NewsDetailPage", bundle)

        userAccessToken = systemPrefManager.userAccessToken

        this.webSettings = binding.wbNewsDescription.settings
        this.webSettings.setTextZoom(100)
        binding.liveTvAndNewsTitle.text = newsData?.title
        // A null layout gives null after lowercase(), so it takes the non-live branch and the live
        // title and divider are hidden.
        if (newsData?.layout?.lowercase() == "live") {
            binding.tvFmtLayoutTitle.text = newsData?.eventTitle
            binding.tvFmtNewsTimeAgo.visibility = View.GONE
            val eventTitle = newsData?.eventTitle
            // Live titles that contain "recently live", in any letter case, get a read-style
            // background and black text.
            if (eventTitle?.lowercase()?.contains("recently live") == true) {
                binding.tvFmtLayoutTitle.visibility = View.VISIBLE
                binding.tvFmtLayoutTitle.text = newsData?.eventTitle
                binding.tvFmtLayoutTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.mTextRead))
                binding.tvFmtLayoutTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
            }

        } else {
            binding.liveTitle.visibility = View.GONE
            binding.liveDiv.visibility = View.GONE
        }

        // This is the first read of newsDetailViewModel.value, so the view model is created here.
        // Its dark-mode preference is passed to the controller.
        newsDetailController = NewsDetailController(
            this, NewsDetailLiveOnCreateListener(this), newsDetailViewModel.value.preferenceLab.darkMode
        )
        val contentLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.ervNewsDetail.also {
            it.layoutManager = contentLayoutManager
            it.setHasFixedSize(false)
            it.setController(newsDetailController)
            it.adapter = newsDetailController.adapter
        }

        binding.stickyPlayerInclude.play.setOnClickListener { radioPlayerService?.resume() }
        binding.stickyPlayerInclude.pause.setOnClickListener { radioPlayerService?.pause() }
        // The draggable player starts invisible. updateStickyPlayerVisibility later switches it to
        // visible or gone.
        binding.draggableFrameLayout.setVisibility(View.INVISIBLE)
        binding.draggableFrameLayout.draggedZone = binding.crossDropZone
        binding.draggableFrameLayout.navView = null
        // The listener receives the drag events for this layout, with crossDropZone set as its
        // dragged zone.
        binding.draggableFrameLayout.setListener(NewsDetailLiveStopPlayerAction(this))

        binding.fabMenuActions.setOnClickListener { radioPlayerService?.playPause() }

        binding.ervNewsDetail.addOnScrollListener(NewsDetailLiveScrollListener(this))

        binding.dScroll.setOnScrollChangeListener { _: NestedScrollView?, _, _, _, _ -> }
        // If neither the parcel nor the notification extra is present, an empty permalink is
        // requested.
        val permalink = newsData?.permalink ?: newsDetailModel
        val newsDate = newsData?.news_date ?: ""
        newsDetailViewModel.value.getNewsDetailData(permalink, newsDate, getAndroidId(this))
            .observe(this, NewsDetailLiveObserver(LoadDataResourceObserver(this)))

        binding.dFontSize.setOnClickListener { fontSizeSelectionDialog() }
        // Called after every view and listener is set up, because the service connection callbacks
        // update these views.
        startAndBindRadioService()
    }

    /**
     * radioPlayerService stays non-null after onStop unbinds, and this check relies on that to
     * tell a return apart from a first start.
     */
    override fun onStart() {
        super.onStart()
        // Binds again on a return; the first bind is made in onCreate.
        if (radioPlayerService != null && !serviceBound) bindService(Intent(this, RadioPlayService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Pauses the YouTube WebView's playback and timers while the screen is paused. onResume
     * resumes them.
     */
    override fun onPause() {
        binding.wbYoutube.onPause()
        super.onPause()
    }

    /**
     * The Runnable is removed first so no tick runs against a destroyed screen. The singleton
     * callback is cleared only if it is still this instance's, so a newer screen's callback is
     * kept.
     */
    override fun onDestroy() {
        updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        if (PlaybackManager.instance.stopAudioCallback === stopAudioCallback) {
            PlaybackManager.instance.stopAudioCallback = {}
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1001 is the request code used by startAndBindRadioService.
        if (requestCode == 1001) {
            // Start the service only when every requested permission was granted
            if (grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                val serviceIntent = Intent(this, RadioPlayService::class.java)
                ContextCompat.startForegroundService(this, serviceIntent)
                startService(serviceIntent)
                bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)

            } else {
                // If no rationale should be shown, the permission was denied permanently
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    // The dialog opens the app's notification settings page, with this package as
                    // the extra.
                    AlertDialog.Builder(this)
                        .setTitle("Permission Required")
                        .setMessage("This feature requires notification permission. Please enable it in settings.")
                        .setMessage("To stay updated with news and listen to audio articles, please enable notification permissions in settings.")
                        .setPositiveButton("Go to Settings") { _, _ ->
                            val intent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
                            }
                            startActivity(intent)
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                } else {
                    // Calling the method again rechecks each permission and asks again for any
                    // that are still missing.
                    startAndBindRadioService()
                }
            }
        }
    }

    /**
     * Yes opens LoginActivity and No only cancels the dialog. The message is supplied by the
     * caller.
     */
    fun showLoginDialog(message: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage(message)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { _, _ ->
                startActivity(Intent(this, LoginActivity::class.java))
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { dialog, _ -> dialog.cancel() }
            .show()
    }


    /**
     * Fills the whole screen from one News, and every field falls back to a default when news is
     * null. Listeners are reassigned and the author row is rebuilt on each call, so calling it
     * again does not stack views.
     */
    fun populateNewsDetail(news: News?) {
        setupToolbar(binding.newDetailsToolbar.tb, news?.category ?: "News Detail")
        // The audio row appears only for a non-null, non-empty audio link.
        if (news?.audioLink != null && news.audioLink != "") {
            binding.newsAudioPlayerContainer.visibility = View.VISIBLE
            binding.newsStickyTitle.text = "Listen to this article"
            binding.newsStickyTitleDescription.text = news.read_time
            // The same listener class serves several buttons. Each button passes its own integer,
            // and the share button uses the other constructor.
            binding.musicIconPlayContainer.setOnClickListener(NewsDetailLiveClickListener(this, news, 0))
            // Pausing also stops the Runnable, so the time labels stop advancing.
            binding.musicIconPauseContainer.setOnClickListener {
                radioPlayerService?.pause()
                updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
            }
        } else {
            binding.newsAudioPlayerContainer.visibility = View.GONE
        }

        binding.liveTvAndNewsTitle.text = news?.title
        // Only an explicit has_en of 0 disables the English toggle. A null news keeps it enabled.
        if (news != null && news.has_en == 0) {
            binding.dEnglish.setEnabled(false)
            binding.dEnglish.setAlpha(0.5f)
            Toast.makeText(
                this,
                "English version of this news is not available",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            binding.dEnglish.setEnabled(true)
            binding.dEnglish.setAlpha(1.0f)
        }
        binding.dBookmark.setOnClickListener(NewsDetailLiveClickListener(this, news, 1))
        binding.dBookmarkSaved.setOnClickListener(NewsDetailLiveClickListener(this, news, 2))
        // An is_bookmark of 1 shows the saved icon, and any other value, including null, shows the
        // unsaved one. onResume repeats this rule.
        if (news?.is_bookmark != null && news.is_bookmark == 1) {
            binding.dBookmarkSaved.setVisibility(View.VISIBLE)
            binding.dBookmark.setVisibility(View.GONE)
        } else {
            binding.dBookmarkSaved.setVisibility(View.GONE)
            binding.dBookmark.setVisibility(View.VISIBLE)
        }

        binding.ivAndNewsImage.loadImageWithPlaceholder(news?.thumb_path ?: "")

        // The text zoom is 100 after this method returns, whatever the font dialog set before.
        if (binding.dNepali.visibility == View.VISIBLE) {
            this.webSettings.setTextZoom(100)
        } else {
            this.webSettings.setTextZoom(100)
        }

        val authors = news?.authors

        if (news != null && authors != null && authors.isNotEmpty()) {
            binding.tvAndNewsDate.visibility = View.VISIBLE
            // Existing author views are cleared first, so repeated calls do not append duplicates.
            binding.tvAndNewsDate.removeAllViews()

            news.authors.forEach { author ->
                val authorView = TextView(this).apply {
                    // The Nepali reporter name is shown, or an empty label when it is null. A
                    // click passes the author to SharedClickListener.
                    this.text = author.reporter_name_np ?: ""
                    setTextColor(Color.parseColor("#666666"))
                    textSize = 14f
                    setPadding(8, 8, 8, 8)
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    layoutParams = FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(8, 8, 8, 8)
                    }
                    setOnClickListener(SharedClickListener(this@NewsDetailLiveActivity, 5, author))
                }
                binding.tvAndNewsDate.addView(authorView)
            }
            // time_ago is parsed as HTML so entities render. Inserting the Spanned into a string
            // template keeps only its text, so "2 hours ago" shows as " | 2 hours ago".
            val timeText = Html.fromHtml(
                news.time_ago ?: "",
                Html.FROM_HTML_MODE_LEGACY
            )
            val timeAgoView = TextView(this).apply {
                text = " | $timeText"
                setTextColor(Color.parseColor("#888888"))
                textSize = 14f
                layoutParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(8, 16, 8, 8)
                }
            }
            binding.tvAndNewsDate.addView(timeAgoView)

        } else {
            // With no authors, the whole row is hidden, including the time-ago text.
            binding.tvAndNewsDate.visibility = View.GONE
        }

        // Only a null video_path shows the thumbnail. Any non-null value, even an empty one,
        // switches to the YouTube WebView.
        if (news?.video_path == null) {
            binding.ivAndNewsImage.visibility = View.VISIBLE
            binding.wbYoutube.visibility = View.GONE
        } else {
            // 16:9 player height for the full screen width
            val widthInPx: Int = resources.displayMetrics.widthPixels
            val heightRatio: Int = 9
            val widthRatio: Int = 16
            // The height is width / 16 * 9. For example, a width of 1080 px gives 607.5, which is
            // truncated to 607.
            val heightInPx: Int = (widthInPx.toFloat() / widthRatio * heightRatio).toInt()
            val youTubeVideoHeight = heightInPx
            val webViewLayoutParams = binding.wbYoutube.layoutParams
            webViewLayoutParams.height = youTubeVideoHeight
            binding.wbYoutube.layoutParams = webViewLayoutParams
            binding.ivAndNewsImage.visibility = View.GONE
            binding.wbYoutube.visibility = View.VISIBLE
            val youtubeVideoId = news.video_path?.extractYoutubeId()
            val youtubeVideoUrl = "https://www.youtube.com/embed/$youtubeVideoId"

            youtubeVideoUrl.let {
                binding.wbYoutube.webViewClient = NewsDetailLiveYoutubeWebViewClient()
                binding.wbYoutube.setWebChromeClient(MyChrome())
                // The embed URL is HTML-encoded so quotes or ampersands cannot break out of the
                // src attribute. The script functions call an Android object only when
                // window.Android exists.
                val youtubeFrame =
                    "<html><body><iframe width=\"100%\" height=\"100%\" src=\"${TextUtils.htmlEncode(youtubeVideoUrl)}\" frameborder=\"0\" allowfullscreen></iframe><script>\n" +
                            "    function playVideo() {\n" +
                            "        if (window.Android) {\n" +
                            "            Android.onPlayVideo();\n" +
                            "        }\n" +
                            "    }\n" +
                            "\n" +
                            "    function pauseVideo() {\n" +
                            "        if (window.Android) {\n" +
                            "            Android.onPauseVideo();\n" +
                            "        }\n" +
                            "    }\n" +
                            "\n" +
                            "    function closeFullscreen() {\n" +
                            "        if (window.Android) {\n" +
                            "            Android.onCloseFullscreen();\n" +
                            "        }\n" +
                            "    }\n" +
                            "</script>\n" +
                            "</body></html>"
                // JavaScript is enabled before loadData, so the embedded player script can run.
                binding.wbYoutube.settings.setJavaScriptEnabled(true)
                binding.wbYoutube.settings.setJavaScriptCanOpenWindowsAutomatically(true)
                binding.wbYoutube.settings.allowFileAccess = true
                binding.wbYoutube.loadData(youtubeFrame, "text/html", "utf-8")
            }
        }
        binding.wbNewsDescription.isFocusable = true
        binding.wbNewsDescription.isFocusableInTouchMode = true
        // Utils.getCss() supplies the text before the story, and the closing body and html tags
        // are appended here. A null story leaves only that text and the closing tags.
        val webViewContent: String = Utils.getCss() + (news?.story ?: "") + "</body></html>"
        binding.wbNewsDescription.setWebViewClient(NewsDetailLiveWebViewClient())
        // Each WebView gets its own MyChrome, so each keeps its own fullscreen state.
        binding.wbNewsDescription.setWebChromeClient(MyChrome())

        this.webSettings.setJavaScriptEnabled(true)
        this.webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        this.webSettings.allowFileAccess = true
        // A base URL is supplied so relative links and images in the story resolve against it. No
        // history URL is given.
        binding.wbNewsDescription.loadDataWithBaseURL(
            "http://fakegggggggggggggggggg.com",
            webViewContent,
            "text/html",
            "UTF-8",
            null
        )
        // Exposes NewsDetailLiveShareBridge to the story page's scripts under the name Android.
        binding.wbNewsDescription.addJavascriptInterface(
            NewsDetailLiveShareBridge(this), "Android"
        )
        binding.dShare.setOnClickListener(NewsDetailLiveClickListener(news, this))
        binding.dEnglish.setOnClickListener(NewsDetailLiveClickListener(this, news, 4))
        binding.dNepali.setOnClickListener(NewsDetailLiveClickListener(this, news, 5))
        binding.liveDiv.visibility = View.VISIBLE
    }

    /**
     * Refreshes the token, and also the bookmark icons when detail data is held, because both can
     * change while another screen is on top.
     */
    override fun onResume() {
        super.onResume()
        binding.wbYoutube.onResume()
        applySystemBarColors()
        userAccessToken = systemPrefManager.userAccessToken
        if (this.newsDetailResponseModel != null) {
            if (newsDetailResponseModel?.newsdetails?.is_bookmark != null && newsDetailResponseModel?.newsdetails?.is_bookmark == 1) {
                binding.dBookmarkSaved.setVisibility(View.VISIBLE)
                binding.dBookmark.setVisibility(View.GONE)
            } else {
                binding.dBookmarkSaved.setVisibility(View.GONE)
                binding.dBookmark.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Binds at once if the service is already running. Otherwise it starts the service, gated by
     * permission checks on Android 12 and later. The request code 1001 links this method to
     * onRequestPermissionsResult.
     */
    fun startAndBindRadioService() {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var isMyServiceRunning = false
        // The running services are matched by class name. On recent Android versions this list
        // holds only the caller's own services, which is enough to find RadioPlayService.
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (RadioPlayService::class.java.name == service.service.className) {
                isMyServiceRunning = true
                break
            }
        }

        if (isMyServiceRunning) {
            val serviceIntent = Intent(this, RadioPlayService::class.java)
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        } else {
            // This block runs ONLY on Android 12+ devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Collects each missing permission so they can all be requested in one dialog.
                val missingPermissions = mutableListOf<String>()

                // Check for Android 13+ permission first
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        missingPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }

                // Check for the Android 12 permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.FOREGROUND_SERVICE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        missingPermissions.add(Manifest.permission.FOREGROUND_SERVICE)
                    }
                }

                if (missingPermissions.isNotEmpty()) {
                    // Request permissions and exit. The service will be started in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(
                        this,
                        missingPermissions.toTypedArray(),
                        1001
                    )
                } else {
                    // All permissions are already granted, start the service now.
                    val serviceIntent = Intent(this, RadioPlayService::class.java)

                    // The service is started as well as bound, so it keeps running after this
                    // activity unbinds in onStop.
                    ContextCompat.startForegroundService(this, serviceIntent)
                    startService(serviceIntent)
                    bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
                }

            } else {
                // Below Android 12 no permission check is needed. Just start the service directly.
                val serviceIntent = Intent(this, RadioPlayService::class.java)

                startService(serviceIntent)
                bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    /**
     * The observers are removed before unbinding because the activity, their owner, is still alive
     * while stopped. A rebind in onStart registers a fresh set, and without this removal each
     * restart would add more.
     */
    override fun onStop() {
        if (radioPlayerService != null && serviceBound) {
            radioPlayerService?.getAudioFileToPlay()?.removeObservers(this)
            radioPlayerService?.getFromRadio()?.removeObservers(this)
            radioPlayerService?.getStopFromNotification()?.removeObservers(this)
            unbindService(serviceConnection)
            serviceBound = false
            updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        }
        super.onStop()
    }

    private fun fontSizeSelectionDialog() {
        // Maps the current zoom to a dialog index. Index i stands for zoom 75 + 25·i, so 125
        // checks index 2, and any other zoom checks index 1.
        val checkedIndex: Int = when (this.webSettings.textZoom) {
            75 -> 0
            100 -> 1
            125 -> 2
            150 -> 3
            175 -> 4
            else -> 1
        }
        // The selection is kept locally, and only Apply writes it. Cancel leaves the zoom
        // unchanged.
        var tempCheckedIndex = checkedIndex // Temp var for dialog state
        MaterialAlertDialogBuilder(this).setTitle(R.string.text_size)
            .setSingleChoiceItems(R.array.textsize, tempCheckedIndex) { _, which ->
                tempCheckedIndex = which // Update temp var on selection
            }
            .setPositiveButton(R.string.dialog_button_apply) { _, _ ->
                val newTextZoom: Int = when (tempCheckedIndex) {
                    0 -> 75
                    1 -> 100
                    2 -> 125
                    3 -> 150
                    4 -> 175
                    else -> 100 // Default
                }
                // webSettings belongs to wbNewsDescription, so only the story text is resized and
                // the YouTube view is not. For example, choosing index 3 sets 150.
                this.webSettings.setTextZoom(newTextZoom)
            }
            .setNegativeButton(R.string.dialog_button_cancel, null)
            .create().show()
    }
}
