/*
 * Splash screen that sends the user on at launch, either to a notification's target screen or to
 * MainActivity. onCreate and onNewIntent both hand their intent to handleIntent. An intent with a
 * "Title" extra and a non-empty "action_url" counts as a tapped notification: its "action" extra
 * picks the screen, the URL travels as that screen's extra, and this activity finishes. Any other
 * intent, or an exception while routing, opens MainActivity after 50 ms.
 */
package com.fenverio.ui.splash

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler

import com.fenverio.databinding.ActivitySplashBinding
import com.fenverio.ui.base.BaseActivity
import com.fenverio.ui.category.CategoryNewsActivity
import com.fenverio.ui.common.custom.CommonWebViewActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.poll.PollArchiveActivity
import com.fenverio.utils.getCurrentDate
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartingActivity : Hilt_StartingActivity() {

    lateinit var binding: ActivitySplashBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before handleIntent runs, because its non-notification paths
        // write binding.tvDate.
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The "ne" default is written only while the stored "Eng" value reads back as empty, so
        // later launches keep whatever value was saved.
        if (systemPrefManager.getPreference("Eng").toString().isEmpty()) {
            systemPrefManager.savePreference("Eng", "ne")
        }

        handleIntent(intent = intent)
        // Clarity setup and its event sit in a try block, so any exception they raise cannot stop
        // the splash from continuing.
        try {
            val applicationContext = applicationContext
            val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
            Clarity.initialize(applicationContext, config)
            Clarity.sendCustomEvent("AEK_startingActivity")
        } catch (e: Exception) {

        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see the new intent, not the one that first created
        // the activity.
        setIntent(intent)
        handleIntent(intent)
    }

    @SuppressLint("SetTextI18n")
    private fun handleIntent(intent: Intent) {
        // Only intents that carry a "Title" string extra take the notification path.
        if (intent.getStringExtra("Title") != null) {
            try {
                // Missing extras become "", so a notification without a URL goes to the else
                // branch and reaches the main screen.
                val newsItem = intent.getStringExtra("action_url") ?: ""
                val notificationAction = intent.getStringExtra("action") ?: ""
                if (newsItem.isNotEmpty()) {
                    // The new-notification flag is saved before routing, so it is set whichever
                    // screen is opened next.
                    systemPrefManager.setNewNotification(true)
                    try {
                        Clarity.sendCustomEvent("AEK_notificationClicked")
                    } catch (e: Exception) {

                    }

                    // Each branch finishes this activity, so Back never returns to the splash. For
                    // example, action "tag_news" with action_url "42" opens CategoryNewsActivity
                    // with featureNewsTagID "42".
                    when (notificationAction) {
                        "update_poll" -> {
                            val intent = Intent(applicationContext, PollArchiveActivity::class.java)
                                .apply {
                                    putExtra("isFromNotification", true)
                                }
                            startActivity(intent)
                            finish()
                        }

                        "breaking_news",
                        "main_news" -> {
                            // Both news actions open the detail screen, passing the raw URL string
                            // under the notification extra.
                            val intent =
                                Intent(this@StartingActivity, NewsDetailActivity::class.java)
                                    .putExtra(
                                        "news_detail_model_for_notification",
                                        newsItem
                                    )
                                    .putExtra("isFromNotification", true)
                            startActivity(intent)
                            finish()
                        }

                        "tag_news" -> {
                            val intent = Intent(applicationContext, CategoryNewsActivity::class.java)
                                .apply {
                                    putExtra("isFromNotification", true)
                                    putExtra("featureNewsTagID", newsItem)
                                }
                            startActivity(intent)
                            finish()
                        }

                        "category_news" -> {
                            // CategoryNewsActivity is reached both here and by tag_news; which
                            // extra is set, newsSlug or featureNewsTagID, tells that screen how to
                            // read the value.
                            val intent = Intent(
                                this@StartingActivity,
                                CategoryNewsActivity::class.java
                            ).putExtra("newsSlug", newsItem)
                                .putExtra("isFromNotification", true)
                            startActivity(intent)
                            finish()
                        }

                        "general" -> {
                            val intent =
                                Intent(applicationContext, CommonWebViewActivity::class.java)
                                    .apply {
                                        putExtra("isFromNotification", true)
                                        putExtra("WEB_VIEW_INTENT", newsItem)
                                    }
                            startActivity(intent)
                            finish()
                        }

                        "update_notice" -> {
                            // The main screen is started first so it stays behind the store page.
                            startActivity(Intent(this@StartingActivity, MainActivity::class.java))
                            openPlayStore()
                            finish()
                        }

                        else -> {
                            // An unknown action with a non-empty URL still lands on MainActivity,
                            // and without the 50 ms delay.
                            startActivity(Intent(this@StartingActivity, MainActivity::class.java))
                            finish()
                        }

                    }
                } else {
                    binding.tvDate.text = getCurrentDate()
                    // The no-argument Handler uses the current thread's looper (the main thread
                    // here), so openMainScreen runs there 50 ms later.
                    Handler().postDelayed({
                        openMainScreen()
                    }, 50L)

                }
            } catch (e: Exception) {
                // Unlike the other fallbacks, this path leaves the date unset before opening the
                // main screen.
                e.printStackTrace()
                Handler().postDelayed({
                    openMainScreen()
                }, 50L)

            }

        } else {
            binding.tvDate.text = getCurrentDate()
            Handler().postDelayed({
                openMainScreen()
            }, 50L)

        }
    }

    /**
     * Finishing removes the splash from the back stack.
     */
    private fun openMainScreen() {
        startActivity(
            Intent(this@StartingActivity, MainActivity::class.java)
        )
        finish()
    }

    /**
     * The market: scheme needs a store app; when no app can handle it, the
     * ActivityNotFoundException leads to the same details page as an https link.
     */
    private fun openPlayStore() {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=$packageName"
                )
            )
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=$packageName"
                )
            )
            startActivity(intent)
        }
    }
}
