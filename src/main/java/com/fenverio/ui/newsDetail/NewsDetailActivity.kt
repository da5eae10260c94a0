/*
 * Shows one news story and keeps it in step with a shared audio player. onCreate reads the launch
 * intent, themes the screen for dark or light mode, wires the related-items list, the sticky audio
 * controls and the font-size button, then calls loadData with a permalink. The view model's
 * LiveData is observed through LoadDataObserver, which gets this activity and can call
 * populateDetailView with the story. Audio comes from RadioPlayService: bindRadioService starts or
 * binds it, serviceConnection registers the player observers, onStop removes them and unbinds, and
 * onStart binds again. The font level in fontSize is shared by the button handler and
 * populateDetailView and is saved in systemPrefManager.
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
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.Author
import com.fenverio.data.model.News
import com.fenverio.data.model.NewsDetailDataResponseModel
import com.fenverio.databinding.ActivityNewDetailsBinding
import com.fenverio.services.RadioPlayService
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.common.SharedClickListener
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.ui.newsDetail.controller.NewsDetailController
import com.fenverio.utils.DraggableView
import com.fenverio.utils.Utils
import com.fenverio.utils.getAndroidId
import com.fenverio.utils.loadImageWithPlaceholder
import com.microsoft.clarity.Clarity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Hilt entry point for the story screen; the view model comes from viewModels() and
 * systemPrefManager from the superclass.
 */
@Suppress(
    "NAME_SHADOWING", "NAME_SHADOWING", "UNUSED_PARAMETER", "UNUSED_PARAMETER", "DEPRECATION"
)
@AndroidEntryPoint
class NewsDetailActivity : Hilt_NewsDetailActivity() {

    /**
     * onResume reads newsdetails.is_bookmark from this to reset the two bookmark icons; while it
     * is null onResume leaves the icons as they are.
     */
    var newsDetailResponseModel: NewsDetailDataResponseModel? = null

    lateinit var binding: ActivityNewDetailsBinding
    lateinit var newsDetailController: NewsDetailController
    private lateinit var webSettings: WebSettings

    /**
     * Read again in onResume, so a token saved while this screen was in the background is picked
     * up on return.
     */
    var userAccessToken: String? = null

    val viewModel: NewsDetailViewModel by viewModels()

    /**
     * Set on the first connection and kept after onStop unbinds, so onStart can tell that a
     * connection existed and bind again; isServiceBound says whether the binding is live right
     * now.
     */
    var radioPlayerService: RadioPlayService? = null
    var isServiceBound = false
    var audioInfo = AudioInfo()

    /**
     * Created with the activity on the main thread; it reposts updateSeekBarRunnable once a
     * second, and onStop and onDestroy remove that runnable.
     */
    val updateSeekBarHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the screen is opened from a notification, which passes only a string permalink
        // in news_detail_model_for_notification.
        val newsDetailModel = intent.getParcelableExtra("news_detail") as News?
        val bundle = Bundle().also {
            it.putString("permaLink", newsDetailModel?.permalink)
        }
        // The permaLink value in the event is null when the intent carried no News.
        FirebaseAnalytics.getInstance(this)
            .logEvent("ANDROID_EK_NewsDetailPage", bundle)

        // Clarity tagging sits in a try so a failure there never stops the screen from opening.
        try {
            val cTag = newsDetailModel?.permalink ?: "newsDetail"
            Clarity.setCustomTag("AEK_newsClicked", cTag)
        } catch (ex: Exception) {

        }

        var dataFromNotification = intent.getStringExtra("news_detail_model_for_notification")

        var isFromNotification = false

        if (intent.getBooleanExtra("isFromNotification", false)) {
            isFromNotification = true
        }
        // A notification launch with no permalink goes to MainActivity. onCreate returns right
        // after finish(), so nothing else is set up for the closing screen.
        if (isFromNotification && dataFromNotification == null) {
            val mainIntent = Intent(this, MainActivity::class.java)
            startActivity(mainIntent)
            finish()
            return
        }
        // Read before the story loads, so the value is ready when the page's actions use it.
        userAccessToken = systemPrefManager.userAccessToken
        webSettings = binding.wbNewsDescription.settings
        // Baseline zoom; the font levels later switch it between 100, 150 and 180.
        webSettings.textZoom = 100

