/*
 * Shows a list of writers in a RecyclerView driven by WriterFragmentController, loading them
 * through the injected OpinionActivityPresenter and receiving results through the
 * OpinionActivityContact.View callbacks. In onViewCreated the fragment registers itself with the
 * presenter, reads the login state, builds the controller with its click listeners, attaches the
 * controller to the list and asks for the writer list. Pull-to-refresh repeats that request. The
 * result arrives in onGetWritersListDataSuccess, which fills the controller or switches it to an
 * Empty or Error state. Follow and unfollow taps go to the presenter and come back in
 * onSetAuthorFollowingDataSuccess, and the userAuth field, refreshed in onResume, puts those taps
 * behind a login dialog.
 */
package com.fenverio.ui.opinion.writer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverio.R
import com.fenverio.base.BaseControllerState
import com.fenverio.base.BaseFragment
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.databinding.FragmentDashboardBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.authorDetail.AuthorDetailActivity
import com.fenverio.ui.common.interface_.AuthorItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.opinion.OpinionActivityContact
import com.fenverio.ui.opinion.OpinionActivityPresenter
import com.fenverio.ui.opinion.controller.WriterFragmentController
import com.fenverio.utils.shareLink
import javax.inject.Inject

class WriterFragment : BaseFragment(), OpinionActivityContact.View {
    private lateinit var binding: FragmentDashboardBinding

    private lateinit var controller: WriterFragmentController

    /**
     * Starts empty, so until onViewCreated reads it, every login-gated branch below takes the
     * not-logged-in path.
     */
    private var userAuth = ""

    @Inject
    lateinit var presenter: OpinionActivityPresenter

