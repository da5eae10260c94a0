/*
 * Shows one news item as a full-page reel. onCreate reads the News and user id from the fragment
 * arguments, and onViewCreated fills in the category, title, summary and author line, then shows
 * either a thumbnail or an embedded video player sized to 16:9. Tapping the image opens a
 * full-screen gallery built from image URLs found in the story HTML, with the thumbnail placed
 * first. Bookmark results arrive through the contract callbacks, which show a toast and update the
 * held News. The video runs in a WebView whose chrome client swaps in the player's full-screen
 * view and afterwards restores the window's UI flags and orientation.
 */
package com.fenverio.ui.newsReels.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverio.R
import com.fenverio.base.BaseFragment
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.News
import com.fenverio.data.model.NewsDetailResponseModel
import com.fenverio.databinding.FragmentNewsReelsItemBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.common.PreviewImageOverlay
import com.fenverio.ui.newDetails.controller.NewsActivityFragmentController
import com.fenverio.ui.newDetails.fragment.NewsDetailFragmentPresenter
import com.fenverio.ui.newDetails.fragment.NewsDetailsFragmentContact
import com.fenverio.utils.extractImageUrlsFromHtml
import com.fenverio.utils.loadFromUrl
import com.fenverio.utils.loadFromUrlWithoutCrop
import com.stfalcon.imageviewer.StfalconImageViewer
import javax.inject.Inject

class NewsReelsItemFragment : BaseFragment(), NewsDetailsFragmentContact.View {

    // No list is built on this screen, so it stays null and bookmark results only update the model.
    private var controller: NewsActivityFragmentController? = null
    private var startTime: Long = 0
    /**
     * The item shown on this page. onCreate sets it from the arguments, and the bookmark callback
     * changes its bookmarked flag in place, force-unwrapping it.
     */
    private var newsDetailResponseModel: News? = null
    private lateinit var binding: FragmentNewsReelsItemBinding
    private var userId: String? = null
    private var webSettings: WebSettings? = null
    private var fontSizeCounter: Int = 0
    private val relatedNewsList = arrayListOf<News>()
    /**
     * Holds the running spinner rotation so that showProgressBar and onDestroyView can cancel it.
     * It is null while no spinner runs.
     */
    private var progressAnimator: ObjectAnimator? = null

    /**
     * Filled by the subcomponent's injectReelFragment call in configureDependencies. onViewCreated
     * and onResume both use it, so injection must have run before then.
     */
    @Inject
    lateinit var presenter: NewsDetailFragmentPresenter

