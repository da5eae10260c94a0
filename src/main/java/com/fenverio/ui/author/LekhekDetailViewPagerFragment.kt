/*
 * Shows one author's articles in a tab and pages more in as the user scrolls to the end.
 * newInstance packs the author id, tab type and first page into the arguments. onViewCreated reads
 * them back, shares the list and id through the activity-scoped view model, builds the controller
 * with its click handlers and attaches a scroll listener. Whenever the last row shows, the
 * listener asks the view model for the page named by a per-type counter in systemPrefManager,
 * appends the result and rebuilds the controller's models. The tab type string picks which counter
 * and which end-of-data flag are used.
 */
package com.fenverio.ui.author

import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.R
import com.fenverio.data.model.AuthorDetailPaginatedResponse
import com.fenverio.data.model.News
import com.fenverio.data.model.vo.Resource
import com.fenverio.databinding.EpoxyRecycleViewFragmentLayoutBinding
import com.fenverio.ui.author.controller.LekhekFragmentController
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.ui.base.BaseFragment
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.SearchItemClickListener
import com.fenverio.ui.common.utils.FragmentViewBindingDelegate
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailLiveActivity
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity
import java.util.Locale

class LekhekDetailViewPagerFragment : BaseFragment(R.layout.epoxy_recycle_view_fragment_layout) {
    /**
     * The view model is scoped to the activity, so authorId and authorNewsList are shared
     * by every instance of this fragment in that activity.
     */
    private val viewModelDelegate = activityViewModels<LekhekViewModel>()
    private val viewModel by viewModelDelegate
    private val bindingDelegate = FragmentViewBindingDelegate(
        this, EpoxyRecycleViewFragmentLayoutBinding::class.java
    )
    private val binding by bindingDelegate
    /**
     * Set in onViewCreated; it holds the rows the list shows, and each loaded page is appended to
     * it.
     */
    lateinit var authorFragmentController: LekhekFragmentController
    /**
     * Any value containing "latest_news", case ignored, selects the recent-articles counter and
     * flag; every other value selects the top-viewed ones. onViewCreated overwrites it from the
     * arguments.
     */
    var fragType: String = "latest_news"
    /** This tab's page request is on its way (each tab pages on its own). */
    private var loading = false
    /**
     * The list as grown by paging. onViewCreated prefers it to the argument list, so a recreated
     * view shows every page already loaded instead of only the first one.
     */
    private var loadedNews: ArrayList<News>? = null
    override fun onResume() {
        super.onResume()
    }