    /**
     * Fills the lateinit presenter through the opinion subcomponent, and this must happen before
     * onViewCreated touches the presenter, or Kotlin throws UninitializedPropertyAccessException.
     */
    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.opinionActivitySubComponent().injectWriter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view, and
        // binding wraps this same view so both refer to one hierarchy.
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)

        binding = FragmentDashboardBinding.bind(view)

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Registering the view comes before the data request further down, so the presenter has a
        // view to deliver the result to.
        presenter.setOpinionView(this)
        // An empty string means no logged-in user. It is read again in onResume, so a login made
        // from the dialog is seen on return.
        userAuth = presenter.getUserAuth()

        controller = WriterFragmentController(
            requireContext(),
            object : AuthorItemClickListener {
                override fun onAuthorSeeAllClicked() {}

                override fun onAuthorFollowAllClicked(
                    isFollow: String,
                    id: String,
                    author: Author,
                    tvFollowForYou: TextView,
                    tvFollowingForYou: TextView,
                    news: News,
                ) {
                    // A logged-in follow tap with isFollow "0" calls followAuthor, and any other
                    // value, such as "1", calls unFollowAuthor. Both text views are passed along
                    // so the presenter can hand them back to onSetAuthorFollowingDataSuccess for
                    // the visibility swap.
                    if (userAuth != "") {
                        if (isFollow == "0") {
                            presenter.followAuthor(id, author, tvFollowForYou, tvFollowingForYou)
                        } else {
                            presenter.unFollowAuthor(id, author, tvFollowForYou, tvFollowingForYou)
                        }
                    } else {
                        showLoginDialog(getString(R.string.toast_login_to_save))
                    }
                }

                // Opens the author's detail screen with the id under the "_AUTHOR_ID" extra, the
                // same key onAuthorClicked uses.
                override fun onAuthorNameAllClicked(id: String) {
                    val intent = Intent(requireActivity(), AuthorDetailActivity::class.java)
                    intent.putExtra("_AUTHOR_ID", id)
                    startActivity(intent)
                }
            },
            newsItemClickListener =
                object : NewsItemClickListener {
                    // This and the other empty overrides in this listener make those taps do
                    // nothing on this screen.
                    override fun onNewsItemClicked(news: News) {}

                    override fun onNewsTagClicked(
                        slug: String,
                        name: String,
                        fromFullImage: Boolean,
                    ) {
                    }

                    override fun onCategoryFollowClicked(
                        followId: String,
                        tvFollowForYou: TextView,
                        tvFollowingForYou: TextView,
                        menuItem: MenuItemModel,
                    ) {
                    }

                    override fun onLoginClicked() {}

                    override fun onNewsTrendingClicked(news: News) {}

                    override fun onNewsShareClicked(newsUrl: String) {
                        // An empty URL is ignored, so no share sheet opens for a writer card
                        // without a link.
                        if (newsUrl != "") {
                            shareLink(newsUrl, requireContext())
                        }
                    }

                    override fun onNewsSeeAllClicked(
                        news: News,
                        slug: String,
                        headingTitle: String,
                    ) {
                        // The see-all tap opens FollowedAuthorActivity only for a logged-in user
                        // and otherwise offers the login dialog.
                        if (userAuth != "") {
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    FollowedAuthorActivity::class.java,
                                ),
                            )
                        } else {
                            showLoginDialog(getString(R.string.toast_login_to_save))
                        }
                    }

                    override fun onNewsSaveBookMarkClicked(
                        newsId: String,
                        date: String,
                        successCallback: ((isSuccess: Boolean) -> Unit)?,
                        news: News,
                    ) {
                    }

                    override fun onNewsRemovedBookMarkClicked(
                        newsId: String,
                        date: String,
                        successCallback: ((isSuccess: Boolean) -> Unit)?,
                        news: News,
                    ) {
                    }

                    override fun onAuthorClicked(authorId: String) {
                        val intent = Intent(requireActivity(), AuthorDetailActivity::class.java)
                        intent.putExtra("_AUTHOR_ID", authorId)
                        startActivity(intent)
                    }
                },
            isFromUserAuth = false,
        )

        binding.apply {
            ervDashboard.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // The RecyclerView is told that content changes don't alter its own size, so it
                // can skip re-measuring itself when items change.
                setHasFixedSize(true)
                setController(controller)
            }
        }

        presenter.getWritersListData()
        binding.srlDashBoard.apply {
            setOnRefreshListener {
                // The refresh spinner is hidden at once, and the current items are cleared before
                // the new request, so the list the next success adds starts from empty.
                isRefreshing = false
                controller.items.clear()
                presenter.getWritersListData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so a login finished in LoginActivity unlocks the follow and
        // see-all actions without recreating the fragment.
        userAuth = presenter.getUserAuth()
    }

    override fun onGetWritersListDataSuccess(
        isSuccess: Boolean,
        authorList: ArrayList<Author>,
        message: String,
    ) {
        // Success adds the authors, sets the Success state and assigns the controller's adapter to
        // the list. A failure whose message contains "453" shows a login prompt for a logged-out
        // user and a generic error otherwise, and any other failure shows the generic error
        // without an icon. For example, a message containing "453" with userAuth "" gives the
        // Empty state whose retry opens LoginActivity.
        if (isSuccess) {
            controller.addItems(authorList ?: ArrayList())
            controller.state = BaseControllerState.Success
            binding.ervDashboard?.let {
                binding.ervDashboard.adapter = controller.adapter
            }
        } else if (message.contains("453")) {
            // error code 453 without a logged-in user asks the user to log in
            if (userAuth == "") {
                controller.state = BaseControllerState.Empty(
                    title = getString(R.string.no_data),
                    body = getString(R.string.please_login_to_use_this_feature),
                    iconDrawable =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.kantipur_logo_icon,
                        ),
                    retryListener = {
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    },
                )
            } else {
                // A logged-in user who still gets 453 sees the error state, and its retry listener
                // does nothing.
                controller.state = BaseControllerState.Error(
                    title = getString(R.string.error),
                    body = getString(R.string.something_went_wrong),
                    iconDrawable =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.kantipur_logo_icon,
                        ),
                    retryListener = {},
                )
            }
        } else {
            // Unlike the 453 branch, this error shows no icon, and its retry listener is also
            // empty, so recovering depends on pull-to-refresh.
            controller.state = BaseControllerState.Error(
                title = getString(R.string.error),
                body = getString(R.string.something_went_wrong),
                iconDrawable = null,
                retryListener = {},
            )
        }
    }

    private fun showLoginDialog(login: String) {
        // The positive button opens LoginActivity and the negative button only closes the dialog.
        // The caller supplies the message text.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage(login)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { _, _ ->
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }.setNegativeButton(getString(R.string.dialog_negative_button)) { _, _ ->
            }.show()
    }

    /**
     * Left empty because the presenter arrives by injection, not through this callback.
     */
    override fun setPresenter(presenter: OpinionActivityContact.Presenter) {}

    override fun showProgressBar(isProgress: Boolean) {}

    override fun onGetCategoryDataSuccess(
        isSuccess: Boolean,
        categoryModel: CategoryModel,
        message: String,
    ) {}

    override fun onSetAuthorFollowingDataSuccess(
        isSuccess: Boolean,
        message: String,
        isFromFollowing: Boolean,
        author: Author,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView,
    ) {
        // isFromFollowing picks the direction. On success a follow stores a copy of the author
        // with is_followed = 1 and shows the following label, and an unfollow stores is_followed =
        // 0 and shows the follow label again. On failure both paths only toast the message and
        // leave the controller and the labels unchanged.
        if (isFromFollowing) {
            if (isSuccess) {
                controller.updateAuthorFollow(
                    author.copy(
                        is_followed = 1,
                    ),
                )
                tvFollowForYou.visibility = View.GONE
                tvFollowingForYou.visibility = View.VISIBLE
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        } else {
            if (isSuccess) {
                controller.updateAuthorFollow(
                    author.copy(
                        is_followed = 0,
                    ),
                )
                tvFollowForYou.visibility = View.VISIBLE
                tvFollowingForYou.visibility = View.GONE
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Left empty because this screen's bookmark handlers send no requests, so no bookmark result
     * is handled here.
     */
    override fun onSaveBookmarkNewsSuccess(
        isSuccess: Boolean,
        baseResponseModel: BaseResponseModel,
        message: String,
        successCallback: ((Boolean) -> Unit)?,
        isFromsave: Boolean,
        news: News,
    ) {}
}
