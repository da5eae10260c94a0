/*
 * Shows the user's saved news in a pull-to-refresh RecyclerView driven by
 * ForYouFragmentController, and loads that list through the injected ForYouFragmentPresenter.
 * Results come back through the ForYouFragmentContact.View callbacks, and the fragment turns them
 * into controller states: list, empty, login prompt or generic error. The presenter must get this
 * view in onViewCreated, and the controller must be built there, before the first getSavedData
 * call, because the result callback writes into the controller. Removing a bookmark runs from the
 * click listener to presenter.removeBookmark to onSaveBookmarkNewsSuccess, which drops the row.
 * The userid field is shared between onResume and the error handling.
 */
package com.fenverio.ui.forYou.saved

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverio.R
import com.fenverio.base.BaseControllerState
import com.fenverio.base.BaseFragment
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.FeedResponseModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.data.model.SavedListResponseModel
import com.fenverio.databinding.FragmentFeedBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.auth.signUp.SignUpActivity
import com.fenverio.ui.authorDetail.AuthorDetailActivity
import com.fenverio.ui.common.interface_.AuthorItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.ViewMoreClickListener
import com.fenverio.ui.forYou.ForYouFragmentContact
import com.fenverio.ui.forYou.ForYouFragmentPresenter
import com.fenverio.ui.forYou.controller.ForYouFragmentController
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.utils.shareLink
import javax.inject.Inject

/**
 * Implements the same View contract as the other For You tabs, so the feed, history and follow
 * callbacks are left empty here.
 */
class SavedFragment : BaseFragment(), ForYouFragmentContact.View {

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFeedBinding
    /**
     * Assigned in onViewCreated before getSavedData is first called, because the result callbacks
     * add items and states to it.
     */
    private lateinit var controller: ForYouFragmentController

    /**
     * Filled by injectSaved(this) in configureDependencies; onViewCreated uses it straight away.
     */
    @Inject
    lateinit var presenter: ForYouFragmentPresenter

    /**
     * Holds the last value of presenter.getAuth(); onResume compares against it, and a failure
     * response uses it to choose between the login prompt and the generic error.
     */
    private var userid = ""

    override fun configureDependencies(appComponent: AppComponent) {
        // Uses the subcomponent's SavedFragment-specific method so Dagger fills the @Inject fields
        // of this type.
        appComponent.forYouFragmentSubComponent().injectSaved(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates without attaching, because the fragment host adds the returned view; the
        // binding is bound to that same view.
        return inflater.inflate(R.layout.fragment_feed, container, false)
            .also {
                binding = FragmentFeedBinding.bind(it)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this view before any other presenter call, so every result is routed back to
        // this fragment.
        presenter.setForYouView(this)
        // Read once here so onResume has a previous value to compare against.
        userid = presenter.getAuth()
        controller = ForYouFragmentController(
            context = requireContext(),
            listener = object : NewsItemClickListener {
                override fun onNewsItemClicked(news: News) {
                    //context news detail
                    startActivity(Intent(requireContext(), NewDetailsActivity::class.java).apply {
                        // The News object travels as an Intent extra, so the News model must be an
                        // extra-storable type.
                        putExtra("_news_detail_model", news)
                    })
                }

                override fun onAuthorClicked(authorId: String) {
                    startActivity(Intent(requireActivity(), AuthorDetailActivity::class.java).apply {
                        // Both author entry points, here and in onAuthorNameAllClicked, open the
                        // same screen under the same "_AUTHOR_ID" key.
                        putExtra("_AUTHOR_ID", authorId)

                    })
                }

                override fun onCategoryFollowClicked(
                    followId: String,
                    tvFollowForYou: TextView,
                    tvFollowingForYou: TextView,
                    menuItem: MenuItemModel
                ) {

                }

                override fun onNewsSaveBookMarkClicked(
                    newsId: String,
                    date: String,
                    successCallback: ((Boolean) -> Unit)?,
                    news: News
                ) {

                }

                override fun onNewsRemovedBookMarkClicked(
                    newsId: String,
                    date: String,
                    successCallback: ((Boolean) -> Unit)?,
                    news: News
                ) {
                   // Deletion goes through the presenter; its outcome arrives in
                   // onSaveBookmarkNewsSuccess, which drops the row only on success. The
                   // successCallback is forwarded unchanged.
                   presenter.removeBookmark(newsId, date, successCallback, news)
                }

                override fun onNewsSeeAllClicked(news: News, slug: String, headingTitle: String) {
                }

                override fun onNewsTrendingClicked(news: News) {
                }

                override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {
                }

                override fun onNewsShareClicked(newsUrl: String) {
                    // An empty URL skips sharing entirely.
                    if (newsUrl != "") {
                        shareLink(newsUrl, requireContext())
                    }
                }

                override fun onLoginClicked() {

                }
            }, authorItemClickListener = object : AuthorItemClickListener {
                override fun onAuthorNameAllClicked(id: String) {
                    //context go to detail page
                    startActivity(Intent(requireActivity(), AuthorDetailActivity::class.java).apply {
                        putExtra("_AUTHOR_ID", id)
                    })

                }

                override fun onAuthorFollowAllClicked(
                    isFollow: String,
                    id: String,
                    author: Author,
                    tvFollowForYou: TextView,
                    tvFollowingForYou: TextView,
                    news: News
                ) {

                }

                override fun onAuthorSeeAllClicked() {

                }

            }, viewMoreClicked = object : ViewMoreClickListener {
                override fun onTagClicked(authOrCat: Int) {
                }

            }
        )
        binding.ervDashboard.apply {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            // Attaches the controller; its adapter is set again in onGetSavedDataSuccess once
            // content arrives.
            setController(controller)
        }
        // First load; the result arrives in onGetSavedDataSuccess.
        presenter.getSavedData()
        binding.srlDashBoard.setOnRefreshListener {
            // The spinner is hidden at once, and the progress bar driven by showProgressBar
            // signals the reload instead.
            binding.srlDashBoard.isRefreshing = false
            // Empties the controller's list so the refreshed response starts from nothing.
            controller.items.clear()
            presenter.getSavedData()
        }
    }

    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress) {
            binding.pbLatest.visibility = View.VISIBLE
        } else {
            binding.pbLatest.visibility = View.GONE
        }
    }

