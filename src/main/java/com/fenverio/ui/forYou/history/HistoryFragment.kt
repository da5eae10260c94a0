/*
 * Shows the user's reading history as a list drawn by ForYouFragmentController, with data fetched
 * through the shared ForYouFragmentPresenter. onViewCreated registers the fragment as the
 * presenter's view, builds the controller with its click listeners, attaches it to the
 * RecyclerView and requests history. The presenter replies through onGetHistoryDataSuccess, which
 * fills the controller and picks a success, empty or error state. Pull-to-refresh and onResume
 * clear the controller's items before refetching, so new results are not appended to old rows.
 * Bookmark taps go through the presenter and come back in onSaveBookmarkNewsSuccess, which updates
 * the single item.
 */
package com.fenverio.ui.forYou.history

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
import com.google.gson.Gson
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
 * Implements the whole For You view contract, but only the history, progress and bookmark
 * callbacks do anything here; the feed, saved-list and follow callbacks are empty.
 */
class HistoryFragment : BaseFragment(), ForYouFragmentContact.View {

    /**
     * Filled by configureDependencies through the subcomponent's injectHistory; onViewCreated
     * reads it, so injection has to have run by then.
     */
    @Inject
    lateinit var presenter: ForYouFragmentPresenter
    private lateinit var binding: FragmentFeedBinding
    private lateinit var controller: ForYouFragmentController
    /**
     * Last value read from presenter.getAuth(); an empty string is treated as logged out, both
     * here and in the history error branch. onResume compares against it to detect a login change.
     */
    private var userid = ""

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.forYouFragmentSubComponent().injectHistory(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_feed, container, false)
        binding = FragmentFeedBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers this fragment before any request is made, so the presenter's callbacks have a
        // view to report to.
        presenter.setForYouView(this)

        // Captured here so that the first onResume has a previous value to compare with.
        userid = presenter.getAuth()
        controller = ForYouFragmentController(
            requireContext(),
            object : NewsItemClickListener {

                override fun onNewsItemClicked(news: News) {
                    val intent = Intent(requireContext(), NewDetailsActivity::class.java)
                    // Passes the whole News object as an extra, which requires News to be
                    // Parcelable or Serializable.
                    intent.putExtra("_news_detail_model", news)
                    startActivity(intent)
                }

                override fun onNewsShareClicked(newsUrl: String) {
                    // An empty URL is ignored, so no share sheet opens for news without a link.
                    if (newsUrl != "") shareLink(newsUrl, requireContext())
                }

                override fun onNewsSeeAllClicked(news: News, slug: String, headingTitle: String) {}

                override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {}

                override fun onAuthorClicked(authorId: String) {
                    val intent = Intent(requireActivity(), AuthorDetailActivity::class.java)
                    intent.putExtra("_AUTHOR_ID", authorId)
                    startActivity(intent)
                }

                override fun onNewsTrendingClicked(news: News) {}

                override fun onNewsSaveBookMarkClicked(
                    newsId: String,
                    date: String,
                    successCallback: ((Boolean) -> Unit)?,
                    news: News
                ) {
                    // Reads the auth value at tap time rather than using the cached userid, so a
                    // login made since the view was created is honoured.
                    if (presenter.getAuth() != "") {
                        presenter.saveBookmark(newsId, date, successCallback, news)
                    } else {
                        // When logged out, successCallback is never invoked, so the item's
                        // bookmark icon is not toggled.
                        showLoginDialog(getString(R.string.toast_login_to_save))
                    }
                }

                override fun onNewsRemovedBookMarkClicked(
                    newsId: String,
                    date: String,
                    successCallback: ((Boolean) -> Unit)?,
                    news: News
                ) {
                    if (presenter.getAuth() != "") {
                        presenter.removeBookmark(newsId, date, successCallback, news)
                    } else {
                        showLoginDialog(getString(R.string.toast_login_to_save))
                    }
                }

                override fun onCategoryFollowClicked(
                    followId: String,
                    tvFollowForYou: TextView,
                    tvFollowingForYou: TextView,
                    menuItem: MenuItemModel
                ) {
                }

                override fun onLoginClicked() {
                }
            }, object : AuthorItemClickListener {
                override fun onAuthorNameAllClicked(id: String) {
                    val intent = Intent(requireActivity(), AuthorDetailActivity::class.java)
                    intent.putExtra("_AUTHOR_ID", id)
                    startActivity(intent)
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
            }, object : ViewMoreClickListener {
                override fun onTagClicked(authOrCat: Int) {}
            }
        )
        // Layout manager and fixed size are set before the controller is attached.
        binding.ervDashboard.layoutManager = LinearLayoutManager(requireContext())
        binding.ervDashboard.setHasFixedSize(true)
        binding.ervDashboard.setController(controller)
        // First load; the result arrives asynchronously in onGetHistoryDataSuccess.
        presenter.getHistoryData()

        binding.srlDashBoard.setOnRefreshListener {
            // The swipe spinner is hidden at once; loading progress is shown by pbLatest through
            // showProgressBar instead.
            binding.srlDashBoard.isRefreshing = false
            // The items are cleared first because the success path calls addItems, which would
            // otherwise duplicate existing rows.
            controller.items.clear()
            presenter.getHistoryData()
        }
    }

