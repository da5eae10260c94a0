/*
 * Shows the signed-in user's followed authors as a pull-to-refresh list and lets the user follow
 * or unfollow each one. onCreate registers this activity as the presenter's view, builds a
 * WriterFragmentController inside the RecyclerView and asks the presenter for the authors. The
 * presenter answers through onGetWritersListDataSuccess to fill the list and through
 * onSetAuthorFollowingDataSuccess to update one row. The userAuth string is read in onCreate and
 * again in onResume, and it decides whether a follow tap goes to the presenter or opens a login
 * prompt.
 */
package com.fenverio.ui.opinion.writer

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverio.R
import com.fenverio.base.BaseActivity
import com.fenverio.base.BaseControllerState
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.databinding.ActivityAuthorBinding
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

/**
 * Of the view callbacks, only onGetWritersListDataSuccess and onSetAuthorFollowingDataSuccess do
 * anything; the category, bookmark, progress and setPresenter callbacks are left empty.
 */
class FollowedAuthorActivity : BaseActivity(), OpinionActivityContact.View {
    /**
     * This is filled by injectAuthor in configureDependencies, and onCreate uses it at once, so
     * that injection has to run before onCreate's body or the lateinit access throws.
     */
    @Inject
    lateinit var presenter: OpinionActivityPresenter
    private lateinit var controller: WriterFragmentController
    private lateinit var binding:ActivityAuthorBinding
    /**
     * An empty value is what the follow handler treats as logged out; onResume reads it again, so
     * a login made in LoginActivity counts once this screen resumes.
     */
    private var userAuth = ""
    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.opinionActivitySubComponent().injectAuthor(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view is registered before any request so that the presenter's results have a target.
        presenter.setOpinionView(this)
        userAuth = presenter.getUserAuth()
        setSupportActionBar(binding.toolbarCat.toolbarCat)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbarCat.root.visibility = View.VISIBLE
        supportActionBar?.title = getString(R.string.following)

        // The controller gets two listeners and a true flag; of the news callbacks only sharing
        // does anything, and the author see-all tap is ignored.
        controller = WriterFragmentController(this,
            object : AuthorItemClickListener {
                override fun onAuthorSeeAllClicked() {

                }

                // The author id is passed as the "_AUTHOR_ID" extra, which the detail screen is
                // expected to read.
                override fun onAuthorNameAllClicked(id: String) {
                    startActivity(
                       Intent(this@FollowedAuthorActivity, AuthorDetailActivity::class.java).also {
                            it.putExtra("_AUTHOR_ID", id) })
                }

                override fun onAuthorFollowAllClicked(
                    isFollow: String,
                    id: String,
                    author: Author,
                    tvFollowForYou: TextView,
                    tvFollowingForYou: TextView,
                    news: News
                ) {
                    // When logged in, isFollow "0" sends a follow request and any other value,
                    // such as "1", sends an unfollow; the row's two TextViews and the Author
                    // travel with the request so the result callback can update that same row.
                    if (userAuth != "") {
                        if (isFollow == "0") {
                            presenter.followAuthor(
                                id,
                                author,
                                tvFollowForYou,
                                tvFollowingForYou
                            )
                        } else {
                            presenter.unFollowAuthor(
                               id,
                                author,
                                tvFollowForYou,
                                tvFollowingForYou
                            )
                        }
                    } else {
                        // A logged-out tap makes no request; the dialog offers to open
                        // LoginActivity instead.
                        var msg = getString(R.string.toast_login_to_save)
                        this@FollowedAuthorActivity.showLoginDialog(msg)
                    }
                }

            },object : NewsItemClickListener {
                override fun onNewsItemClicked(news: News) {
                }
                override fun onAuthorClicked(authorId: String) {
                }
                override fun onNewsSeeAllClicked(news: News, slug: String, headingTitle: String) {
                }

                override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {
                }

                override fun onNewsTrendingClicked(news: News) {
                }
                override fun onLoginClicked() {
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

                }

                override fun onCategoryFollowClicked(
                    followId: String,
                    tvFollowForYou: TextView,
                    tvFollowingForYou: TextView,
                    menuItem: MenuItemModel
                ) {

                }
                override fun onNewsShareClicked(newsUrl: String) {
                    // An empty URL is dropped so that no share sheet opens with nothing to share.
                    if (newsUrl!=""){
                        shareLink(newsUrl, this@FollowedAuthorActivity)
                    }
                }

            },true)

        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvCategory.also { list ->
            list.layoutManager = linearLayoutManager
            list.setHasFixedSize(true)
            // The adapter itself is attached only after a non-empty successful load.
            list.setController(controller)
        }
        // This is the first load; the result arrives in onGetWritersListDataSuccess.
        presenter.getUserAuthor()
        binding.srlCategory.setOnRefreshListener {
            // The spinner is cleared at once instead of waiting for the response, and the held
            // items are emptied so the reload starts from an empty list.
            binding.srlCategory.isRefreshing = false
            controller.items.clear()
            presenter.getUserAuthor()
        }
    }

