/*
 * Shows the multimedia screen: a scrolling list of radio, TV, video and audio sections, with a tab
 * strip that narrows which sections are shown. loadData watches the view model's feed and hands
 * each cached or fresh result to MultimediaFragmentController as its models;
 * updateContainerVisibility hides tabs that have no content. A tab click stores its index and
 * title in the shared view model, and applyTabStyles recolours the tab icons, sets the
 * controller's section flags and asks for a model rebuild. Play clicks go to MainActivity's player
 * service and set PlaybackManager.audioFrom to "multimedia"; onStop saves the current models, and
 * onResume and onViewCreated use that tag to choose between the saved models and recent data.
 * onViewCreated must run before onResume or onStop, because it creates the controller both of them
 * use.
 */
package com.fenverio.ui.multimedia

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.ExtraTop
import com.fenverio.data.model.KantipurSoundData
import com.fenverio.data.model.Multimedia
import com.fenverio.data.model.MultimediaDataResponseModel
import com.fenverio.data.model.News
import com.fenverio.data.model.RadioLink
import com.fenverio.data.model.vo.Resource
import com.fenverio.databinding.FragmentMultimediaBinding
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.ui.common.interface_.MultimediaItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.utils.FragmentViewBindingDelegate
import com.fenverio.ui.audioAll.AudioAllActivity
import com.fenverio.ui.author.LekhakDetailActivity
import com.fenverio.ui.category.CategoryNewsActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.multimedia.controller.MultimediaFragmentController
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailLiveActivity
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity
import com.fenverio.utils.getAndroidId
import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent

/**
 * Hilt injects this fragment through its base class, and the layout id passed to that base class
 * is the view the binding delegate binds to.
 */
@AndroidEntryPoint
class MultimediaFragment : Hilt_MultimediaFragment(R.layout.fragment_multimedia) {

    /**
     * Assigned only in onViewCreated. onResume and onStop read it, so reaching either before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var multimediaFragmentController: MultimediaFragmentController
    /**
     * Re-read from the activity's support action bar on every setupActionBar call, so it always
     * matches the toolbar installed last.
     */
    var actionBar: ActionBar? = null

    /**
     * Emptied at the start of every updateContainerVisibility call.
     */
    val topData: ArrayList<ExtraTop> = ArrayList()
    /**
     * Scoped to the hosting activity, so dataLoaded, multiMediaData, tagId and the selected tab
     * survive this fragment's view being destroyed and rebuilt.
     */
    val viewModel: MultimediaViewModel by activityViewModels()

    /**
     * Built by FragmentViewBindingDelegate from FragmentMultimediaBinding; every use in this class
     * happens from onViewCreated onward.
     */
    val binding: FragmentMultimediaBinding by FragmentViewBindingDelegate(
        this,
        FragmentMultimediaBinding::class.java
    )
    /**
     * Set true in onViewCreated and false in onStop. onResume reads it to tell a fresh view, which
     * onViewCreated has already filled, from a return after a stop, where the existing view may
     * need new models.
     */
    var viewCreated = false

    // Tints the drawable with the colour resource and hands back the binding (R8 had moved this
    // snippet into com.microsoft.clarity.A0.a.f).
    private fun tint(colorRes: Int, drawable: Drawable): FragmentMultimediaBinding {
        DrawableCompat.setTint(drawable, ContextCompat.getColor(requireContext(), colorRes))
        return binding
    }