        // Dark mode recolors the toolbar, bars, dividers, header texts and action icons; light
        // mode only tints the back icon and clears the root background.
        if (viewModel.preferenceLab.darkMode) {
            binding.newDetailsToolbar.tb.setTitleTextColor(
                ContextCompat.getColor(
                    this, R.color.mTitleDescWhite
                )
            )
            binding.newDetailsToolbar.abl.setBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.mBlack
                )
            )
            binding.newDetailsToolbar.tb.navigationIcon?.setTint(
                ContextCompat.getColor(
                    this, R.color.mTitleDescWhite
                )
            )

            resetStatusBar()
            binding.llDBar.setBackgroundColor(ContextCompat.getColor(this, R.color.mBackground))
            binding.divBeforeAudio.setBackgroundColor(ContextCompat.getColor(this, R.color.mDivider))
            binding.divAfterAudio.setBackgroundColor(ContextCompat.getColor(this, R.color.mDivider))
            binding.dividerBnV.setBackgroundColor(ContextCompat.getColor(this, R.color.mDivider))
            binding.dEnglish.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_icon_english))
            binding.dNepali.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_icon_nepali))
            binding.dFontSize.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_icon_small_text_white
                )
            )
            binding.dBookmark.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_outline_bookmarks_24_white
                )
            )
            binding.dShare.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_outline_share_24_white
                )
            )
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.mBackground))
            // Remove background border for dark mode
            binding.tvAndNewsTitle.background = null
            binding.tvAndNewsDate.background = null

            binding.ivAndNewsImage.setBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.mBackground
                )
            )
            // Set text color for dark mode
            binding.tvAndNewsTitle.setTextColor(ContextCompat.getColor(this, R.color.mTitleDescWhite))
            binding.newsStickyTitle.setTextColor(ContextCompat.getColor(this, R.color.mTitleDescWhite))
            binding.newsStickyTitleDescription.setTextColor(
                ContextCompat.getColor(
                    this, R.color.mTitleDescWhite
                )
            )
            binding.newsAudioPlayerContainer.setCardBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.mBackground
                )
            )
        } else {
            binding.newDetailsToolbar.tb.navigationIcon?.setTint(
                ContextCompat.getColor(
                    this, R.color.black
                )
            )
            applySystemBarColors()
            binding.ivAndNewsImage.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            // Restore original background for light mode
            binding.root.background = null
        }

        // The controller gets the dark-mode flag once, so its rows keep the theme that was active
        // when the screen opened.
        newsDetailController = NewsDetailController(
            this, NewsDetailItemClickListener(this), viewModel.preferenceLab.darkMode
        )
        val layoutManager = LinearLayoutManager(this)
        binding.ervNewsDetail.apply {
            setLayoutManager(layoutManager)
            // The list wraps its rows inside the story's scroll view, so adapter changes must
            // relayout it (a fixed size kept it at the height it had before its rows came).
            setHasFixedSize(false)
            setController(newsDetailController)
            adapter = newsDetailController.adapter
        }

        // Only drags by the user seek the service (see SeekBarListener); the seek bar counts in
        // seconds.
        binding.stickyPlayerInclude.seekBar.setOnSeekBarChangeListener(
            SeekBarListener()
        )

        // play audio
        binding.stickyPlayerInclude.play.setOnClickListener {
            // radioPlayerService is null until serviceConnection fires, so taps before then do
            // nothing.
            radioPlayerService?.resume()
        }
        // pause audio
        binding.stickyPlayerInclude.pause.setOnClickListener {
            radioPlayerService?.pause()
        }

        // Starts hidden; updateStickyPlayerVisibility shows it once the service reports audio with
        // a title. Dropping it on crossDropZone runs the listener, which asks whether to stop the
        // audio.
        binding.draggableFrameLayout.visibility = View.INVISIBLE
        binding.draggableFrameLayout.draggedZone = binding.crossDropZone
        binding.draggableFrameLayout.navView = null
        binding.draggableFrameLayout.setListener {
            Utils.showStopAudioDialog(this, getString(R.string.audio_stopped_title),
                getString(R.string.audio_stopped_description), radioPlayerService)
        }

        binding.fabMenuActions.setOnClickListener {
            // The stop dialog opens 120 ms after the tap instead of at once.
            Handler().postDelayed({
                val title = getString(R.string.audio_stopped_title)
                val message = getString(R.string.audio_stopped_description)
                Utils.showStopAudioDialog(this, title, message, radioPlayerService)
            }, 120)
        }

        // Decides whether the list or the outer scroll view takes nested scrolling.
        binding.ervNewsDetail.addOnScrollListener(ScrollListener())

        binding.dScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        })


        // Permalink priority is the News extra, then the notification string, then "". Example: a
        // notification launch with "abc" and no News loads "abc".
        var permalinkNull = newsDetailModel?.permalink
        if (permalinkNull == null) {
            if (dataFromNotification == null) {
                permalinkNull = ""
            } else {
                permalinkNull = dataFromNotification
            }
        }
        // The date is sent as "" when the intent had no News.
        loadData(permalinkNull, newsDetailModel?.news_date ?: "")
        // Each tap moves fontSize 0 to 1 to 2 and back to 0; the levels set web zoom 100/150/180,
        // title 24/32/38 sp and author text 14/16/20 sp, and the new level is saved for the next
        // story.
        binding.dFontSize.setOnClickListener {

            if (fontSize == 0) {
                fontSize++
                if (viewModel.preferenceLab.darkMode) {
                    binding.dFontSize.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_medium_text_white, null)
                    )
                } else {
                    binding.dFontSize.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_medium_text, null)
                    )
                }
                setAuthorTextSize(16f)
                webSettings.textZoom = 150
                binding.tvAndNewsTitle.textSize = 32F
                systemPrefManager.fontSize = fontSize
            } else if (fontSize == 1) {
                fontSize++
                if (viewModel.preferenceLab.darkMode) {
                    binding.dFontSize.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_large_text_white, null)
                    )
                } else {
                    binding.dFontSize.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_large_text, null)
                    )
                }
                webSettings.textZoom = 180
                setAuthorTextSize(20f)
                binding.tvAndNewsTitle.textSize = 38F
                systemPrefManager.fontSize = fontSize
            } else if (fontSize == 2) {
                fontSize = 0
                if (viewModel.preferenceLab.darkMode) {
                    binding.dFontSize.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_small_text_white, null)
                    )
                } else {
                    binding.dFontSize.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_small_text, null)
                    )
                }
                webSettings.textZoom = 100
                setAuthorTextSize(14f)
                binding.tvAndNewsTitle.textSize = 24F
                systemPrefManager.fontSize = fontSize
            }
        }

        // Bound last, after every view the service observers touch has been set up.
        bindRadioService()
    }

    /**
     * Fills the whole header and body from one News. It can run more than once for the same
     * screen, so it rebuilds the author row, replaces every click listener and reapplies the saved
     * font level; context is used only to color the audio divider.
     */
    fun populateDetailView(newsDetailResponseModel: News?, context: Context = this) {
        setupToolbar(
            binding.newDetailsToolbar.tb, newsDetailResponseModel?.category ?: "News Detail"
        )
        // The audio card is shown only for a non-null, non-empty audioLink; otherwise the card and
        // both dividers are hidden.
        if (newsDetailResponseModel?.audioLink != null && newsDetailResponseModel.audioLink != "") {
            binding.newsAudioPlayerContainer.visibility = View.VISIBLE
            binding.newsStickyTitle.text = "Listen to this article"
            binding.newsStickyTitleDescription.text = newsDetailResponseModel.read_time

            binding.divBeforeAudio.visibility = View.VISIBLE
            if (!viewModel.preferenceLab.darkMode) {
                binding.divBeforeAudio.setBackgroundColor(ContextCompat.getColor(context, R.color.BodyBackground))
            }

            // The play and pause callbacks are registered under this story's audio link, so these
            // buttons swap only when that link starts or pauses.
            PlaybackManager.instance.addAudioPlayCallback(newsDetailResponseModel.audioLink ?: "",
                {
                    binding.stickyPlayerInclude.play.visibility = View.GONE
                    binding.stickyPlayerInclude.pause.visibility = View.VISIBLE
                    binding.musicIconPlayContainer.visibility = View.GONE
                    binding.musicIconPauseContainer.visibility = View.VISIBLE
                })
            PlaybackManager.instance.addAudioPauseCallback(newsDetailResponseModel.audioLink ?: "",
                {
                    binding.stickyPlayerInclude.play.visibility = View.VISIBLE
                    binding.stickyPlayerInclude.pause.visibility = View.GONE
                    binding.musicIconPlayContainer.visibility = View.VISIBLE
                    binding.musicIconPauseContainer.visibility = View.GONE
                })

            binding.divAfterAudio.visibility = View.VISIBLE
            // A case-sensitive match of the service's current URL with this story's link; while
            // the service is not connected the left side is null and the check is false.
            if (radioPlayerService?.getAudioFileToPlay()?.value?.audioUrl.equals(
                    newsDetailResponseModel.audioLink, false
                )
            ) {
                if (radioPlayerService?.getAudioFileToPlay()?.value?.isPlaying!!) {
                    binding.musicIconPlayContainer.visibility = View.GONE
                    binding.musicIconPauseContainer.visibility = View.VISIBLE
                }
            }

            // Each control gets its own code for NewsDetailActionListener: 0 and 1 for the audio
            // icons, 2 and 3 for bookmarks, 4 for the image, 5 to 7 for share and the two language
            // buttons.
            binding.musicIconPlayContainer.setOnClickListener(NewsDetailActionListener(this, newsDetailResponseModel, 0))
            binding.musicIconPauseContainer.setOnClickListener(NewsDetailActionListener(this, newsDetailResponseModel, 1))
        } else {
            binding.newsAudioPlayerContainer.visibility = View.GONE

            // Hide audio section dividers when no audio
            binding.divBeforeAudio.visibility = View.GONE
            binding.divAfterAudio.visibility = View.GONE
        }



        binding.dBookmark.setOnClickListener(NewsDetailActionListener(this, newsDetailResponseModel, 2))
        binding.dBookmarkSaved.setOnClickListener(NewsDetailActionListener(this, newsDetailResponseModel, 3))


        // Only the value 1 counts as bookmarked; 0, any other number or null shows the unsaved
        // icon.
        if (newsDetailResponseModel?.is_bookmark == 1) {
            binding.dBookmarkSaved.visibility = View.VISIBLE
            binding.dBookmark.visibility = View.GONE
        } else {
            binding.dBookmarkSaved.visibility = View.GONE
            binding.dBookmark.visibility = View.VISIBLE
        }

        // An empty string is passed when thumb_path is null.
        binding.ivAndNewsImage.loadImageWithPlaceholder(newsDetailResponseModel?.thumb_path ?: "")
        binding.ivAndNewsImageContainer.setOnClickListener(NewsDetailActionListener(this, newsDetailResponseModel, 4))

        // Which language button is visible picks only the title style; the title text is the same
        // in both branches.
        if (binding.dNepali.isVisible) {
            if (viewModel.preferenceLab.darkMode) {
                binding.tvAndNewsTitle.setTextAppearance(R.style.NewsMainHeadingTextStyleEnWhite)
            } else {
                binding.tvAndNewsTitle.setTextAppearance(R.style.NewsMainHeadingTextStyleEn)
            }
            binding.tvAndNewsTitle.text = newsDetailResponseModel?.title
        } else {
            if (viewModel.preferenceLab.darkMode) {
                binding.tvAndNewsTitle.setTextAppearance(R.style.NewsMainHeadingTextStyleWhite)
            } else {
                binding.tvAndNewsTitle.setTextAppearance(R.style.NewsMainHeadingTextStyle)
            }
            binding.tvAndNewsTitle.text = newsDetailResponseModel?.title
        }

        // Builds one TextView per author followed by a time label. Example: two authors A and B
        // and time "5 min" give "A  , ", "B" and "|  5 min". removeAllViews first keeps a repeated
        // call from doubling the row.
        if (!newsDetailResponseModel?.authors.isNullOrEmpty()) {
            binding.tvAndNewsDate.visibility = View.VISIBLE
            binding.tvAndNewsDate.removeAllViews() // Clear previous views if any

            newsDetailResponseModel?.authors?.forEachIndexed { index, authors ->
                val tv = TextView(this)
                // Only the reporter_name_np field is shown; null becomes an empty label that still
                // takes space and a click listener.
                tv.text = authors.reporter_name_np ?: ""

                if (index != newsDetailResponseModel.authors.size - 1) {
                    tv.text = "${tv.text}  , "
                }
                if (viewModel.preferenceLab.darkMode) {
                    tv.setTextColor(ContextCompat.getColor(this, R.color.mTitleDescWhite))
                } else {
                    tv.setTextColor(Color.parseColor("#666666"))
                }
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // Padding and margins are raw pixels, not dp.
                tv.setPadding(8, 8, 8, 8)
                tv.maxLines = 1
                tv.ellipsize = TextUtils.TruncateAt.END

                val params = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(8, 8, 8, 8)
                }
                tv.layoutParams = params

                // Tapping a name hands that Author to SharedClickListener with code 4.
                tv.setOnClickListener(SharedClickListener(this, 4, authors))

                binding.tvAndNewsDate.addView(tv)
            }

            val timeAgoText = newsDetailResponseModel?.time_ago ?: ""
            // The HTML is parsed, but putting the Spanned into a string template keeps only its
            // plain text, so no styling reaches the label.
            val spannedHtml: Spanned = Html.fromHtml(timeAgoText, Html.FROM_HTML_MODE_LEGACY)

            val tvTimeAgo = TextView(this)
            tvTimeAgo.text = "|  $spannedHtml"
            if (viewModel.preferenceLab.darkMode) {
                tvTimeAgo.setTextColor(ContextCompat.getColor(this, R.color.mTitleDescWhite))
            } else {
                tvTimeAgo.setTextColor(Color.parseColor("#888888"))
            }
            tvTimeAgo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            val params = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(8, 16, 8, 8)
            }
            tvTimeAgo.layoutParams = params

            binding.tvAndNewsDate.addView(tvTimeAgo)
        } else {
            binding.tvAndNewsDate.visibility = View.GONE
        }


        //check youtube link are null or not
        if (newsDetailResponseModel?.video_path == null) {
            binding.ivAndNewsImage.visibility = View.VISIBLE
            binding.wbYoutube.visibility = View.GONE
            binding.youtubePlayerView.visibility = View.GONE

        } else {
            if (newsDetailResponseModel?.video_path != null) {
                // Get required conditions and dynamically calculate required sizes.
                val displayMetrics = resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels
                val width = (screenWidth).toFloat()
                // Player height is 16:9 of the screen width. Example: 1080 px wide gives 1080 / 16
                // * 9 = 607.5, cut to 607 px.
                val height = ((width / 16) * 9).toInt()
                val layoutParams = binding.youtubePlayerView.layoutParams
                layoutParams.height = height
                binding.youtubePlayerView.layoutParams = layoutParams

                binding.ivAndNewsImage.visibility = View.GONE
                binding.youtubePlayerView.visibility = View.VISIBLE

                //video display
                newsDetailResponseModel?.video_path?.let { videoId ->
                    lifecycle.addObserver(binding.youtubePlayerView)
                    // The id is stored first so a player that becomes ready later loads the latest
                    // id. Once a player is ready, later calls load directly; before that, only the
                    // first call adds the onReady listener, guarded by youTubeListenerAdded.
                    youTubeVideoId = videoId
                    val readyPlayer = readyYouTubePlayer
                    if (readyPlayer != null) {
                        readyPlayer.loadVideo(videoId, 0f)
                    } else if (!youTubeListenerAdded) {
                        youTubeListenerAdded = true
                        binding.youtubePlayerView.addYouTubePlayerListener(object :
                            AbstractYouTubePlayerListener() {
                            override fun onReady(youTubePlayer: YouTubePlayer) {
                                readyYouTubePlayer = youTubePlayer
                                youTubeVideoId?.let { youTubePlayer.loadVideo(it, 0f) }
                            }
                        })
                    }
                }
            }
        }

        // The saved level is applied after the author views exist, because setAuthorTextSize
        // resizes only children already in the row; the views were created at 14 sp.
        fontSize = systemPrefManager.fontSize

        if (fontSize == 0) {
            if (viewModel.preferenceLab.darkMode) {
                binding.dFontSize.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_small_text_white, null)
                )
            } else {
                binding.dFontSize.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_small_text, null)
                )
            }

            webSettings.textZoom = 100
            setAuthorTextSize(14f)
            binding.tvAndNewsTitle.textSize = 24F
            systemPrefManager.fontSize = fontSize
        } else if (fontSize == 1) {
            if (viewModel.preferenceLab.darkMode) {
                binding.dFontSize.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_medium_text_white, null)
                )
            } else {
                binding.dFontSize.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_medium_text, null)
                )
            }

            setAuthorTextSize(16f)
            webSettings.textZoom = 150
            binding.tvAndNewsTitle.textSize = 32F
            systemPrefManager.fontSize = fontSize
        } else if (fontSize == 2) {
            if (viewModel.preferenceLab.darkMode) {
                binding.dFontSize.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_large_text_white, null)
                )
            } else {
                binding.dFontSize.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_large_text, null)
                )
            }

            webSettings.textZoom = 180
            setAuthorTextSize(20f)
            binding.tvAndNewsTitle.textSize = 38F
            systemPrefManager.fontSize = fontSize
        }

        binding.wbNewsDescription.isFocusable = true
        binding.wbNewsDescription.isFocusableInTouchMode = true

        // The page is the CSS string, then the story, then closing body and html tags; dark mode
        // swaps in the dark CSS.
        var css = Utils.getCss()
        if (viewModel.preferenceLab.darkMode) {
            css = Utils.getCssDarkMode()
        }

        val newsStory = newsDetailResponseModel?.story ?: ""
        // Image URLs go into a LinkedHashSet, so repeat loads add no duplicates and first-seen
        // order is kept.
        val imgUrls: List<String> = getImagesFromNewsStory(newsStory)
        epaperImagesList.addAll(imgUrls)

        var htmlView =
            "${css}${newsStory}</body></html>"

        // With a WebViewClient set, links in the story load inside this WebView instead of leaving
        // the app.
        binding.wbNewsDescription.webViewClient = object : WebViewClient() {}
        binding.wbNewsDescription.webChromeClient = MyChrome()
        // Scripts are allowed, and every kind of file access is turned off.
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // Relative links in the story resolve against this base URL; the history URL is null.
        binding.wbNewsDescription.loadDataWithBaseURL(
            "http://fakegggggggggggggggggg.com",
            htmlView,
            "text/html",
            "UTF-8",
            null
        )
        // Page script can call the empty ImageJsInterface under the name img.
        binding.wbNewsDescription.addJavascriptInterface(ImageJsInterface(), "img")

        binding.dShare.setOnClickListener(NewsDetailActionListener(this, newsDetailResponseModel, 5))
        binding.dEnglish.setOnClickListener(NewsDetailActionListener(this, newsDetailResponseModel, 6))
        binding.dNepali.setOnClickListener(NewsDetailActionListener(this, newsDetailResponseModel, 7))
    }

    // get images from string
    private fun getImagesFromNewsStory(story: String): List<String> {
        // Takes the quoted src of each img tag, single or double quotes. Example: <img class="x"
        // src='a.jpg'> gives a.jpg; a tag with no quoted src adds nothing.
        val imgTagPattern = "<img[^>]+src=[\"']([^\"']+)[\"']"
        val regex = Regex(imgTagPattern)
        val allMatches = regex.findAll(story)
        val imgUrls = mutableListOf<String>()
        for (match in allMatches) {
            imgUrls.add(match.groupValues[1])
        }
        return imgUrls
    }

    /**
     * Font level 0, 1 or 2, loaded from systemPrefManager in populateDetailView and changed by the
     * dFontSize button.
     */
    private var fontSize = 0
    /**
     * Null until the player's onReady runs; after that, new videos load straight into it.
     */
    private var readyYouTubePlayer: YouTubePlayer? = null
    private var youTubeVideoId: String? = null
    /**
     * Makes sure only one onReady listener is ever added to the player view.
     */
    private var youTubeListenerAdded = false
    /**
     * URLs of the images found in the story HTML, in page order.
     */
    val epaperImagesList: MutableSet<String> = LinkedHashSet()

    /**
     * When this screen is the only one in its task, as after a notification launch, Back opens
     * MainActivity at the top of a task instead of leaving the app.
     */
    override fun onBackPressed() {
        if (this.isTaskRoot) {
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(mainIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * setIntent makes later intent reads see the new extras. Only a non-empty notification
     * permalink reloads; each reload observes a fresh LiveData through loadData with an empty
     * date.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent != null) {
            val modelInString = intent.getStringExtra("news_detail_model_for_notification")
            if (modelInString != null && modelInString.isNotEmpty()) {
                // Handle new deep link event
                try {
                    Clarity.sendCustomEvent("AEK_notificationClicked")
                } catch (ex: Exception) {

                }
                loadData(permalink = modelInString, newsDate = "")
            }
        }
    }

    /**
     * Yes opens LoginActivity, and this screen stays underneath; the negative button only closes
     * the dialog.
     */
    fun showLoginDialog(message: String) {
        var builder = MaterialAlertDialogBuilder(this).setTitle(getString(R.string.you_are_not_loged))
        builder.setMessage(message)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { dialog, which ->
                startActivity(Intent(this, LoginActivity::class.java))
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1001 is the request code used by bindRadioService.
        if (requestCode == 1001) {
            // Every requested permission must be granted before the service is started and bound.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // Permission granted, proceed with service binding
                val intent = Intent(this, RadioPlayService::class.java)
                ContextCompat.startForegroundService(this, intent)
                startService(intent)
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            } else {
                // Check if we should show rationale
                val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.POST_NOTIFICATIONS
                )
                // When no rationale is to be shown, the user can only enable notifications from
                // system settings, so the dialog links there; the second setMessage is the text
                // shown. Otherwise bindRadioService runs again and asks again.
                if (!shouldShowRationale) {
                    AlertDialog.Builder(this)
                        .setTitle("Permission Required")
                        .setMessage("This feature requires notification permission. Please enable it in settings.")
                        .setMessage("To stay updated with news and listen to audio articles, please enable notification permissions in settings.")
                        .setPositiveButton("Go to Settings") { _, _ ->
                            val intent = Intent(
                                Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            ).apply {
                                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            }
                            startActivity(intent)
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                } else {
                    // Allow user to retry
                    bindRadioService()
                }
            }
        }
    }

    /**
     * Resumes the YouTube WebView, refreshes the token and reapplies the bookmark icons, so a
     * bookmark change made elsewhere shows on return.
     */
    override fun onResume() {
        super.onResume()
        binding.wbYoutube.onResume()
        userAccessToken = systemPrefManager.userAccessToken
        newsDetailResponseModel?.let {
            if (newsDetailResponseModel?.newsdetails?.is_bookmark != 1) {
                binding.dBookmarkSaved.visibility = View.GONE
                binding.dBookmark.visibility = View.VISIBLE
            } else {
                binding.dBookmarkSaved.visibility = View.VISIBLE
                binding.dBookmark.visibility = View.GONE
            }
        }
    }

    /**
     * Handles fullscreen video from the page. onShowCustomView saves the window's UI flags and
     * orientation, lays the video view over the root at MATCH_PARENT (-1, -1) and goes fullscreen;
     * onHideCustomView removes it and restores both values. A show request while a view is already
     * up hides the current one instead.
     */
    inner class MyChrome : WebChromeClient() {
        var mCustomView: View? = null
        private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0
        /**
         * Null when the root is not a ViewGroup, and then adding and removing the fullscreen view
         * is skipped.
         */
        val rootView: ViewGroup? = binding.root as? ViewGroup

        /**
         * The poster comes from the custom view's context, so it is null while no fullscreen view
         * is shown.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return mCustomView?.context?.let {
                BitmapFactory.decodeResource(it.resources, R.drawable.exo_edit_mode_logo)
            }
        }

        override fun onHideCustomView() {
            // Returning early keeps a second hide from restoring stale flags or calling the
            // callback twice.
            if (mCustomView == null) return
            rootView?.removeView(mCustomView)
            mCustomView = null
            this@NewsDetailActivity.window.decorView.setSystemUiVisibility(mOriginalSystemUiVisibility)
            this@NewsDetailActivity.requestedOrientation = mOriginalOrientation
            mCustomViewCallback?.onCustomViewHidden()
            mCustomViewCallback = null
        }

        override fun onShowCustomView(
            paramView: View,
            paramCustomViewCallback: WebChromeClient.CustomViewCallback
        ) {
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            mCustomView = paramView
            mOriginalSystemUiVisibility =
                this@NewsDetailActivity.getWindow().getDecorView().getSystemUiVisibility()
            mOriginalOrientation = this@NewsDetailActivity.getRequestedOrientation()
            mCustomViewCallback = paramCustomViewCallback
            rootView?.addView(paramView, FrameLayout.LayoutParams(-1, -1))
            this@NewsDetailActivity.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            // The page under the name Android can call onCloseFullscreen to leave fullscreen; the
            // play and pause hooks do nothing.
            binding.wbYoutube.addJavascriptInterface(JavaScriptInterface(), "Android")
        }

        internal inner class JavaScriptInterface {

            @JavascriptInterface
            fun onPlayVideo() {

            }

            @JavascriptInterface
            fun onPauseVideo() {

            }

            @JavascriptInterface
            fun onCloseFullscreen() {
                onHideCustomView()
            }

        }
    }

    /**
     * Refreshes both time labels, the seek bar and the circular progress once a second. Example:
     * duration 185000 ms and position 61000 ms give 03:05, 01:01, seek max 185, progress 61 and
     * circle 32 (61000 / 185000 * 100 = 32.97).
     */
    val updateSeekBarRunnable: Runnable = object : Runnable {
        override fun run() {
            val totalDuration =
                radioPlayerService?.getDuration() ?: 0L // total duration in milliseconds
            val totalMin = totalDuration / 1000 / 60
            val totalSec = totalDuration / 1000 % 60
            val currentPosition = radioPlayerService?.getCurrentPosition() ?: 0L

            if (totalDuration > 0) {
                binding.stickyPlayerInclude.tvAudioTotalTime.text = String.format(
                    Locale.ENGLISH, "%02d:%02d", totalMin, totalSec
                )
            } else binding.stickyPlayerInclude.tvAudioTotalTime.text = "00:00"

            val cMin = currentPosition / 1000 / 60
            val cSec = currentPosition / 1000 % 60
            // Update the seek bar maximum
            binding.stickyPlayerInclude.seekBar.max = (totalDuration / 1000).toInt()
            // Update the seek bar progress
            binding.stickyPlayerInclude.seekBar.progress = (currentPosition / 1000).toInt()

            binding.stickyPlayerInclude.tvAudioTime.text = String.format(
                Locale.ENGLISH, "%02d:%02d", cMin, cSec
            )

            // With duration and position both 0 the ratio is NaN, and toInt turns that into 0.
            val progress = (currentPosition / totalDuration.toFloat()) * 100
            binding.circularProgressBar.progress = progress.toInt()
            // Post the runnable again to update after 1 second
            updateSeekBarHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Seeks only on drags by the user; the runnable also sets progress every second, and reacting
     * to that would seek the audio back to where it already is.
     */
    inner class SeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?, progress: Int, fromUser: Boolean
        ) {
            if (fromUser) {
                radioPlayerService?.seekTo(progress * 1000L)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Not needed
        }
    }

    /**
     * Each call observes a new LiveData from the view model with a LoadDataObserver; the device's
     * Android id goes with the permalink and date.
     */
    fun loadData(permalink: String, newsDate: String) {
        val deviceId = getAndroidId(this)
        val call = viewModel.getNewsDetailData(permalink, newsDate, deviceId)

        call.observe(this, Observer(LoadDataObserver(this)))
    }

    /**
     * Kept in a field so onDestroy can compare by identity and clear PlaybackManager's callback
     * only if it is still this screen's.
     */
    private val stopAudioCallback: () -> Unit = {
        updateStickyPlayerVisibility()
    }
    /**
     * Only a RadioPlayService.LocalBinder is used; any other binder is ignored and the screen
     * stays without a player.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            if (iBinder is RadioPlayService.LocalBinder) {
                radioPlayerService = iBinder.getService()
                isServiceBound = true

                // Initialize PlaybackManager callback
                PlaybackManager.instance.stopAudioCallback = stopAudioCallback

                // These observers are removed in onStop and registered again here on every new
                // connection, so they are never attached twice.
                radioPlayerService?.getAudioFileToPlay()!!.observe(this@NewsDetailActivity,
                    Observer(AudioInfoObserver(this@NewsDetailActivity)))
                try {
                    radioPlayerService?.getFromRadio()
                        ?.observe(this@NewsDetailActivity, Observer(PlayingStateObserver(this@NewsDetailActivity)))
                    radioPlayerService?.getStopFromNotification()?.observe(
                        this@NewsDetailActivity,
                        Observer(StopFromNotificationObserver(this@NewsDetailActivity)))
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }

        // Only the flag is cleared; radioPlayerService keeps its last value, which onStart uses to
        // decide whether to rebind.
        override fun onServiceDisconnected(componentName: ComponentName) {
            isServiceBound = false
        }
    }

    /**
     * The included sticky bar stays hidden in both cases; only the draggable player shows, and
     * only while the service holds audio with a non-empty title.
     */
    private fun updateStickyPlayerVisibility() {
        val audioInfo = radioPlayerService?.getAudioFileToPlay()?.value
        if (audioInfo != null && !audioInfo.title.isNullOrEmpty()) {
            binding.stickyPlayerInclude.root.visibility = View.GONE
            binding.draggableFrameLayout.visibility = View.VISIBLE
        } else {
            binding.stickyPlayerInclude.root.visibility = View.GONE
            binding.draggableFrameLayout.visibility = View.GONE
        }
    }

    /**
     * Gives nested scrolling to the outer scroll view once the first row has scrolled off the top,
     * and back to the list while row 0 is visible.
     */
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = binding.ervNewsDetail.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Hand nested scrolling to the outer scroll view only while the first item is at the top
                if (firstVisibleItemPosition != 0) {
                    binding.ervNewsDetail.setNestedScrollingEnabled(false)
                    binding.dScroll.setNestedScrollingEnabled(true)
                } else {
                    binding.ervNewsDetail.setNestedScrollingEnabled(true)
                    binding.dScroll.setNestedScrollingEnabled(false)
                }
            }
        }
    }

    /**
     * On the first start radioPlayerService is still null and this is skipped, since onCreate
     * binds through bindRadioService.
     */
    override fun onStart() {
        super.onStart()
        // Rebind after onStop unbound the service; the connection restarts the observers and updates.
        if (radioPlayerService != null && !isServiceBound) {
            bindService(
                Intent(this, RadioPlayService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * Observers are removed before unbinding, and the seek-bar updates stop with them; when the
     * service was never bound nothing here runs.
     */
    override fun onStop() {
        if (radioPlayerService != null && isServiceBound) {
            // The next connection registers the observers again.
            radioPlayerService?.getAudioFileToPlay()?.removeObservers(this)
            radioPlayerService?.getFromRadio()?.removeObservers(this)
            radioPlayerService?.getStopFromNotification()?.removeObservers(this)
            unbindService(serviceConnection)
            isServiceBound = false
            updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        }
        super.onStop()
    }

    override fun onPause() {
        binding.wbYoutube.onPause()
        super.onPause()
    }

    /**
     * Clears the shared callback only if no other screen has set its own since, and stops the
     * seek-bar updates.
     */
    override fun onDestroy() {
        updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        if (PlaybackManager.instance.stopAudioCallback === stopAudioCallback) {
            PlaybackManager.instance.stopAudioCallback = {}
        }
        super.onDestroy()
    }

    /**
     * If RadioPlayService is already running, it is only bound. Otherwise, on Android 12 and
     * later, missing notification or foreground-service permissions are requested with code 1001
     * and the answer goes to onRequestPermissionsResult; with all granted, the service is started
     * and bound right away.
     */
    fun bindRadioService() {
        var serviceBound = false
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE sets no limit on how many running services are listed.
        for (serviceInfo in activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (RadioPlayService::class.java.name == serviceInfo.service.className) {
                serviceBound = true
                bindService(
                    Intent(this, RadioPlayService::class.java),
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
                break
            }
        }
        if (!serviceBound) {
            // Check Android version for permission requirements
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val permissionsNeeded = mutableListOf<String>()

                // POST_NOTIFICATIONS for Android 13+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }

                // FOREGROUND_SERVICE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.FOREGROUND_SERVICE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionsNeeded.add(Manifest.permission.FOREGROUND_SERVICE)
                    }
                }

                if (permissionsNeeded.isNotEmpty()) {
                    ActivityCompat.requestPermissions(
                        this, permissionsNeeded.toTypedArray(), 1001
                    )
                } else {
                    val startServiceIntent = Intent(this, RadioPlayService::class.java)
                    ContextCompat.startForegroundService(this, startServiceIntent)
                    startService(startServiceIntent)
                    bindService(
                        startServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE
                    )
                }
            } else {
                // Android 11 and below
                val startServiceIntent = Intent(this, RadioPlayService::class.java)
                startService(startServiceIntent)
                bindService(startServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    // Sets the font size for all author TextViews
    private fun setAuthorTextSize(size: Float) {
        val childCount = binding.tvAndNewsDate.childCount
        for (i in 0 until childCount) {
            val child = binding.tvAndNewsDate.getChildAt(i)
            if (child is TextView) {
                child.textSize = size
            }
        }
    }
}

/**
 * Registered by populateDetailView as the page's img object; page script can call onImageTapped
 * with a position string, and the call does nothing.
 */
class ImageJsInterface {
    @JavascriptInterface
    fun onImageTapped(position: String) {

    }
}
