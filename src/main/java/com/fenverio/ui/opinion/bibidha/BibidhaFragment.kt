/*
 * Shows the "bibidha" category news list in a recycler that an OpinionActivityController drives,
 * and reacts to taps on its items. On view creation it registers with the injected presenter,
 * reads the user id, builds the controller with a click listener and asks for page 1. The
 * presenter answers through onGetCategoryDataSuccess, which appends the items and attaches the
 * adapter. Saving a bookmark needs a non-empty user id, and the presenter's reply arrives in
 * onSaveBookmarkNewsSuccess, which swaps in a copy of the item with is_bookmark updated.
 */
package com.fenverio.ui.opinion.bibidha

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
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
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.ui.opinion.OpinionActivityContact
import com.fenverio.ui.opinion.OpinionActivityPresenter
import com.fenverio.ui.opinion.controller.OpinionActivityController
import com.fenverio.utils.shareLink
import javax.inject.Inject

class BibidhaFragment : BaseFragment(), OpinionActivityContact.View {
    /**
     * Filled by injectBibidha in configureDependencies. It is lateinit, so using it before
     * injection throws.
     */
    @Inject
    lateinit var presenter: OpinionActivityPresenter
    private lateinit var binding: FragmentDashboardBinding
    private lateinit var controller: OpinionActivityController
    /**
     * The save-bookmark handler treats an empty value as signed out. It is read again in onResume,
     * so a login made in LoginActivity counts once the user comes back.
     */
    private var userId: String = ""

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.opinionActivitySubComponent().injectBibidha(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        binding = FragmentDashboardBinding.bind(view)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setOpinionView(this)
        userId = presenter.getUserAuth()
        // A new controller is built on every view creation, so items already loaded do not carry
        // over when the view is recreated.
        controller = OpinionActivityController(
            requireContext(),
            object : NewsItemClickListener {
                override fun onNewsItemClicked(news: News) {
                    val intent = Intent(requireContext(), NewDetailsActivity::class.java)
                    intent.putExtra("_news_detail_model", news)
                    startActivity(intent)
                }

                override fun onCategoryFollowClicked(
                    followId: String,
                    tvFollowForYou: TextView,
                    tvFollowingForYou: TextView,
                    menuItem: MenuItemModel
                ) {
                    // Marks the button as following in place by changing its text and removing its
                    // compound drawables.
                    tvFollowForYou.text = getString(R.string.following)
                    tvFollowForYou.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                override fun onAuthorClicked(authorId: String) {
                    val intent = Intent(requireActivity(), AuthorDetailActivity::class.java)
                    intent.putExtra("_AUTHOR_ID", authorId)
                    startActivity(intent)
                }

                override fun onNewsShareClicked(newsUrl: String) {
                    // An empty URL is skipped, so items with no link never open the share sheet.
                    if (newsUrl != ""){
                        shareLink(newsUrl,requireContext())
                    }
                }

                override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {
                }

                override fun onNewsSeeAllClicked(news: News, slug: String, headingTitle: String) {
                }

                override fun onNewsSaveBookMarkClicked(
                    newsId: String,
                    date: String,
                    successCallback: ((Boolean) -> Unit)?,
                    news: News
                ) {
                    // Only a non-empty userId lets the save go to the presenter. Otherwise a login
                    // prompt is shown and the callback is never invoked.
                    if (userId != "") {
                        presenter.saveBookmark(newsId, date, successCallback, news)
                    } else {
                        showLoginDialog(getString(R.string.toast_login_to_save))
                    }
                }

                override fun onNewsRemovedBookMarkClicked(
                    newsId: String,
                    date: String,
                    successCallback: ((Boolean) -> Unit)?,
                    news: News
                ) {
                    // Removal is not gated on userId, unlike saving.
                    presenter.removeBookmark(newsId, date, successCallback, news)
                }

                override fun onNewsTrendingClicked(news: News) {

                }

                override fun onLoginClicked() {
                }
            })
        val mLayoutManager = LinearLayoutManager(requireContext())
        binding.ervDashboard.apply {
            layoutManager = mLayoutManager
            setHasFixedSize(true)
            setController(controller)
        }
        // The request is asynchronous. Results arrive later in onGetCategoryDataSuccess.
        presenter.getCategoryData("bibidha", 1)
        binding.srlDashBoard.setOnRefreshListener {
            // The spinner is hidden at once instead of waiting for the reply. The items are
            // cleared first because the success handler appends, so without the clear a refresh
            // would add page 1 again after the old list.
            binding.srlDashBoard.isRefreshing = false
            controller.items.clear()
            presenter.getCategoryData("bibidha", 1)
        }
    }

    override fun setPresenter(presenter: OpinionActivityContact.Presenter) {
    }

    override fun showProgressBar(isProgress: Boolean) {
    }

    override fun onGetCategoryDataSuccess(
        isSuccess: Boolean,
        categoryModel: CategoryModel,
        message: String
    ) {
        if (isSuccess) {
            // When newslist is null nothing is appended, but the state still becomes Success.
            categoryModel?.newslist?.let {
                controller.addItems(it)
            }
            controller.setState(BaseControllerState.Success)
            if (binding.ervDashboard != null) {
                // The adapter is set again on each successful response, including after a refresh.
                binding.ervDashboard.adapter = controller.adapter
            }
        } else {
            // The error state is given an empty action, so nothing is retried from it.
            Log.d("data news response", message)
            controller.setState(
                BaseControllerState.Error(
                    "Error",
                    message,
                    null,
                    {}
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        userId = presenter.getUserAuth()
    }

    /**
     * For example, saving an item whose is_bookmark is 0 passes isFromsave true. The callback then
     * gets true, and the controller replaces the item with a copy whose is_bookmark is 1. A
     * removal sets it back to 0.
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
            Log.d("save $message", Gson().toJson(baseResponseModel))
            successCallback?.invoke(isFromsave)
            if (isFromsave) {
                val newItem = news.copy(is_bookmark = 1)
                controller.updateNew(newItem)
            } else {
                val newItem = news.copy(is_bookmark = 0)
                controller.updateNew(newItem)
            }
            // The server message is toasted whether or not the call succeeded. On failure the item
            // and the callback are left untouched.
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onGetWritersListDataSuccess(
        isSuccess: Boolean,
        authorList: ArrayList<Author>, message: String
    ) {
    }

    override fun onSetAuthorFollowingDataSuccess(
        isSuccess: Boolean,
        message: String, isFromFollowing: Boolean, author: Author, tvFollowForYou: TextView,
        tvFollowingForYou: TextView
    ) {
    }

    /**
     * The positive button opens LoginActivity. The negative button only closes the dialog.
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
}
