/*
 * Shows a swipeable run of news articles. The first article is fetched by permalink, or by an id
 * passed from a notification, and each loaded article triggers a fetch of the one after it.
 * Results come from NewsDetailPresenter through the View callbacks on the main thread, and each
 * article becomes one NewsActivityFragment page in NewsPagerAdapter. Loading runs in chains of
 * five pages tracked by counter; swiping onto every fourth page starts a new chain from the stored
 * newsId, or queues one through nextChainWanted while a chain is still running.
 */
package com.fenverio.ui.newDetails

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast

import androidx.viewpager2.widget.ViewPager2

import com.google.firebase.analytics.FirebaseAnalytics
import com.fenverio.base.BaseActivity
import com.fenverio.data.model.News
import com.fenverio.data.model.NewsDetailResponseModel
import com.fenverio.data.model.NextNewsDetailResponseModel
import com.fenverio.databinding.ActivityNewsDetailPagerBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.newDetails.adapter.NewsPagerAdapter
import com.fenverio.ui.newDetails.fragment.NewsActivityFragment

import javax.inject.Inject

class NewDetailsActivity : BaseActivity(), NewsDetailsActivityContact.View {
    private lateinit var adapter: NewsPagerAdapter
    private lateinit var binding: ActivityNewsDetailPagerBinding
    /**
     * Counts the pages added in the current chain. It is set to 1 after the first article and
     * raised on each next article, and a chain stops fetching once it reaches 5.
     */
    private var counter = 0
    /**
     * Set when a swipe asks for more pages while a chain is still fetching; the last response of
     * that chain then starts the next chain.
     */
    private var nextChainWanted = false

    @Inject
    lateinit var presenter: NewsDetailPresenter
    /**
     * Swiping onto a page whose index is a nonzero multiple of this value (4, 8, 12, ...) asks for
     * more pages.
     */
    private val apiCallLimit = 4
    /**
     * Holds the id of the last article of a finished chain, and the next chain continues from it.
     */
    private var newsId = ""
    /**
     * Holds the value from presenter.getCacheAuth(), which is passed into every page fragment.
     */
    private var userId = ""
    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.newsDetailActivitySubComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsDetailPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must come before any presenter request, because the presenter reports every result
        // through this view.
        presenter.setNewsDetailView(this)
        setSupportActionBar(binding.newsDetailToolBar.toolbarCat)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.newsDetailToolBar.toolbarCat.title = ""
        initialiseViewpager()
        var newsModel = getNewsExtra()
        var newsIdFromNotification = getNewsNotificationExtra()
        userId = presenter.getCacheAuth()
        // A notification id takes priority, so the permalink is used only when no notification id
        // was passed.
        if (newsModel?.permalink != ""&& newsIdFromNotification==null) {
            presenter.getNewDetailsData(newsModel?.permalink?:"")
        }
        if (newsIdFromNotification!=null){
            presenter.getNewDetailsData(newsIdFromNotification)
        }
        val bundle = Bundle()
        bundle.putString("_news_detail_model", "")
        // Logs a detail-page event to Firebase Analytics each time the screen is created.
        FirebaseAnalytics.getInstance(this)
            .logEvent("ANDROID_EK_NewsDetailPage", bundle)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // every apiCallLimit pages, load the next batch of news
                if (position != 0 && position % apiCallLimit == 0) {
                    // A chain still fetching starts the next one when it ends.
                    if (counter >= 5) {
                        // For example, selecting page 4 after the first chain has ended (counter
                        // 5) resets counter to 0 and fetches; five responses bring counter back to
                        // 5 and add pages 5 to 9.
                        counter = 0
                        presenter.getNextNewsDetailsData(newsId)
                    } else nextChainWanted = true
                }
            }
        })
    }

    /**
     * Replaces the toolbar title, which onCreate sets to empty.
     */
    fun changeAppBarTitle(title: String) {
        binding.newsDetailToolBar.toolbarCat.title = title
    }

    private fun initialiseViewpager() {
        // Only creates the adapter; it is attached to the ViewPager2 once the first article
        // arrives.
        adapter = NewsPagerAdapter(this)
    }

    private fun getNewsExtra(): News? {
        return intent.getParcelableExtra<News>("_news_detail_model")
    }
    /**
     * Present when the screen is opened from a notification, and holds the article id to load
     * directly.
     */
    private fun getNewsNotificationExtra(): String? {
        return intent.getStringExtra("_news_detail_model_for_notification")
    }

    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress)
            binding.pbDetailActivity.visibility = View.VISIBLE
        else
            binding.pbDetailActivity.visibility = View.GONE
    }



    /**
     * Left empty because the presenter arrives through Dagger field injection in
     * configureDependencies.
     */
    override fun setPresenter(presenter: NewsDetailsActivityContact.Presenter) {
    }

    override fun onGetNewDetailsDataSuccess(
        isSuccess: Boolean,
        newsDetailResponseModel: NewsDetailResponseModel,
        message: String
    ) {
        // A failed response, or any exception while building the first page, shows the message and
        // leaves the screen.
        try {
            if (isSuccess) {
                setAllNewsInViewPager(newsDetailResponseModel)
                // The next-article request was already issued inside setAllNewsInViewPager, but
                // its result is posted to the main thread later, so the chain counts from 1.
                counter = 1
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                onBackPressed()
            }
        } catch (e: Exception) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
    }

    private fun setAllNewsInViewPager(newsDetailResponseModel: NewsDetailResponseModel) {

        // Without newsdetails, no page is added and no chain starts, but the adapter is still
        // attached.
        if (newsDetailResponseModel.newsdetails != null) {
            adapter.addFragment(
                NewsActivityFragment.newInstance(
                    newsDetailResponseModel.newsdetails,
                    userId,
                    newsDetailResponseModel.related_news
                ), ""
            )
            presenter.getNextNewsDetailsData(newsDetailResponseModel.newsdetails.news_id)
        }
        try {
            // Keeps up to three pages on each side of the current page created.
            binding.viewPager.offscreenPageLimit = 3
            binding.viewPager.adapter = adapter
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onGetNextNewDetailsDataSuccess(
        isSuccess: Boolean,
        nextNews: NextNewsDetailResponseModel,
        message: String
    ) {
        if (isSuccess) {
            // Only a non-null next_news adds a page; on failure or a null article the chain stops
            // here without another request.
            if (nextNews.next_news != null && isSuccess) {
                adapter.addFragment(
                    NewsActivityFragment.newInstance(
                        nextNews.next_news,
                        userId,
                        nextNews.related_news
                    ), ""
                )
                // For example, counter 1 after the first article becomes 2, 3 and 4 on the next
                // three responses, and each of those fetches again; the fourth next response makes
                // it 5, so the id is stored instead.
                counter++
                if(counter<5)
                presenter.getNextNewsDetailsData(nextNews.next_news.news_id.toString())
                else {
                    newsId=nextNews.next_news.news_id.toString()
                    // A swipe that arrived during the chain starts the next chain now, beginning
                    // from this article's id.
                    if (nextChainWanted) { nextChainWanted = false; counter = 0; presenter.getNextNewsDetailsData(newsId) }
                }
            }
        }

    }


    override fun onResume() {
        super.onResume()
        try {
            // On API 23 and up, sets a white status bar with the light-status-bar flag so the
            // status icons draw dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val window: Window = getWindow()
                window.setStatusBarColor(getColor(android.R.color.white))
                window.getDecorView().systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Disposes pending requests so no callback reaches the view after it is destroyed.
        presenter.stop()
        super.onDestroy()
    }

}
