/*
 * Shows the home feed: the HomeModel handed to newInstance is first loaded into a
 * DashboardFragmentController that drives the RecyclerView, and later loads come from the
 * presenter on pull-to-refresh or when the fragment is recreated. The click listeners built in
 * onViewCreated either open other activities or forward bookmark, follow and poll actions to the
 * presenter. The presenter answers through the DashboardFragmentContact.View callbacks below,
 * which update the controller's lists and state, toggle views or show toasts. The presenter must
 * be injected through configureDependencies and registered with setDashboardFragmentView before
 * any of those calls, and the cached user id decides whether bookmarking is allowed.
 */
package com.fenverio.ui.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenverio.R
import com.fenverio.base.BaseControllerState
import com.fenverio.base.BaseFragment
import com.fenverio.data.model.ActivePoll
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.HomeModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.databinding.FragmentDashboardBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.authorDetail.AuthorDetailActivity
import com.fenverio.ui.cartoon.CartoonActivity
import com.fenverio.ui.common.CommonWebViewActivity
import com.fenverio.ui.common.PreviewImageOverlay
import com.fenverio.ui.common.interface_.AdsClickListener
import com.fenverio.ui.common.interface_.AuthorItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.PollClickListener
import com.fenverio.ui.dashboard.controller.DashboardFragmentController
import com.fenverio.ui.navCategory.CategoryActivity
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.ui.opinion.OpinionActivity
import com.fenverio.ui.poll.PollActivity
import com.fenverio.ui.tag.TagActivity
import com.fenverio.ui.video.VideoActivity
import com.fenverio.ui.webview.WebViewActivity
import com.fenverio.utils.getAndroidId
import com.fenverio.utils.loadFromUrlWithoutCrop
import com.fenverio.utils.shareLink
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.loader.ImageLoader
import javax.inject.Inject

/**
 * View side of the dashboard contract; it owns the controller and binding, and all network work
 * goes through the injected presenter.
 */
class DashboardFragment() : BaseFragment(), DashboardFragmentContact.View {

    /**
     * Set in onAttach, so reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    @Inject
    lateinit var presenter: DashboardFragmentPresenter
    private lateinit var binding: FragmentDashboardBinding
    private lateinit var controller: DashboardFragmentController
    /**
     * Starts as an empty model so a null argument to newInstance still leaves every list to fall
     * back to an empty ArrayList through the ?: defaults in onViewCreated.
     */
    private var homeModel: HomeModel = HomeModel()
    /**
     * Cached auth value from the presenter; an empty string is treated as logged out by the
     * bookmark gate in onNewsSaveBookMarkClicked.
     */
    private lateinit var userId:String
    /**
     * -1 until onViewCreated replaces it with the cached poll answer index.
     */
    private var pollAnswerIndex = -1
    /**
     * Read from cache in onViewCreated and handed to the controller, then overwritten with the
     * question id whenever an answer is submitted.
     */
    private var pollQuestionId:String = ""
    private var sluggg: String?=null

    companion object {
        /**
         * The slug and model are stored straight into fields of the new instance rather than in an
         * arguments Bundle, so they exist only for this object's lifetime.
         */
        fun newInstance(slug: String,homeModel: HomeModel?): DashboardFragment {
            val fragment = DashboardFragment()
            fragment.instantiateVariable(slug,homeModel)
            return fragment
        }
    }