    override fun setPresenter(presenter: OpinionActivityContact.Presenter?) {
    }

    override fun onGetCategoryDataSuccess(
        isSuccess: Boolean,
        categoryModel: CategoryModel,
        message: String
    ) {
    }

    /**
     * Three outcomes are handled: success with authors adds them, sets Success and attaches the
     * adapter; success with an empty list shows the empty/no_data error state; failure shows
     * error/something_went_wrong. The click lambda in each error state is empty.
     */
    override fun onGetWritersListDataSuccess(
        isSuccess: Boolean,
        authorList: ArrayList<Author>,
        message: String
    ) {
        if (isSuccess) {
            if (authorList != null && authorList.isNotEmpty()) {
                controller.addItems(authorList)
                controller.setState(BaseControllerState.Success)
                // This is reassigned on every non-empty success, including each refresh.
                binding.rvCategory.adapter = controller.adapter
            } else {
                controller.setState(
                    BaseControllerState.Error(
                        getString(R.string.empty),
                        getString(R.string.no_data),
                        ContextCompat.getDrawable(this, R.drawable.kantipur_logo_icon),
                        {
                        }
                    ))
            }
        } else {
            controller.setState(
                BaseControllerState.Error(
                    getString(R.string.error),
                    getString(R.string.something_went_wrong),
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.kantipur_logo_icon
                    ),
                    {
                    }
                ))
        }
    }

    /**
     * isFromFollowing tells which request finished. For example, a successful follow stores a copy
     * of the author with is_followed = 1, hides the follow label and shows the following label; a
     * successful unfollow does the reverse with 0. A failure changes neither the row nor the model
     * and only shows the message.
     */
    override fun onSetAuthorFollowingDataSuccess(
        isSuccess: Boolean,
        message: String,
        isFromFollowing: Boolean,
        author: Author,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView
    ) {
        if (isFromFollowing) {
            if (isSuccess) {
                controller.updateAuthorFollow(
                    author.copy(
                        is_followed = 1
                    )
                )
                tvFollowForYou.visibility = View.GONE
                tvFollowingForYou.visibility = View.VISIBLE
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        } else {

            if (isSuccess) {
                controller.updateAuthorFollow(
                    author.copy(
                        is_followed = 0
                    )
                )
                tvFollowForYou.visibility = View.VISIBLE
                tvFollowingForYou.visibility = View.GONE
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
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
    }


    override fun showProgressBar(isProgress: Boolean) {
    }
    /**
     * Both buttons close the dialog; only the positive one also starts LoginActivity, and the
     * activity stays open underneath it.
     */
    private fun showLoginDialog(localizedMessage: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage( localizedMessage)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { _, _ ->
                val loginIntent = Intent(
                    this@FollowedAuthorActivity,
                    LoginActivity::class.java
                )
                startActivity(loginIntent)
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { dialog, _ ->

            }
            .show()
    }
    /**
     * userAuth is read again here, after a possible return from login, so the next follow tap uses
     * the current login state.
     */
    override fun onResume() {
        super.onResume()
        userAuth = presenter.getUserAuth()
        try {
            // The status bar is painted only on API 23 (M) and above, where the light status bar
            // flag exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // White status bar with dark icons
                window.statusBarColor = getColor(android.R.color.white)
                // Assigning the field sets this flag as the only one and clears any other system
                // UI flags.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
