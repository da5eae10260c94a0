/*
 * Shows one news story: the header texts, a lead image or an embedded YouTube player, the story
 * HTML in a WebView, and a list of related stories drawn by NewsActivityFragmentController. The
 * story, user id and related list arrive through newInstance, which must run before onViewCreated
 * reads them. User actions such as bookmarking, switching language and logging reading history go
 * to the injected presenter. The presenter answers through the View callbacks, which update both
 * the views and the stored NewsDetails, so later clicks see the new state. Font step, bookmark
 * icons and fullscreen video state live in fields of this fragment and its inner MyChrome. Two
 * private extension properties let a FlexboxLayout take text and a text size as if it were a
 * TextView.
 */
package com.fenverio.ui.newDetails.fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverio.R
import com.fenverio.base.BaseControllerState
import com.fenverio.base.BaseFragment
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.data.model.NewsDetailResponseModel
import com.fenverio.data.model.NewsDetails
import com.fenverio.databinding.ActivityNewDetailsBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.authorDetail.AuthorDetailActivity
import com.fenverio.ui.common.PreviewImageOverlay
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.navCategory.CategoryActivity
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.ui.newDetails.comment.CommentActivity
import com.fenverio.ui.newDetails.controller.NewsActivityFragmentController
import com.fenverio.utils.Utils
import com.fenverio.utils.extractImageUrlsFromHtml
import com.fenverio.utils.loadFromUrl
import com.fenverio.utils.loadFromUrlWithoutCrop
import com.fenverio.utils.shareLink
import com.fenverio.utils.unbindGlide
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.loader.ImageLoader

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * Acts as the View of NewsDetailsFragmentContact. It registers itself with the injected presenter
 * in onViewCreated, and the presenter's results come back through the override callbacks below.
 */
class NewsActivityFragment: BaseFragment(), NewsDetailsFragmentContact.View {

    /**
     * Set in onCreateView. Every lifecycle method and click handler below reads it, including
     * onDestroy.
     */
    private lateinit var binding: ActivityNewDetailsBinding
    @Inject
    lateinit var presenter: NewsDetailFragmentPresenter
    /**
     * The story now on screen. onGetNewDetailsDataSuccess replaces it after a language request,
     * and the bookmark callbacks change its is_bookmark in place. It stays null unless
     * instantiateVariable got a story, and then most of onViewCreated's setup is skipped.
     */
    private var newsDetailResponseModel: NewsDetails? = null
    /**
     * Font step from 0 to 2, advanced modulo 3 by the font-size button. It starts at 0, so the
     * first tap selects step 1.
     */
    private var fontSizeCounter = 0
    private lateinit var webSettings: WebSettings
    /**
     * Set when the view is created; the reading-history call reports the whole seconds elapsed
     * since then.
     */
    private var startTime: Long = 0
    private lateinit var controller: NewsActivityFragmentController
    /**
     * An empty string means no one is logged in, and the bookmark handlers check for it. onResume
     * refreshes it from the presenter, so a login made from the dialog counts when the user comes
     * back.
     */
    private lateinit var userId: String
    /**
     * Related stories given to the controller. It is replaced only when a language response
     * carries a non-empty list.
     */
    private var relatedNewsList: ArrayList<News> = ArrayList()

    companion object {
        // Builds the fragment and copies the arguments straight into fields rather than into a
        // Bundle, so they exist only on this instance.
        fun newInstance(
            newsModel: NewsDetails,
            userId: String,
            relatedNews: ArrayList<News>?
        ) = NewsActivityFragment().also {
            it.instantiateVariable(
                newsModel,
                userId,
                relatedNews
            )
        }
    }

    /**
     * A null story or null related list leaves the field as it was (null story, empty list), while
     * userId is always assigned.
     */
    private fun instantiateVariable(
        newsModel: NewsDetails?,
        userId: String,
        relatedNews: ArrayList<News>?
    ) {
        newsModel?.let {
            this.newsDetailResponseModel = it
        }
        relatedNews?.let {
            relatedNewsList = it
        }
        this.userId = userId
    }

