/*
 * Shows a pull-to-refresh list of writers and lets the user follow or unfollow them. onCreate
 * registers the activity as the presenter's view, builds a WriterFragmentController wired to two
 * click listeners, attaches it to the RecyclerView and asks the presenter for the writer list. The
 * presenter answers through onGetWritersListDataSuccess, which fills the controller or shows an
 * error state. Follow taps go to the presenter only when userAuth is non-empty, and their results
 * come back through onSetAuthorFollowingDataSuccess. userAuth is read in onCreate and read again
 * in every onResume.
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

class WriterActivity : BaseActivity(), OpinionActivityContact.View {

    private lateinit var binding: ActivityAuthorBinding

    private lateinit var controller: WriterFragmentController

    @Inject
    lateinit var presenter: OpinionActivityPresenter

    /**
     * Holds the presenter's auth value; an empty value sends follow taps to the login dialog
     * instead of the presenter.
     */
    private var userAuth = ""

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.opinionActivitySubComponent().injectWriterActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before any presenter request, including getWritersListData below, so the
        // presenter's callbacks have this view to report to.
        presenter.setOpinionView(this)
        setSupportActionBar(binding.toolbarCat.toolbarCat)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        userAuth = presenter.getUserAuth()
        binding.toolbarCat.toolbarCat.visibility = View.VISIBLE
        supportActionBar?.title = getString(R.string.writer)

        // The listeners close over userAuth and presenter, so they always see the latest auth
        // value that onResume stored.
        controller = WriterFragmentController(this,
            object : AuthorItemClickListener {
                override fun onAuthorNameAllClicked(id: String) {
                    val intent =
                        Intent(this@WriterActivity, AuthorDetailActivity::class.java)
                    // AuthorDetailActivity reads the author id from the "_AUTHOR_ID" extra; both
                    // author-click paths use the same key.
                    intent.putExtra("_AUTHOR_ID", id)
                    this@WriterActivity.startActivity(intent)
                }

                override fun onAuthorFollowAllClicked(
                    isFollow: String,
                    id: String,
                    author: Author,
                    tvFollowForYou: TextView,
                    tvFollowingForYou: TextView,
                    news: News
                ) {

                    // A non-empty auth value picks follow or unfollow from isFollow: "0" calls
                    // followAuthor, and any other string, such as "1", calls unFollowAuthor. The
                    // two TextViews are passed along so the result callback can swap their
                    // visibility.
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
                        showLoginDialog(
                            getString(R.string.toast_login_to_save)
                        )
                    }
                }

                override fun onAuthorSeeAllClicked() {
                }
            },
            object : NewsItemClickListener {
                override fun onNewsItemClicked(news: News) {
                }

                override fun onNewsTagClicked(
                    slug: String,
                    name: String,
                    fromFullImage: Boolean
                ) {
                }

                override fun onNewsTrendingClicked(news: News) {
                }

                override fun onAuthorClicked(authorId: String) {
                    val intent =
                        Intent(this@WriterActivity, AuthorDetailActivity::class.java)
                    intent.putExtra("_AUTHOR_ID", authorId)
                    this@WriterActivity.startActivity(intent)
                }

                override fun onNewsSaveBookMarkClicked(
                    newsId: String,
                    date: String,
                    successCallback: ((isFromSave: Boolean) -> Unit)?,
                    news: News
                ) {
                }

                override fun onNewsRemovedBookMarkClicked(
                    newsId: String,
                    date: String,
                    successCallback: ((isFromSave: Boolean) -> Unit)?,
                    news: News
                ) {
                }

                // An empty URL is ignored, so nothing is shared.
                override fun onNewsShareClicked(newsUrl: String) {
                    if (newsUrl != "") {
                        shareLink(newsUrl, this@WriterActivity)
                    }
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

                // Opens FollowedAuthorActivity without extras; the news, slug and heading
                // arguments are not used.
                override fun onNewsSeeAllClicked(
                    news: News,
                    slug: String,
                    headingTitle: String
                ) {
                    this@WriterActivity.startActivity(
                        Intent(
                            this@WriterActivity,
                            FollowedAuthorActivity::class.java
                        )
                    )
                }
            },
            isFromUserAuth = false
        )
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvCategory.apply {
            layoutManager = linearLayoutManager
            // Fixed size is declared so that item changes do not trigger a relayout of the
            // RecyclerView's own bounds.
            setHasFixedSize(true)
            setController(controller)

        }
        presenter.getWritersListData()
        // The spinner is turned off at once, without waiting for the reload. The controller's
        // items are cleared first, so the reloaded writers replace the old list instead of being
        // added to it.
        binding.srlCategory.setOnRefreshListener {
            binding.srlCategory.isRefreshing = false
            controller.items.clear()
            presenter.getWritersListData()
        }
    }

    /**
     * The positive button launches LoginActivity; the negative button only closes the dialog. No
     * result is awaited, and onResume picks up the new auth value when the user comes back.
     */
    private fun showLoginDialog(message: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage(message)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { _, _ ->
                startActivity(
                    Intent(
                        this,
                        LoginActivity::class.java
                    )
                )
            }.setNegativeButton(getString(R.string.dialog_negative_button)) { _, _ -> }.show()
    }

    override fun setPresenter(presenter: OpinionActivityContact.Presenter?) {}
    override fun showProgressBar(isProgress: Boolean) {}

    override fun onResume() {
        super.onResume()
        // Reads auth again so that a login done on another screen takes effect here as soon as the
        // user returns.
        userAuth = presenter.getUserAuth()

        // On API 23 and above, sets a white status bar with dark icons. Any exception is printed
        // and then ignored, so styling cannot stop the resume.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = getColor(android.R.color.white)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * On success, an empty list shows an "empty / no data" error state, and a non-empty list is
     * added to the controller and shown. On failure, a generic error state is shown and the list
     * is left as it was.
     */
    override fun onGetWritersListDataSuccess(
        isSuccess: Boolean,
        authorList: ArrayList<Author>,
        message: String
    ) {
        if (isSuccess) {
            // authorList is non-null by its type, so this check only ever catches an empty list.
            if (authorList.isNullOrEmpty()) {
                val error = BaseControllerState.Error(
                    getString(R.string.empty),
                    getString(R.string.no_data),
                    ContextCompat.getDrawable(this@WriterActivity, R.drawable.kantipur_logo_icon),
                    {}
                )
                controller.setState(error)
            } else {
                // Items are added before the state changes to Success. The adapter is then set
                // again so the RecyclerView shows the controller's current content.
                controller.addItemsNav(authorList)
                controller.setState(BaseControllerState.Success)
                if (binding.rvCategory != null) {
                    binding.rvCategory.adapter = controller.adapter
                }
            }
        } else {
            val error = BaseControllerState.Error(
                getString(R.string.error),
                getString(R.string.something_went_wrong),
                ContextCompat.getDrawable(this@WriterActivity, R.drawable.kantipur_logo_icon),
                {}
            )
            controller.setState(error)
        }

    }

    /**
     * isFromFollowing tells a follow result from an unfollow result. Only a successful result
     * changes the UI, and a message is toasted in every case.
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
                // After a successful follow, the controller receives a copy of the author with
                // is_followed = 1. The "follow" label is then hidden and the "following" label
                // shown.
                controller.updateAuthorFollow(author.copy(is_followed = 1))
                tvFollowForYou.visibility = View.GONE
                tvFollowingForYou.visibility = View.VISIBLE
                Toast.makeText(this, message, Toast.LENGTH_SHORT)
                    .show()
            } else {
                // On a failed follow, the labels and the controller's data are left unchanged.
                Toast.makeText(this, message, Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            if (isSuccess) {
                // Mirrors the follow case: is_followed becomes 0 and the two labels swap back.
                controller.updateAuthorFollow(author.copy(is_followed = 0))
                tvFollowForYou.visibility = View.VISIBLE
                tvFollowingForYou.visibility = View.GONE
                Toast.makeText(this, message, Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onGetCategoryDataSuccess(
        isSuccess: Boolean,
        categoryModel: CategoryModel,
        message: String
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
    }
}
