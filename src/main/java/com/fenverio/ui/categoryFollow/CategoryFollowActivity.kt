/*
 * Shows the categories a user can follow and lets them follow or unfollow each one. The activity
 * registers itself as the view of the injected CategoryFollowActivityPresenter, builds a
 * CategoryFollowActivityController with three click listeners, and asks for the category list. The
 * presenter answers through getUserCatListDataSuccess and onSetFollowingDataSuccess, which feed
 * items, state and follow flags back into the controller. Follow actions depend on userAuth, and
 * without it a login dialog appears instead; author taps open AuthorDetailActivity and see-all
 * taps open CategoryFollowedActivity.
 */
package com.fenverio.ui.categoryFollow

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
import com.fenverio.data.model.Category
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.databinding.ActivityAuthorBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.authorDetail.AuthorDetailActivity
import com.fenverio.ui.categoryFollow.controller.CategoryFollowActivityController
import com.fenverio.ui.common.interface_.AuthorItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.UserCategoryItemClickListener
import com.fenverio.utils.shareLink

import javax.inject.Inject

class CategoryFollowActivity : BaseActivity(), CategoryFollowActivityContact.View {

    /**
     * Inflated in onCreate; every view access elsewhere assumes onCreate has already run.
     */
    private lateinit var binding: ActivityAuthorBinding

    private lateinit var controller: CategoryFollowActivityController

    @Inject
    lateinit var presenter: CategoryFollowActivityPresenter