    override fun onSaveBookmarkNewsSuccess(
        isSuccess: Boolean,
        baseResponseModel: BaseResponseModel,
        message: String,
        successCallback: ((Boolean) -> Unit)?,
        isFromsave: Boolean,
        news: News
    ) {
        // When the call fails, the row stays in the list.
        if (isSuccess) {
            controller.removeItem(news)
        }
    }

    override fun onSetFollowingDataSuccess(
        isSuccess: Boolean,
        message: String,
        fromFollow: Boolean,
        menuItem: MenuItemModel,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView
    ) {
    }

    override fun onSetAuthorFollowingDataSuccess(
        isSuccess: Boolean,
        message: String,
        isFromFollowing: Boolean,
        author: Author,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView
    ) {

    }

    override fun onResume() {
        super.onResume()
        // Saved before overwriting, so a change can be detected. For example, "a" then "b"
        // reloads, "a" then "a" does not, and an empty result always reloads.
        val previousUserid = userid
        userid = presenter.getAuth()
        // without a logged-in user, reload so the login prompt is shown; reload too when the user changed
        if (userid == "" || userid != previousUserid) {
            presenter.getSavedData()
        }
    }

    override fun onGetSavedDataSuccess(
        isSuccess: Boolean,
        responseModel: SavedListResponseModel,
        message: String
    ) {
        if (isSuccess) {
            // A null list and an empty list both lead to the empty-state message, not to an error.
            if (!responseModel.newslist.isNullOrEmpty()) {
                // The check above has already shown the list is non-null.
                controller.addSaveNew(responseModel.newslist!!)
                controller.setState(BaseControllerState.Success)
                if (binding.ervDashboard != null) {
                    // Assigns the adapter after the items and the Success state are in place.
                    binding.ervDashboard.adapter = controller.adapter
                }
            } else {
                //no data
                controller.setState(
                    BaseControllerState.Error(
                        title = getString(R.string.empty),
                        body = getString(R.string.no_data),
                        iconDrawable = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.kantipur_logo_icon
                        ),
                        retryListener = {

                        }
                    )
                )
            }
        } else if (message.contains("453")) {
            // Only failures whose message contains "453" reach here. With an empty userid the
            // login prompt is shown, with buttons to log in or sign up; otherwise the generic
            // error is shown.
            if (userid == "") {
                controller.setState(
                    BaseControllerState.ErrorLogin(
                        body = getString(R.string.error_login_save_msg),
                        iconDrawable = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_opps_save
                        ),
                        retryListener = {
                            //navigation to login page
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        },
                        registerListener = {
                            //navigation to sign up page
                            startActivity(Intent(requireContext(), SignUpActivity::class.java))
                        }
                    )
                )
            } else {
                controller.setState(
                    BaseControllerState.Error(
                        title = getString(R.string.error),
                        body = getString(R.string.something_went_wrong),
                        iconDrawable = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.kantipur_logo_icon
                        ),
                        retryListener = {

                        }
                    )
                )
            }

        } else {
            // Any other failure shows the generic error, and its retry listener does nothing.
            controller.setState(
                BaseControllerState.Error(
                    title = getString(R.string.error),
                    body = getString(R.string.something_went_wrong),
                    iconDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.kantipur_logo_icon
                    ),
                    retryListener = {

                    }
                )
            )
        }
    }

    /**
     * Feed results are not part of this tab and are ignored.
     */
    override fun onGetFeedDataSuccess(
        isSuccess: Boolean,
        responseModel: FeedResponseModel,
        message: String
    ) {

    }

    override fun onGetHistoryDataSuccess(
        isSuccess: Boolean,
        newslist: ArrayList<News>,
        message: String
    ) {
    }

    /**
     * The presenter comes from injection, so this contract setter ignores its argument.
     */
    override fun setPresenter(presenter: ForYouFragmentContact.Presenter) {
        //not in use
    }

}
