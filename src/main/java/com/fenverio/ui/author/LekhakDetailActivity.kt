/*
 * Shows one author's profile. It reads the author id from the launching intent, logs an analytics
 * event with it and themes the toolbar, header and tabs for dark or light mode. It then observes
 * the view model's author detail request. On success it fills the header and adds up to three
 * tabbed article lists to the view pager, one for each non-empty list in the response. The shared
 * pagination counters for recent and top-viewed pages are set to 1 in onCreate and set back to 0
 * in onDestroy.
 */
package com.fenverio.ui.author

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenverio.R
import com.fenverio.data.model.AuthorDetailDataResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.databinding.ActivityAuthorDetailBinding
import com.fenverio.ui.author.adaptor.ViewPagerAdapter
import com.fenverio.utils.loadProfileImage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LekhakDetailActivity : Hilt_LekhakDetailActivity() {

    private val viewModel: LekhekViewModel by viewModels()
    lateinit var adapter: ViewPagerAdapter
    lateinit var binding: ActivityAuthorDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val tb = binding.tb
        setupToolbar(tb, "लेखक")
        // A missing extra yields null, and toString on null gives the text "null", so authorId is
        // never null but can be that literal string.
        val authorId = intent.getStringExtra("authorId").toString()
        val bundle = Bundle()
        bundle.putString("authorId", authorId)
        val analytics = FirebaseAnalytics.getInstance(this)
        analytics.logEvent("ANDROID_EK_AUTHOR_DETAIL_SCREEN", bundle)
        // Both counters start at page 1 each time this screen is created, before any author data
        // is requested.
        systemPrefManager.authorPaginatedTopViewedPage = 1
        systemPrefManager.authorPaginatedRecentPage = 1

        // Dark mode recolours every header, divider and tab view one by one; light mode only tints
        // the navigation icon and applies the standard system bar colours.
        if (viewModel.preferenceLab.darkMode) {
            binding.tb.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.mTitleDescWhite))
            binding.tb.setTitleTextColor(ContextCompat.getColor(this, R.color.mTitleDescWhite))
            binding.tb.setBackgroundColor(ContextCompat.getColor(this, R.color.mBlack))

            binding.htabAppbar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_background))
            binding.htabCollapseToolbar.setContentScrimColor(ContextCompat.getColor(this, R.color.dark_background))
            binding.htabCollapseToolbar.setStatusBarScrimColor(ContextCompat.getColor(this, R.color.dark_background))

            binding.divBar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_divider))
            binding.divTop.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_divider))
            binding.divBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_divider))

            binding.ivProfile.setBorderColor(ContextCompat.getColor(this, R.color.dark_accent))
            binding.tvAuthName.setTextColor(ContextCompat.getColor(this, R.color.mTitleDescWhite))
            binding.tvAuthDescription.setTextColor(ContextCompat.getColor(this, R.color.dark_text_secondary))

            binding.tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_background))
            binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.dark_text_secondary), ContextCompat.getColor(this, R.color.mTitleDescWhite))
            binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.dark_accent))

            binding.viewPagerProfile.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_background))

            resetStatusBar()
        } else {
            binding.tb.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.black))
            applySystemBarColors()
        }
        // The adapter is attached with an empty list, so the pager shows no pages until the
        // observer adds fragments.
        adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.fragmentTitlePairs = ArrayList()
        binding.viewPagerProfile.adapter = adapter

        // Only SUCCESS is handled; loading and error emissions leave the screen as it is.
        viewModel.getAuthorDetailData(authorId).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val data = it.data as AuthorDetailDataResponseModel?
                    data?.author_detail?.let { authorDetail ->
                        binding.ivProfile.loadProfileImage(authorDetail.reporter_photo.orEmpty())
                        binding.tvAuthName.text = authorDetail.reporter_name_np?.trim() ?: ""
                        binding.tvAuthDescription.text = authorDetail.description?.trim()
                    }
                    val defValue = defaultValue
                    // Falls back to 0 when either the detail block or its reporter_id is null.
                    val reporterId = data?.author_detail?.reporter_id ?: defValue
                    // Tabs are added in a fixed order and only for non-empty lists: with no latest
                    // articles but non-empty top and featured lists, the pager gets two tabs, "Top
                    // Viewed" then "Archived".
                    if (data?.latest_articles?.isNotEmpty() == true) {
                        adapter.addFragment(
                            LekhekDetailViewPagerFragment.newInstance(
                                reporterId,
                                "latest_news",
                                data.latest_articles
                            ),
                            "Recent"
                        )
                    }
                    if (data?.top_articles?.isNotEmpty() == true) {
                        adapter.addFragment(
                            LekhekDetailViewPagerFragment.newInstance(
                                reporterId,
                                "top_news",
                                data.top_articles
                            ),
                            "Top Viewed"
                        )
                    }
                    // The featured list is passed with the "latest_news" type, the same as the
                    // recent tab, but is titled "Archived".
                    if (data?.featured?.isNotEmpty() == true) {
                        adapter.addFragment(
                            LekhekDetailViewPagerFragment.newInstance(
                                reporterId,
                                "latest_news",
                                data.featured
                            ),
                            "Archived"
                        )
                    }

                    // The adapter must be notified before setupWithViewPager, so the tab layout
                    // builds its tabs from the newly added fragments and titles.
                    adapter.notifyDataSetChanged()
                    binding.tabLayout.setupWithViewPager(binding.viewPagerProfile)
                }

                else -> {}
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting both counters to 0 marks them unset once the screen is gone; onCreate sets them
        // to 1 again.
        systemPrefManager.authorPaginatedTopViewedPage = 0
        systemPrefManager.authorPaginatedRecentPage = 0
    }
    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Reporter id used when the response has no author detail or reporter_id.
         */
        const val defaultValue = 0
    }
}