    /**
     * Yes opens LoginActivity; No only dismisses the dialog, and nothing is retried after a login.
     */
    private fun showLoginDialog(message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage(message)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { _, _ ->
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { _, _ ->

            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Examples: previous "" and current "" reloads; "u1" to "u1" keeps the list; "u1" to "u2"
        // reloads. A logged-out user therefore reloads on every resume, including the first resume
        // after onViewCreated.
        val previousUserid = userid
        userid = presenter.getAuth()
        // Reload when no user is logged in or when the login state changed since the last check
        if (userid == "" || userid != previousUserid) {
            controller.items.clear()
            presenter.getHistoryData()
        }
    }

    /**
     * Driven by the presenter around its requests; GONE rather than INVISIBLE so the bar takes no
     * space.
     */
    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress) {
            binding.pbLatest.visibility = View.VISIBLE
        } else {
            binding.pbLatest.visibility = View.GONE
        }
    }

    override fun onGetHistoryDataSuccess(
        isSuccess: Boolean,
        newslist: ArrayList<News>,
        message:String
    ) {
        // A successful response with an empty list is shown as an Error state with empty and
        // no-data texts; its retry lambda does nothing.
        if (isSuccess) {
            if (newslist != null && newslist.isNotEmpty()) {
                // Appends to the controller's items; callers clear them first when reloading.
                controller.addItems(newslist)
                controller.setState(BaseControllerState.Success)
                if (binding.ervDashboard != null) {
                    // The adapter is assigned only after the first non-empty result.
                    binding.ervDashboard.adapter = controller.adapter
                }
            } else {
                controller.setState(
                    BaseControllerState.Error(
                        title = getString(R.string.empty),
                        body = getString(R.string.no_data),
                        iconDrawable = ContextCompat.getDrawable(requireContext(),R.drawable.kantipur_logo_icon),
                        { }
                    )
                )
            }
        } else {
            // A failure message containing "453" is split by login state. Logged-out users get
            // ErrorLogin with login and sign-up actions; logged-in users get the generic error.
            // The check uses the cached userid, not a fresh getAuth().
            if (message.contains("453")) {
                if (userid == "") {
                    controller.setState(
                        BaseControllerState.ErrorLogin(
                            body = getString(R.string.error_login_history_msg),
                            retryListener = {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        LoginActivity::class.java
                                    )
                                )
                            },
                            registerListener = {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        SignUpActivity::class.java
                                    )
                                )
                            }
                        )
                    )
                } else {
                    // Generic error state; the empty retry lambda means the button does nothing.
                    controller.setState(
                        BaseControllerState.Error(title = getString(R.string.error), body = getString(R.string.something_went_wrong), iconDrawable = ContextCompat.getDrawable(requireContext(),R.drawable.kantipur_logo_icon), {
                        })
                    )
                }
            } else {
                // Any other failure text produces the same generic error.
                controller.setState(
                    BaseControllerState.Error(title = getString(R.string.error), body = getString(R.string.something_went_wrong), iconDrawable = ContextCompat.getDrawable(requireContext(),R.drawable.kantipur_logo_icon), {
                    })
                )
            }
        }
    }

    /**
     * History does not use feed or saved-list data, so these contract callbacks are left empty.
     */
    override fun onGetFeedDataSuccess(isSuccess: Boolean, it: FeedResponseModel, message:String) {

    }

    override fun onGetSavedDataSuccess(
        isSuccess: Boolean,
        it: SavedListResponseModel,
        message:String
    ) {

    }

    /**
     * Handles both save and remove replies: isFromsave tells the presenter's two paths apart.
     */
    override fun onSaveBookmarkNewsSuccess(
        isSuccess: Boolean,
        baseResponseModel: BaseResponseModel,
        message: String,
        successCallback: ((Boolean) -> Unit)?,
        isFromsave: Boolean,
        news: News
    ) {
        if (isSuccess) {
            // Logs the raw response serialized with Gson, tagged with the message.
            Log.d("save $message", Gson().toJson(baseResponseModel))
            // Tells the clicked item's UI whether it is now bookmarked before the list model is
            // updated.
            successCallback?.invoke(isFromsave)
            if (isFromsave) {
                // Replaces the item in the controller with a copy carrying the new is_bookmark
                // flag, 1 after a save and 0 after a removal. This keeps a later rebuild from
                // showing the old state.
                controller.updateNews(news.copy(is_bookmark = 1))
            } else {
                controller.updateNews(news.copy(is_bookmark = 0))
            }
            Toast.makeText(
                requireContext(),
                message, Toast.LENGTH_SHORT
            ).show()
        } else {
            // On failure the message is shown, but the callback and the list are left as they
            // were.
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

        }

    }

    /**
     * Follow actions are not wired up in this fragment, so these replies are ignored.
     */
    override fun onSetAuthorFollowingDataSuccess(
        isSuccess: Boolean,
        message: String,
        isFromFollowing: Boolean,
        author: Author,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView
    ) {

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

    /**
     * Ignored; the presenter comes from injection and is bound with setForYouView.
     */
    override fun setPresenter(presenter: ForYouFragmentContact.Presenter) {

    }
}