    /**
     * Gets the news-detail subcomponent from the app component and injects this fragment, which
     * fills the presenter field.
     */
    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.newsDetailFragmentSubComponent()
            .injectFragment(this)
    }

    override fun setPresenter(presenter: NewsDetailsFragmentContact.Presenter) {
    }

    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress) {
            binding.pbDetail.visibility = View.VISIBLE
        } else {
            binding.pbDetail.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates activity_new_details and then binds to the inflated view. The binding is kept
        // for the rest of the fragment.
        val view = inflater.inflate(R.layout.activity_new_details, container, false)
        binding = ActivityNewDetailsBinding.bind(view)
        return view
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before any click can reach the presenter, so its answers always have a view
        // to call back.
        presenter.setNewsDetailFragmentView(this)
        startTime = System.currentTimeMillis()
        webSettings = binding.wbNewsDescription.settings
        binding.wbNewsDescription.isHorizontalScrollBarEnabled = false
        binding.wbNewsDescription.isVerticalScrollBarEnabled = false
        // Starts at 100, the same zoom as font step 2, even though the counter starts at step 0.
        webSettings.textZoom = 100
        newsDetailResponseModel?.let { newsDetailModel ->
            binding.dScroll.isNestedScrollingEnabled = !newsDetailModel.is_premiun
            // is_bookmark 1 shows the filled icon, and any other value shows the empty one.
            // onResume repeats this check each time the fragment returns.
            if (newsDetailModel.is_bookmark == 1) {
                binding.dBookmarkSaved.visibility = View.VISIBLE
                binding.dBookmark.visibility = View.GONE
            } else {
                binding.dBookmarkSaved.visibility = View.GONE
                binding.dBookmark.visibility = View.VISIBLE
            }
            // The language switch appears only when has_en is 1, meaning the story has an English
            // version to request.
            if (newsDetailModel.has_en == 1) {
                binding.dLangDefault.visibility = View.VISIBLE
            } else {
                binding.dLangDefault.visibility = View.GONE
            }
            binding.tvAndNewsType.text = newsDetailModel.category
            binding.tvAndNewsTitle.text = newsDetailModel.title
            // The date row is the first author's reporter_name_np, then " | ", then time_ago
            // parsed as HTML. The category and author click listeners are also set only inside
            // this check, so a null or empty author list leaves both rows without a click handler.
            newsDetailModel.authors?.let { authorList ->
                if (authorList.isNotEmpty()) {
                    // Html.fromHtml with a mode flag exists from API 24 (N). Older devices take
                    // the one-argument form below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.tvAndNewsDate.text =
                            authorList[0].reporter_name_np + " | " + Html.fromHtml(
                                newsDetailModel.time_ago,
                                Html.FROM_HTML_MODE_LEGACY
                            )
                    } else {
                        binding.tvAndNewsDate.text =
                            authorList[0].reporter_name_np + " | " + Html.fromHtml(newsDetailModel.time_ago)
                    }
                    // Opens the category screen for this story, passing its slug and display name.
                    binding.tvAndNewsType.setOnClickListener {
                        startActivity(
                            Intent(requireActivity(), CategoryActivity::class.java)
                                .putExtra("_SLUG", newsDetailModel.cat_slug)
                                .putExtra("_CATEGORY", newsDetailModel.category)
                        )
                    }
                    binding.tvAndNewsDate.setOnClickListener {
                        val intent = Intent(requireActivity(), AuthorDetailActivity::class.java)
                        intent.putExtra("_AUTHOR_ID", authorList[0].reporter_id)
                        startActivity(intent)
                    }
                }
            }

            // The category text is placed below either the video WebView or the image, whichever
            // of the two is shown.
            val layoutParams = binding.tvAndNewsType.layoutParams as RelativeLayout.LayoutParams
            newsDetailModel.video_path?.let {
                val displayMetrics = resources.displayMetrics
                val width = displayMetrics.widthPixels
                // Gives the player a 16:9 height from the screen width. For example, a 1080 px
                // width gives 1080 / 16 * 9 = 607.5, which is truncated to 607.
                val height = (width.toFloat() / 16 * 9).toInt()
                val youtubeLayoutParams = binding.wbYoutube.layoutParams
                youtubeLayoutParams.height = height
                binding.wbYoutube.layoutParams = youtubeLayoutParams
                layoutParams.addRule(RelativeLayout.BELOW, binding.wbYoutube.id)
                binding.tvAndNewsType.layoutParams = layoutParams
                binding.ivAndNewsImage.visibility = View.GONE
                binding.wbYoutube.visibility = View.VISIBLE
                // Cuts video_path at its first "&": replaceAfter drops the text after it and
                // replace removes the "&" itself. For example, "abc123&t=30" becomes "abc123&" and
                // then "abc123". A path with no "&" is kept whole.
                var vidWithOutParams = it.replaceAfter("&", "").replace("&", "")
                vidWithOutParams = "https://www.youtube.com/embed/$vidWithOutParams"
                populateWebYoutubeView(vidWithOutParams)
            } ?: run {
                binding.ivAndNewsImage.visibility = View.VISIBLE
                binding.wbYoutube.visibility = View.GONE
                layoutParams.addRule(RelativeLayout.BELOW, binding.ivAndNewsImage.id)
                binding.tvAndNewsType.layoutParams = layoutParams
            }


            // The thumbnail is loaded even when the video is shown and the image is hidden, and
            // the full-screen image preview uses it too.
            newsDetailModel.thumb_path?.let {
                binding.ivAndNewsImage.loadFromUrl(it)
            }
            populateWebView(newsDetailModel)
            binding.dShare.setOnClickListener {
                // Reads the field at click time, not the captured model, so after a language
                // switch it shares the replacement story's link.
                if (newsDetailResponseModel!!.link != "") {
                    shareLink(
                        newsDetailResponseModel!!.link ?: "",
                        requireContext()
                    )
                }
            }
            // Hides the default button with INVISIBLE, so it keeps its space, and shows the
            // English one before the request. If the response has no translation,
            // onGetNewDetailsDataSuccess switches the buttons back. Both language handlers use the
            // permalink captured when the view was created.
            binding.dLangDefault.setOnClickListener {
                binding.dLangDefault.visibility = View.INVISIBLE
                binding.dLangEng.visibility = View.VISIBLE
                presenter.getEngNewsDetail(newsDetailModel.permalink ?: "")
            }
            // Switches the buttons back and asks the presenter for the default-language version of
            // the same permalink.
            binding.dLangEng.setOnClickListener {
                binding.dLangDefault.visibility = View.VISIBLE
                binding.dLangEng.visibility = View.GONE
                presenter.getDefultNewsDetail(newsDetailModel.permalink ?: "")
            }
        }
        // The related section and its divider are shown or hidden from the list given at creation
        // time.
        if (relatedNewsList.isNotEmpty()) {
            binding.relatedNews.visibility = View.VISIBLE
            binding.divRelated.visibility = View.VISIBLE
        } else {
            binding.relatedNews.visibility = View.GONE
            binding.divRelated.visibility = View.GONE
        }
        // Related-story clicks are routed through this listener. Opening one starts a new
        // NewDetailsActivity and finishes the current activity, so story screens replace each
        // other instead of stacking.
        controller = NewsActivityFragmentController(requireContext(),
            object: NewsItemClickListener {
                override fun onNewsItemClicked(news: News) {
                    val intent = Intent(requireContext(), NewDetailsActivity::class.java)
                    intent.putExtra("_news_detail_model", news)
                    startActivity(intent)
                    activity?.finish()
                }

                override fun onAuthorClicked(authorId: String) {
                    val intent = Intent(requireActivity(), AuthorDetailActivity::class.java)
                    intent.putExtra("_AUTHOR_ID", authorId)
                    startActivity(intent)
                }

                // This screen has no follow, login, see-all, tag or trending actions for related
                // items, so these callbacks are left empty.
                override fun onCategoryFollowClicked(followId: String, tvFollowForYou: TextView, tvFollowingForYou: TextView, menuItem: MenuItemModel) {
                    // no need to implement
                }

                override fun onLoginClicked() {
                    // no need to implement
                }

                override fun onNewsSeeAllClicked(news: News, slug: String, headingTitle: String) {
                    // no need to implement
                }

                override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {
                    // no need to implement
                }

                override fun onNewsTrendingClicked(news: News) {
                }

                // Empty URLs are ignored. Otherwise the link goes to the shared shareLink helper.
                override fun onNewsShareClicked(newsUrl: String) {
                    if (newsUrl != "") {
                        shareLink(newsUrl, requireContext())
                    }
                }

                // Uses the same login check as the story's own bookmark button. The result comes
                // back through onSaveBookmarkNewsSuccessForRelatedNews, which calls
                // successCallback.
                override fun onNewsSaveBookMarkClicked(
                    newsId: String,
                    date: String,
                    successCallback: ((Boolean) -> Unit)?,
                    news: News
                ) {
                    if (userId == "") {
                        val msg = getString(R.string.toast_login_to_save)
                        showLoginDialog(msg)
                    } else {
                        presenter.saveBookmarkForRelatedNews(
                            newsId, date, successCallback, news
                        )
                    }
                }

                override fun onNewsRemovedBookMarkClicked(
                    newsId: String,
                    date: String,
                    successCallback: ((Boolean) -> Unit)?,
                    news: News
                ) {
                    // Removal goes to the presenter without the userId check that saving uses.
                    presenter.removeBookmarkForRelatedNews(newsId, date, successCallback, news)
                }
            })

        // Related stories are drawn by the controller in a vertical list inside the outer scroll
        // view.
        binding.ervDashboard.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            setController(controller)
        }
        // Gives the controller its first list and the Success state, so the list draws at once
        // without a loading state.
        controller.addItems(relatedNewsList)
        controller.setState(BaseControllerState.Success)

        // Locals captured by the scroll listener, so each run of onViewCreated starts them again
        // from 0 and false.
        var scrollProgress = 0
        var historySent = false
        binding.dScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val scrollableHeight = v.getChildAt(0).height - v.height
            scrollProgress = (scrollY * 100.0f / scrollableHeight).toInt()
            binding.progressLinearScroll.progress = scrollProgress
            // History is sent only when the value is exactly 10. A fast fling that jumps past 10
            // sends nothing, and it is sent at most once per view.
            if (scrollProgress == 10 && !historySent) {
                historySent = true
                try {
                    // Integer division keeps whole seconds: 9500 ms gives 9.
                    val spentTime = (System.currentTimeMillis() - startTime) / 1000
                    val time = Calendar.getInstance().time
                    // The day has no zero padding, so day 5 is written as 5, not 05.
                    // Locale.ENGLISH keeps the digits Western whatever the device language is.
                    val pattern = "yyyy-MM-d"
                    val currentDate = SimpleDateFormat(pattern, Locale.ENGLISH).format(time)
                    // scrollProgress is always 10 here, since this block only runs at that value.
                    presenter.addNewsHistory(newsDetailResponseModel!!.news_id, currentDate, spentTime, scrollProgress)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

        binding.dFontSize.setOnClickListener {
            // Taps cycle the steps 1, 2, 0, 1 and so on, which set WebView zoom to 180, 100, 150
            // and then 180 again. The title goes 22, 18, 20 sp. The button grows and shrinks with
            // the text, at 84, 64 and 74 raw pixels.
            fontSizeCounter = (fontSizeCounter + 1) % 3
            when (fontSizeCounter) {
                1 -> {
                    binding.dFontSize.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_round_font_download_24,
                            null
                        )
                    )
                    binding.dFontSize.layoutParams.height = 84
                    binding.dFontSize.layoutParams.width = 84
                    webSettings.textZoom = 180
                    binding.tvAndNewsType.textSize = 18f
                    binding.tvAndNewsDate.textSize = 15f
                    binding.tvAndNewsTitle.textSize = 22f
                }
                2 -> {
                    binding.dFontSize.layoutParams.height = 64
                    binding.dFontSize.layoutParams.width = 64
                    binding.dFontSize.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_outline_font_download_24,
                            null
                        )
                    )
                    webSettings.textZoom = 100
                    binding.tvAndNewsType.textSize = 14f
                    binding.tvAndNewsDate.textSize = 11f
                    binding.tvAndNewsTitle.textSize = 18f
                }
                else -> {
                    binding.dFontSize.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_round_font_download_24,
                            null
                        )
                    )
                    binding.dFontSize.layoutParams.height = 74
                    binding.dFontSize.layoutParams.width = 74
                    webSettings.textZoom = 150
                    binding.tvAndNewsType.textSize = 16f
                    binding.tvAndNewsDate.textSize = 13f
                    binding.tvAndNewsTitle.textSize = 20f
                }
            }

        }

        // Opens a swipeable preview only when the story has a thumb_path. The image list comes
        // from img URLs in the story HTML, with the first entry replaced by the thumbnail. If the
        // HTML has no images, the list is just the thumbnail. When story is null, the thumbnail
        // string itself is searched instead.
        binding.ivAndNewsImage.setOnClickListener { view ->
            var imageViewer: StfalconImageViewer<String>? = null
            newsDetailResponseModel?.let { newsDetailModel ->
                newsDetailModel.thumb_path?.let { thumbPath ->
                    var listOfImage = extractImageUrlsFromHtml(
                        newsDetailModel.story ?: newsDetailModel.thumb_path ?: ""
                    )

                    if (listOfImage.isNotEmpty()) {
                        try {
                            listOfImage[0] = newsDetailModel.thumb_path ?: ""
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    } else {
                        // Builds a one-item array holding only the thumbnail, so the viewer always
                        // has at least one image.
                        listOfImage = arrayListOf(newsDetailModel.thumb_path ?: "").toTypedArray()
                    }

                    // The overlay's close lambda reads imageViewer when it is tapped. The viewer
                    // is assigned by then, even though it is still null when the overlay is built.
                    try {
                        val overlayView = PreviewImageOverlay(
                            requireContext(),
                            { imageViewer?.close() }
                        )

                        imageViewer = StfalconImageViewer.Builder(
                            requireContext(), listOfImage.toMutableList(),
                            ImageLoader<String> { imageView, image ->
                                imageView.loadFromUrlWithoutCrop(image)
                                // Each page is sized to the full layout's width and half its
                                // height. For example, a 1000 px tall layout gives 500 px images.
                                imageView.layoutParams = imageView.layoutParams.apply {
                                    width = binding.layoutFull.width
                                    height = (binding.layoutFull.height * 0.5f).toInt()
                                }
                            }
                        )
                            .withStartPosition(0)
                            .withOverlayView(overlayView)
                            .withContainerPadding(R.dimen.dp_16)
                            .withHiddenStatusBar(true)
                            .allowSwipeToDismiss(false)
                            .show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Opens comments for this story, passing its id and date. Nothing happens if no story is
        // set.
        binding.dComment.setOnClickListener {
            newsDetailResponseModel?.let {
                val intent = Intent(requireContext(), CommentActivity::class.java)
                intent.putExtra("_NEWS_ID", it.news_id)
                intent.putExtra("_NEWS_DATE", it.news_date)
                startActivity(intent)
            }
        }

        // Calls the private helper below, which registers a back callback; it does not trigger a
        // back press.
        onBackPressed()

        // Saving needs a logged-in user. With no stored story, the login dialog is also shown
        // instead of calling the presenter.
        binding.dBookmark.setOnClickListener {
            if (userId == "") {
                val msg = getString(R.string.toast_login_to_save)
                showLoginDialog(msg)
            } else {
                newsDetailResponseModel?.let { newsDetailModel ->
                    presenter.saveBookmark(newsDetailModel.news_id ?: "", newsDetailModel.news_date)
                } ?: run {
                    val msg = getString(R.string.toast_login_to_save)
                    showLoginDialog(msg)
                }
            }
        }
        // Removing needs the same checks as saving; the result arrives in
        // onSaveBookmarkNewsSuccess with fromSave false.
        binding.dBookmarkSaved.setOnClickListener {
            if (userId == "") {
                val msg = getString(R.string.toast_login_to_save)
                showLoginDialog(msg)
            } else {
                newsDetailResponseModel?.let { newsDetailModel ->
                    presenter.removeBookmark(newsDetailModel.news_id ?: "")
                } ?: run {
                    val msg = getString(R.string.toast_login_to_save)
                    showLoginDialog(msg)
                }
            }
        }
    }

    /**
     * Releases Glide's request on the image and destroys the video WebView when the fragment
     * itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.ivAndNewsImage.unbindGlide()
        binding.wbYoutube.destroy()
    }

    /**
     * Pauses the video WebView before super.onPause, so playback stops as the fragment leaves the
     * foreground.
     */
    override fun onPause() {
        binding.wbYoutube.onPause()
        super.onPause()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun populateWebYoutubeView(videoPath: String?) {
        videoPath?.let {
            binding.wbYoutube.webViewClient = object : WebViewClient() {}
            binding.wbYoutube.webChromeClient = MyChrome()
            val video = "<html><body><iframe width=\"100%\" height=\"100%\" src=\"" +
                    "$it" +
                    "\" frameborder=\"0\" allowfullscreen></iframe><script>\n" +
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

            binding.wbYoutube.apply {
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                // With JavaScript enabled, local file access stays off for the player page.
                settings.allowFileAccess = false
                loadData(video, "text/html", "utf-8")
            }
        }
    }

    /**
     * Handles the answer to either language request. The stored story is replaced before has_en is
     * checked, so share, bookmark, comment and history use the response's fields even when the
     * visible text stays as it was. When isSuccess is false, nothing changes.
     */
    override fun onGetNewDetailsDataSuccess(
        isSuccess: Boolean,
        newsDetailResponseModel: NewsDetailResponseModel,
        message: String
    ) {
        if (isSuccess) {
            newsDetailResponseModel?.let {
                newsDetailResponseModel.newsdetails?.let {
                    this.newsDetailResponseModel = it
                    // Only a story with has_en 1 redraws the category, title, date row and
                    // WebView.
                    if (it.has_en == 1) {
                        binding.tvAndNewsType.text = newsDetailResponseModel.newsdetails.category
                        binding.tvAndNewsTitle.text = newsDetailResponseModel.newsdetails.title
                        newsDetailResponseModel.newsdetails.authors?.let { authorList ->
                            if (authorList.isNotEmpty()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    binding.tvAndNewsDate.text =
                                        authorList[0].reporter_name_np + " | " + Html.fromHtml(
                                            newsDetailResponseModel.newsdetails.time_ago,
                                            Html.FROM_HTML_MODE_LEGACY
                                        )
                                } else {
                                    binding.tvAndNewsDate.text =
                                        authorList[0].reporter_name_np + " | " + Html.fromHtml(
                                            newsDetailResponseModel.newsdetails.time_ago
                                        )
                                }
                            }
                        }
                        populateWebView(newsDetailResponseModel.newsdetails)
                    } else {
                        // Returns the language buttons to their default state and tells the user
                        // that no English version exists.
                        binding.dLangEng.visibility = View.GONE
                        binding.dLangDefault.visibility = View.VISIBLE
                        Toast.makeText(
                            requireContext(),
                            "Sorry, we do not have english translation of this news.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // A missing or empty related list leaves the current one in the controller.
                    newsDetailResponseModel.related_news?.let {nList ->
                        if (nList.isNotEmpty()) {
                            relatedNewsList = newsDetailResponseModel.related_news
                            controller.updateNewsList(relatedNewsList)
                        }
                    }
                }
                controller.setState(BaseControllerState.Success)
            } ?: run {
                Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                binding.dLangEng.visibility = View.GONE
                binding.dLangDefault.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs each time the fragment returns to the foreground. It re-reads the user id, sets the app
     * bar title from the category (or "News Detail" when there is none), and redraws the bookmark
     * icon from the stored story. The cast means the host activity must be a NewDetailsActivity.
     */
    override fun onResume() {
        super.onResume()
        binding.wbYoutube.onResume()
        userId = presenter.getUserId() ?: ""

        newsDetailResponseModel?.let {
            (requireActivity() as NewDetailsActivity).changeAppBarTitle(it.category ?: "News Detail")
            if (it.is_bookmark == 1) {
                binding.dBookmarkSaved.visibility = View.VISIBLE
                binding.dBookmark.visibility = View.GONE
            } else {
                binding.dBookmarkSaved.visibility = View.GONE
                binding.dBookmark.visibility = View.VISIBLE
            }
        }
    }

    /**
     * fromSave tells a save result from a removal. On failure the icons stay as they were, but the
     * server message is shown either way.
     */
    override fun onSaveBookmarkNewsSuccess(isSuccess: Boolean, baseResponseModel: BaseResponseModel, message: String, fromSave: Boolean) {
        if (fromSave) {
            if (isSuccess) {
                // Kept on the page's story, which onViewCreated and onResume show the mark from.
                newsDetailResponseModel?.is_bookmark = 1
                binding.dBookmark.visibility = View.GONE
                binding.dBookmarkSaved.visibility = View.VISIBLE
            }
        } else {
            if (isSuccess) {
                newsDetailResponseModel?.is_bookmark = 0
                binding.dBookmark.visibility = View.VISIBLE
                binding.dBookmarkSaved.visibility = View.GONE
            }
        }
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The positive button opens LoginActivity. onResume then picks up the new user id when the
     * user comes back. The negative button only closes the dialog.
     */
    private fun showLoginDialog(msg: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage(msg)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { dialog, _ ->
                startActivity(
                    Intent(
                        requireActivity(),
                        LoginActivity::class.java
                    )
                )
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { dialog, _ ->
                // do nothing
            }
            .show()
    }

    /**
     * Wraps the story between the Utils.getCss() prefix and closing body and html tags, and loads
     * it into the description WebView.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun populateWebView(newsDetailResponseModel: NewsDetails) {
        binding.wbNewsDescription.isFocusable = true
        binding.wbNewsDescription.isFocusableInTouchMode = true
        val cssStyle = Utils.getCss()
        // story is nullable, so a null story is written as empty text.
        val data = "$cssStyle" + (newsDetailResponseModel.story ?: "") + "</body></html>"

        binding.wbNewsDescription.apply {
            // Any link tapped in the story is sent out as an ACTION_VIEW intent with the BROWSABLE
            // category. Clearing the component and selector means the system picks the target only
            // through normal intent filters. Returning true keeps the WebView from navigating away
            // itself. If no app can handle the link, the exception is caught and nothing happens.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                    webIntent.component = null
                    webIntent.selector = null
                    try {
                        startActivity(webIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String,
                                             failingUrl: String) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?,
                                                error: SslError?) {
                    super.onReceivedSslError(view, handler, error)
                }
            }


            webChromeClient = MyChrome()
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = false
            }

            // Loading with a base URL means relative links and resources in the story resolve
            // against it, and the page gets an http origin instead of a data one.
            loadDataWithBaseURL(
                "http://fakegggggggggggggggggg.com",
                data,
                "text/html",
                "UTF-8",
                null
            )

            addJavascriptInterface(object {
                @JavascriptInterface
                fun performClick(url: String) {
                }
            }, "img")
        }
    }

    /**
     * Registers a back callback tied to the view's lifecycle, so it is removed along with the
     * view.
     */
    private fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first steps through the video WebView's own history, if it has any.
                if (binding.wbYoutube.canGoBack()) {
                    binding.wbYoutube.goBack()
                } else {
                    // Disabled before forwarding, so the activity's back handling does not call
                    // this callback again.
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    /**
     * Result of a related-story bookmark. On success it calls the item's callback with isFromsave
     * and gives the controller a copy of the News with is_bookmark set to 1 or 0. On failure it
     * only shows the message.
     */
    override fun onSaveBookmarkNewsSuccessForRelatedNews(
        isSuccess: Boolean,
        baseResponseModel: BaseResponseModel,
        message: String,
        successCallback: ((Boolean) -> Unit)?,
        isFromsave: Boolean,
        news: News
    ) {
        if (isSuccess) {
            successCallback?.invoke(isFromsave)
            if (isFromsave) {
                controller.updateNew(news.copy(is_bookmark = 1))
            } else {
                controller.updateNew(news.copy(is_bookmark = 0))
            }
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows HTML5 fullscreen video by adding the player's custom view over the fragment's root
     * view, then hides it again. rootView is read when MyChrome is built, which happens in
     * populateWebView and populateWebYoutubeView, both after the view exists.
     */
    inner class MyChrome : WebChromeClient() {
        var mCustomView: View? = null
        val rootView: ViewGroup? = view as? ViewGroup
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mFullscreenContainer: FrameLayout? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0

        /**
         * Returns no poster until a custom view is showing.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (mCustomView == null) {
                null
            } else BitmapFactory.decodeResource(mCustomView!!.context.resources, 2130837573)
        }

        @SuppressLint("SourceLockedOrientationActivity", "WrongViewCast")
        override fun onShowCustomView(
            paramView: View,
            paramCustomViewCallback: CustomViewCallback
        ) {
            // If a custom view is already showing, a second request only hides it and does not
            // show the new one.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            mCustomView = paramView
            // The system UI flags and orientation are saved here and put back in onHideCustomView.
            mOriginalSystemUiVisibility =
                requireActivity().window.decorView.systemUiVisibility
            mOriginalOrientation = requireActivity().requestedOrientation
            mCustomViewCallback = paramCustomViewCallback
            rootView?.addView(
                mCustomView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            // The Android bridge for the player page's scripts becomes available only from this
            // point.
            binding.wbYoutube.addJavascriptInterface(JavaScriptInterface(), "Android")
        }

        /**
         * Does nothing when no custom view is shown. Otherwise it removes the view, restores the
         * saved UI flags and orientation, and tells the WebView through the callback that
         * fullscreen has ended.
         */
        override fun onHideCustomView() {
            if (mCustomView == null) return
            rootView?.removeView(mCustomView)
            mCustomView = null
            requireActivity().window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            requireActivity().requestedOrientation = mOriginalOrientation
            if (mCustomViewCallback != null) mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
        }

        /**
         * Methods the player page can call as Android.*. Only onCloseFullscreen has an effect: it
         * leaves fullscreen.
         */
        inner class JavaScriptInterface {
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
}

/** The date row of activity_new_details is a FlexboxLayout: its text is one TextView in it. */
private var FlexboxLayout.text: CharSequence
    get() = (getChildAt(0) as? TextView)?.text ?: ""
    set(value) {
        // Each assignment clears the row and adds a new TextView, so the getter and textSize below
        // always work on that single child.
        removeAllViews()
        addView(TextView(context).apply { text = value })
    }

/**
 * Reads and writes the size of the row's first child only. The getter returns TextView.textSize in
 * pixels, while the setter takes sp. With no TextView child, the getter gives 0 and the setter
 * does nothing.
 */
private var FlexboxLayout.textSize: Float
    get() = (getChildAt(0) as? TextView)?.textSize ?: 0f
    set(value) { (getChildAt(0) as? TextView)?.textSize = value }