    companion object {
        /**
         * The News and user id go into the arguments, so a fragment the system recreates reads
         * them again in onCreate.
         */
        fun newInstance(newsModel: News, userId: String): NewsReelsItemFragment {
            return NewsReelsItemFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("news_detail", newsModel)
                    putString("user_id", userId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Both keys are force-unwrapped, so a fragment built without newInstance's arguments
        // throws a NullPointerException here.
        instantiateVariable(args.getParcelable("news_detail")!!, args.getString("user_id")!!)
    }

    private fun instantiateVariable(newsModel: News, userId: String) {
        this.newsDetailResponseModel = newsModel
        this.userId = userId
    }

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.newsDetailFragmentSubComponent()
            .injectReelFragment(this)
    }

    /**
     * The presenter comes from field injection, so the one passed in here is ignored.
     */
    override fun setPresenter(presenter: NewsDetailsFragmentContact.Presenter) {
    }

    /**
     * An earlier animator is cancelled before a new one starts, so repeated true calls leave a
     * single endless linear spin from 0 to 360 degrees every 1000 ms. Passing false cancels the
     * spin and hides the overlay.
     */
    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress) {
            binding.cateProgressBar.root.visibility = View.VISIBLE
            progressAnimator?.cancel()
            val animator =
                ObjectAnimator.ofFloat(binding.cateProgressBar.pbLatest, View.ROTATION, 0f, 360f)
            animator.duration = 1000
            animator.repeatCount = ValueAnimator.INFINITE
            animator.interpolator = LinearInterpolator()
            animator.start()
            progressAnimator = animator
        } else {
            progressAnimator?.cancel()
            progressAnimator = null
            binding.cateProgressBar.root.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_news_reels_item, container, false)
        // The binding is lateinit, so any code that touches it before this line runs throws.
        binding = FragmentNewsReelsItemBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment with the presenter so the contract callbacks reach this
        // instance.
        presenter.setNewsDetailFragmentView(this)
        startTime = System.currentTimeMillis()
        val newsDetailModel = newsDetailResponseModel
        // With no model, nothing is filled in, but the image click listener below is still
        // attached.
        newsDetailModel?.let { newsData ->
            // Populate content here
            binding.tvAndNewsType.text = newsData.category
            binding.tvAndNewsTitle.text = newsData.title
            binding.wbNewsDescription.text = newsData.summary
            // The date line is set only when at least one author exists: the first author's name,
            // a bar, then time_ago parsed as HTML. API 24 and later use the flags overload; older
            // releases use the one-argument form.
            if (!newsData.authors.isNullOrEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.tvAndNewsDate.text =
                        newsData.authors[0].name + " | " + Html.fromHtml(newsData.time_ago,0)
                } else {
                    binding.tvAndNewsDate.text =
                        newsData.authors[0].name + " | " + Html.fromHtml(newsData.time_ago)
                }
            }
            // The thumbnail loads whenever it is present, even when the video branch below hides
            // the image view.
            newsData.thumb_path?.let {
                binding.ivAndNewsImage.loadFromUrl(it)
            }