    override fun onResume() {
        super.onResume()

        // Resetting the system UI flags to 0 and recolouring both bars on every resume restores
        // this screen's look after another screen changed the window.
        requireActivity().window.decorView.systemUiVisibility = 0
        requireActivity().window.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.mNaVColor)

        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.mBlack)

        // Runs only when resuming a view that was stopped. Models are replaced with recent data
        // unless a saved copy exists and the last playback came from this screen. Example: the
        // user plays audio here, leaves, and returns. onStop saved the models and audioFrom is
        // "multimedia", so the condition is false and the list stays as it was.
        if (!viewCreated) {

            if (viewModel.multiMediaData == null || !PlaybackManager.audioFrom.equals(
                    "multimedia",
                    true
                )
            ) {
                multimediaFragmentController.models = viewModel.getRecentMultiMediaData()
                multimediaFragmentController.setState(BaseControllerState.Success)
            }
        }

        (requireActivity() as MainActivity).setNavigationColor(R.color.mNaVColor)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Clearing viewCreated tells the next onResume that this view was already built. The
     * controller's models are copied into the view model so a later resume or view recreation can
     * restore them. The cast requires the models to be a Multimedia or null.
     */
    override fun onStop() {
        super.onStop()
        viewCreated = false
        viewModel.multiMediaData = multimediaFragmentController.models as Multimedia?
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.mBackground))

        // The toolbar must become the support action bar before setupActionBar, because
        // setupActionBar reads activity.supportActionBar.
        binding.tb.title = getString(R.string.title_multimedia)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.tb)
        setupActionBar(false)
        binding.tb.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.mTitleWhite))
        binding.abl.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.mBlack))

        val recyclerView = binding.erView
        // The controller gets the view lifecycle, the recycler view, a listener for news-style
        // items and a listener for playback items. Its last argument is the player service's
        // current audio, read once here. It is null when the service is absent.
        multimediaFragmentController = MultimediaFragmentController(
            this.lifecycle,
            activity,
            recyclerView,
            object : NewsItemClickListener {
                override fun onTagSelected(position: Int, tagId: String?, tagName: String?) {
                    // A null tag id becomes "". The pair goes into view model LiveData, and the
                    // observer further down copies it into the controller and rebuilds.
                    viewModel.tagId.value = Pair(tagId ?: "", position)
                }

                override fun onSeeAll(slug: String) {
                    // A slug containing "episode" opens AudioAllActivity only if it also holds a
                    // run of digits. Example: "episode-12" finds "12", which parses to 12, so the
                    // activity opens and the method returns. "episodes" without digits falls
                    // through to the checks below. A digit run too large for Int makes toInt throw
                    // NumberFormatException.
                    val isContainEpisode = slug.contains("episode")
                    if (isContainEpisode) {
                        val regex = "\\d+".toRegex()

                        val matchResult = regex.find(slug, 0)

                        val digitString = matchResult?.value
                        val digitInt = digitString?.toInt() // Convert to Int if found
                        if (digitInt != null) {
                            val intent = Intent(requireContext(), AudioAllActivity::class.java)
                            intent.putExtra("newsSlug", slug)
                            startActivity(intent)
                            return
                        }
                    }

                    // Otherwise "Audio Articles", compared without case, also goes to
                    // AudioAllActivity, and any other slug goes to CategoryNewsActivity. Each
                    // route passes the slug as "newsSlug".
                    if (slug.equals("Audio Articles", true)) {
                        val intent = Intent(requireContext(), AudioAllActivity::class.java)
                        intent.putExtra("newsSlug", slug)
                        startActivity(intent)
                    } else {
                        val intent = Intent(requireContext(), CategoryNewsActivity::class.java)
                        intent.putExtra("newsSlug", slug)
                        startActivity(intent)
                    }
                }

                override fun onTopItemClicked(link: String?, layout: String?, title: String?) {

                }

                override fun onCategorySelected(position: Int, categoryId: String?, categorySlug: String?) {

                }

                override fun onNewsDetailOpen(news: News) {
                    // Routing: a "live" layout in any case goes to the live screen. An "oped"
                    // layout or an "opinion" or "bibidha" category goes to the opinion screen,
                    // with isFromOpinion true. Anything else goes to NewsDetailActivity. A null
                    // layout or category matches none of these tests, because Kotlin's nullable
                    // equals returns false against a non-null string. Example: layout "Oped" with
                    // category "sports" opens the opinion screen.
                    if (news.layout?.lowercase() == "live") {
                        val intent = Intent(requireContext(), NewsDetailLiveActivity::class.java)
                        intent.putExtra("news_detail", news)
                        startActivity(intent)
                    } else {
                        var intent = Intent(requireContext(), NewsDetailActivity::class.java)
                        intent.putExtra("news_detail", news)

                        if (news.layout.equals("oped", ignoreCase = true) || news.cat_slug.equals(
                                "opinion",
                                ignoreCase = true
                            )
                            ||
                            news.cat_slug.equals("bibidha", ignoreCase = true)
                        ) {
                            // Replaces the intent built above, so the opinion screen's extras are
                            // all set here.
                            intent = Intent(requireContext(), NewsDetailOpinionActivity::class.java)
                            intent.putExtra("news_detail", news)
                            intent.putExtra("isFromOpinion", true)

                        }

                        startActivity(intent)
                    }
                }

                override fun onAuthorOpen(authorId: String) {
                    // The author id is passed on unchanged under "authorId".
                    val intent = Intent(requireContext(), LekhakDetailActivity::class.java)
                    intent.putExtra("authorId", authorId)
                    startActivity(intent)
                }

                override fun onNewsAudioPlay(news: News) {
                    // Null news fields become "". The item is marked not playing with position 0,
                    // and permalink and category are included.
                    val audioInfoTemp = AudioInfo(
                        news.news_id ?: "",
                        news.title ?: "",
                        news.summary_en ?: "",
                        news.audioLink ?: "",
                        news.thumb_path ?: "",
                        false,
                        0L,
                        news.permalink ?: "",
                        news.cat_slug ?: ""
                    )
                    // An empty audio link shows a toast and starts nothing. Otherwise the service
                    // is switched out of radio mode before playback, and only then is audioFrom
                    // tagged. If the service is null, the safe calls skip playback but the tag is
                    // still set.
                    if (audioInfoTemp.audioUrl.isNotEmpty()) {
                        (activity as MainActivity).radioPlayerService?.setFromRadio(false)
                        (activity as MainActivity).radioPlayerService?.playAudio(
                            audioInfoTemp
                        )
                        PlaybackManager.audioFrom = "multimedia"

                    } else {
                        Toast.makeText(
                            requireContext(),
                            "No Audio found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            },
            object : MultimediaItemClickListener {
                // Tags audioFrom before playback and starts audio without checking for an empty
                // link, unlike onNewsAudioPlay.
                override fun playNews(news: News) {
                    PlaybackManager.audioFrom = "multimedia"

                    val audioInfoTemp = AudioInfo(
                        news.news_id ?: "",
                        news.title ?: "",
                        news.summary_en ?: "",
                        news.audioLink ?: "",
                        news.thumb_path ?: "",
                        false,
                        0L,
                        news.permalink ?: "",
                        news.cat_slug ?: ""
                    )
                    (activity as MainActivity).radioPlayerService?.setFromRadio(false)
                    (activity as MainActivity).radioPlayerService?.playAudio(
                        audioInfoTemp
                    )

                }

                // Uses the show id as the item id and the episode title in both the title and
                // summary positions, with the seven-argument AudioInfo constructor.
                override fun playKantipurSound(news: KantipurSoundData) {
                    PlaybackManager.audioFrom = "multimedia"

                    val audioInfoTemp = AudioInfo(
                        news.show_id ?: "",
                        news.episode_title ?: "",
                        news.episode_title ?: "",
                        news.sound_link ?: "",
                        news.featured_image ?: "",
                        false,
                        0L
                    )
                    (activity as MainActivity).radioPlayerService?.setFromRadio(false)
                    (activity as MainActivity).radioPlayerService?.playAudio(
                        audioInfoTemp
                    )
                }

                // The only path that calls setFromRadio(true), so the player treats this stream as
                // radio.
                override fun playRadio(news: RadioLink) {
                    PlaybackManager.audioFrom = "multimedia"

                    val audioInfoTemp = AudioInfo(
                        news.id ?: "",
                        news.name ?: "",
                        news.description ?: "",
                        news.url ?: "",
                        news.thumb_path ?: "",
                        false,
                        0L
                    )
                    (activity as MainActivity).radioPlayerService?.setFromRadio(true)
                    (activity as MainActivity).radioPlayerService?.playAudio(
                        audioInfoTemp
                    )
                }

            }, (activity as MainActivity).radioPlayerService?.audioFileToPlay?.value
        )
        val layoutManager = LinearLayoutManager(requireContext())
        // The controller is attached before its adapter is set, so the recycler view is bound to
        // the controller that builds its rows.
        binding.erView.layoutManager = layoutManager
        binding.erView.setHasFixedSize(false)
        binding.erView.setController(multimediaFragmentController)
        binding.erView.adapter = multimediaFragmentController.adapter
        binding.erView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only the start of a drag has an effect, telling MainActivity that the content
            // scrolled. The idle and settling states just print to stdout.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        println("The RecyclerView is not scrolling")
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> (activity as MainActivity).onContentScrolled()

                    RecyclerView.SCROLL_STATE_SETTLING -> println("Scroll Settling")
                }
            }
        })
        binding.erView.setSaveEnabled(true)
        // Removing the item animator means model rebuilds on tab switches replace rows without the
        // default change animations.
        binding.erView.itemAnimator = null
        // A second view creation with data already loaded skips the network. Saved models are
        // reused only when the last playback came from this screen; otherwise recent data is used.
        // The flags are first reset to the defaults of video and audio on, radio and TV off. A
        // stored tab, meaning any index other than -1, is then re-applied, which overrides those
        // flags and shows the up button.
        if (viewModel.dataLoaded && systemPrefManager.multiMediaData != null) {
            binding.srlHome.isRefreshing = false
            if (viewModel.multiMediaData != null && PlaybackManager.audioFrom.equals(
                    "multimedia",
                    true
                )
            ) {
                multimediaFragmentController.models = viewModel.multiMediaData
            } else {
                multimediaFragmentController.models = viewModel.getRecentMultiMediaData()
            }
            multimediaFragmentController.isRadio = false
            multimediaFragmentController.isTV = false
            multimediaFragmentController.isVideo = true
            multimediaFragmentController.isAudio = true
            if (viewModel.selectedTabIndex == -1) {
                multimediaFragmentController.isRadio = false
                multimediaFragmentController.isTV = false
                multimediaFragmentController.isVideo = true
                multimediaFragmentController.isAudio = true
            } else {
                applyTabStyles(viewModel.selectedTabIndex)
                setupActionBar(true)
            }
            multimediaFragmentController.setState(BaseControllerState.Success)

            // Tab visibility is taken from the recent data even when the saved models were the
            // ones chosen above.
            updateContainerVisibility(viewModel.getRecentMultiMediaData())
        } else {
            loadData()
        }

        // LiveData redelivers its last value to a new observer, so a tag chosen before the view
        // was rebuilt is applied again here.
        viewModel.tagId.observe(viewLifecycleOwner) {
            multimediaFragmentController.tagId = it.first
            multimediaFragmentController.tabPosition = it.second
            multimediaFragmentController.requestModelBuild()
        }


        binding.srlHome.setOnRefreshListener {
            loadData()
        }

        // Set the OnBackPressedCallback
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Click indices are 0 Radio, 1 TV, 2 Video, 3 Audio. The chosen tab is kept in the view
        // model, where onViewCreated reads it back, and applyTabStyles shows its sections.
        binding.tabContainer.RadioContainer.setOnClickListener {
            selectTab(0, "Radio")
        }
        binding.tabContainer.TVContainer.setOnClickListener {
            selectTab(1, "Watch TV")
        }
        binding.tabContainer.VideoContainer.setOnClickListener {
            selectTab(2, "Video")
        }
        binding.tabContainer.AudioContainer.setOnClickListener {
            selectTab(3, "Audio")
        }
    }

    private fun selectTab(index: Int, title: String) {
        // Title and index are stored before styling because applyTabStyles branches on the stored
        // title. The index only decides where the toolbar title comes from.
        viewModel.selectedTabIndex = index
        viewModel.selectedTabTitle = title
        applyTabStyles(index)
    }

    fun loadData() {
        // Passes the device's Android id and "android" to the view model and observes the result
        // for the life of the view. On success, the flag lets later view creations reuse data. The
        // spinner stops, tabs are shown or hidden, the models are replaced and the response is
        // written to preferenceLab. The section flags go back to the defaults whatever tab is
        // stored.
        viewModel.getMultimediaDate(getAndroidId(requireContext()), "android").observe(
            viewLifecycleOwner
        ) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.dataLoaded = true
                    binding.srlHome.isRefreshing = false
                    val tempData: MultimediaDataResponseModel? =
                        it.data as MultimediaDataResponseModel?
                    updateContainerVisibility(tempData?.multimedia)
                    multimediaFragmentController.models = tempData?.multimedia
                    viewModel.preferenceLab.multiMediaData =
                        it.data as MultimediaDataResponseModel?
                    multimediaFragmentController.isRadio = false
                    multimediaFragmentController.isTV = false
                    multimediaFragmentController.isAudio = true
                    multimediaFragmentController.isVideo = true
                    multimediaFragmentController.setState(BaseControllerState.Success)
                }
                Resource.Status.ERROR -> {
                    // On error, dataLoaded goes false so the next view creation fetches again. The
                    // spinner stops and the current models are left as they are.
                    viewModel.dataLoaded = false
                    binding.srlHome.isRefreshing = false
                }
                Resource.Status.LOADING -> {
                    // While loading, any data carried by the resource is shown at once with the
                    // default flags. With none, the controller goes to its loading state.
                    val data: MultimediaDataResponseModel? =
                        it.data as MultimediaDataResponseModel?
                    if (data != null) {
                        updateContainerVisibility(data.multimedia)
                        multimediaFragmentController.models = data.multimedia
                        multimediaFragmentController.isRadio = false
                        multimediaFragmentController.isTV = false
                        multimediaFragmentController.isAudio = true
                        multimediaFragmentController.isVideo = true
                        multimediaFragmentController.setState(BaseControllerState.Success)
                    } else {
                        multimediaFragmentController.setState(BaseControllerState.Loading())
                    }
                }
            }
        }
    }

    fun applyTabStyles(index: Int) {
        // -1 gives the default title; any other index shows the stored title. The switch then
        // matches the stored title: the chosen tab's icon and label are tinted grayText and the
        // rest white. A title matching no branch changes only the toolbar text. Section flags by
        // tab: Multimedia shows audio and video, Audio only audio, Radio radio, audio and video,
        // Video only video, and Watch TV all four. Each getDrawable result is forced with !!, so a
        // missing resource throws.
        if (index == -1) {
            binding.tb.title = getString(R.string.title_multimedia)
        } else {
            binding.tb.title = viewModel.selectedTabTitle
        }
        when (viewModel.selectedTabTitle) {
            "Multimedia" -> {
                // Default view: every icon and label is white, both live badges are enabled, and
                // the up button is hidden.
                val drawableRadio = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_radio
                )!!
                tint(R.color.white, drawableRadio)
                    .tabContainer.ivRadioIcon.setImageDrawable(drawableRadio)

                val drawableTV = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_tv
                )!!
                tint(R.color.white, drawableTV)
                    .tabContainer.ivTVIcon.setImageDrawable(drawableTV)


                val drawableAudio = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_audio
                )!!
                tint(R.color.white, drawableAudio)
                    .tabContainer.ivAudioIcon.setImageDrawable(drawableAudio)


                val drawableVideo = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_play
                )!!
                tint(R.color.white, drawableVideo)
                    .tabContainer.ivVideoIcon.setImageDrawable(drawableVideo)

                binding.tabContainer.ivTVLive.setImageResource(R.drawable.ic_icon_live_media)
                binding.tabContainer.ivRadioLive.setImageResource(R.drawable.ic_icon_live_media)

                binding.tabContainer.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.radioTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.audioTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.videoTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )

                multimediaFragmentController.isRadio = false
                multimediaFragmentController.isAudio = true
                multimediaFragmentController.isVideo = true
                multimediaFragmentController.isTV = false
                multimediaFragmentController.requestModelBuild()
                setupActionBar(false)

            }
            "Audio" -> {
                // Audio tab: only the audio icon and label turn grayText, and only the audio
                // sections stay on. Example: selectTab(3, "Audio") lands here with the toolbar
                // titled "Audio" and the up button shown.
                binding.tabContainer.ivTVLive.setImageResource(R.drawable.ic_icon_live_media)
                val drawableRadio = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_radio
                )!!
                tint(R.color.white, drawableRadio)
                    .tabContainer.ivRadioIcon.setImageDrawable(drawableRadio)

                val drawableTV = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_tv
                )!!
                tint(R.color.white, drawableTV)
                    .tabContainer.ivTVIcon.setImageDrawable(drawableTV)


                val drawableAudio = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_audio
                )!!
                tint(R.color.grayText, drawableAudio)
                    .tabContainer.ivAudioIcon.setImageDrawable(drawableAudio)


                val drawableVideo = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_play
                )!!
                tint(R.color.white, drawableVideo)
                    .tabContainer.ivVideoIcon.setImageDrawable(drawableVideo)

                binding.tabContainer.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.ivRadioLive.setImageResource(R.drawable.ic_icon_live_media)
                binding.tabContainer.radioTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.audioTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grayText
                    )
                )
                binding.tabContainer.videoTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )

                multimediaFragmentController.isRadio = false
                multimediaFragmentController.isAudio = true
                multimediaFragmentController.isVideo = false
                multimediaFragmentController.isTV = false
                multimediaFragmentController.requestModelBuild()
                setupActionBar(true)
            }
            "Radio" -> {
                // Radio tab: the radio live badge switches to its disabled image, and the radio
                // icon and label turn grayText. Radio is the only section flag this branch turns
                // on; audio and video stay on as well.
                binding.tabContainer.ivTVLive.setImageResource(R.drawable.ic_icon_live_media)
                binding.tabContainer.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.ivRadioLive.setImageResource(R.drawable.ic_icon_live_media_disable)
                val drawableTV = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_tv
                )!!
                tint(R.color.white, drawableTV)
                    .tabContainer.ivTVIcon.setImageDrawable(drawableTV)

                val drawableRadio = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_radio
                )!!
                tint(R.color.grayText, drawableRadio)
                    .tabContainer.ivRadioIcon.setImageDrawable(drawableRadio)


                val drawableAudio = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_audio
                )!!
                tint(R.color.white, drawableAudio)
                    .tabContainer.ivAudioIcon.setImageDrawable(drawableAudio)


                val drawableVideo = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_play
                )!!
                tint(R.color.white, drawableVideo)
                    .tabContainer.ivVideoIcon.setImageDrawable(drawableVideo)

                binding.tabContainer.radioTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grayText
                    )
                )
                binding.tabContainer.audioTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.videoTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )

                multimediaFragmentController.isRadio = true
                multimediaFragmentController.isAudio = true
                multimediaFragmentController.isVideo = true
                multimediaFragmentController.isTV = false
                multimediaFragmentController.requestModelBuild()
                setupActionBar(true)
            }
            "Video" -> {
                // Video tab: the video icon and label turn grayText, and every other section flag
                // is turned off.
                val drawableRadio = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_radio
                )!!
                tint(R.color.white, drawableRadio)
                    .tabContainer.ivRadioIcon.setImageDrawable(drawableRadio)

                val drawableTV = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_tv
                )!!
                tint(R.color.white, drawableTV)
                    .tabContainer.ivTVIcon.setImageDrawable(drawableTV)


                val drawableAudio = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_audio
                )!!
                tint(R.color.white, drawableAudio)
                    .tabContainer.ivAudioIcon.setImageDrawable(drawableAudio)


                val drawableVideo = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_play
                )!!
                tint(R.color.grayText, drawableVideo)
                    .tabContainer.ivVideoIcon.setImageDrawable(drawableVideo)

                binding.tabContainer.ivTVLive.setImageResource(R.drawable.ic_icon_live_media)
                binding.tabContainer.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.ivRadioLive.setImageResource(R.drawable.ic_icon_live_media)
                binding.tabContainer.radioTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.audioTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.videoTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grayText
                    )
                )

                multimediaFragmentController.isRadio = false
                multimediaFragmentController.isAudio = false
                multimediaFragmentController.isVideo = true
                multimediaFragmentController.isTV = false
                multimediaFragmentController.requestModelBuild()
                setupActionBar(true)
            }
            "Watch TV" -> {
                // Watch TV tab: the TV live badge switches to its disabled image, the TV icon and
                // label turn grayText, and all four section flags are on.
                binding.tabContainer.ivTVLive.setImageResource(R.drawable.ic_icon_live_media_disable)
                val drawableRadio = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_radio
                )!!
                tint(R.color.white, drawableRadio)
                    .tabContainer.ivRadioIcon.setImageDrawable(drawableRadio)
                val drawableTV = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_tv
                )!!
                tint(R.color.grayText, drawableTV)
                    .tabContainer.ivTVIcon.setImageDrawable(drawableTV)

                val drawableAudio = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_audio
                )!!
                tint(R.color.white, drawableAudio)
                    .tabContainer.ivAudioIcon.setImageDrawable(drawableAudio)


                val drawableVideo = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_play
                )!!
                tint(R.color.white, drawableVideo)
                    .tabContainer.ivVideoIcon.setImageDrawable(drawableVideo)

                binding.tabContainer.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grayText
                    )
                )
                binding.tabContainer.ivRadioLive.setImageResource(R.drawable.ic_icon_live_media)
                binding.tabContainer.radioTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.audioTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.videoTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )

                multimediaFragmentController.isRadio = false
                multimediaFragmentController.isAudio = true
                multimediaFragmentController.isVideo = true
                multimediaFragmentController.isTV = true
                multimediaFragmentController.requestModelBuild()
                setupActionBar(true)
            }
        }
    }

    fun applyTabSelection(index: Int) {
        // Sets the toolbar title the same way as applyTabStyles. Only its "Multimedia" branch
        // recolours icons and labels. The other four branches leave the tab strip as it is, set
        // the default flags of audio and video on, rebuild and show the up button.
        if (index == -1) {
            binding.tb.title = getString(R.string.title_multimedia)
        } else {
            binding.tb.title = viewModel.selectedTabTitle
        }
        when (viewModel.selectedTabTitle) {
            "Multimedia" -> {
                val drawableRadio = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_radio
                )!!
                tint(R.color.white, drawableRadio)
                    .tabContainer.ivRadioIcon.setImageDrawable(drawableRadio)

                val drawableTV = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_tv
                )!!
                tint(R.color.white, drawableTV)
                    .tabContainer.ivTVIcon.setImageDrawable(drawableTV)

                val drawableAudio = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_audio
                )!!
                tint(R.color.white, drawableAudio)
                    .tabContainer.ivAudioIcon.setImageDrawable(drawableAudio)

                val drawableVideo = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_play
                )!!
                tint(R.color.white, drawableVideo)
                    .tabContainer.ivVideoIcon.setImageDrawable(drawableVideo)

                binding.tabContainer.ivTVLive.setImageResource(R.drawable.ic_icon_live_media)
                binding.tabContainer.ivRadioLive.setImageResource(R.drawable.ic_icon_live_media)

                binding.tabContainer.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.radioTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.audioTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tabContainer.videoTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )

                multimediaFragmentController.isRadio = false
                multimediaFragmentController.isAudio = true
                multimediaFragmentController.isVideo = true
                multimediaFragmentController.isTV = false
                multimediaFragmentController.requestModelBuild()
                setupActionBar(false)
            }
            "Audio" -> {
                multimediaFragmentController.isRadio = false
                multimediaFragmentController.isAudio = true
                multimediaFragmentController.isVideo = true
                multimediaFragmentController.isTV = false
                multimediaFragmentController.requestModelBuild()
                setupActionBar(true)
            }
            "Radio" -> {
                multimediaFragmentController.isRadio = false
                multimediaFragmentController.isAudio = true
                multimediaFragmentController.isVideo = true
                multimediaFragmentController.isTV = false
                multimediaFragmentController.requestModelBuild()
                setupActionBar(true)

            }
            "Video" -> {
                multimediaFragmentController.isRadio = false
                multimediaFragmentController.isAudio = true
                multimediaFragmentController.isVideo = true
                multimediaFragmentController.isTV = false
                multimediaFragmentController.requestModelBuild()
                setupActionBar(true)

            }
            "Watch TV" -> {
                multimediaFragmentController.isRadio = false
                multimediaFragmentController.isAudio = true
                multimediaFragmentController.isVideo = true
                multimediaFragmentController.isTV = false
                multimediaFragmentController.requestModelBuild()
                setupActionBar(true)
            }
        }

    }

    /**
     * Reads the support action bar on every call, so it must follow setSupportActionBar. Enabling
     * home-as-up supplies the navigation icon, which is why the tint comes after. A toolbar
     * navigation click pops the back stack and ignores the result, so unlike the back callback it
     * never finishes the activity.
     */
    fun setupActionBar(showUpBtn: Boolean) {
        (requireActivity() as AppCompatActivity).also { activity ->
            this.actionBar = activity.supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(showUpBtn)
            actionBar?.setDisplayShowHomeEnabled(showUpBtn)
            binding.tb.navigationIcon?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.white
                )
            )
            binding.tb.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
    }


    fun updateContainerVisibility(multiMediaData: Multimedia?) {
        // A null argument only clears topData and leaves every tab as it was. The TV tab is hidden
        // when there are no live URLs, and Radio when there are no links. Audio is hidden only
        // when both audio lists are empty and the featured article has no title. Video is hidden
        // only when the video list is empty and the latest video has no title. Example: zero TV
        // URLs and two radio links hide TV and its divider but show Radio.
        topData.clear()
        multiMediaData?.let {
            if (it.ktv_live_urls.size == 0) {
                binding.tabContainer.TVContainer.visibility = View.GONE
                binding.tabContainer.tvContainerView.visibility = View.GONE
            } else {
                binding.tabContainer.TVContainer.visibility = View.VISIBLE
                binding.tabContainer.tvContainerView.visibility = View.VISIBLE
            }

            if (it.radio_links.size == 0) {
                binding.tabContainer.RadioContainer.visibility = View.GONE
                binding.tabContainer.radioContainerDivider.visibility = View.GONE
            } else {
                binding.tabContainer.RadioContainer.visibility = View.VISIBLE
                binding.tabContainer.radioContainerDivider.visibility = View.VISIBLE
            }

            if (it.kantipur_sounds.size == 0 && it.latest_audio.size == 0 && it.featured_audio_article?.title == null) {
                binding.tabContainer.AudioContainer.visibility = View.GONE
                binding.tabContainer.audioContainerView.visibility = View.GONE
            } else {
                binding.tabContainer.AudioContainer.visibility = View.VISIBLE
                binding.tabContainer.audioContainerView.visibility = View.VISIBLE
            }

            if (it.kantipur_videos.size == 0 && it.latest_video?.title == null) {
                binding.tabContainer.VideoContainer.visibility = View.GONE
            } else {
                binding.tabContainer.VideoContainer.visibility = View.VISIBLE
            }
        }
    }


}
