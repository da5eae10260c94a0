/*
 * Shows the "opinion" category news list in an Epoxy recycler view and forwards list actions to an
 * injected presenter. onViewCreated registers the fragment as the presenter's view, reads the user
 * id, builds the click listener and the controller, then requests page 1. The results return
 * through onGetCategoryDataSuccess, which fills the controller and sets its state. Bookmark saves
 * are sent to the presenter only when userId is non-empty; otherwise a login dialog appears. Their
 * outcome returns in onSaveBookmarkNewsSuccess, which rewrites the item's is_bookmark flag. userId
 * is read again in onResume, when the user returns from another screen.
 */
package com.fenverio.ui.opinion.oped

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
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
import java.util.ArrayList
import javax.inject.Inject

class OpedFragment : BaseFragment(), OpinionActivityContact.View {
    /**
     * Assigned in onCreateView, so any use before that point throws.
     */
    private lateinit var binding: FragmentDashboardBinding
    /**
     * Created in onViewCreated before the first request, because the presenter callbacks below
     * dereference it.
     */
    private lateinit var controller: OpinionActivityController

    @Inject
    lateinit var presenter: OpinionActivityPresenter

    /**
     * An empty string is what the save path treats as signed out.
     */
    private var userId = ""

    override fun configureDependencies(appComponent: AppComponent) {
        // Fills the presenter field through the opinion subcomponent.
        appComponent.opinionActivitySubComponent().injectOped(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_dashboard, container, false)
        binding = FragmentDashboardBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment before any request is made, so the presenter's callbacks have a
        // view to reach.
        presenter.setOpinionView(this)
        userId = presenter.getUserAuth()

        val newsItemClickListener = object : NewsItemClickListener {
            override fun onNewsItemClicked(news: News) {
                val intent = Intent(requireContext(), NewDetailsActivity::class.java)
                intent.putExtra("_news_detail_model", news)
                startActivity(intent)
            }

            override fun onNewsShareClicked(newsUrl: String) {
                // An empty URL is ignored instead of being shared.
                if (newsUrl != "") {
                    shareLink(newsUrl, requireContext())
                }
            }

            override fun onAuthorClicked(authorId: String) {
                val intent = Intent(requireActivity(), AuthorDetailActivity::class.java)
                intent.putExtra("_AUTHOR_ID", authorId)
                startActivity(intent)
            }

            override fun onLoginClicked() {

            }

            override fun onCategoryFollowClicked(
                followId: String,
                tvFollowForYou: TextView,
                tvFollowingForYou: TextView,
                menuItem: MenuItemModel
            ) {

            }

            override fun onNewsTrendingClicked(news: News) {

            }

            override fun onNewsSaveBookMarkClicked(
                newsId: String,
                date: String,
                successCallback: ((Boolean) -> Unit)?,
                news: News
            ) {
                // Only saving is gated on sign-in; removal below calls the presenter
                // unconditionally.
                if (userId != "") {
                    presenter.saveBookmark(newsId, date, successCallback, news)
                } else {
                    val loginToSaveMessage = getString(R.string.toast_login_to_save)
                    showLoginDialog(loginToSaveMessage)
                }
            }

            override fun onNewsRemovedBookMarkClicked(
                newsId: String,
                date: String,
                successCallback: ((Boolean) -> Unit)?,
                news: News
            ) {
                presenter.removeBookmark(newsId, date, successCallback, news)
            }

            override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {

            }

            override fun onNewsSeeAllClicked(news: News, slug: String, headingTitle: String) {

            }
        }

        controller = OpinionActivityController(requireContext(), newsItemClickListener)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.ervDashboard.layoutManager = layoutManager
        binding.ervDashboard.setHasFixedSize(true)

        binding.ervDashboard.setController(controller)
        // Must run after setController, since the success callback adds to the controller and then
        // sets the adapter.
        presenter.getCategoryData("opinion", 1)

        binding.srlDashBoard.setOnRefreshListener {
            // The spinner is hidden immediately rather than when the reload finishes.
            binding.srlDashBoard.isRefreshing = false
            // Clearing first matters because onGetCategoryDataSuccess appends with addItems, so a
            // refresh would otherwise duplicate every item.
            controller.items.clear()
            presenter.getCategoryData("opinion", 1)
        }
    }

    override fun onResume() {
        super.onResume()
        userId = presenter.getUserAuth()
    }

    override fun onGetCategoryDataSuccess(
        isSuccess: Boolean,
        categoryModel: CategoryModel,
        message: String
    ) {
        if (isSuccess) {
            // A null newslist adds nothing, yet the state below still becomes Success.
            categoryModel?.newslist?.let { controller.addItems(it) }

            controller.setState(BaseControllerState.Success)
            if (binding.ervDashboard != null) {
                // The controller's adapter is set again on every successful load, including each
                // refresh.
                binding.ervDashboard.setAdapter(controller.adapter)
            }
        } else {
            Log.d("data news response", message)
            // The error state carries the presenter's message and an empty lambda, so nothing runs
            // when that action fires.
            controller.setState(BaseControllerState.Error("Error", message, null, {
            }))
        }
    }

    override fun onGetWritersListDataSuccess(
        isSuccess: Boolean,
        authorList: ArrayList<Author>,
        message: String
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
            // The callback receives isFromsave rather than isSuccess, so the caller learns which
            // action completed.
            successCallback?.invoke(isFromsave)

            if (isFromsave) {
                // A saved item is rewritten as a copy with is_bookmark = 1 and a removed item with
                // 0, so the row reflects the new state; for example, a removal produces
                // news.copy(is_bookmark = 0).
                controller.updateNew(news.copy(is_bookmark = 1))
            } else {
                controller.updateNew(news.copy(is_bookmark = 0))
            }
            // Both branches show the presenter's message, so a failure is reported with its own
            // text.
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showLoginDialog(message: String) {
        // Yes opens LoginActivity and the negative button only closes the dialog; onResume then
        // reads userId again on return.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage(message)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { _, _ ->
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { _, _ ->

            }.show()
    }

    override fun showProgressBar(isProgress: Boolean) {

    }

    override fun setPresenter(presenter: OpinionActivityContact.Presenter) {

    }
}
