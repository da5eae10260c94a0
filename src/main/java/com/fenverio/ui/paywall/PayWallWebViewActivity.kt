/*
 * Shows a payment page inside a WebView. onCreate sets up the toolbar, hands itself to the
 * injected presenter and asks it for the page, and the presenter answers through showProgressBar
 * and onGetQuizDataSuccess. On success the response's data string is loaded into the WebView as
 * HTML, and on failure a toast is shown. The WebViewClient catches share links with custom schemes
 * and passes them to shareInWebView, which sends the link text to one app package and shows a
 * toast when that app is missing. Back presses step through the WebView history before the
 * activity closes.
 */
package com.fenverio.ui.paywall

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.fenverio.base.BaseActivity
import com.fenverio.data.model.WebViewResponseModel
import com.fenverio.databinding.ActivityWebviewBinding
import com.fenverio.di.AppComponent

import javax.inject.Inject

class PayWallWebViewActivity : BaseActivity(), PayWallWebViewActivityContact.View {

    @field:Inject
    lateinit var presenter: PayWallWebViewActivityPresenter

    /**
     * presenter is lateinit, so this injection must have run before onCreate reaches
     * setWebViewView, or the access throws UninitializedPropertyAccessException.
     */
    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.payWallWebViewActivitySubcomponent().inject(this@PayWallWebViewActivity)
    }

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebviewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Must come before getPaymentPage, because the presenter's lateinit view is set here and
        // every callback it makes goes to this activity.
        presenter.setWebViewView(this)

        binding.abl.visibility = View.VISIBLE

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.title = ""

        // Starts the request: the progress bar shows at once, and the result arrives later through
        // onGetQuizDataSuccess.
        presenter.getPaymentPage()

    }

    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress)
            binding.pbWebView.visibility = View.VISIBLE
        else
            binding.pbWebView.visibility = View.GONE
    }

    /**
     * On success with non-null data, the data string becomes the page content. A null model or
     * null data leaves the WebView empty with no message. On failure the presenter's message is
     * shown as a toast.
     */
    override fun onGetQuizDataSuccess(
        isSuccess: Boolean,
        webViewResponseModel: WebViewResponseModel?,
        message: String
    ) {
        if (isSuccess) {
            webViewResponseModel?.data?.let {
                populateWebView(it)
            }
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * The url parameter holds HTML markup, not an address: it is passed as the data argument of
     * loadDataWithBaseURL. The base URL only sets the origin for relative links and scripts. Each
     * call installs a new client.
     */
    private fun populateWebView(url: String) {

        binding.wbView.isFocusable = true
        binding.wbView.isFocusableInTouchMode = true


        // The spinner follows every page load, shown when a page starts and hidden when it
        // finishes, so it also covers navigation from links inside the loaded HTML.
        binding.wbView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.pbWebView.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.pbWebView.visibility = View.VISIBLE
            }


            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }


            // API 23 and later: when the WebView cannot load a custom-scheme link containing the
            // Messenger share prefix, the link goes to shareInWebView instead of staying as an
            // error.
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (error?.description.toString() == "net::ERR_UNKNOWN_URL_SCHEME" && request?.url.toString()
                            .contains("fb-messenger://share/?link")
                    ) {
                        shareInWebView(
                            request?.url.toString(),
                            "com.facebook.orca",
                            "Messenger is not installed"
                        )
                    }
                }

            }

            // Older error callback. It matches failingUrl exactly against three share links and
            // sends each one to shareInWebView with its app package. A share URL with any other
            // text falls through and nothing happens.
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Log.d("error-> $failingUrl", description)
                if (description == "net::ERR_UNKNOWN_URL_SCHEME") {
                    when (failingUrl) {
                        "fb-messenger://share/?link=" -> {
                            shareInWebView(failingUrl, "com.facebook.orca", "Messanger is not installed")
                        }
                        "viber://forward?text=https://election.news.example/?source=app" -> {
                            shareInWebView(failingUrl, "com.viber.voip", "Messanger is not installed")
                        }
                        "whatsapp://send?text=https://election.news.example/?source=app" -> {
                            shareInWebView(
                                failingUrl,
                                "com.whatsapp",
                                "WhatsApp is not installed"
                            )
                        }
                    }
                }

            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.d("share", url)

                return if (url.contains("fb-messenger://share/?link")) {
                    shareInWebView(url,"com.facebook.orca", "Messenger is not installed")
                    true
                } else if (url.contains("www.facebook.com")) {
                    try {
                        var intent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=$url"))
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                    true
                } else {
                    false
                }
            }

        }

        // JavaScript is enabled so the page's scripts, including window.open calls, can run.
        binding.wbView.settings.javaScriptEnabled = true
        binding.wbView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wbView.settings.allowFileAccess = true
        binding.wbView.loadDataWithBaseURL(
            "http://fakegggggggggggggggggg.com",
            url,
            "text/html",
            "UTF-8",
            null
        )
    }

    fun shareInWebView(url: String, sharePackage: String, message: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.setPackage(sharePackage)
        intent.putExtra(Intent.EXTRA_TEXT, url.substringAfter("?link=", url))

        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Disposes the pending request so that no result callback reaches this activity after it is
     * destroyed.
     */
    override fun onDestroy() {
        presenter.stop()
        super.onDestroy()
    }

    override fun onBackPressed() {

        // Back goes through the WebView history first, and the activity closes only when no
        // history is left.
        if (binding.wbView.canGoBack()) binding.wbView.goBack() else super.onBackPressed()
    }

    /**
     * Left empty: the presenter is already held through injection, so the reference passed back
     * from setWebViewView is ignored.
     */
    override fun setPresenter(presenter: PayWallWebViewActivityContact.Presenter) {
    }

}