    /**
     * A null model keeps the default empty HomeModel instead of replacing it.
     */
    private fun instantiateVariable(slug: String,homeModel:HomeModel?) {
        if (homeModel != null) {
            this.homeModel = homeModel
        }
        this.sluggg=slug
    }

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.dashboardFragmentSubComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        binding = FragmentDashboardBinding.bind(view)
        return view
    }

    override fun onAttach(context: Context){
        super.onAttach(context)
        mContext = context
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the auth cache each time the fragment resumes, so returning from the
        // LoginActivity opened by showLoginDialog lets the next bookmark tap go through without
        // recreating the view.
        userId = presenter.getCacheAuth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this view first so that every later presenter call has a target for its
        // callbacks.
        presenter.setDashboardFragmentView(this)
        userId = presenter.getCacheAuth()
        pollAnswerIndex = presenter.getCachePollAnswerIndex()
        pollQuestionId = presenter.getCachePollQuestionId()
        val newsItemClickListener = object : NewsItemClickListener {
            override fun onNewsItemClicked(newsDetailModel: News) {
                 val intent = Intent(requireContext(), NewDetailsActivity::class.java)
                       // The whole News object travels as an extra under "_news_detail_model", so
                       // News must be Parcelable or Serializable for this putExtra overload to
                       // compile.
                       intent.putExtra("_news_detail_model", newsDetailModel)
                       startActivity(intent)
            }

            override fun onNewsShareClicked(newsUrl: String) {
                // An empty URL is ignored rather than opening a share sheet with nothing to share.
                if (newsUrl != "") {
                    shareLink(newsUrl, requireContext())
                }
            }

            override fun onNewsSeeAllClicked(news: News, slug: String, headingTitle: String) {
                Log.d("seeAll", news.category ?: "")
                // Five fixed slugs open their own activities with no extras; any other slug opens
                // CategoryActivity carrying the section heading as "_CATEGORY" and the slug itself
                // as "_SLUG".
                when (slug) {
                    "video" -> {
                        startActivity(Intent(requireActivity(), VideoActivity::class.java))
                    }
                    "cartoon" -> {
                        startActivity(Intent(requireActivity(), CartoonActivity::class.java))
                    }
                    "oped" -> {
                        startActivity(Intent(requireActivity(), OpinionActivity::class.java))
                    }
                    "poll" -> {
                        startActivity(Intent(requireActivity(), PollActivity::class.java))
                    }
                    "quiz" -> {
                        startActivity(Intent(requireActivity(), WebViewActivity::class.java))
                    }
                    else -> {
                        startActivity(Intent(requireActivity(), CategoryActivity::class.java)
                            .putExtra("_CATEGORY", headingTitle)
                            .putExtra("_SLUG",slug))
                    }
                }
            }

            override fun onNewsTagClicked(id: String, title: String, fromFullImage: Boolean) {
                // The same id is treated as a category slug when the tap came from the full-image
                // view, and as a tag id otherwise.
                if (fromFullImage) {
                    val intent = Intent(requireActivity(),CategoryActivity::class.java)
                        .putExtra("_SLUG",id)
                        .putExtra("_CATEGORY",title)
                    startActivity(intent)
                } else {
                    val intent = Intent(requireActivity(), TagActivity::class.java)
                        .putExtra("_TAG_ID", id)
                        .putExtra("_CATEGORY", title)
                    startActivity(intent)
                }
            }

            override fun onNewsTrendingClicked(news: News) {

            }

            override fun onAuthorClicked(authorId: String) {
                val intent = Intent(requireActivity(), AuthorDetailActivity::class.java)
                intent.putExtra("_AUTHOR_ID",authorId)
                startActivity(intent)
            }

            override fun onCategoryFollowClicked(followingId: String,tvFollowForYou: TextView,tvFollowingForYou: TextView,menuItemModel: MenuItemModel) {

            }

            override fun onLoginClicked() {
            }

            override fun onNewsSaveBookMarkClicked(newsId: String,date:String,isFromsave:((Boolean) -> Unit)?,news:News) {
                // Saving needs a logged-in user, while removal below is sent to the presenter
                // without this check.
                if(userId != ""){
                presenter.saveBookmark(newsId,date,isFromsave,news)
                }else{
                    showLoginDialog(getString(R.string.toast_login_to_save))
                }
            }

            override fun onNewsRemovedBookMarkClicked(newsId: String,date:String,isFromsave:((Boolean) -> Unit)?,news:News) {
                presenter.removeBookmark(newsId,date,isFromsave,news)
            }

        }

        val adsClickListener = object : AdsClickListener{
            override fun onImageClicked(imageUrl: String) {
                var imageViewer: StfalconImageViewer<String>? = null
                // imageViewer is declared as null first so the overlay's close lambda can capture
                // the variable and reach the viewer once the builder returns it.
                imageViewer = StfalconImageViewer.Builder(
                    requireContext(), arrayOf(imageUrl).toMutableList(),
                    ImageLoader { view, image ->
                        view.loadFromUrlWithoutCrop(image)
                        // Each loaded image is sized to the full width of layoutFull and half its
                        // height; for a 1080×1920 layout that is 1080×960.
                        val layoutParams = view.layoutParams
                        layoutParams.width = binding.layoutFull.width
                        layoutParams.height = (binding.layoutFull.height * 0.5f).toInt()
                        view.layoutParams = layoutParams
                    }).withStartPosition(0)
                    .withOverlayView(PreviewImageOverlay(requireContext(), { imageViewer?.close() }))
                    .withContainerPadding(R.dimen.dp_16)
                    .withHiddenStatusBar(true)
                    .allowSwipeToDismiss(false)
                    .show(true)
            }


            // Logs the analytics event before opening the ad URL in CommonWebViewActivity under
            // the "web_view_intent" extra.
            override fun onAdsClicked(adsUrl: String) {
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("ANDROID_EK_HomePageAdClicked", null)
                val intent = Intent(requireContext(), CommonWebViewActivity::class.java)
                intent.putExtra("web_view_intent",adsUrl)
                startActivity(intent)
            }

        }

        val authorClickListener = object : AuthorItemClickListener {
            override fun onAuthorFollowAllClicked(isFollow: String,id: String,authorList:Author,tvFollowForYou: TextView,tvFollowingForYou: TextView,news: News) {
                // The follow state arrives as a string: exactly "0" triggers a follow, and any
                // other value, including an empty string, triggers an unfollow.
                if(isFollow == "0"){
                    presenter.followAuthor(id,authorList,tvFollowForYou,tvFollowingForYou,news)
                }else{
                      presenter.unFollowAuthor(id,authorList,tvFollowForYou,tvFollowingForYou,news)
                    }
            }

            override fun onAuthorNameAllClicked(id: String) {
                val intent = Intent(requireActivity(), AuthorDetailActivity::class.java)
                intent.putExtra("_AUTHOR_ID",id)
                startActivity(intent)

            }

            override fun onAuthorSeeAllClicked() {

            }
        }

        val pollClickListener = object : PollClickListener {
            override fun onPollAnswerSubmitClicked(index: Int,questionId:String) {
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("ANDROID_EK_POLL_ANSWER_SUBMITTED",null)
                // The question id is only kept in this field; the presenter receives the device's
                // Android id, the fixed platform string "android" and the chosen answer index.
                pollQuestionId = questionId
                presenter.updatePollAnswer(getAndroidId(requireContext()), "android", index)
            }

            override fun onPollClicked(position: Int) {
            }

            override fun onClearPollAnswerClicked() {
                presenter.clearPollAnswer()
            }

        }

        // The controller receives all four listeners up front, so every row it builds routes its
        // clicks back into this fragment.
        controller = DashboardFragmentController(requireContext(),newsItemClickListener,adsClickListener,authorClickListener,pollClickListener)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.ervDashboard.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(false)
            setController(controller)
        }
        // Set before the first model build so the poll row can compare against the cached
        // question.
        controller.pollQuestionId = pollQuestionId
        if (binding.ervDashboard != null) {
            binding.ervDashboard.adapter = controller.adapter
        }

        // Loads the model passed in at creation only when no refresh is running; state is set to
        // Success last so the controller already holds every list when it rebuilds.
        if (!binding.srlDashBoard.isRefreshing) {
            controller.addItemsCat(homeModel.catnews?:ArrayList())
            controller.addItemsTag(homeModel.tags?:ArrayList())
            controller.mainNewsList = homeModel.mainnews?:ArrayList()

            controller.charchaList = homeModel.charchama?:ArrayList()

            controller.state = BaseControllerState.Success
        }

        // A recreated fragment has lost the HomeModel passed to newInstance, so it fetches again.
        if (savedInstanceState != null) {
            presenter.getDashboardNews()
        }

        binding.srlDashBoard.setOnRefreshListener {
            // The spinner is stopped at once; pbLatest, driven through showProgressBar, is what
            // shows the load in progress.
            binding.srlDashBoard.isRefreshing = false
           // The current lists are cleared before the fetch, and onDashBoardNewsSuccess later
           // repopulates them.
           controller.showResult = presenter.getCachePollAnswerIndex()
            controller.items.clear()
            controller.tagList.clear()
            presenter.getDashboardNews()
        }

        // Sets the cached answer index on the controller after the initial load.
        controller.updatedPollAnswerIndex = presenter.getCachePollAnswerIndex()

    }

    /**
     * Handles the vote result: showResult takes the cached index before the new index and question
     * id are written, so it still holds the previous cached answer. A success with no poll data,
     * or any failure, replaces the content with an error state whose retry action does nothing.
     */
    override fun getUpdatePollAnswerSuccess(
        isSuccess: Boolean,
        votedData: ActivePoll?,
        message: String,
        updatedPoll: Int
    ) {
        if (isSuccess) {
            if(votedData != null){
                controller.updatedPollAnswerIndex = updatedPoll
                controller.updatedPollData = votedData
                controller.showResult = presenter.getCachePollAnswerIndex()
                controller.state = BaseControllerState.Success
                presenter.setCachePollAnswerIndex(updatedPoll)
                presenter.setCachePollQuestionId(votedData.id)
            }else{
            controller.state = BaseControllerState.Error(
                title = getString(R.string.error),
                body = getString(R.string.something_went_wrong),
                iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.kantipur_logo_icon),
                {

                }
            )}
        } else {
            controller.state = BaseControllerState.Error(
                title = getString(R.string.error),
                body = getString(R.string.something_went_wrong),
                iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.kantipur_logo_icon),
                {

                }
            )

        }
    }

    /**
     * Thank-you dialog whose OK button only dismisses it.
     */
    private fun showPollAnsweredDialog(message:String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.thankYouText))
            .setMessage(message)
            .setPositiveButton("OK") { _, _ -> }
            .show()
    }

    /**
     * Left empty because the presenter arrives by injection rather than through this setter.
     */
    override fun setPresenter(presenter: DashboardFragmentContact.Presenter?) {
    }

    /**
     * Shows pbLatest only while progress is true and removes it from layout otherwise.
     */
    override fun showProgressBar(progress: Boolean) {
        if (progress)
            binding.pbLatest.visibility = View.VISIBLE
        else
            binding.pbLatest.visibility = View.GONE
    }

    /**
     * Public so the hosting screen can jump the list back to its first row.
     */
    fun scrollToTop() {
        binding.ervDashboard.scrollToPosition(0)
    }

    /**
     * On success the caller's callback gets the new bookmark state first, then the controller
     * receives a copy of the news with is_bookmark set to 1 or 0. newsUpdate must be non-null
     * whenever isSuccess is true, and the message is toasted in both branches.
     */
    override fun onSaveBookmarkNewsSuccess(isSuccess: Boolean, model:BaseResponseModel?, successMessage: String, isFromSave: ((Boolean) -> Unit)?,isBookmark:Boolean,newsUpdate:News?) {
        if(isSuccess){
            if (isFromSave != null) {
                isFromSave(isBookmark)
            }
            if(isBookmark){
                controller.updateNews(newsUpdate!!.copy(is_bookmark = 1))
            }else{
                controller.updateNews(newsUpdate!!.copy(is_bookmark = 0))
            }
            Toast.makeText(requireContext(),successMessage,Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(requireContext(),successMessage,Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The positive button opens LoginActivity, and onResume re-reads userId when the user comes
     * back; the negative button only closes the dialog.
     */
    private fun showLoginDialog(message:String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage(message)
            .setPositiveButton(
                getString(R.string.value_negotiable_yes)
            ) { _, _ ->
                startActivity(Intent(requireActivity(),LoginActivity::class.java))
            }
            .setNegativeButton(
                getString(R.string.dialog_negative_button)
            ) { _, _ ->
            }.show()
    }

    /**
     * Any success message other than the literal "success" is shown as a toast. Each list is
     * cleared and then refilled from the response, with a missing section becoming an empty list.
     * Tags and categories go through the addItems helpers, while main news and charcha lists are
     * assigned directly. The adapter is attached again after state becomes Success.
     */
    override fun onDashBoardNewsSuccess(
        isSuccess: Boolean,
        divisionFYData: HomeModel?,
        message: String
    ) {
        if (isSuccess) {
            run {
                if(message != "success"){
                    Toast.makeText(requireContext(),message,Toast.LENGTH_SHORT).show()
                }
            controller.tagList.clear()
            controller.addItemsTag(divisionFYData?.tags?:ArrayList())

            controller.charchaList.clear()
            controller.charchaList = divisionFYData?.charchama?:ArrayList()

            controller.mainNewsList.clear()
            controller.mainNewsList = divisionFYData?.mainnews?:ArrayList()

            controller.catNewsList.clear()
            controller.addItemsCat(divisionFYData?.catnews?:ArrayList())
                controller.state = BaseControllerState.Success
                if (binding.ervDashboard != null) {
                    binding.ervDashboard.adapter = controller.adapter
                }

        }} else {
            // On failure the presenter's message is used as the error body.
            controller.state = BaseControllerState.Error(
                title = getString(R.string.error),
                body = message?:getString(R.string.something_went_wrong),
                iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.kantipur_logo_icon),
                {
                }
            )
        }
    }

    /**
     * The isFollow flag selects the direction: on success, a follow hides tvFollowForYou and shows
     * tvFollowingForYou, and an unfollow reverses them. Failures leave both views as they were,
     * and the message is toasted in every case.
     */
    override fun onSetAuthorFollowingDataSuccess(
        isSuccess: Boolean,
        message: String,
        isFollow: Boolean,
        authorList: Author?,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView,
        updatedNewsItem: News?
    ) {
        if(isFollow){
            if(isSuccess){
                tvFollowForYou.visibility = View.GONE
                tvFollowingForYou.visibility = View.VISIBLE
                Toast.makeText(requireContext(),message,Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(requireContext(),message,Toast.LENGTH_SHORT).show()
            }
        }else{
            if(isSuccess){
                tvFollowForYou.visibility = View.VISIBLE
                tvFollowingForYou.visibility = View.GONE
                Toast.makeText(requireContext(),message,Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(requireContext(),message,Toast.LENGTH_SHORT).show()
            }
        }
    }


}
