/*
 * Shows one opinion article and ties it to the shared audio service. onCreate logs analytics,
 * styles the screen for dark or light mode and wires the list, seek bar, player buttons and
 * font-size button. It then asks the view model for the article through LoadDataStateObserver and
 * binds RadioPlayService. populateDetailView fills the header, authors, audio card, bookmark
 * state, video and story web view from a News, and it needs the webSettings that onCreate sets.
 * The radioPlayerService and isServiceBound fields are shared between serviceConnection, onStart
 * and onStop: observers and the seek-bar runnable run only while the service is bound.
 */
package com.fenverio.ui.newsDetail

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.News
import com.fenverio.data.model.NewsDetailDataResponseModel
import com.fenverio.databinding.ActivityNewDetailsOpinionBinding
import com.fenverio.services.RadioPlayService
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.common.SharedClickListener
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.ui.newsDetail.controller.NewsDetailController
import com.fenverio.utils.Utils
import com.fenverio.utils.getAndroidId
import com.fenverio.utils.loadImage
import com.microsoft.clarity.Clarity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.text.Regex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewsDetailOpinionActivity : Hilt_NewsDetailOpinionActivity() {

    /**
     * lateinit with no assignment here; onResume reads it only after an isInitialized check, so
     * the screen must work while it is still unset.
     */
    lateinit var newsDetailResponseModel: NewsDetailDataResponseModel
    /**
     * Re-read from systemPrefManager in onCreate and again in every onResume.
     */
    var userAccessToken: String? = null
    /**
     * Set only in onServiceConnected and never cleared, so it stays null until the first
     * connection and keeps the old reference after a disconnect or unbind; onStart relies on that
     * to decide whether to rebind.
     */
    var radioPlayerService: RadioPlayService? = null
    /**
     * True between onServiceConnected and either onServiceDisconnected or the unbind in onStop; it
     * guards the unbind in onStop and the rebind in onStart so neither runs twice.
     */
    private var isServiceBound = false
    lateinit var binding: ActivityNewDetailsOpinionBinding
    lateinit var newsDetailController: NewsDetailController

    lateinit var webSettings: WebSettings
    /**
     * Font level 0, 1 or 2, mapped to web text zoom 100, 150 or 180. The click handler cycles it
     * 0→1→2→0, and each level is saved to systemPrefManager.fontSize, which populateDetailView
     * reads back.
     */
    private var fontSize = 0
    val viewModel: NewsDetailViewModel by viewModels()
    /**
     * stopAudioCallback compares its permaLink with the service's current track to decide whether
     * to stop the service as well.
     */
    var currentAudioInfo = AudioInfo()

    companion object {
        const val initialZero = 0
    }

    /**
     * A LinkedHashSet keeps img URLs in the order they were first found and drops repeats;
     * populateDetailView adds to it on every call, so URLs from earlier calls remain.
     */
    val imageUrls: MutableSet<String> = LinkedHashSet()
    /**
     * Read-only view backed by the same set, not a copy.
     */
    val stringList: Set<String>
        get() = imageUrls

    /**
     * Created while the activity is constructed on the main thread, so the runnable it posts runs
     * on the UI thread and may touch views.
     */
    val updateSeekBarHandler = Handler()
    /**
     * Polls the service once a second and mirrors playback in the labels, seek bar and circular
     * progress, then posts itself again. It keeps running until stopAudioCallback, onStop or
     * onDestroy removes it. Example: duration 185000 ms and position 62500 ms give "03:05" and
     * "01:02", seek bar max 185 and progress 62, and a circular progress of (62500/185000)*100 =
     * 33.78, truncated to 33.
     */
    val updateSeekBarRunnable: Runnable = object : Runnable {
        override fun run() {
            val totalDuration = radioPlayerService?.getDuration() ?: 0L
            //  extract minutes from total duration
            val tMinutes = totalDuration / 1000 / 60
            // extract seconds from total duration
            val tSeconds = (totalDuration / 1000) % 60
            val currentDuration = radioPlayerService?.currentPosition ?: 0L

            // An unknown or zero duration shows "00:00" and not a computed value.
            if (totalDuration > 0) {
                binding.stickyPlayerInclude.tvAudioTotalTime.text =
                    String.format(Locale.ENGLISH, "%02d:%02d", tMinutes, tSeconds)
            } else {
                binding.stickyPlayerInclude.tvAudioTotalTime.text = "00:00"
            }
            // extract minutes from current duration
            val cMinutes = currentDuration / 1000 / 60
            // extract seconds from current duration
            val cSeconds = (currentDuration / 1000) % 60
            // The seek bar counts whole seconds. onProgressChanged multiplies by 1000 to turn them
            // back into milliseconds.
            binding.stickyPlayerInclude.seekBar.max = (totalDuration / 1000).toInt()
            binding.stickyPlayerInclude.seekBar.progress = (currentDuration / 1000).toInt()
            binding.stickyPlayerInclude.tvAudioTime.text =
                String.format(Locale.ENGLISH, "%02d:%02d", cMinutes, cSeconds)
            // With duration and position both 0, 0f/0f is NaN, and Kotlin's toInt() turns NaN into
            // 0, so the bar shows empty.
            val progress: Int =
                ((currentDuration.toFloat() / totalDuration.toFloat()) * 100).toInt()
            binding.circularProgressBar.progress = progress
            // Re-posting makes a one-second loop. Any code that stops playback updates has to call
            // removeCallbacks with this same runnable.
            updateSeekBarHandler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewDetailsOpinionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the screen is opened with only a link, for example from a notification. In
        // that case the notification extra read below supplies the permalink.
        val newsDetail: News? = intent.getParcelableExtra("news_detail")
        val firebaseBundle = Bundle()
        firebaseBundle.putString("permaLink", newsDetail?.permalink)
        FirebaseAnalytics.getInstance(this)
            .logEvent("ANDROID_EK_NewsDetailOpinionPage", firebaseBundle)

        // Any exception from the session-recording tag is swallowed, so it cannot stop the screen
        // from opening.
        try {
            val clarityTag = newsDetail?.permalink ?: "newsDetail"
            Clarity.setCustomTag("AEK_newsClicked", clarityTag)
        } catch (ex: Exception) {
            // ignore
        }

        // --- Toolbar title (UI only) ---
        val toolbarTitle = newsDetail?.cat_slug ?: "News Detail"
        // A first title from the category slug; populateDetailView replaces it with the category
        // once the article is shown.
        setupToolbar(binding.newDetailsToolbar.tb, toolbarTitle)

        // Used only as the fallback permalink when the parcelled News has none.
        var url = intent.getStringExtra("news_detail_model_for_notification")
        userAccessToken = systemPrefManager.userAccessToken
        // configure the webview
        webSettings = binding.wbNewsDescription.settings
        // Starts at the small zoom. The font-size code in populateDetailView sets the saved level
        // later.
        webSettings.textZoom = 100
        // Dark mode recolors the toolbar, dividers, action-bar icons, root, image background and
        // header text one view at a time. The light branch keeps the layout defaults apart from
        // the nav icon tint, system bars and image background.
        if (viewModel.preferenceLab.darkMode) {
            binding.newDetailsToolbar.tb.setTitleTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.mTitleDescWhite
                )
            )
            binding.newDetailsToolbar.abl.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.mBlack
                )
            )
            val navigationIcon = binding.newDetailsToolbar.tb.navigationIcon
            navigationIcon?.setTint(ContextCompat.getColor(this, R.color.mTitleDescWhite))
            resetStatusBar()
            binding.divBeforeAudio.setBackgroundColor(ContextCompat.getColor(this, R.color.mDivider))
            binding.divAfterAudio.setBackgroundColor(ContextCompat.getColor(this, R.color.mDivider))
            binding.dividerBnV.setBackgroundColor(ContextCompat.getColor(this, R.color.mDivider))
            binding.llDBar.setBackgroundColor(ContextCompat.getColor(this, R.color.mBackground))
            binding.dEnglish.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_icon_english
                )
            )
            binding.dNepali.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_icon_nepali
                )
            )
            binding.dFontSize.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_icon_small_text_white
                )
            )
            binding.dBookmark.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_outline_bookmarks_24_white
                )
            )
            binding.dShare.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_outline_share_24_white
                )
            )
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.mBackground))
            binding.tvAndNewsDate.background = null
            binding.ivAndNewsImage.setBackgroundColor(ContextCompat.getColor(this, R.color.mBackground))
            binding.newsStickyTitle.setTextColor(ContextCompat.getColor(this, R.color.mTitleDescWhite))
            binding.newsStickyTitleDescription.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.mTitleDescWhite
                )
            )

            binding.opinionTvAndNewsTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.opAuthorTitle.setTextColor(ContextCompat.getColor(this, R.color.mTitleDescWhite))
            binding.tvAndNewsDate.setTextColor(ContextCompat.getColor(this, R.color.mTitleDescWhite))
            binding.opAuthorDescription.setTextColor(ContextCompat.getColor(this, R.color.mTitleDescWhite))
            binding.newsAudioPlayerContainer.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.mBackground
                )
            )
        } else {
            val navigationIcon = binding.newDetailsToolbar.tb.navigationIcon
            navigationIcon?.setTint(ContextCompat.getColor(this, R.color.black))
            applySystemBarColors()
            binding.ivAndNewsImage.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.root.background = null
        }

        // The controller gets the dark-mode flag once, so list rows keep that palette for the life
        // of the activity.
        newsDetailController =
            NewsDetailController(this, NewsDetailItemClickListener(this), viewModel.preferenceLab.darkMode)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.ervNewsDetail.layoutManager = linearLayoutManager
        binding.ervNewsDetail.setHasFixedSize(false)
        binding.ervNewsDetail.setController(newsDetailController)
        binding.ervNewsDetail.setAdapter(newsDetailController.adapter)

        // Only drags by the user call seekTo. The runnable sets progress from code with fromUser
        // false, so its updates never seek the player back.
        binding.stickyPlayerInclude.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) radioPlayerService?.seekTo(progress * 1000L)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // The service's AudioInfoObserver turns the play and pause icons.
        binding.stickyPlayerInclude.play.setOnClickListener { radioPlayerService?.resume() }
        binding.stickyPlayerInclude.pause.setOnClickListener { radioPlayerService?.pause() }

        // The floating player starts hidden. updateStickyPlayerVisibility shows it once the
        // service holds a titled track.
        binding.draggableFrameLayout.visibility = INVISIBLE
        binding.draggableFrameLayout.apply {
            draggedZone = binding.crossDropZone
            navView = null
            // The listener opens the stop-audio dialog and passes the service, which is still null
            // if no connection has happened yet.
            setListener {
                Utils.showStopAudioDialog(this@NewsDetailOpinionActivity, getString(R.string.audio_stopped_title),
                    getString(R.string.audio_stopped_description), radioPlayerService)
            }
        }

        // toggles the bar with the article actions
        binding.fabMenuActions.setOnClickListener {
            binding.llDBar.visibility =
                if (binding.llDBar.visibility == VISIBLE) GONE else VISIBLE
        }

        binding.ervNewsDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The player's visibility is checked again each time the user starts dragging the
                // list, so a track that started after onCreate shows up once the user scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) updateStickyPlayerVisibility()
            }
        })
        // scrollY is in pixels. At 101 the action button shows; at 100 or less it is hidden.
        binding.dScroll.setOnScrollChangeListener { _: View, _, scrollY, _, _ ->
            if (scrollY > 100) {
                binding.fabMenuActions.visibility = VISIBLE
            } else {
                binding.fabMenuActions.visibility = GONE
            }
        }

        // Chooses the permalink in order: the parcelled News permalink, then the notification
        // link, then an empty string passed to the view model.
        val permanentLink: String = if (newsDetail != null && newsDetail.permalink != null) {
            newsDetail.permalink as String
        } else if (url != null) {
            url
        } else {
            ""
        }
        val dateTime = newsDetail?.news_date ?: ""
        // LoadDataStateObserver is bound to this activity's lifecycle, so it gets results only
        // while the activity is started.
        viewModel.getNewsDetailData(
            permanentLink,
            dateTime,
            getAndroidId(this@NewsDetailOpinionActivity)
        ).observe(this, Observer(LoadDataStateObserver(this)))

        // Each tap moves to the next level and applies it. Example: from 0 it sets zoom 150, date
        // 16, author title 20, description 18, headline 32 and author names 16, then stores 1. The
        // list is told to rebind so its rows can pick up the new size.
        binding.dFontSize.setOnClickListener {
            when (fontSize) {
                0 -> {
                    if (viewModel.preferenceLab.darkMode) binding.dFontSize.setImageDrawable(ResourcesCompat.getDrawable( getResources(),R.drawable.ic_icon_medium_text_white, null))
                    else binding.dFontSize.setImageDrawable(ResourcesCompat.getDrawable( getResources(),R.drawable.ic_icon_medium_text, null))
                    //150 is the medium text zoom for the web settings
                    webSettings.textZoom = 150
                    binding.tvAndNewsDate.textSize = 16f
                    binding.opAuthorTitle.textSize = 20f
                    binding.opAuthorDescription.textSize = 18f
                    binding.opinionTvAndNewsTitle.textSize = 32f
                    // The adapter was set during onCreate, so it is non-null here.
                    binding.ervNewsDetail.adapter!!.notifyDataSetChanged()
                    setAuthorTextSize( 16f)
                    fontSize = 1
                    systemPrefManager.fontSize = fontSize
                }

                1 -> {
                    if (viewModel.preferenceLab.darkMode) binding.dFontSize.setImageDrawable(ResourcesCompat.getDrawable( getResources(),R.drawable.ic_icon_large_text_white, null))
                    else binding.dFontSize.setImageDrawable(ResourcesCompat.getDrawable( getResources(),R.drawable.ic_icon_large_text, null))
                    //180 is the large text zoom for the web settings
                    webSettings.textZoom = 180
                    binding.tvAndNewsDate.textSize = 20f
                    binding.opAuthorTitle.textSize = 22f
                    binding.opAuthorDescription.textSize = 20f
                    binding.opinionTvAndNewsTitle.textSize = 38f
                    binding.ervNewsDetail.adapter!!.notifyDataSetChanged()
                    setAuthorTextSize(20f)
                    fontSize = 2
                    systemPrefManager.fontSize = fontSize
                }

                2 -> {
                    if (viewModel.preferenceLab.darkMode) binding.dFontSize.setImageDrawable(
                        ResourcesCompat.getDrawable( getResources(),R.drawable.ic_icon_small_text_white, null))
                    else binding.dFontSize.setImageDrawable(ResourcesCompat.getDrawable( getResources(),R.drawable.ic_icon_small_text, null))
                    //100 is the small text zoom for the web settings
                    webSettings.textZoom = 100
                    binding.tvAndNewsDate.textSize = 14f
                    binding.opAuthorTitle.textSize = 18f
                    binding.opAuthorDescription.textSize = 16f
                    binding.opinionTvAndNewsTitle.textSize = 24f
                    binding.ervNewsDetail.adapter!!.notifyDataSetChanged()
                    setAuthorTextSize(14f)
                    fontSize = 0
                    systemPrefManager.fontSize = fontSize
                }
            }
        }

        bindRadioService()
    }

    /**
     * Binds one article to the screen, with each section chosen by which fields are present. It
     * registers click listeners with integer codes, applies the saved font level, extracts image
     * URLs and loads the story into the web view. It uses webSettings and serviceConnection state,
     * so it must run after onCreate.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun populateDetailView(newsDetail: News?) {

        setupToolbar(binding.newDetailsToolbar.tb, newsDetail?.category ?: "News Detail")

        binding.opinionTvAndNewsTitle.text = newsDetail?.title

        //separate author layout
        if (!newsDetail?.authors.isNullOrEmpty() && newsDetail?.authors!!.size > 0) {
            binding.opinionAuthorContainer.visibility = VISIBLE
            binding.opAuthorTitle.text = newsDetail.authors.getOrNull(0)?.reporter_name_np?.trim()
            binding.opAuthorDescription.text = newsDetail.authors.getOrNull(0)?.description?.trim()
            // A missing photo becomes an empty string and not null.
            binding.authorImage.loadImage(newsDetail.authors.getOrNull(0)?.reporter_photo ?: "")
            binding.viewBelowOpinionAuthor.visibility = VISIBLE
        } else {
            binding.opinionAuthorContainer.visibility = GONE
            binding.viewBelowOpinionAuthor.visibility = GONE
        }

        // The audio card appears only for a non-empty audio link. When there is none, the card and
        // both dividers are removed from the layout.
        val hasAudio = !newsDetail?.audioLink.isNullOrEmpty()
        if (hasAudio) {
            binding.viewBelowOpinionAuthor.visibility = INVISIBLE
            binding.newsAudioPlayerContainer.visibility = VISIBLE
            binding.divBeforeAudio.visibility = VISIBLE
            binding.divAfterAudio.visibility = VISIBLE
            binding.newsStickyTitle.text = "Listen to this article"
            binding.newsStickyTitleDescription.text = newsDetail?.read_time

            // Callbacks are keyed by the audio link, so PlaybackManager swaps this card's play and
            // pause icons only when that track starts or pauses.
            PlaybackManager.instance.addAudioPlayCallback(newsDetail?.audioLink ?: "") {
                binding.musicIconPlayContainer.visibility = GONE
                binding.musicIconPauseContainer.visibility = VISIBLE
            }
            PlaybackManager.instance.addAudioPauseCallback(newsDetail?.audioLink ?: "") {
                binding.musicIconPlayContainer.visibility = VISIBLE
                binding.musicIconPauseContainer.visibility = GONE
            }

            // check if audio url is same as the one playing in radio service
            if (radioPlayerService?.getAudioFileToPlay()?.value?.audioUrl.equals(newsDetail?.audioLink)) {
                if (radioPlayerService?.getAudioFileToPlay()?.value?.isPlaying!!) {
                    binding.musicIconPlayContainer.visibility = GONE
                    binding.musicIconPauseContainer.visibility = VISIBLE
                }
            }

            // The integer tells the shared listener which control was tapped: here 0 for play and
            // 1 for pause. Codes 2 to 8 below go to bookmark, saved bookmark, image, author,
            // share, English and Nepali.
            binding.musicIconPlayContainer.setOnClickListener(NewsDetailOpinionClickListener(newsDetail, this, 0))
            binding.musicIconPauseContainer.setOnClickListener(NewsDetailOpinionClickListener(newsDetail, this, 1))
        } else {
            binding.newsAudioPlayerContainer.visibility = GONE
            binding.divBeforeAudio.visibility = GONE
            binding.divAfterAudio.visibility = GONE
        }

        binding.dBookmark.setOnClickListener(NewsDetailOpinionClickListener(newsDetail, this, 2))
        binding.dBookmarkSaved.setOnClickListener(NewsDetailOpinionClickListener(newsDetail, this, 3))

        // Only is_bookmark == 1 shows the saved icon. Null or any other value shows the unsaved
        // one.
        if (newsDetail?.is_bookmark == 1) {
            binding.dBookmarkSaved.visibility = VISIBLE
            binding.dBookmark.visibility = GONE
        } else {
            binding.dBookmarkSaved.visibility = GONE
            binding.dBookmark.visibility = VISIBLE
        }

        binding.ivAndNewsImage.loadImage(newsDetail?.thumb_path?:"")
        //click listener for the news image
        binding.webViewImageContainer.setOnClickListener(NewsDetailOpinionClickListener(newsDetail, this, 4))

        //set font change for nepali or english highlighted tab
        if (binding.dNepali.visibility == View.VISIBLE) {
            if (viewModel.preferenceLab.darkMode)
                binding.opinionTvAndNewsTitle.setTextAppearance(R.style.NewsMainHeadingTextStyleEnWhite)
            else
                binding.opinionTvAndNewsTitle.setTextAppearance(R.style.NewsMainHeadingTextStyleEn)

            // setTextAppearance also resets the size, so 24 is set again here. The saved font
            // level applied below then overrides it with 24, 32 or 38.
            binding.opinionTvAndNewsTitle.textSize = 24f
        } else {
            if (viewModel.preferenceLab.darkMode)
                binding.opinionTvAndNewsTitle.setTextAppearance(R.style.NewsMainHeadingTextStyleWhite)
            else
                binding.opinionTvAndNewsTitle.setTextAppearance(R.style.NewsMainHeadingTextStyle)
            binding.opinionTvAndNewsTitle.textSize = 24f
        }

        binding.tvAndNewsDate.visibility = VISIBLE
        // This meta line needs both a News and at least one author. Otherwise the whole author
        // area is hidden.
        if (newsDetail != null && !newsDetail.authors.isNullOrEmpty()) {
            // Server strings may hold HTML markup and entities, so they are parsed before being
            // put into spans.
            val timeAgo = Html.fromHtml(newsDetail.time_ago?:"",Html.FROM_HTML_MODE_LEGACY)
            val readTime = Html.fromHtml(newsDetail.read_time?:"",Html.FROM_HTML_MODE_LEGACY)

            val authorText = SpannableStringBuilder()
            // start is captured before each append, so every span covers only the piece just
            // added: timeAgo, then "  |  ", then readTime. Colors are #666666, #888888 and #888888
            // in light mode, and #CCCCCC for all three in dark mode.
            var start = authorText.length
            authorText.append(timeAgo)
            authorText.setSpan(
                if (viewModel.preferenceLab.darkMode) ForegroundColorSpan(Color.parseColor("#CCCCCC"))
                else ForegroundColorSpan(Color.parseColor("#666666")),
                start, authorText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            authorText.setSpan(
                StyleSpan(Typeface.NORMAL),
                start,
                authorText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Append "  |  " separator
            start = authorText.length
            authorText.append("  |  ")
            authorText.setSpan(
                if (viewModel.preferenceLab.darkMode)
                    ForegroundColorSpan(Color.parseColor("#CCCCCC"))
                else ForegroundColorSpan(Color.parseColor("#888888")),
                start, authorText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            //read time in gray color
            start = authorText.length
            authorText.append(readTime)
            authorText.setSpan(
                if (viewModel.preferenceLab.darkMode)
                    ForegroundColorSpan(Color.parseColor("#CCCCCC"))
                else
                    ForegroundColorSpan(Color.parseColor("#888888")),
                start, authorText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            authorText.setSpan(
                StyleSpan(Typeface.NORMAL),
                start,
                authorText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            // setText keeps the spans because it gets the SpannableStringBuilder itself.
            binding.tvAndNewsDate.setText(authorText)


            val authorsData = newsDetail.authors
            // Exactly one author keeps the single card, clickable with code 5. Two or more switch
            // to a flexbox with one clickable name per author.
            if (authorsData != null && authorsData.size == 1) {
                binding.opinionAuthorContainer.visibility = VISIBLE
                binding.multipleAuthorView.visibility = GONE
                binding.opinionAuthorContainer.setOnClickListener(NewsDetailOpinionClickListener(newsDetail, this, 5))
            } else {
                binding.opinionAuthorContainer.visibility = GONE
                binding.multipleAuthorView.visibility = VISIBLE
                // when there are multiple authors, show the names of all the author to the news can be seen
                binding.multipleAuthorView.removeAllViews()
                authorsData!!.forEachIndexed { j, author ->
                    // Dynamically create TextView
                    val tv = TextView(this)
                    tv.text = author.reporter_name_np
                    // Every name but the last gets a trailing "  , ". Three authors A, B, C become
                    // "A  , ", "B  , " and "C".
                    if (j != authorsData.size - 1) tv.text = tv.text.toString() + "  , "
                    if (viewModel.preferenceLab.darkMode) tv.setTextColor(ContextCompat.getColor(this, R.color.mTitleDescWhite))
                    else tv.setTextColor(Color.parseColor("#666666"))
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    // Padding and margins are raw pixels, not dp.
                    tv.setPadding(8, 8, 8, 8)
                    tv.setMaxLines(1)
                    tv.ellipsize = TextUtils.TruncateAt.END
                    // Optionally, add layout parameters
                    val layoutParams = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(8, 8, 8, 8)
                    tv.layoutParams = layoutParams
                    // Each name gets its own listener carrying that author, with code 6.
                    tv.setOnClickListener(SharedClickListener(this, 6, author))
                    binding.multipleAuthorView.addView(tv)
                }

            }
        } else binding.opinionAuthorMainContainer.visibility = GONE

        // A video path swaps the thumbnail for the YouTube player. Otherwise the thumbnail shows
        // and both video views are removed.
        if (newsDetail?.video_path == null) {
            binding.ivAndNewsImage.visibility = VISIBLE
            binding.wbYoutube.visibility = GONE
            binding.youtubePlayerView.visibility = GONE

        } else {
            // Calculate height based on 16:9 aspect ratio
            val screenWidth = resources.displayMetrics.widthPixels
            // 16:9 height from screen width. Example: 1080 px gives 1080/16*9 = 607.5, truncated
            // to 607.
            val height = ((screenWidth.toFloat() / 16) * 9).toInt()
            // Set the height of youtubePlayerView
            val params = binding.youtubePlayerView.layoutParams
            params.height = height
            binding.youtubePlayerView.layoutParams = params

            binding.ivAndNewsImage.visibility = GONE
            binding.wbYoutube.visibility = GONE
            binding.youtubePlayerView.visibility = VISIBLE
            val videoPath = newsDetail.video_path

            // The player view observes the activity lifecycle. Its listener starts the video at 0
            // seconds once the player reports ready.
            lifecycle.addObserver(binding.youtubePlayerView)
            binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.loadVideo(videoPath, 0f)
                }
            })
        }

        //get the system preference
        fontSize = systemPrefManager.fontSize
        // Applies the saved level without moving to the next one. The values match the click
        // handler: 0 is small (zoom 100, headline 24), 1 is medium (150, 32), 2 is large (180,
        // 38). Any other stored value changes nothing.
        when (fontSize) {
            0 -> {
                if (viewModel.preferenceLab.darkMode) binding.dFontSize.setImageDrawable(
                    ResourcesCompat.getDrawable( getResources(),R.drawable.ic_icon_small_text_white, null))
                else binding.dFontSize.setImageDrawable(ResourcesCompat.getDrawable( getResources(),R.drawable.ic_icon_small_text, null))
                //100 is the small text zoom for the web settings
                webSettings.textZoom = 100
                binding.tvAndNewsDate.textSize = 14f
                binding.opAuthorTitle.textSize = 18f
                binding.opAuthorDescription.textSize = 16f
                binding.opinionTvAndNewsTitle.textSize = 24f
                setAuthorTextSize(14f)
                systemPrefManager.fontSize = fontSize
            }

            1 -> {
                if (viewModel.preferenceLab.darkMode) binding.dFontSize.setImageDrawable(ResourcesCompat.getDrawable( getResources(), R.drawable.ic_icon_medium_text_white, null))
                else binding.dFontSize.setImageDrawable(ResourcesCompat.getDrawable( getResources(), R.drawable.ic_icon_medium_text, null))
                //150 is the medium text zoom for the web settings
                webSettings.textZoom = 150
                binding.tvAndNewsDate.textSize = 16f
                binding.opAuthorTitle.textSize = 20f
                binding.opAuthorDescription.textSize = 18f
                binding.opinionTvAndNewsTitle.textSize = 32f
                setAuthorTextSize(16f)
                systemPrefManager.fontSize = fontSize
            }

            2 -> {
                if (viewModel.preferenceLab.darkMode) binding.dFontSize.setImageDrawable(ResourcesCompat.getDrawable( getResources(), R.drawable.ic_icon_large_text_white, null))
                else binding.dFontSize.setImageDrawable(ResourcesCompat.getDrawable( getResources(), R.drawable.ic_icon_large_text, null))
                //180 is the large text zoom for the web settings
                webSettings.textZoom = 180
                binding.tvAndNewsDate.textSize = 20f
                binding.opAuthorTitle.textSize = 22f
                binding.opAuthorDescription.textSize = 20f
                binding.opinionTvAndNewsTitle.textSize = 38f
                setAuthorTextSize( 20f)
                systemPrefManager.fontSize = fontSize
            }
        }

        binding.wbNewsDescription.isFocusable = true
        binding.wbNewsDescription.isFocusableInTouchMode = true
        // The stylesheet comes from Utils, with a separate dark-mode version. The page loaded
        // below is that stylesheet, then the story, then the closing body and html tags.
        var cssStyle=Utils.getCss()
        if (viewModel.preferenceLab.darkMode) cssStyle = Utils.getCssDarkMode()

        var str = newsDetail?.story ?: ""
        // collect the image urls of the story
        val image: MutableList<String> = ArrayList()
        // Captures the src value of each img tag, quoted with " or '. [^>]+ needs at least one
        // character after "<img", so <img class="x" src='a.jpg'> yields a.jpg.
        for (match in Regex("<img[^>]+src=[\"']([^\"']+)[\"']").findAll(str)) {
            image.add(match.groupValues[1])
        }
        imageUrls.addAll(image)

        val content = StringBuilder().append(cssStyle)
        content.append(newsDetail?.story ?: "")
        content.append("</body></html>")

        // Both clients are set before the load, so the first page load already uses them.
        binding.wbNewsDescription.webViewClient = NewsDetailLiveWebViewClient()
        binding.wbNewsDescription.webChromeClient = MyChrome()
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = false
        // Relative links and image paths in the story resolve against the given base URL. The page
        // is sent as UTF-8 HTML with no history URL.
        binding.wbNewsDescription.loadDataWithBaseURL(
            "http://fakegggggggggggggggggg.com",
            content.toString(),
            "text/html",
            "UTF-8",
            null
        )
        // if user click on the image then the interface class does the work
        binding.wbNewsDescription.addJavascriptInterface(ImageJsInterface(), "img")

        binding.dShare.setOnClickListener(NewsDetailOpinionClickListener(newsDetail, this, 6))
        binding.dEnglish.setOnClickListener(NewsDetailOpinionClickListener(newsDetail, this, 7))
        binding.dNepali.setOnClickListener(NewsDetailOpinionClickListener(newsDetail, this, 8))
    }

    /**
     * Yes opens LoginActivity and closes this screen; No only dismisses the dialog.
     */
    fun showLoginDialog(msg: String) {
        val exitInteractDialogBuilder = MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.you_are_not_loged))
        exitInteractDialogBuilder.setMessage(
            msg,
        )
        exitInteractDialogBuilder.setPositiveButton(getString(R.string.value_negotiable_yes)) { _, _ ->
            val intent = Intent(this@NewsDetailOpinionActivity, LoginActivity::class.java);
            startActivity(intent)
            finish()
        }.setNegativeButton(
            getString(R.string.dialog_negative_button)
        ) { dialog, _ -> dialog.dismiss() }.show()
    }

    /**
     * Binds to a RadioPlayService that is already running. Otherwise it starts one and binds to
     * it. On Android 12 and later, any missing permission is requested with code 1001 first, and
     * onRequestPermissionsResult finishes the start and bind.
     */
    fun bindRadioService() {
        // Check if the service is already running
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var isServiceRunning = false
        // The class name is compared with each running service to decide between binding alone and
        // starting the service first.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (RadioPlayService::class.java.name == service.service.className) {
                isServiceRunning = true
                break
            }
        }

        if (isServiceRunning) {
            val intent = Intent(this, RadioPlayService::class.java)
            bindService(intent, serviceConnection, BIND_AUTO_CREATE)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val permissionsNeeded = mutableListOf<String>()

                // Check notifications permission (Android 13+)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                    permissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS)
                }

                // Check foreground service permission (Android 12+)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.FOREGROUND_SERVICE)
                    != PackageManager.PERMISSION_GRANTED) {
                    permissionsNeeded.add(Manifest.permission.FOREGROUND_SERVICE)
                }

                // When a request is made, nothing is started here. The service starts only from
                // onRequestPermissionsResult.
                if (permissionsNeeded.isNotEmpty()) {
                    // Request permissions
                    ActivityCompat.requestPermissions(
                        this,
                        permissionsNeeded.toTypedArray(),
                        1001 // request code
                    )
                } else {
                    // All permissions granted, start service
                    val intent = Intent(this, RadioPlayService::class.java)
                    ContextCompat.startForegroundService(this, intent)
                    startService(intent)
                    bindService(intent, serviceConnection, BIND_AUTO_CREATE)
                }
            } else {
                // For Android < 12, start service normally
                val intent = Intent(this, RadioPlayService::class.java)
                startService(intent)
                bindService(intent, serviceConnection, BIND_AUTO_CREATE)
            }
        }
    }

    /**
     * Registered with PlaybackManager on each connection. It stops audio and hides the floating
     * player only while something is playing. It also stops the seek updates and the service when
     * this screen's track info has the same permaLink as the service's current track.
     */
    private val stopAudioCallback: () -> Unit = {
        run {
            if(radioPlayerService?.isCurrentPlaying == true){
                radioPlayerService?.stopAudio()
                binding.draggableFrameLayout.visibility = GONE
                if(currentAudioInfo.permaLink == radioPlayerService?.audioFileToPlay?.value?.permaLink){
                    updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
                    radioPlayerService?.stopSelf()
                }
            }
        }
    }

    /**
     * Each connection stores the service, marks it bound, registers stopAudioCallback and observes
     * the service's LiveData with this activity as owner. onStop removes exactly these three
     * observers.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            if (service is RadioPlayService.LocalBinder) {
                radioPlayerService = service.getService()
                isServiceBound = true
                PlaybackManager.instance.stopAudioCallback = stopAudioCallback
                // These observers are tied to this activity's lifecycle; onStop removes them and
                // the next connection adds them again.
                radioPlayerService?.getAudioFileToPlay()!!.observe(this@NewsDetailOpinionActivity, Observer(AudioInfoObserver(this@NewsDetailOpinionActivity)))
                // The two optional LiveData are observed inside a catch for NullPointerException,
                // so a failure there does not undo the connection set up above.
                try {
                    radioPlayerService?.getFromRadio()?.observe(this@NewsDetailOpinionActivity, Observer(SeekBarVisibilityObserver(this@NewsDetailOpinionActivity)))
                    radioPlayerService?.getStopFromNotification()
                        ?.observe(this@NewsDetailOpinionActivity, Observer(StopFromNotificationObserver(this@NewsDetailOpinionActivity)))
                } catch (ex: NullPointerException) {
                    ex.printStackTrace()
                }
            }
        }

        // Only clears the flag. radioPlayerService keeps its reference, so onStart will bind
        // again.
        override fun onServiceDisconnected(name: ComponentName) {
            isServiceBound = false
        }
    }

    /**
     * Both branches hide the sticky include. A track with a non-empty title shows the draggable
     * player; a null service, null track or empty title hides it.
     */
    fun updateStickyPlayerVisibility() {
        val audioData = radioPlayerService?.getAudioFileToPlay()?.value
        if (!(audioData?.title.isNullOrEmpty())) {
            binding.stickyPlayerInclude.root.visibility = GONE
            binding.draggableFrameLayout.visibility = VISIBLE
        } else {
            binding.stickyPlayerInclude.root.visibility = GONE
            binding.draggableFrameLayout.visibility = GONE
        }
    }


    /**
     * Handles fullscreen video from the web view. Showing saves the system UI flags and
     * orientation, lays the video view over the root and goes fullscreen; hiding restores both and
     * tells the web view. rootView is null if the binding root is not a ViewGroup, and then the
     * view is never added or removed.
     */
    inner class MyChrome : WebChromeClient() {
        private var customViewCallback: WebChromeClient.CustomViewCallback? = null
        var mCustomView: View? = null
        private var savedSystemUiVisibility: Int = 0
        private var savedOrientation: Int = 0
        val rootView: ViewGroup? = binding.root as? ViewGroup

        /**
         * No poster is given unless a custom view is showing.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            mCustomView?.let {
                // poster image resource
                return BitmapFactory.decodeResource(it.context.resources, 2130837573)
            }
            return null
        }

        override fun onHideCustomView() {
            mCustomView?.let {
                rootView?.removeView(it)
                mCustomView = null
                // Restores the flags and orientation saved in onShowCustomView before telling the
                // web view the view is gone.
                window.decorView.systemUiVisibility = savedSystemUiVisibility
                requestedOrientation = savedOrientation
                customViewCallback?.onCustomViewHidden()
                // Dropping the callback and mCustomView makes a second hide a no-op.
                customViewCallback = null
            }
        }

        override fun onShowCustomView(paramView: View, paramCustomViewCallback: WebChromeClient.CustomViewCallback) {
            // A show request while one view is already up hides the current view and does not show
            // the new one.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            mCustomView = paramView
            savedSystemUiVisibility = window.decorView.systemUiVisibility
            savedOrientation = requestedOrientation
            customViewCallback = paramCustomViewCallback
            rootView?.addView(mCustomView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ))
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN)
            // Registers the bridge under "Android" on wbYoutube each time a custom view is shown.
            binding.wbYoutube.addJavascriptInterface(JavaScriptInterface(), "Android")
        }

        /**
         * Only onCloseFullscreen does anything: it leaves fullscreen. The play and pause hooks are
         * empty.
         */
        inner class JavaScriptInterface {
            @JavascriptInterface
            fun onPlayVideo() {
            }

            @JavascriptInterface
            fun onPauseVideo() {
            }

            @JavascriptInterface
            fun onCloseFullscreen() { // called from the page when fullscreen is closed
                onHideCustomView()
            }
        }
    }


    /**
     * Stops the seek loop. The identity check clears PlaybackManager's callback only if it is
     * still this activity's lambda, so a later screen's registration stays in place.
     */
    override fun onDestroy() {
        updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        if (PlaybackManager.instance.stopAudioCallback === stopAudioCallback) {
            PlaybackManager.instance.stopAudioCallback = {}
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Pauses the YouTube web view together with the activity; onResume resumes it.
        binding.wbYoutube.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1001 matches the request made in bindRadioService. An empty result, as on a cancelled
        // request, counts as a denial.
        if (requestCode == 1001) { // Check if this is your permission request
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // Permissions granted; proceed to start the service
                val intent = Intent(this, RadioPlayService::class.java)
                ContextCompat.startForegroundService(this, intent)
                startService(intent)
                bindService(intent, serviceConnection, BIND_AUTO_CREATE)
            } else {
                // Check if the user has permanently denied the permissions
                val shouldShowRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)

                if (!shouldShowRationale) {
                    // Permission is permanently denied; show a dialog to guide the user to settings
                    AlertDialog.Builder(this)
                        .setTitle("Permission Required")
                        .setMessage("This feature requires notification permission. Please enable it in settings.")
                        .setMessage("To stay updated with news and listen to audio articles, please enable notification permissions in settings.")
                        .setPositiveButton("Go to Settings") { _, _ ->
                            // Open app settings
                            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            }
                            startActivity(intent)
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                } else {
                    // Permission denied but not permanently; you can reapply for the permission if needed
                    bindRadioService()
                }
            }
        }
    }


    /**
     * Resizes only the TextView children of the multi-author flexbox. When there is a single
     * author the flexbox was never filled, so the loop does nothing.
     */
    fun setAuthorTextSize(size:Float){
        for (i in 0 until binding.multipleAuthorView.childCount) {
            val child = binding.multipleAuthorView.getChildAt(i)
            if (child is TextView) {
                child.textSize = size
            }
        }
    }

    /**
     * Each time the screen comes to the front it refreshes the token and redraws the bookmark
     * icons from the loaded article, if one is loaded. is_bookmark is cast to Int and compared
     * with 1.
     */
    override fun onResume() {
        super.onResume()
        binding.wbYoutube.onResume()

        userAccessToken = systemPrefManager.userAccessToken
        //refresh the bookmark state from the loaded news detail
        if (::newsDetailResponseModel.isInitialized) {
            if (newsDetailResponseModel.newsdetails.is_bookmark != null && newsDetailResponseModel.newsdetails.is_bookmark as Int == 1) {
                binding.dBookmarkSaved.visibility = VISIBLE
                binding.dBookmark.visibility = GONE
            } else {
                binding.dBookmarkSaved.visibility = GONE
                binding.dBookmark.visibility = VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Rebind after onStop unbound the service; the connection restarts the observers and updates.
        if (radioPlayerService != null && !isServiceBound) {
            bindService(Intent(this, RadioPlayService::class.java), serviceConnection, BIND_AUTO_CREATE)
        }
    }

    /**
     * While bound, removes the three observers added in onServiceConnected before unbinding, then
     * stops the seek loop. onStart reverses this by binding again.
     */
    override fun onStop() {
        if (radioPlayerService == null || !isServiceBound) {
        }else{
            radioPlayerService?.getAudioFileToPlay()?.removeObservers(this)
            radioPlayerService?.getFromRadio()?.removeObservers(this)
            radioPlayerService?.getStopFromNotification()?.removeObservers(this)
            unbindService(serviceConnection)
            isServiceBound = false
            updateSeekBarHandler.removeCallbacks(updateSeekBarRunnable)
        }
        super.onStop()
    }
}
