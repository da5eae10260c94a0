/*
 * Builds the home screen from two Epoxy controllers, one for the drawer's side navigation and one
 * for the main feed, both fed the same HomeDataResponseModel. Data comes either from the view
 * model's saved copies or from the LiveData that loadHomeData observes, and each arrival sets the
 * controllers' models and then their Success state. Click listeners passed into the controllers
 * open activities or navigation destinations, while tab and category picks travel through view
 * model LiveData whose observers set controller fields and request a rebuild. The feed is saved to
 * the view model on stop and restored when audio was last started from the home feed. The
 * controllers are created in onViewCreated, so onResume and onStop rely on it having run first.
 */
package com.fenverio.ui.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.preload.EpoxyModelPreloader
import com.airbnb.epoxy.addGlidePreloader
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.HomeDataResponseModel
import com.fenverio.data.model.UpdatePollDataResponse
import com.fenverio.data.model.News
import com.fenverio.data.model.vo.Resource
import com.fenverio.databinding.FragmentHomeBinding
import com.fenverio.ui.audioAll.AudioAllActivity
import com.fenverio.ui.author.LekhakDetailActivity
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.ui.category.CategoryNewsActivity
import com.fenverio.ui.common.custom.CommonWebViewActivity
import com.fenverio.ui.common.interface_.CartoonItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.PollClickListener
import com.fenverio.ui.common.interface_.SideNavItemClickListener
import com.fenverio.ui.common.utils.FragmentViewBindingDelegate
import com.fenverio.ui.epaper.EPaperActivity
import com.fenverio.ui.home.controller.HomeMainContentFragmentController
import com.fenverio.ui.home.controller.HomeSideNavFragmentController
import com.fenverio.ui.latest.LatestNewsActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailLiveActivity
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity
import com.fenverio.ui.poll.PollArchiveActivity
import com.fenverio.ui.search.SearchActivity
import com.fenverio.ui.setting.SettingActivity
import com.fenverio.utils.getAndroidId
import com.fenverio.utils.loadProfileImage
import com.fenverio.utils.toInitials
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {

    private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentHomeBinding::class.java)
    private val binding by bindingDelegate

    /**
     * Scoped to the activity, so homeData, dataLoaded and featureTagName outlive this fragment's
     * view and are seen again when the view is recreated.
     */
    private val viewModel by activityViewModels<HomeViewModel>()

    /**
     * Both controllers are assigned in onViewCreated; onResume and onStop read
     * mainContentController, so neither may run before that.
     */
    private lateinit var mainContentController: HomeMainContentFragmentController
    private lateinit var sideNavController: HomeSideNavFragmentController

    /**
     * True from onViewCreated until the next onPause. The first onResume after a fresh view skips
     * the reload because onViewCreated already filled the feed, while later resumes see false and
     * refresh.
     */
    private var viewCreated = false
    /**
     * Held in fields as the id and answer index of the latest poll click.
     */
    private var pollId = ""
    private var pollAnswerIndex = -1
    /**
     * Filled from preferences by updateProfile each time it runs.
     */
    private var userImage = ""
    private var userName = ""

    override fun onPause() {
        super.onPause()
        // Marks the next onResume as a return to this screen, so it reloads recent data and the
        // profile.
        viewCreated = false
    }

    override fun onResume() {
        super.onResume()
        applyLightSystemBars()

        // Align the drawer below the app bar once its height is known
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine runs in the view's lifecycle scope and is cancelled with the view; the
            // 50 ms wait lets a layout pass give the app bar its height, which reads as 0 before
            // the view is measured.
            delay(50)
            val appBarHeight = binding.appBarMain.abl.height
            val params =
                binding.navigationDrawerContainer.layoutParams as ViewGroup.MarginLayoutParams
            // For example, an app bar 168 px tall pushes the drawer container 168 px down, leaving
            // the app bar uncovered.
            params.topMargin = appBarHeight
            binding.navigationDrawerContainer.layoutParams = params
        }

        if (!viewCreated) {
            // Reloads only when there is no saved feed or playback was not started from home
            // (compared ignoring case). If the user started audio from the feed and came back, the
            // controller keeps the feed it has.
            if (viewModel.homeData == null || !PlaybackManager.audioFrom.equals(
                    "home",
                    true
                )
            ) {
                val recentHomeData = viewModel.getRecentHomeData()
                // The recent data replaces the feed only when homeSection, categories and extras
                // all have entries; a null homeSection counts as empty, and if any list is empty
                // the controller keeps what it already shows.
                if (recentHomeData.homeSection?.isNotEmpty() == true && recentHomeData.categories.isNotEmpty() &&
                    recentHomeData.extras.isNotEmpty()
                ) {
                    mainContentController.models = recentHomeData
                    mainContentController.setState(BaseControllerState.Success)
                }
            }
            // The profile is re-read from preferences on every return to this screen, not only on
            // view creation.
            updateProfile()
        }

        (requireActivity() as MainActivity).setStatusBarColor(R.color.white)
    }

    override fun onStop() {
        super.onStop()
        // Saves the controller's feed so a later onViewCreated or onResume can reuse it; the cast
        // throws if models holds anything other than a HomeDataResponseModel or null.
        viewModel.homeData = mainContentController.models as HomeDataResponseModel?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true

        val drawerLayout = binding.drawerLayout
        val navigationDrawerContainer = binding.navigationDrawerContainer
        // A transparent scrim leaves the content beside the open drawer undimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT)

        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                // The menu button shows the close icon while the drawer is open and the hamburger
                // icon once it is closed.
                binding.appBarMain.logoMenu.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_icon_nav_close,
                        null
                    )
                )
            }

            override fun onDrawerClosed(drawerView: View) {
                binding.appBarMain.logoMenu.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_icon_hambergermenu,
                        null
                    )
                )
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

        val params =
            navigationDrawerContainer.layoutParams as ViewGroup.MarginLayoutParams

        val display = requireActivity().windowManager.defaultDisplay
        val size = DisplayMetrics()
        display.getRealMetrics(size)

        val rect = Rect()
        binding.appBarMain.abl.getGlobalVisibleRect(rect)

        // getRealMetrics reports the full display size, including system bar areas, so the drawer
        // container is made exactly as wide as the screen.
        val width = size.widthPixels
        params.width = width

        navigationDrawerContainer.layoutParams = params

        binding.appBarMain.logoMenu.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.START)
        }

        val sideNavListener = object : SideNavItemClickListener {
            override fun onPhoneClick(phoneNumber: String?) {

                val intent = Intent(Intent.ACTION_DIAL)
                // A null number is interpolated as the text "null" in the URI.
                intent.data = Uri.parse("tel:$phoneNumber")
                // Checking for a handler first avoids starting an intent no app can take; without
                // one a toast is shown instead.
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(requireContext(), "No dialer app found!", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onSearch(searchText: String) {
                // Only a zero-length query is rejected; text made of spaces passes and is sent as
                // the "isSearch" extra.
                if (searchText.isNotEmpty()) {
                    startActivity(
                        Intent(requireContext(), SearchActivity::class.java).putExtra(
                            "isSearch",
                            searchText
                        )
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Empty search not available",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            override fun onCategoryItemClicked(title: String?, slug: String?) {
                // The title is not passed on; only the slug reaches the category screen.
                startActivity(
                    Intent(requireContext(), CategoryNewsActivity::class.java).putExtra("newsSlug", slug)
                )
            }

            override fun onReadEPaper() {
                startActivity(Intent(requireContext(), EPaperActivity::class.java))
            }

            // The subscription row has no screen of its own in this app.
            override fun onFooterItemClicked() {}
        }

        sideNavController = HomeSideNavFragmentController(
            requireContext(),
            sideNavListener,
            systemPrefManager.getStringPreference("Eng").toString()
        )

        val listener = object : NewsItemClickListener {
            // Tab selection in a feature section. The pair feeds tagId, whose observer rebuilds
            // the feed. featureSlug "feature <catId>" is split apart again in onSeeAll.
            override fun onTagSelected(position: Int, tagId: String?, tagName: String?) {
                viewModel.mutableTagId.value = Pair(tagId ?: "", position)
                viewModel._featureSlug.value = "feature $tagId"
                viewModel.featureTagName = tagName ?: ""
            }

            // The fixed slugs "poll_archive", "latest" and "oped" are checked first. A slug
            // starting with "feature" is then split on spaces, so "feature 42" gives the tag id
            // "42", while a bare "feature" gives an empty id and falls through. A null tagId in
            // onTagSelected yields "feature null" and so the tag id "null". What remains goes to
            // the audio list for "Audio Articles" in any case, or else to the category screen.
            override fun onSeeAll(newsSlug: String) {
                when (newsSlug) {
                    "poll_archive" -> {
                        startActivity(Intent(requireContext(), PollArchiveActivity::class.java))
                    }
                    "latest" -> {
                        startActivity(Intent(requireContext(), LatestNewsActivity::class.java))
                    }
                    "oped" -> {
                        findNavController().navigate(
                            R.id.action_homeFragment_to_lekhekFragment,
                            null,
                            null
                        )
                    }
                    else -> {
                        val tagSlugFull = if (newsSlug.startsWith("feature")) {
                            val slagSplit = newsSlug.split(" ")
                            if (slagSplit.size > 1) slagSplit[1] else ""
                        } else ""

                        if (tagSlugFull.isNotEmpty()) {
                            // The tag name comes from the last onTagSelected, not from the slug.
                            val tagNameFull = viewModel.featureTagName
                            startActivity(
                                Intent(requireContext(), CategoryNewsActivity::class.java)
                                    .putExtra("featureNewsTagName", tagNameFull)
                                    .putExtra("featureNewsTagID", tagSlugFull)
                            )
                        } else {
                            if (newsSlug.equals("Audio Articles", true)) {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        AudioAllActivity::class.java
                                    ).putExtra("newsSlug", newsSlug)
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        CategoryNewsActivity::class.java
                                    ).putExtra("newsSlug", newsSlug)
                                )
                            }
                        }
                    }
                }
            }

            // Routes an item by its layout. "epaper", "web", "video" and "games" are matched
            // case-sensitively, while "Category" and "tag" ignore case. Any other layout does
            // nothing.
            override fun onTopItemClicked(link: String?, layout: String?, title: String?) {
                if (layout == "epaper") {
                    val intent = Intent(requireContext(), EPaperActivity::class.java)
                    intent.putExtra("newsSlug", link)
                    startActivity(intent)
                } else if (layout == "web" || layout == "video") {
                    val intent = Intent(requireContext(), CommonWebViewActivity::class.java)
                    intent.putExtra("WEB_VIEW_INTENT", link)
                    startActivity(intent)
                } else if (layout == "games") {
                    findNavController().navigate(
                        R.id.action_homeFragment_to_gameFragment,
                        null,
                        null
                    )
                } else if (layout.equals("Category", true)) {
                    val intent = Intent(requireContext(), CategoryNewsActivity::class.java)
                    intent.putExtra("newsSlug", link)
                    startActivity(intent)
                } else if (layout.equals("tag", true)) {
                    val tagSlugFull = link ?: ""
                    // A null or empty link opens nothing; with a link, the title must be non-null
                    // or the !! below throws.
                    if (tagSlugFull.isNotEmpty()) {
                        val intent = Intent(requireContext(), CategoryNewsActivity::class.java)
                        intent.putExtra("featureNewsTagName", title!!)
                        intent.putExtra("featureNewsTagID", tagSlugFull)
                        startActivity(intent)
                    }
                }
            }

            override fun onCategorySelected(position: Int, categoryId: String?, categorySlug: String?) {
                // Feeds catId, whose observer rebuilds the feed; the slug goes to pradeshSlug,
                // whose observer only stores it on the controller.
                viewModel.mutableCatId.value = Pair(categoryId ?: "", position)
                viewModel._pradeshSlug.value = categorySlug
            }

            override fun onNewsDetailOpen(news: News) {
                // Lowercasing with Locale.ROOT lets "LIVE" or "Live" match without depending on
                // the device locale; a null layout never matches.
                val layOut = news.layout?.lowercase(Locale.ROOT)
                if (layOut == "live") {
                    startActivity(
                        Intent(
                            requireContext(),
                            NewsDetailLiveActivity::class.java
                        ).putExtra("news_detail", news)
                    )
                } else {
                    var intent = Intent(requireContext(), NewsDetailActivity::class.java)
                        .putExtra("news_detail", news)

                    // The opinion screen is chosen when the layout is "oped" or the category slug
                    // is "opinion" or "bibidha", all ignoring case; the intent is replaced and
                    // carries the extra isFromOpinion flag.
                    if (news.layout?.equals("oped", true) == true || news.cat_slug?.equals(
                            "opinion",
                            true
                        ) == true ||
                        news.cat_slug?.equals("bibidha", true) == true
                    ) {
                        intent = Intent(requireContext(), NewsDetailOpinionActivity::class.java)
                            .putExtra("news_detail", news)
                            .putExtra("isFromOpinion", true)
                    }
                    startActivity(intent)
                }
            }

            override fun onAuthorOpen(authorId: String) {
                startActivity(
                    Intent(
                        requireContext(),
                        LekhakDetailActivity::class.java
                    ).putExtra("authorId", authorId)
                )
            }

            override fun onNewsAudioPlay(news: News) {
                // Null fields of the news item become empty strings here.
                val audioInfo = AudioInfo(
                    news.news_id ?: "",
                    news.title ?: "",
                    news.summary_en ?: "",
                    news.audioLink ?: "",
                    news.thumb_path ?: "",
                    false,
                    0L,
                    news.permalink ?: "",
                    news.cat_slug ?: "",
                )
                // Playback needs a non-empty audio link. The service calls are skipped when the
                // service is null, but audioFrom is still set to "home", which makes onResume and
                // onViewCreated keep the saved feed.
                if (audioInfo.audioUrl.isNotEmpty()) {
                    (activity as MainActivity).radioPlayerService?.setFromRadio(false)
                    (activity as MainActivity).radioPlayerService?.playAudio(
                        audioInfo
                    )
                    PlaybackManager.audioFrom = "home"
                } else {
                    Toast.makeText(requireContext(), "No Audio found", Toast.LENGTH_SHORT).show()
                }
            }
        }

        val pollListener = object : PollClickListener {
            // Each click logs an analytics event, records the click and observes the LiveData
            // returned by updatePollAnswer, which is given the answer index and the device's
            // Android id; every click adds another observer.
            override fun onPollClick(index: Int, pollId: String) {
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("ANDROID_EK_POLL_ANSWER_SUBMITTED", null)
                // The qualified name is needed because the parameter pollId shadows the field.
                this@HomeFragment.pollId = pollId
                pollAnswerIndex = index
                val result = viewModel.updatePollAnswer(
                    index,
                    getAndroidId(requireContext())
                )
                result.observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            // The flag, the answer index and the returned poll are set before the
                            // rebuild below reads them.
                            mainContentController.isPollUpdated = true
                            mainContentController.updatedPollAnswerIndex = index
                            mainContentController.activeUpdatedPoll =
                                (it.data as UpdatePollDataResponse?)?.data
                            // The rebuild takes the voted poll from the feed's poll section,
                            // so the counts that came back replace the loaded ones there.
                            (mainContentController.models as HomeDataResponseModel?)?.let { feed ->
                                feed.homeSection = feed.homeSection?.map { section ->
                                    if (section.activePoll?.id == pollId) section.copy(activePoll = mainContentController.activeUpdatedPoll) else section
                                }
                            }
                            // The vote is stored both as votePoll and as an int keyed by the poll
                            // id, so answer 2 on poll "p7" writes p7 → 2.
                            viewModel.preferenceLab.votePoll = pollId
                            viewModel.preferenceLab.preferences.edit()
                                .putInt(pollId, index)
                                .apply()
                            mainContentController.requestModelBuild()
                            mainContentController.setState(BaseControllerState.Success)
                        }
                        Resource.Status.ERROR -> {
                            Timber.d(
                                "data error",
                                Gson().toJson((it.data as UpdatePollDataResponse?)?.data)
                            )
                            // Only the flag is cleared; no rebuild is requested, so the feed keeps
                            // what it showed.
                            mainContentController.isPollUpdated = false
                        }
                        Resource.Status.LOADING -> {}
                    }
                }
            }
        }

        val cartoonListener = object : CartoonItemClickListener {
            override fun onAllCartoonItemClicked(categoryId: Int) {
                // categoryId is ignored; every tap opens the audio list with the slug "cartoon".
                startActivity(Intent(requireContext(), AudioAllActivity::class.java).putExtra("newsSlug", "cartoon"))
            }
        }
        val preferenceLab = viewModel.preferenceLab
        // The last argument is read once, here: the audio the player service holds at this moment,
        // or null when the service or its value is absent.
        mainContentController = HomeMainContentFragmentController(
            requireContext(), listener, systemPrefManager.getStringPreference(
                "Eng"
            ).toString(),
            pollListener,
            cartoonListener,
            preferenceLab,
            (activity as MainActivity).radioPlayerService?.audioFileToPlay?.value
        )
        val navLayoutManager = LinearLayoutManager(requireContext())
        val homeLayoutManager = LinearLayoutManager(requireContext())

        with(binding.ervNavView) {
            this.layoutManager = navLayoutManager
            setHasFixedSize(true)
            setController(sideNavController)
        }
        binding.ervNavView.adapter = sideNavController.adapter

        with(binding.ervHome) {
            this.layoutManager = homeLayoutManager
            setHasFixedSize(true)
            setController(mainContentController)
        }
        // Adds Glide preloading to the feed. The empty id list makes Epoxy preload for each
        // model's root view, and the metadata, view signature and request come from the helpers in
        // this package.
        binding.ervHome.addGlidePreloader(
            Glide.with(binding.ervHome),
            preloader = EpoxyModelPreloader.with(
                emptyList<Int>(),
                EpoxyModel::class.java,
                HomeFragmentViewMetadataProvider,
                HomeFragmentPreloadFilter,
                HomeFragmentPreloadRequestFactory()
            )
        )

        binding.ervHome.adapter = mainContentController.adapter
        // With saving enabled, both RecyclerViews keep their state, such as scroll position,
        // across view recreation.
        binding.ervHome.isSaveEnabled = true
        binding.ervNavView.isSaveEnabled = true

        // With no item animator, rebuilds after poll votes or tab switches swap items without
        // animation.
        binding.ervHome.itemAnimator = null
        binding.ervHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Only the start of a drag is reported to MainActivity; settling and idle are
                    // just printed.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        (activity as MainActivity).onHomeScrollStarted()
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        println("Scroll Settling")
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        println("The RecyclerView is not scrolling")
                    }
                }
            }
        })

        updateProfile()

        // After a successful load, and with a cached home response present, no request is made.
        // The feed uses the saved homeData only when audio was started from home, while the side
        // nav always takes the recent data.
        if (viewModel.dataLoaded && systemPrefManager.newsHomeData != null) {
            binding.srlHome.isRefreshing = false
            if (viewModel.homeData != null && PlaybackManager.audioFrom.equals("home", true)) {
                mainContentController.models = viewModel.homeData
            } else {
                mainContentController.models = viewModel.getRecentHomeData()
            }
            sideNavController.models = viewModel.getRecentHomeData()
            mainContentController.setState(BaseControllerState.Success)
            sideNavController.setState(BaseControllerState.Success)
        } else {
            loadHomeData()
        }

        viewModel.tagId.observe(viewLifecycleOwner) {
            mainContentController.tagId = it.first
            mainContentController.tabPosition = it.second
            mainContentController.requestModelBuild()
        }

        viewModel.catId.observe(viewLifecycleOwner) {
            mainContentController.catId = it.first
            mainContentController.catPosition = it.second
            mainContentController.requestModelBuild()
        }

        // Unlike tagId and catId, pradeshSlug and featureSlug only store their value on the
        // controller; no rebuild is requested for them.
        viewModel.pradeshSlug.observe(viewLifecycleOwner) {
            mainContentController.pradeshSlug = it
        }

        viewModel.featureSlug.observe(viewLifecycleOwner) {
            mainContentController.featureSlug = it
        }

        binding.appBarMain.ivProfile.setOnClickListener {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }

        binding.srlHome.setOnRefreshListener {
            loadHomeData()
        }

        // Back first closes an open drawer, then scrolls the feed to the top when its first
        // visible item is past 0, then pops the nav stack, and it finishes the activity when
        // nothing is left to pop. An empty list reports -1 and goes straight to popping. The
        // callback is bound to the view's lifecycle and is removed with it.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawers()
                    } else if (((binding.ervHome.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0) > 0) {
                        binding.ervHome.smoothScrollToPosition(0)
                    } else {
                        if (!findNavController().popBackStack()) {
                            requireActivity().finish()
                        }
                    }
                }
            })

        // The indicator starts from systemPrefManager's value, then follows preferenceLab's
        // LiveData, which also delivers its current value, if it has one, once the view is
        // started.
        if (systemPrefManager.getNewNotification().value == true) {
            binding.appBarMain.notificationIndicator.visibility = View.VISIBLE
        } else {
            binding.appBarMain.notificationIndicator.visibility = View.GONE
        }
        viewModel.preferenceLab.getNewNotification().observe(viewLifecycleOwner) {
            if (it) {
                binding.appBarMain.notificationIndicator.visibility = View.VISIBLE
            } else {
                binding.appBarMain.notificationIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * SUCCESS marks the data loaded, stops the refresh spinner, caches the response and pushes it
     * to both controllers; its non-null cast throws if the data is null. ERROR only clears
     * dataLoaded and the spinner, so the shown feed stays and the next onViewCreated fetches
     * again. LOADING shows any data it carries, or else a loading state on the feed only. Each
     * call, including every pull to refresh, adds another observer.
     */
    private fun loadHomeData() {
        viewModel.getHomeData().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.dataLoaded = true
                    binding.srlHome.isRefreshing = false
                    viewModel.preferenceLab.newsHomeData = it.data as HomeDataResponseModel
                    sideNavController.models = it.data
                    sideNavController.setState(BaseControllerState.Success)
                    mainContentController.models = it.data
                    mainContentController.setState(BaseControllerState.Success)
                }
                Resource.Status.ERROR -> {
                    viewModel.dataLoaded = false
                    binding.srlHome.isRefreshing = false
                }
                Resource.Status.LOADING -> {
                    if (it.data != null) {
                        sideNavController.models = it.data
                        sideNavController.setState(BaseControllerState.Success)
                        mainContentController.models = it.data
                        mainContentController.setState(BaseControllerState.Success)
                    } else {
                        mainContentController.setState(BaseControllerState.Loading())
                    }
                }
            }
        }
    }

    /**
     * Without user details, the default profile icon is shown. A user with a name gets the stored
     * image, or the name's initials when no image is stored, and a user with an empty name gets a
     * circle background and the image view.
     */
    private fun updateProfile() {
        if (systemPrefManager.userDetailsModel != null) {
            userImage = systemPrefManager.getStringPreference("prefs_userimage").toString()
            userName = systemPrefManager.getStringPreference("prefs_username").toString()

            if (userName != "") {
                if (!userImage.isNullOrEmpty()) {
                    binding.appBarMain.imageViewProfile.visibility = View.VISIBLE
                    binding.appBarMain.imageViewProfile.run {
                        loadProfileImage(userImage)
                    }
                } else {
                    binding.appBarMain.imageViewProfile.visibility = View.GONE
                    binding.appBarMain.textViewNoImage.visibility = View.VISIBLE
                    binding.appBarMain.textViewNoImage.text = toInitials(userName)
                }
            } else {
                binding.appBarMain.ivProfile.setBackgroundResource(R.drawable.bg_circle)
                binding.appBarMain.imageViewProfile.visibility = View.VISIBLE
                binding.appBarMain.textViewNoImage.visibility = View.GONE
            }
        } else {
            binding.appBarMain.ivProfile.background = null
            binding.appBarMain.textViewNoImage.text = ""
            binding.appBarMain.imageViewProfile.visibility = View.VISIBLE
            binding.appBarMain.imageViewProfile.setImageResource(R.drawable.ic_icon_profile)
            binding.appBarMain.textViewNoImage.visibility = View.GONE
        }
    }
}
