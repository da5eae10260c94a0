/*
 * Shows an author-focused news list in an Epoxy-driven RecyclerView, fed by a view model scoped to
 * the host activity. onViewCreated builds the controller with click listeners that route each tap
 * to a different activity, then wires up the list. It either reuses data that was already loaded
 * or calls loadAuthorData, which observes the view model's Resource stream and turns each status
 * into a controller state. The view model's dataLoaded flag is the state shared across view
 * recreations: success sets it and error clears it. Pull-to-refresh and the error retry both
 * re-enter loadAuthorData.
 */
package com.fenverio.ui.author

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.data.model.vo.Resource
import com.fenverio.databinding.EpoxyRecycleViewFragmentLayoutBinding
import com.fenverio.ui.author.controller.LekhekFragmentController
import com.fenverio.ui.author.list.LekhekListActivity
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.ui.category.CategoryNewsActivity
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.SearchItemClickListener
import com.fenverio.ui.common.utils.FragmentViewBindingDelegate
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.newsDetail.NewsDetailLiveActivity
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity
import com.fenverio.ui.search.SearchActivity
import com.fenverio.utils.getErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class LekhekFragment : Hilt_LekhekFragment(R.layout.epoxy_recycle_view_fragment_layout) {

    private val bindingDelegate: FragmentViewBindingDelegate<EpoxyRecycleViewFragmentLayoutBinding> =
        FragmentViewBindingDelegate(
            this,
            EpoxyRecycleViewFragmentLayoutBinding::class.java
        )
    private val binding: EpoxyRecycleViewFragmentLayoutBinding by bindingDelegate
    /**
     * Scoped to the activity, so the view model and its dataLoaded flag outlive this fragment's
     * view and survive navigating away and back.
     */
    val viewModel: LekhekViewModel by activityViewModels()
    lateinit var authorFragmentController: LekhekFragmentController


    override fun onResume() {
        super.onResume()
        // The safe cast leaves the status bar colour unchanged when the host is not MainActivity.
        applyLightSystemBars()
        (requireActivity() as? MainActivity)?.setStatusBarColor(R.color.white)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.tb.title = getString(R.string.title_writer)

        val context = requireContext()

        authorFragmentController = LekhekFragmentController(context, object : NewsItemClickListener {
            override fun onTagSelected(position: Int, tagId: String, tagName: String) {
                TODO()
            }

            override fun onSeeAll(newsSlug: String) {
                // "top_author" is a sentinel slug that opens the full author list. Any other slug,
                // for example "politics", is forwarded to the category screen as the "newsSlug"
                // extra.
                if (newsSlug == "top_author") {
                    val intent = Intent(requireContext(), LekhekListActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(requireContext(), CategoryNewsActivity::class.java)
                    intent.putExtra("newsSlug", newsSlug)
                    startActivity(intent)
                }
            }

            override fun onTopItemClicked(link: String, layout: String, title: String) {
                TODO()
            }

            override fun onCategorySelected(position: Int, categoryId: String, categorySlug: String) {
                //empty
            }


            override fun onNewsAudioPlay(news: News) {

            }

            override fun onAuthorOpen(authorId: String) {
                // The value is passed to the detail screen as the author id.
                val intent = Intent(requireContext(), LekhakDetailActivity::class.java)
                intent.putExtra("authorId", authorId)
                startActivity(intent)

            }

            override fun onNewsDetailOpen(news: News) {
                // Lowercasing lets "LIVE" or "Live" match. A null layout compares as not equal, so
                // it falls through to the opinion screen.
                if (news.layout?.lowercase() == "live") {
                    val intent = Intent(requireContext(), NewsDetailLiveActivity::class.java)
                    intent.putExtra("news_detail", news)
                    startActivity(intent)
                } else {
                    val intent = Intent(requireContext(), NewsDetailOpinionActivity::class.java)
                    intent.putExtra("news_detail", news)
                    // Only the opinion branch sets this flag; the live screen receives just the
                    // news object.
                    intent.putExtra("isFromOpinion", true)
                    startActivity(intent)
                }
            }
        }, object : SearchItemClickListener {
            override fun onSearchItemClick(search_text: String) {
                // An empty query never launches a search and shows a toast instead. The search
                // screen is always scoped to the "oped" category.
                if (search_text.isNotEmpty()) {
                    val intent = Intent(requireContext(), SearchActivity::class.java)
                    intent.putExtra("isSearch", search_text)
                    intent.putExtra("searchCategory", "oped")
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.empty_search), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        authorFragmentController.isAuthorDetail = true

        val linearLayoutManager = LinearLayoutManager(requireContext())
        // The controller's adapter is set explicitly alongside setController, so the list is bound
        // to the same adapter the controller fills.
        binding.erView.apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            setController(authorFragmentController)
            adapter = authorFragmentController.adapter
        }
        // Lets the RecyclerView save and restore its own state, such as the layout manager's
        // scroll position, across view recreation.
        binding.erView.isSaveEnabled = true
        binding.erView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState);
                when (newState) {
                    // 0 - SCROLL_STATE_IDLE Constant Field
                    RecyclerView.SCROLL_STATE_IDLE -> println("The RecyclerView is not scrolling")
                    // 1 - SCROLL_STATE_DRAGGING Constant Field
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        (activity as MainActivity).onListDragged()
                    }
                    // 2 - SCROLL_STATE_SETTLING Constant Field
                    RecyclerView.SCROLL_STATE_SETTLING -> println("Scroll Settling")
                }
            }
        })

        // On return to this screen after a successful load, the models held by the view model are
        // shown immediately without starting a new request. The !! on the next line assumes
        // recentAuthorData was filled whenever this check passes.
        if (viewModel.dataLoaded && systemPrefManager.authorScreenData != null) {
            binding.srlHome.isRefreshing = false
            authorFragmentController.models = viewModel.recentAuthorData!!
            authorFragmentController.setState(BaseControllerState.Success)
            authorFragmentController.requestModelBuild()
        } else {
            loadAuthorData()
        }

        // A pull-to-refresh always starts a new request, even when data is already on screen.
        binding.srlHome.setOnRefreshListener {
            loadAuthorData()
        }

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not registered twice after recreation. If the navigation stack has nothing left
        // to pop, the activity is finished instead.
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) /* enabled by default */ {
                override fun handleOnBackPressed() {
                    if (!findNavController().popBackStack()) {
                        requireActivity().finish()
                    }
                }
            }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Each call registers an observer bound to the view lifecycle. The observer therefore stops
     * when the view is destroyed and never touches a stale binding.
     */
    private fun loadAuthorData() {
        viewModel.getAuthorData().observe(viewLifecycleOwner) { it ->
            Timber.d("Author %s", Gson().toJson(it))
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    Timber.d("Author %s", Gson().toJson(it.data))
                    viewModel.dataLoaded = true
                    binding.srlHome.isRefreshing = false
                    // The successful payload is also written to preferences, which is what the
                    // stored-data check in onViewCreated reads on a later visit.
                    viewModel.preferenceLab.authorScreenData = it.data
                    authorFragmentController.models = it.data
                    authorFragmentController.setState(BaseControllerState.Success)
                }
                Resource.Status.LOADING -> {
                    // Data that arrives while still loading is shown at once as a success state,
                    // so the list is not blanked by a spinner. The spinner appears only when
                    // nothing is available yet.
                    if (it.data != null) {
                        authorFragmentController.models = it.data
                        authorFragmentController.setState(BaseControllerState.Success)
                    } else {
                        authorFragmentController.setState(BaseControllerState.Loading())
                    }
                }
                // Clearing the flag forces a fresh load the next time the view is created; the
                // models already set on the controller stay on screen. With none, the loading
                // state gives way to the error, whose retry loads again.
                Resource.Status.ERROR -> {
                    viewModel.dataLoaded = false
                    binding.srlHome.isRefreshing = false
                    // The error view replaces the list only when the controller has no models at
                    // all. Otherwise the failure is silent apart from the refresh indicator
                    // stopping.
                    if (authorFragmentController.models == null) {
                        authorFragmentController.setState(BaseControllerState.Error(
                            getString(R.string.error), it.getErrorMessage(), { loadAuthorData() }, it.exception
                        ))
                    }
                }
            }
        }
    }
}
