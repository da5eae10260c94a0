/*
 * Shows video news in a RecyclerView driven by VideoFragmentController, and routes taps on items
 * to detail, author, share and bookmark actions. When the view is created, the fragment registers
 * itself with the injected presenter and reads the cached auth value. It then builds the
 * controller with its click listener and asks the presenter for video data. The presenter answers
 * through showProgressBar, onGetLatestDataSuccess and onSaveBookmarkNewsSuccess. Those feed items
 * and state into the controller and update a single item's bookmark flag.
 */
package com.fenverio.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverio.R
import com.fenverio.base.BaseControllerState
import com.fenverio.base.BaseFragment
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.databinding.FragmentLatestBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.authorDetail.AuthorDetailActivity
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.ui.video.controller.VideoFragmentController
import com.fenverio.utils.shareLink
import javax.inject.Inject

class VideoFragment : BaseFragment(), VideoFragmentContact.View {
    /**
     * Filled by the video subcomponent in configureDependencies; onViewCreated uses it directly
     * and assumes it is already set.
     */
    @Inject
    lateinit var presenter: VideoFragmentPresenter
    lateinit var mContext: Context
    private lateinit var controller: VideoFragmentController
    private lateinit var binding: FragmentLatestBinding
    /**
     * Cached auth value. An empty string makes a save-bookmark tap open the login dialog instead
     * of calling the presenter. It is re-read in onViewCreated and onResume.
     */
    private lateinit var userId : String

    override fun setPresenter(presenter: VideoFragmentContact.Presenter) {

    }

    /** Dagger Injector to inject dependencies*/
    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.videoFragmentSubComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the fragment_latest layout and binds the inflated view; every later binding
        // access relies on this assignment.
        val view =  inflater.inflate(R.layout.fragment_latest, container, false)
        binding = FragmentLatestBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before getVideoData below, because the presenter's view property is lateinit
        // and every presenter callback goes through it.
        presenter.setVideoFragmentView(this)
        userId = presenter.getCacheAuth()
        binding.latestToolBar.toolbarCat.title = getString(R.string.video)
        // The llLatest panel starts hidden; its refresh button is wired below to reload the same
        // video data.
        binding.llLatest.root.visibility = View.GONE
        // The controller is created before any data request, so the presenter's response always
        // finds it initialised. Only item, share, author and bookmark taps are handled; the other
        // callbacks are left empty.
        controller = VideoFragmentController(requireContext(), object : NewsItemClickListener {
            override fun onNewsItemClicked(news: News) {
                val intent = Intent(requireContext(), NewDetailsActivity::class.java)
                // The detail screen receives the whole News object under this key, so News must be
                // Parcelable or Serializable for putExtra to accept it.
                intent.putExtra("_news_detail_model", news)
                startActivity(intent)
            }
            override fun onNewsSeeAllClicked(news: News, slug: String, headingTitle: String) {
            }

            override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {
            }

            override fun onNewsTrendingClicked(news: News) {
            }

            override fun onNewsShareClicked(newsUrl: String) {
                // An empty URL is ignored rather than passed to shareLink.
                if (newsUrl != "") shareLink(newsUrl, requireContext())
            }

            override fun onAuthorClicked(authorId: String) {
                val intent = Intent(requireContext(), AuthorDetailActivity::class.java)
                intent.putExtra("_AUTHOR_ID", authorId.toString())
                startActivity(intent)
            }

            override fun onNewsSaveBookMarkClicked(
                newsId: String,
                date: String,
                successCallback: ((Boolean) -> Unit)?,
                news: News
            ) {
                // Saving needs a logged-in user. With an empty userId the user is offered the
                // login screen instead of a request.
                if (userId != "")
                    presenter.saveBookmark(newsId, date, successCallback, news)
                else
                    showLoginDialog(getString(R.string.toast_login_to_save))
            }

            override fun onNewsRemovedBookMarkClicked(
                newsId: String,
                date: String,
                successCallback: ((Boolean) -> Unit)?,
                news: News
            ) {
                presenter.removeBookmark(newsId, date, successCallback, news)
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
        })
        val layoutManager = LinearLayoutManager(requireContext())
        val ervLatest = binding.ervLatest
        // Vertical list; setHasFixedSize tells RecyclerView that content changes do not alter its
        // own size.
        ervLatest.layoutManager = layoutManager
        ervLatest.setHasFixedSize(true)
        ervLatest.setController(controller)
        // First load. The refresh button on the llLatest panel repeats the same request.
        presenter.getVideoData()
        binding.llLatest.refresh.setOnClickListener { presenter.getVideoData() }
    }

    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress) {
            binding.pbLatest.visibility = View.VISIBLE
        } else {
            binding.pbLatest.visibility = View.GONE
        }
    }

    override fun onGetLatestDataSuccess(
        isSuccess: Boolean,
        latestNewsModel: CategoryModel,
        message: String
    ) {
        if (isSuccess) {
            // A null newslist becomes an empty list, so the controller still moves to Success,
            // just with no items.
            controller.addItems(latestNewsModel.newslist ?: arrayListOf())
            controller.setState(BaseControllerState.Success)
            binding.let {
                // The adapter is attached to the list after a successful load.
                binding.ervLatest.adapter = controller.adapter
            }
        } else {
            // Failure switches the controller to its error state with the presenter's message, for
            // example "Something went wrong" when the request errored.
            controller.setState(BaseControllerState.Error("Error", message, null, {}))
        }
    }
    override fun onSaveBookmarkNewsSuccess(
        isSuccess: Boolean, baseResponseModel: BaseResponseModel?, message: String,
        successCallback: ((Boolean) -> Unit)?, isFromsave: Boolean, news: News
    ) {
        // isFromsave is true for a save and false for a removal. The callback receives that flag,
        // and the item is re-rendered with is_bookmark set to match, for example a saved item
        // becomes news.copy(is_bookmark = 1).
        if (isSuccess) {
            successCallback?.invoke(isFromsave)
            if (isFromsave) {
                val updatedFeaturedNews = news.copy(is_bookmark = 1)
                controller.updateVideoNews(updatedFeaturedNews)
            } else {
                val updatedFeaturedNews = news.copy(is_bookmark = 0)
                controller.updateVideoNews(updatedFeaturedNews)
            }
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        } else {
            // On failure neither the callback nor the item is touched; only the message is shown.
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showLoginDialog(message: String) {
        // The positive button opens LoginActivity; the negative button only dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage(message)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { dialog, which ->
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { dialog, which ->
            }
            .show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each resume, so a login finished in LoginActivity applies to the next
        // bookmark tap without recreating the view.
        userId = presenter.getCacheAuth()
    }
}
