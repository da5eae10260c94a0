/*
 * Shows the e-paper in a RecyclerView driven by an Epoxy controller, in one of two modes picked in
 * onCreate. If the launching intent carries a non-empty "images_list", that list goes straight to
 * the controller and no loading happens. Otherwise the activity observes the view model's e-paper
 * data, passes it and its state to the controller, stores it in preferences and gathers every page
 * news image into imageList. Toolbar icons then switch the controller between that image list and
 * an empty one. initEpisodesController must run before any controller use, because
 * ePaperController is lateinit.
 */
package com.fenverio.ui.epaper

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.data.model.vo.Resource
import com.fenverio.databinding.EpoxyRecycleViewLayoutBinding
import com.fenverio.ui.audioAll.AudioAllViewModel
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.ui.common.interface_.EPaperItemClickListener
import com.fenverio.ui.epaper.controller.EPaperController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EPaperActivity : Hilt_EPaperActivity() {

    lateinit var binding: EpoxyRecycleViewLayoutBinding

    lateinit var ePaperController: EPaperController

    /**
     * Both icons stay null in images-list mode, so the safe calls in onBackPressed fall through to
     * the default back behaviour.
     */
    var newspaperIcon: ImageView? = null
    var closeIcon: ImageView? = null

    private val audioViewModel: AudioAllViewModel by viewModels()


    /**
     * Filled either from the intent or on each successful load, and read by the newspaper icon
     * only when it is clicked, so it holds the latest loaded pages.
     */
    var imageList: ArrayList<String> = arrayListOf()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private fun initEpisodesController() {
        ePaperController = EPaperController(this, object : EPaperItemClickListener {
            override fun onNewsClick(news: News) {
                // Opens the detail screen with the clicked News under the "news_detail" extra.
                val i = Intent(this@EPaperActivity, EPaperNewsDetailActivity::class.java)
                i.putExtra("news_detail", news)
                startActivity(i)
            }

        })

        val layoutManager = LinearLayoutManager(this)
        with(binding.erView) {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            setController(ePaperController)
            adapter = ePaperController.adapter

        }

        binding.erView.apply {
            isSaveEnabled = true
            // With no item animator, model rebuilds swap items without change animations.
            itemAnimator = null
        }



        binding.erView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    // Only the idle and settling states print anything; the dragging state is
                    // ignored.
                    RecyclerView.SCROLL_STATE_IDLE -> println("The RecyclerView is not scrolling")
                    RecyclerView.SCROLL_STATE_SETTLING -> println("Scroll Settling")

                }
            }
        })

    }

    private fun loadEPaper() {

        audioViewModel.getEPaper().observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {

                    ePaperController.models = resource.data

                    resource.data?.let {
                        // The list is cleared only when data is non-null, so a success with null
                        // data keeps the previous images.
                        imageList.clear()
                        it.page_news?.forEach { news ->
                            imageList.add(news.image)
                        }
                    }
                    // Caches the latest e-paper in preferences.
                    audioViewModel.preferenceLab.ePaperData = resource.data
                    binding.srlHome.isRefreshing = false
                    ePaperController.setState(BaseControllerState.Success)
                }

                Resource.Status.ERROR -> {
                    // Stops the swipe-refresh spinner on failure too, so a failed pull does not
                    // spin forever.
                    binding.srlHome.isRefreshing = false


                    ePaperController.setState(
                        BaseControllerState.Error(
                            title = getString(R.string.error),
                            body = resource.exception?.localizedMessage ?: "An error occurred",
                            retryListener = {},
                            exception = resource.exception
                        )
                    )
                }

                Resource.Status.LOADING -> {


                    // Data already present while loading is shown as Success, so a refresh keeps
                    // the current list instead of showing a loading state.
                    if (resource.data != null) {
                        ePaperController.models = resource.data
                        ePaperController.setState(BaseControllerState.Success)

                    } else {
                        ePaperController.setState(BaseControllerState.Loading())
                    }
                }


            }
        }


    }




    override fun onBackPressed() {
        // The close icon is visible only while the images are shown. callOnClick runs its
        // listener, so back returns to the stories instead of leaving the activity.
        if (closeIcon?.isVisible == true) {
            closeIcon?.callOnClick()
        } else
            super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EpoxyRecycleViewLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val layoutColor = Color.parseColor("#FFFEFB")
        binding.container.setBackgroundColor(layoutColor)
        val newsSlug = intent.getStringExtra("newsSlug")
        val imageList = intent.getStringArrayListExtra("images_list") ?: arrayListOf()
        // For example, an intent with two image URLs opens image mode. An intent with no extra
        // yields an empty list and loads the e-paper.
        if (imageList.size > 0) {


            setupToolbar(binding.appBar.tb, getString(R.string.images_list))
            binding.draggableFrameLayout.visibility = View.GONE
            initEpisodesController()

            // Nothing is loaded in this mode, so pull-to-refresh is turned off.
            binding.srlHome.isEnabled = false
            this.imageList = imageList
            ePaperController.imageList = imageList


            // No loading step runs here, so the state is set to Success directly to show the given
            // images.
            ePaperController.setState(BaseControllerState.Success)
        } else {
            setupToolbar(binding.appBar.tb, getString(R.string.today_s_e_paper))
            binding.draggableFrameLayout.visibility = View.GONE
            initEpisodesController()


            loadEPaper()


            val params = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT).apply {
                // END gravity places the icon container at the trailing edge of the toolbar.
                gravity = Gravity.END
                // optional small margin from edge
                val margin = (10 * resources.displayMetrics.density).toInt()
                // The margin is scaled by screen density, so at density 2.0 it is 20 pixels.
                marginEnd = margin
            }
            val container = android.widget.LinearLayout(this).apply {
                layoutParams = params
            }


            newspaperIcon =
                ImageView(this).apply {
                    setImageResource(com.fenverio.R.drawable.ic_icon_news_paper)
                    // This padding is in raw pixels and is not density-scaled like the margin.
                    setPadding(16, 16, 16, 16)
                    visibility = View.VISIBLE

                }

            closeIcon =
                ImageView(this).apply {
                    setImageResource(com.fenverio.R.drawable.ic_icon_nav_close)
                    setPadding(16, 16, 16, 16)
                    // The close icon starts hidden, so the stories are shown first.
                    visibility = View.GONE
                }


            container.addView(newspaperIcon)
            container.addView(closeIcon)


            binding.appBar.tb.addView(container)

            // The newspaper icon shows the pages' images in the slider; the close icon goes back to
            // the stories.
            newspaperIcon?.setOnClickListener {
                ePaperController.imageList = this.imageList
                // The controller is asked to rebuild its models after its image list is replaced.
                ePaperController.requestModelBuild()
                newspaperIcon?.visibility = View.GONE
                closeIcon?.visibility = View.VISIBLE
            }

            closeIcon?.setOnClickListener {
                // An empty image list returns the controller to the stories.
                ePaperController.imageList = arrayListOf()
                ePaperController.requestModelBuild()
                closeIcon?.visibility = View.GONE
                newspaperIcon?.visibility = View.VISIBLE
            }
            binding.srlHome.setOnRefreshListener {

                // The spinner this starts is cleared in the SUCCESS and ERROR branches of
                // loadEPaper.
                loadEPaper()
            }

        }


    }
}