            // The cast requires the category label to sit in a RelativeLayout. Each branch anchors
            // the label below whichever media view stays visible.
            val params = binding.tvAndNewsType.layoutParams as RelativeLayout.LayoutParams
            // Only null selects the image. Any other value, even an empty string, builds an embed
            // URL.
            if (newsData.video_path == null) {
                binding.ivAndNewsImage.visibility = View.VISIBLE
                binding.wbYoutube.visibility = View.GONE
                params.addRule(RelativeLayout.BELOW, binding.ivAndNewsImage.id)
                binding.tvAndNewsType.layoutParams = params

            } else {
                // 16:9 player height for the screen width
                val screenWidth = resources.displayMetrics.widthPixels
                // For example, a 1080 px wide screen gives 1080 / 16 * 9 = 607.5, which truncates
                // to 607 px.
                val height = (screenWidth.toFloat() / 16 * 9).toInt()
                val layoutParams: ViewGroup.LayoutParams = binding.wbYoutube.layoutParams
                layoutParams.height = height
                binding.wbYoutube.layoutParams = layoutParams
                params.addRule(RelativeLayout.BELOW, binding.wbYoutube.id)
                binding.tvAndNewsType.layoutParams = params
                binding.ivAndNewsImage.visibility = View.GONE
                binding.wbYoutube.visibility = View.VISIBLE
                // video_path is appended directly as the embed id.
                populateWebYoutubeView("https://www.youtube.com/embed/${newsData.video_path}")
            }
        }

        binding.ivAndNewsImage.setOnClickListener {
            val newsDetailModel = newsDetailResponseModel
            newsDetailModel?.let { newsData ->
                newsData.thumb_path?.let {
                    // Photo View Dialog
                    var imageViewer: StfalconImageViewer<String>? = null
                    // The story HTML is searched for image URLs. Without a story, the thumbnail
                    // path is searched instead, and without either, an empty string is used.
                    val imagesDescription = newsData.story ?: newsData.thumb_path ?: ""
                    val imagesList = imagesDescription.extractImageUrlsFromHtml()
                    var myImagesList = arrayOf<String>()
                    if (imagesList.isNotEmpty()) {
                        try {
                            // The first extracted URL is replaced by the thumbnail, so the gallery
                            // opens on the tapped image. For example, three story URLs become the
                            // thumbnail followed by the second and third.
                            imagesList[0] = newsData.thumb_path ?: ""
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                        myImagesList = imagesList
                    } else {
                        // When no URLs are found, the gallery holds just the thumbnail.
                        myImagesList = arrayOf(newsData.thumb_path ?: "")
                    }
                    try {
                        // Any exception thrown while building or showing the viewer is printed,
                        // and the tap then does nothing.
                        imageViewer =
                            StfalconImageViewer.Builder(
                                requireContext(),
                                myImagesList.toMutableList()
                            ) { view, image ->
                                view.loadFromUrlWithoutCrop(image)
                                // Each page image takes the full layout width and half its height.
                                // For example, a 1080 x 2000 layout gives 1080 x 1000.
                                val desiredWidth = binding.layoutFull.width
                                val desiredHeight = (binding.layoutFull.height * 0.5f).toInt()
                                val layoutParams = view.layoutParams
                                layoutParams.width = desiredWidth
                                layoutParams.height = desiredHeight
                                view.layoutParams = layoutParams
                            }
                                .withStartPosition(0)
                                .withOverlayView(
                                    PreviewImageOverlay(
                                        requireContext(),
                                        {
                                            // The lambda reads the var only when the overlay is
                                            // closed, which happens after show has returned and
                                            // the var has been assigned.
                                            imageViewer?.close()
                                        })
                                )
                                .withContainerPadding(R.dimen.dp_16)
                                .withHiddenStatusBar(true)
                                .allowSwipeToDismiss(false)
                                .show(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun populateWebYoutubeView(videoPath: String?) {
        // A null path leaves the WebView untouched.
        if (videoPath != null) {
            // Setting a plain client keeps navigation inside this WebView instead of handing URLs
            // to another app.
            binding.wbYoutube.webViewClient = object : WebViewClient() {}
            // MyChrome handles entering and leaving the player's full-screen view.
            binding.wbYoutube.webChromeClient = MyChrome()
            val iframeCode: String

            // The URL is HTML-escaped into the iframe src. The script functions call the Android
            // bridge only if window.Android exists, and that object is added only in
            // onShowCustomView.
            iframeCode =
                "<html><body><iframe width=\"100%\" height=\"100%\" " +
                        "src=" + "\"${TextUtils.htmlEncode(videoPath)}" + "\" frameborder=\"0\" allowfullscreen></iframe><script>" +
                        "\n" + "    function playVideo() {" +
                        "\n" + "        if (window.Android) {" +
                        "\n" + "            Android.onPlayVideo();" +
                        "\n" + "        }" +
                        "\n" + "    }" +
                        "\n" +
                        "\n" + "    function pauseVideo() {" +
                        "\n" + "        if (window.Android) {" +
                        "\n" + "            Android.onPauseVideo();" +
                        "\n" + "        }" +
                        "\n" + "    }" +
                        "\n" +
                        "\n" + "    function closeFullscreen() {" +
                        "\n" + "        if (window.Android) {" +
                        "\n" + "            Android.onCloseFullscreen();" +
                        "\n" + "        }" +
                        "\n" + "    }" +
                        "\n" + "</script>" +
                        "\n" + "</body></html>"

            // The embedded player needs JavaScript to run.
            binding.wbYoutube.settings.javaScriptEnabled = true
            binding.wbYoutube.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.wbYoutube.settings.allowFileAccess = true
            binding.wbYoutube.loadData(iframeCode, "text/html", "utf-8")
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed from the presenter on every resume, replacing the value that came from the
        // arguments.
        userId = presenter.getUserId()
        // Forwards the fragment's resume to the WebView. onPause below does the same for pause.
        binding.wbYoutube.onResume()
    }

    override fun onPause() {
        binding.wbYoutube.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        progressAnimator?.cancel()
        progressAnimator = null
        // Cancels the spinner and destroys the WebView before the view hierarchy goes away. The
        // binding field still refers to these views afterwards.
        binding.wbYoutube.destroy()
        super.onDestroyView()
    }

    /**
     * The details result is not used on this screen.
     */
    override fun onGetNewDetailsDataSuccess(
        isSuccess: Boolean, newsDetailResponseModel: NewsDetailResponseModel, message: String
    ) {
    }

    override fun onSaveBookmarkNewsSuccess(
        isSuccess: Boolean, baseResponseModel: BaseResponseModel, message: String, fromSave: Boolean
    ) {
        // The toast shows for both success and failure.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun showLoginDialog(message: String) {
        // Yes opens LoginActivity; No only dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage(message)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { dialog, which ->
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { dialog, which ->
                // Respond to negative button press
            }
            .show()
    }

    private fun onBackPressed() {
        // The callback is tied to the view lifecycle. Back first steps through the WebView's
        // history, then falls through to the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.wbYoutube.canGoBack()) {
                    binding.wbYoutube.goBack()
                } else {
                    requireActivity().onBackPressed()
                }
            }
        })
    }


    /**
     * Saves the window state when the player goes full screen and restores it when the player
     * leaves full screen.
     */
    private inner class MyChrome : WebChromeClient() {
        var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mFullscreenContainer: FrameLayout? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0
        /**
         * Read once when populateWebYoutubeView creates this client, which is after onCreateView.
         * It is the fragment's root only if that root is a ViewGroup, and the full-screen view is
         * added to and removed from it.
         */
        val rootView: ViewGroup? = view as? ViewGroup

        /**
         * There is no default poster until a custom view is showing; after that, a fixed drawable
         * resource is decoded.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (mCustomView == null) {
                null
            } else BitmapFactory.decodeResource(mCustomView!!.context.resources, 2130837573)
        }

        /**
         * Acts only while a custom view is showing. It puts back the saved UI flags and
         * orientation, then tells the WebView the custom view is hidden.
         */
        override fun onHideCustomView() {
            mCustomView?.let { customView ->
                rootView?.removeView(customView)
                mCustomView = null
                requireActivity().window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
                requireActivity().requestedOrientation = mOriginalOrientation
                mCustomViewCallback?.onCustomViewHidden()
                mCustomViewCallback = null
            }
        }

        override fun onShowCustomView(
            paramView: View,
            paramCustomViewCallback: CustomViewCallback
        ) {
            // A second show request while one view is already showing hides the current view
            // instead of showing the new one.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            mCustomView = paramView
            // The window state is saved before anything changes, so onHideCustomView can restore
            // it.
            mOriginalSystemUiVisibility = requireActivity().window.decorView.systemUiVisibility
            mOriginalOrientation = requireActivity().requestedOrientation
            mCustomViewCallback = paramCustomViewCallback
            // -1 is MATCH_PARENT, so the player fills the root in both directions.
            rootView?.addView(mCustomView, FrameLayout.LayoutParams(-1, -1))
            // Replaces the system UI flags with a fixed value; onHideCustomView restores the saved
            // flags.
            requireActivity().window.decorView.systemUiVisibility = 260
            // Exposes the bridge to page scripts under the name that the iframe page checks for.
            binding.wbYoutube.addJavascriptInterface(JavaScriptInterface(), "Android")
        }

        /**
         * Only onCloseFullscreen does anything, and it hides the full-screen view. Play and pause
         * are no-ops.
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

    override fun onSaveBookmarkNewsSuccessForRelatedNews(
        isSuccess: Boolean,
        baseResponseModel: BaseResponseModel,
        message: String,
        successCallback: ((Boolean) -> Unit)?,
        isFromsave: Boolean,
        news: News
    ) {
        // On success the caller's callback runs first. Then the item's bookmark state is set to 1
        // for a save and 0 for a removal. The controller is null here, so only the model changes,
        // and the model is force-unwrapped.
        if (isSuccess) {
            successCallback?.invoke(isFromsave)
            if (isFromsave) {
                controller?.updateNew(news.copy(is_bookmark = 1))
                newsDetailResponseModel!!.bookmarked = "1"
            } else {
                controller?.updateNew(news.copy(is_bookmark = 0))
                newsDetailResponseModel!!.bookmarked = "0"
            }
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        } else {
            // A failure only shows the message, leaving the bookmark state unchanged.
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

    }


}
