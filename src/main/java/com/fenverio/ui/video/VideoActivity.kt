/*
 * Shows a list of video news items in a RecyclerView that VideoFragmentController drives, while
 * VideoFragmentPresenter fetches the data and reports back through the View callbacks. onCreate
 * registers this view with the presenter, reads the cached auth value into userId, builds the
 * controller with a click listener and requests the first page of data. The presenter replies
 * through onGetLatestDataSuccess, which fills the controller and attaches its adapter. Bookmark
 * actions go to the presenter, and onSaveBookmarkNewsSuccess flips the item's is_bookmark flag.
 * userId is read again on every onResume, so a login made in LoginActivity takes effect when the
 * user returns.
 */
package com.fenverio.ui.video

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.fenverio.R
import com.fenverio.base.BaseActivity
import com.fenverio.base.BaseControllerState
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

class VideoActivity : BaseActivity(), VideoFragmentContact.View {

    override fun configureDependencies(appComponent: AppComponent) {
        // Dagger must fill presenter here before onCreate uses it, because reading an unset
        // lateinit property throws.
        appComponent.videoFragmentSubComponent().injectActivity(this)
    }

    @Inject
    lateinit var presenter: VideoFragmentPresenter
    private lateinit var binding: FragmentLatestBinding
    private lateinit var controller: VideoFragmentController
    private lateinit var userId : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentLatestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view is registered before getVideoData below, so the presenter has somewhere to
        // deliver its results.
        presenter.setVideoFragmentView(this)
        // An empty string here means the user is signed out, and the bookmark-save handler checks
        // for that.
        userId = presenter.getCacheAuth()
        setSupportActionBar(binding.latestToolBar.toolbarCat)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.latestToolBar.toolbarCat.title = getString(R.string.video)

        // The layout that holds the refresh button starts hidden.
        binding.llLatest.root.visibility = View.GONE

        // Only news clicks, bookmark save and remove, share and author clicks do anything here;
        // the other callbacks are left empty.
        controller = VideoFragmentController(this, object : NewsItemClickListener {
            override fun onNewsItemClicked(news: News) {
                val intent = Intent(this@VideoActivity, NewDetailsActivity::class.java)
                intent.putExtra("_news_detail_model", news)
                startActivity(intent)
            }

            override fun onLoginClicked() {

            }

            override fun onNewsSaveBookMarkClicked(
                newsId: String,
                date: String,
                successCallback: ((Boolean) -> Unit)?,
                news: News
            ) {
                // Saving a bookmark needs a signed-in user; removal below goes straight to the
                // presenter without this check.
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
                presenter.removeBookmark(newsId, date, successCallback, news)
            }

            override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {

            }

            override fun onNewsTrendingClicked(news: News) {

            }

            override fun onCategoryFollowClicked(
                followId: String,
                tvFollowForYou: TextView,
                tvFollowingForYou: TextView,
                menuItem: MenuItemModel
            ) {

            }

            override fun onNewsSeeAllClicked(news: News, slug: String, headingTitle: String) {

            }

            override fun onNewsShareClicked(newsUrl: String) {
                // An empty URL is ignored, so the share sheet never opens with nothing to share.
                if (newsUrl != "") {
                    shareLink(newsUrl,this@VideoActivity)
                }
            }

            override fun onAuthorClicked(authorId: String) {
                val intent = Intent(
                    this@VideoActivity, AuthorDetailActivity::class.java
                )
                intent.putExtra("_AUTHOR_ID", authorId)
                startActivity(intent)
            }
        })
        val linearLayoutManager =
            LinearLayoutManager(this)
        binding.ervLatest.apply {

            layoutManager = linearLayoutManager
            // Tells the RecyclerView that item changes do not change its own size, so it can skip
            // relayout.
            setHasFixedSize(true)
            setController(controller)
        }
        presenter.getVideoData()
        // The refresh button repeats the same request made at startup.
        binding.llLatest.refresh.setOnClickListener {
            presenter.getVideoData()
        }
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
            // A null newslist becomes an empty list, so the screen still reaches the Success
            // state, just with no rows.
            controller.addItems(latestNewsModel.newslist ?: arrayListOf())
            controller.setState(BaseControllerState.Success)
            // The adapter is only attached after a successful load.
            binding.ervLatest?.adapter = controller.adapter
        } else {
            // On failure the controller shows an error state titled "Error" that carries the
            // presenter's message.
            controller.setState(
                BaseControllerState.Error(
                    "Error",
                    message,
                    null,
                    retryListener = {

                    })
            )
        }
    }

    override fun onSaveBookmarkNewsSuccess(
        isSuccess: Boolean,
        baseResponseModel: BaseResponseModel?,
        message: String,
        successCallback: ((Boolean) -> Unit)?,
        isFromsave: Boolean,
        news: News
    ) {
        // The same callback handles both save and removal, and isFromsave tells them apart. For
        // example, saving an item with is_bookmark 0 hands the controller a copy with is_bookmark
        // 1, while a removal hands it a copy with 0.
        if (isSuccess) {
            // Logs the response serialized to JSON by Gson, with a tag built from the message.
            Log.d("save $message", Gson().toJson(baseResponseModel))
            successCallback?.invoke(isFromsave)
            if (isFromsave) {
                controller.updateVideoNews(
                    news.copy(
                        is_bookmark = 1
                    )
                )
            } else {
                controller.updateVideoNews(
                    news.copy(
                        is_bookmark = 0
                    )
                )
            }
            // A toast with the presenter's message is shown on both success and failure.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showLoginDialog(message: String) {
        // The positive button opens LoginActivity; the negative button only closes the dialog.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage(message)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { dialog, which ->
                startActivity(Intent(this, LoginActivity::class.java))
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { dialog, which ->

            }
            .show()
    }
    override fun onResume() {
        super.onResume()
        // Reading the value again here picks up a login completed in LoginActivity after the
        // dialog sent the user there.
        userId  = presenter.getCacheAuth()
    }
    override fun setPresenter(presenter: VideoFragmentContact.Presenter) {

    }
}