    /**
     * Auth value from the presenter; onCategoryFollowAllClicked treats an empty value as signed
     * out and shows the login dialog instead of calling the presenter.
     */
    private var userAuth = ""


    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.categoryFollowActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before any presenter call, because list and follow results are delivered
        // through this view.
        presenter.setCatFollowView(this)
        // Read here and again on every resume, so a login started from the dialog is seen on
        // return.
        userAuth = presenter.getUserAuth()
        setSupportActionBar(binding.toolbarCat.toolbarCat)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarCat.toolbarCat.visibility = View.VISIBLE
        supportActionBar?.title = getString(R.string.cate)
        controller = CategoryFollowActivityController(
            this,
            object : AuthorItemClickListener {
                // Passes the author id to AuthorDetailActivity under the _AUTHOR_ID extra.
                override fun onAuthorNameAllClicked(id: String) {
                    val intent = Intent(this@CategoryFollowActivity, AuthorDetailActivity::class.java)
                    intent.putExtra("_AUTHOR_ID", id)
                    startActivity(intent)
                }

                override fun onAuthorSeeAllClicked() {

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
            },
            object : NewsItemClickListener {
                override fun onNewsItemClicked(news: News) {

                }

                // Ignores the news, slug and title and just opens CategoryFollowedActivity.
                override fun onNewsSeeAllClicked(news: News, slug: String, headingTitle: String) {
                    val intent = Intent(this@CategoryFollowActivity, CategoryFollowedActivity::class.java)
                    startActivity(intent)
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

                override fun onAuthorClicked(authorId: String) {}

                override fun onCategoryFollowClicked(
                    followId: String,
                    tvFollowForYou: TextView,
                    tvFollowingForYou: TextView,
                    menuItem: MenuItemModel
                ) {
                }

                override fun onLoginClicked() {
                }

                override fun onNewsTrendingClicked(news: News) {
                }

                override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {}

                override fun onNewsShareClicked(newsUrl: String) {
                    // Blank URLs are skipped so no empty link is shared.
                    if (newsUrl != "") {
                        shareLink(newsUrl, this@CategoryFollowActivity)
                    }
                }

            }, object : UserCategoryItemClickListener {
                override fun onCategorySeeAllClicked() {
                }

                override fun onCategoryFollowAllClicked(
                    followId: String,
                    tvFollowForYou: TextView,
                    tvFollowingForYou: TextView,
                    menuItem: Category
                ) {
                    // Only signed-in users reach the presenter. followId "0" means the category is
                    // not followed yet, so it gets followed; any other value, such as "12",
                    // unfollows it. Both text views travel with the request so
                    // onSetFollowingDataSuccess can swap them once the result is known.
                    if (userAuth != ""){
                        if (followId == "0") {
                            presenter.setCategoryFollowing(menuItem, tvFollowForYou, tvFollowingForYou)
                        } else {
                            presenter.removeCategoryFollowing(menuItem, tvFollowForYou, tvFollowingForYou)
                        }
                    }else{
                        showLoginDialog(getString(R.string.toast_login_to_save))
                    }
                }

                override fun onCategoryNameAllClicked(id: String) {

                }

            },
            true,
        )
        val manager = LinearLayoutManager(this)
        binding.rvCategory.apply {
            layoutManager = manager
            setHasFixedSize(false)
            setController(controller)
        }
        if (binding.rvCategory != null) {
            binding.rvCategory.adapter = controller.adapter
        }
        // Initial load; the result arrives in getUserCatListDataSuccess.
        presenter.getUserCatList()
        // The pull-to-refresh spinner is stopped at once instead of when the response arrives, and
        // the controller's items are cleared before the list is fetched again.
        binding.srlCategory.setOnRefreshListener {
            binding.srlCategory.isRefreshing = false
            controller.items.clear()
            presenter.getUserCatList()
        }
    }

    /**
     * Nothing is stored here, since the presenter comes from field injection in
     * configureDependencies.
     */
    override fun setPresenter(presenter: CategoryFollowActivityContact.Presenter) {

    }

    /**
     * GONE rather than INVISIBLE, so the bar takes no layout space when hidden.
     */
    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress) {
            binding.cateProgressBar.visibility = View.VISIBLE
        } else {
            binding.cateProgressBar.visibility = View.GONE
        }
    }

    /**
     * Three outcomes: a successful, non-empty list is handed to the controller and the state set
     * to Success; a successful but empty list gives an Error state with the empty and no_data
     * texts; a failed call gives an Error state with the something_went_wrong text.
     */
    override fun getUserCatListDataSuccess(isSuccess: Boolean, category: ArrayList<Category>, message: String) {
        if (isSuccess) {
            if (category.isNotEmpty()) {
                controller.addItemsForCat(category)
                controller.setState(BaseControllerState.Success)
            } else {
                controller.setState(
                    BaseControllerState.Error(
                        getString(R.string.empty),
                        getString(R.string.no_data),
                        ContextCompat.getDrawable(this, R.drawable.kantipur_logo_icon),
                        {
                        }
                    )
                )
            }
        } else {
            controller.setState(
                BaseControllerState.Error(
                    getString(R.string.error),
                    getString(R.string.something_went_wrong),
                    ContextCompat.getDrawable(this, R.drawable.kantipur_logo_icon),
                    {
                    }
                )
            )
        }
    }

    override fun onSetFollowingDataSuccess(
        isSuccess: Boolean,
        message: String,
        fromFollow: Boolean,
        menuItem: Category,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView
    ) {
        // On success the two labels swap and the controller gets a copy of the category whose
        // is_followed matches the new state; for example fromFollow true hides Follow, shows
        // Following and sets is_followed to true. On failure the labels and controller stay as
        // they were, and the presenter's message is toasted either way.
        if (isSuccess) {
            if (fromFollow) {
                tvFollowForYou.visibility = View.GONE
                tvFollowingForYou.visibility = View.VISIBLE
                controller.updateNewsFollow(menuItem.copy(is_followed = true))
            } else {
                tvFollowForYou.visibility = View.VISIBLE
                tvFollowingForYou.visibility = View.GONE
                controller.updateNewsFollow(menuItem.copy(is_followed = false))

            }
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun showLoginDialog(message: String) {
        // Yes opens LoginActivity; the negative button just closes the dialog and no follow
        // request is sent.
        MaterialAlertDialogBuilder(this).setTitle(getString(R.string.you_are_not_loged))
            .setMessage(message)
            .setPositiveButton(
                getString(R.string.value_negotiable_yes)
            ) { _, _ ->
                val intent: Intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { _, _ ->
            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        userAuth = presenter.getUserAuth()
        // On API 23 and up the status bar turns white with dark icons; assigning
        // systemUiVisibility replaces any flags set before. Exceptions are printed and swallowed
        // so the screen still opens.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = getColor(android.R.color.white)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
