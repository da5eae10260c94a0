/*
 * Shows quiz content in a WebView and intercepts share and social links. On create the activity
 * registers itself with the injected presenter and requests the "cricket" quiz. The presenter
 * replies through onGetQuizDataSuccess, whose data string is rendered as HTML. A custom
 * WebViewClient drives the progress bar and diverts some URLs to external apps through intents.
 * Back presses walk the WebView history before leaving the screen.
 */
package com.fenverio.ui.webview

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
import com.fenverio.base.BaseActivity
import com.fenverio.data.model.WebViewResponseModel
import com.fenverio.databinding.ActivityWebviewBinding
import com.fenverio.di.AppComponent
import javax.inject.Inject

class WebViewActivity : BaseActivity(), WebViewActivityContact.View {

    private lateinit var binding: ActivityWebviewBinding

    @Inject
    lateinit var presenter: WebViewActivityPresenter


    /**
     * Left empty; the presenter field is filled by injection in configureDependencies instead.
     */
    override fun setPresenter(presenter: WebViewActivityContact.Presenter?) {
    }

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.webViewActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers this activity as the presenter's view before the quiz request below is made.
        presenter.setWebViewView(this)
        binding.abl.visibility = View.VISIBLE
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.title = ""
        // The result arrives asynchronously in onGetQuizDataSuccess.
        presenter.getQuiz("cricket")
    }

    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress) {
            binding.pbWebView.visibility = View.VISIBLE
        } else {
            binding.pbWebView.visibility = View.GONE
        }
    }

    /**
     * On failure only the message is shown; on success a null model or null data leaves the
     * WebView empty.
     */
    override fun onGetQuizDataSuccess(isSuccess: Boolean, webViewResponseModel: WebViewResponseModel?, message: String) {
        if (isSuccess) {
            webViewResponseModel?.let {
                it.data?.let { string ->
                    populateWebView(string)
                }
            }
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }

    }


    /**
     * The url parameter holds HTML content, not an address; see the loadDataWithBaseURL call.
     */
    private fun populateWebView(url: String) {
        binding.wbView.isFocusable = true
        binding.wbView.isFocusableInTouchMode = true
        binding.wbView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL itself; false lets it proceed.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.d("share",url)
                when {
                    url.contains("fb-messenger://share/?link") -> {
                        shareInWebView(url, "com.facebook.orca", "Messenger is not installed")
                        return true
                    }

                    url.contains("www.facebook.com") -> {
                        try {
                            // Rewrites the link into a custom-scheme deep link; if no app handles
                            // it, the original URL is opened with any viewer.
                            val openFbIntent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=$url"))
                            startActivity(openFbIntent)
                        } catch (e: ActivityNotFoundException) {
                            val openFbIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(openFbIntent)
                        }
                        return true
                    }
                    else -> {
                        return false
                    }
                }

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.pbWebView.visibility = View.GONE

            }

            // The request-based error callback; error descriptions are only read from API 23 on.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    when (error?.description.toString()) {
                        "net::ERR_UNKNOWN_URL_SCHEME" -> {
                            // A null request yields "null", which fails the check, so nothing is
                            // shared.
                            if(request?.url.toString().contains("fb-messenger://share/?link")){
                                shareInWebView(request?.url.toString(), "com.facebook.orca", "Messenger is not installed")
                            }
                        }
                    }
                }

            }

            // Paired with onPageFinished so the progress bar spans each page load.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.pbWebView.visibility = View.VISIBLE
            }

            // Legacy error callback for older platforms; only exact failing URLs are matched, each
            // choosing a target app package and message.
            @Deprecated("Deprecated in Java")
            @Suppress("OverridingDeprecatedMember")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Log.d("error-> $failingUrl", description)
                if (description == "net::ERR_UNKNOWN_URL_SCHEME") {
                    when (failingUrl) {
                        "fb-messenger://share/?link=" -> shareInWebView(url, "com.facebook.orca", "Messanger is not installed")
                        "viber://forward?text=https://election.portal.example/?source=app" -> shareInWebView(url, "com.viber.voip", "Messanger is not installed")
                        "whatsapp://send?text=https://election.portal.example/?source=app" -> shareInWebView(url, "com.whatsapp", "WhatsApp is not installed")
                    }
                }
            }


            // Defers to the default handler, which cancels the load on any SSL error.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }


        }
        binding.wbView.settings.javaScriptEnabled = true
        binding.wbView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wbView.settings.allowFileAccess = false
        // Loads the string as an HTML document; relative links resolve against the fixed base URL.
        binding.wbView.loadDataWithBaseURL( "http://fakegggggggggggggggggg.com", url, "text/html", "UTF-8", null)

    }

    /**
     * Sends plain text to one app package; a missing app shows the given message instead of
     * crashing.
     */
    fun shareInWebView(url: String, sharePackage: String, message: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.setPackage(sharePackage)
        intent.putExtra(Intent.EXTRA_TEXT, url.substringAfter("?link="))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }


    override fun onDestroy() {
        // Stops the presenter before the activity is torn down.
        presenter.stop()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Steps back in the WebView's history first and leaves the screen only when there is none.
        if (binding.wbView.canGoBack()) {
            binding.wbView.goBack()
        } else {
            super.onBackPressed()
        }
    }

}
