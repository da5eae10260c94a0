/*
 * Shows news shorts in a ViewPager2 fragment, loading them in pages through the injected presenter
 * and appending each non-empty batch to the pager adapter. The first page (page 0, 10 items) is
 * requested once the view exists. Later pages are requested from the page-change callback, using
 * the next page number returned with the last response. On the first non-empty load while the
 * shared flag is false, a hint animation nudges the pager, and the flag is set and saved through
 * the presenter.
 */
package com.fenverio.ui.newsReels

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.fenverio.R
import com.fenverio.base.BaseFragment
import com.fenverio.data.model.News
import com.fenverio.data.model.ShortsResponseModel
import com.fenverio.databinding.ActivityNewsReelsActivityBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.ui.newsReels.adaptor.NewsReelPagerAdaptor
import com.fenverio.ui.newsReels.adaptor.NewsReelsListener

import javax.inject.Inject

class NewsReelsActivity : BaseFragment(), NewsReelsActivityContact.View, NewsReelsListener {

    private lateinit var binding : ActivityNewsReelsActivityBinding

    /**
     * Holds every item received so far, in arrival order, next to the adapter's own copy.
     */
    private val shortsArrayList = ArrayList<News>()

    @Inject
    lateinit var presenter : NewsReelsActivityPresenter
    private var userId: String = ""
    /**
     * Next page to request, taken from the last non-empty response; it stays null until one
     * arrives, so no paging fetch can start before the first load succeeds.
     */
    private var pageNo: Int? = null
    private var counter = 0
    private var currentViewPagerPosition = 0
    /**
     * A fetch runs at every eighth selected position, so with 10 items per page the next page is
     * requested two items before the first batch ends.
     */
    private val apiCallLimit = 8
    private lateinit var adapter : NewsReelPagerAdaptor

    companion object{
        /**
         * Lives in the companion, so it holds across fragment instances for the whole process;
         * once true, the hint does not run again.
         */
        var key_shots_first_opened = false
    }

    override fun showProgressBar(isProgress: Boolean) {
        if(isProgress)
            binding.pbNewsReelsActivity.visibility= View.VISIBLE
        else
            binding.pbNewsReelsActivity.visibility= View.GONE
    }

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.newsReelsActivitySubcomponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view : View = inflater.inflate(R.layout.activity_news_reels_activity, container, false)
        binding = ActivityNewsReelsActivityBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before getShortsStory, since the presenter's view is lateinit.
        presenter.setReelsView(this)
        initialiseViewpager()
        presenter.getShortsStory(0,10)
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentViewPagerPosition = position
                if(pageNo != null) {
                    // Example: selecting position 8 or 16 fetches pageNo with limit 10; position 0
                    // is excluded even though 0 rem 8 is 0.
                    if (position != 0 && position.rem(apiCallLimit) == 0) {
                        // 1. counter = 0 2. call api
                        counter = 0
                        presenter.getShortsStory(pageNo!!, 10)
                    }
                }
            }
        })
    }

   private fun initialiseViewpager(){
        adapter = NewsReelPagerAdaptor(this)
       binding.viewPager.adapter = adapter
    }

    override fun setPresenter(presenter: NewsReelsActivityContact.Presenter) {
        /*NA:- Do nothing*/
    }

    override fun getShortsStorySuccess(
        isSuccess: Boolean,
        shortsResponseModel: ShortsResponseModel?,
        message: String
    ) {
        // A failed call also arrives here with a freshly built model, so only a non-null model
        // with at least one short changes state.
        if(shortsResponseModel!=null && !shortsResponseModel.shorts.isNullOrEmpty()) {
            // pageNo Logic
            pageNo = shortsResponseModel.pagination.next_page
            counter++

            val tempShortArrayList = shortsResponseModel.shorts
            shortsArrayList.addAll(tempShortArrayList)
            // The adapter appends, so each batch extends the existing pages rather than replacing
            // them.
            adapter.addNewsReels(tempShortArrayList)
            if(!key_shots_first_opened) {
                initialScrollHintAnimation()
            }
        }
    }

    override fun onReadAllClicked(news: News) {
        val intent = Intent(requireContext(), NewDetailsActivity::class.java)
        intent.putExtra("_news_detail_model", news)
        startActivity(intent)
    }

    private fun initialScrollHintAnimation() {
        // This code is to scroll down the short for user hint
        val animator = ObjectAnimator.ofInt(binding.viewPager, "scrollY", 300)
        animator.setDuration(1000);
        animator.start()

        // #2 setting boolean to presenter so that it could be saved
        presenter.setIfFirstShotScroll(true)

        key_shots_first_opened = true

        // #3 after animation
        animator.addListener(object: AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            val moveToZeroPos = ObjectAnimator.ofInt(binding.viewPager, "scrollY", 0)
            moveToZeroPos.setDuration(1000);
            moveToZeroPos.start()

        }
        })
        animator.start()
    }

}