    companion object {
        fun newInstance(
            authorId: Int,
            type: String,
            newsList: ArrayList<News>
        ): LekhekDetailViewPagerFragment {
            // Inputs go into arguments rather than fields, because arguments are restored when the
            // fragment is recreated.
            val fragment = LekhekDetailViewPagerFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("arg_news_list", newsList)
            bundle.putInt("arg_author_id", authorId)
            bundle.putString("arg_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is off; srlHome's spinner is driven only by the page request states
        // below.
        binding.srlHome.isEnabled = false
        binding.appBar.root.visibility = View.GONE
        val bundle = arguments
        val list = loadedNews ?: bundle?.getParcelableArrayList<News>("arg_news_list")
        // A missing bundle gives 0, and the scroll listener never pages for author id 0.
        val authorId = bundle?.getInt("arg_author_id") ?: 0
        fragType = bundle?.getString("arg_type") ?: "latest_news"
        // The view model's list and id are replaced each time any tab's view is created, so they
        // hold whatever the most recently created tab passed in.
        viewModel.authorNewsList = list ?: arrayListOf()
        viewModel.authorId = authorId
        authorFragmentController = LekhekFragmentController(requireContext(), object : NewsItemClickListener {
            override fun onAuthorOpen(authorId: String) {
                startActivity(
                    Intent(
                        requireContext(),
                        LekhakDetailActivity::class.java
                    ).apply {
                        putExtra("authorId", authorId)
                    })
            }

            override fun onTagSelected(position: Int, tagId: String, tagName: String) {
                TODO("Not yet implemented")
            }

            override fun onNewsDetailOpen(news: News) {
                // The live check runs first and wins. For example, layout "LIVE" with cat_slug
                // "opinion" opens the live screen.
                if (news.layout?.lowercase(Locale.ROOT) == "live") {
                    startActivity(Intent(requireContext(), NewsDetailLiveActivity::class.java).apply {
                        putExtra("news_detail", news)
                    })
                    return
                }
                val intent = Intent(requireContext(), NewsDetailActivity::class.java).apply {
                    putExtra("news_detail", news)
                }
                when {
                    news.layout?.contains("oped", true) == true -> {
                        //open opinion detail activity
                        startActivity(Intent(requireContext(), NewsDetailOpinionActivity::class.java).apply {
                            putExtra("news_detail", news)
                            putExtra("isFromOpinion", true)
                        })
                    }

                    news.cat_slug?.contains("opinion", true) == true -> {
                        //open opinion detail activity
                        startActivity(Intent(requireContext(), NewsDetailOpinionActivity::class.java).apply {
                            putExtra("news_detail", news)
                            putExtra("isFromOpinion", true)
                        })
                    }

                    news.cat_slug?.contains("bibidha", true) == true -> {
                        //open opinion detail activity
                        startActivity(Intent(requireContext(), NewsDetailOpinionActivity::class.java).apply {
                            putExtra("news_detail", news)
                            putExtra("isFromOpinion", true)
                        })
                    }

                    else -> {
                        startActivity(intent)
                    }
                }
            }

            override fun onSeeAll(slug: String) {

            }

            override fun onCategorySelected(position: Int, categoryId: String, categorySlug: String) {

            }

            override fun onTopItemClicked(link: String, layout: String, title: String) {
                TODO("Not yet implemented")
            }

            override fun onNewsAudioPlay(news: News) {

            }
        }, object : SearchItemClickListener {
            override fun onSearchItemClick(slug: String) {

            }

        },viewModel.preferenceLab.darkMode)
        binding.erView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            setController(authorFragmentController)
            // The controller starts with the same list object the view model holds. After the
            // first page is appended, it gets a new list and the view model's list is not updated.
            authorFragmentController.authorNewsList = viewModel.authorNewsList
            adapter = authorFragmentController.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {

                    (recyclerView.layoutManager as LinearLayoutManager).apply {
                        val totalItemCount = itemCount
                        val lastVisibleItem = findLastVisibleItemPosition()
                        // Load the next page once the last item becomes visible
                        if (!loading) {
                            // Example: with 15 rows, a load starts when row 14 is the last
                            // visible. With no rows, itemCount is 0 and
                            // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1),
                            // so the check also passes on an empty list.
                            if (lastVisibleItem == totalItemCount - 1) {
                                // The flag is read per type, so one tab reaching its end does not
                                // stop the other from paging.
                                val allDataFetched = if (fragType.contains("latest_news", true)) {
                                    viewModel.latestAllDataFetched
                                } else {
                                    viewModel.topViewedAllDataFetched
                                }
                                if (!allDataFetched && viewModel.authorId != 0) {
                                    // Set before the request so further scroll callbacks during
                                    // the request start no second load.
                                    loading = true
                                    // The page number comes from the persisted per-type counter.
                                    // It advances only after a non-null, non-empty success, so a
                                    // failed request asks for the same page again on the next
                                    // scroll to the end.
                                    viewModel.paginatedIndex = if (fragType.contains("latest_news", true)) {
                                        systemPrefManager.authorPaginatedRecentPage
                                    } else {
                                        systemPrefManager.authorPaginatedTopViewedPage
                                    }
                                    val background: LiveData<Resource<AuthorDetailPaginatedResponse>> =
                                            viewModel.getAuthorDetailPaginated(viewModel.authorId, fragType, viewModel.paginatedIndex)
                                    // Each request gets a new LiveData, observed with the view
                                    // lifecycle so updates stop once this view is destroyed.
                                    background.observe(viewLifecycleOwner) {
                                        when (it.status) {
                                            Resource.Status.SUCCESS -> {
                                                // Loading is cleared on SUCCESS and ERROR but not on
                                                // LOADING, so another request can start only after
                                                // the current one finishes.
                                                loading = false
                                                binding.srlHome.isRefreshing = false
                                                // An empty article list ends paging for this type. A
                                                // null data or article list does not count as empty
                                                // and falls to the else branch, which appends
                                                // nothing but still advances the page counter.
                                                if (it.data?.articles?.isEmpty() == true) {
                                                    if (fragType.contains("latest_news", true)) {
                                                        viewModel.latestAllDataFetched = true
                                                    } else {
                                                        viewModel.topViewedAllDataFetched = true
                                                    }
                                                } else {
                                                    val articles = authorFragmentController.authorNewsList ?: ArrayList()
                                                    val responseData = it.data?.articles ?: arrayListOf()
                                                    // The new page goes after the rows already
                                                    // shown, so 10 existing rows plus a 5-item page give
                                                    // 15 rows with the new five last.
                                                    val arrayList: ArrayList<News> = ArrayList(articles + responseData)
                                                    // A new list is assigned instead of mutating the old
                                                    // one, and requestModelBuild below rebuilds the rows
                                                    // from it.
                                                    authorFragmentController.authorNewsList = arrayList
                                                    // Kept on the fragment so the next onViewCreated
                                                    // restores all pages loaded so far.
                                                    loadedNews = arrayList
                                                    if (fragType.contains("latest_news", true)) {
                                                        systemPrefManager.authorPaginatedRecentPage++
                                                    } else {
                                                        systemPrefManager.authorPaginatedTopViewedPage++
                                                    }
                                                    authorFragmentController.requestModelBuild()
                                                }
                                            }

                                            Resource.Status.ERROR -> {
                                                loading = false
                                                binding.srlHome.isRefreshing = false
                                            }

                                            Resource.Status.LOADING -> {
                                                binding.srlHome.isRefreshing = true
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    }


                }
            })
        }
        // Puts the controller into the Success state once the list and adapter are attached.
        authorFragmentController.setState(BaseControllerState.Success)
    }


}
