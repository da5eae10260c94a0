/*
 * Shows the categories the current user follows and lets them follow or unfollow each one from a
 * list. The injected presenter gets this activity as its view, and the activity then asks it for
 * the followed list. Results come back through getUserCatListDataSuccess and
 * onSetFollowingDataSuccess, which push items, follow flags and a Success or Error state into the
 * list controller. Follow actions are gated on userAuth, which is read in onCreate and again in
 * onResume. Pull-to-refresh empties the controller and requests the list again.
 */
package com.fenverio.ui.categoryFollow

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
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
import com.fenverio.ui.opinion.writer.FollowedAuthorActivity
import com.fenverio.utils.shareLink

import javax.inject.Inject

class CategoryFollowedActivity : BaseActivity(), CategoryFollowActivityContact.View {

    private lateinit var binding: ActivityAuthorBinding
    @Inject
    lateinit var presenter: CategoryFollowActivityPresenter
    private lateinit var controller: CategoryFollowActivityController

    /**
     * Empty means no logged-in user. It is read again on every resume, so a login made from the
     * dialog is seen when the user returns to this screen.
     */
    private var userAuth = ""

    /**
     * Fills the lateinit presenter through the category follow subcomponent; onCreate reads
     * presenter right away, so injection must have run by then or the access throws.
     */
    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.categoryFollowActivitySubcomponent()
                .injectFollowed(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view is registered before the first list request further down, so the presenter has
        // a target for its callbacks.
        presenter.setCatFollowView(this)
        userAuth = presenter.getUserAuth()

        setSupportActionBar(binding.toolbarCat.toolbarCat)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarCat.toolbarCat.visibility = View.VISIBLE
        supportActionBar?.title = getString(R.string.following)

        val context = this

        // Of all the listener methods, only these do anything: author name, share, news see-all
        // and the category follow toggle; every other callback is left empty.
        controller = CategoryFollowActivityController(context, object : AuthorItemClickListener {
            override fun onAuthorNameAllClicked(id: String) {
                val intent = Intent(context, AuthorDetailActivity::class.java)
                // The author id travels under the "_AUTHOR_ID" extra key.
                intent.putExtra("_AUTHOR_ID", id)
                startActivity(intent)
            }

            override fun onAuthorSeeAllClicked() {
            }

            override fun onAuthorFollowAllClicked(isFollow: String, id: String, author: Author, tvFollowForYou: TextView, tvFollowingForYou: TextView,news: News) {
            }
        }, object : NewsItemClickListener {
            override fun onNewsItemClicked(news: News) {
            }

            override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {
            }

            override fun onAuthorClicked(authorId: String) {
            }

            override fun onNewsSaveBookMarkClicked(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News) {
            }

            override fun onNewsRemovedBookMarkClicked(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News) {
            }

            override fun onNewsShareClicked(newsUrl: String) {
                // An empty URL is skipped, so the share sheet is never opened with nothing to
                // share.
                if (newsUrl != "") {
                    shareLink(newsUrl, this@CategoryFollowedActivity)
                }
            }

            override fun onCategoryFollowClicked(followId: String, tvFollowForYou: TextView, tvFollowingForYou: TextView, menuItem: MenuItemModel) {
            }

            override fun onNewsSeeAllClicked(news: News, slug: String, headingTitle: String) {
                // The news, slug and title arguments are ignored; the intent carries no extras.
                val intent = Intent(context, FollowedAuthorActivity::class.java)
                startActivity(intent)
            }

            override fun onNewsTrendingClicked(news: News) {
            }

            override fun onLoginClicked() {
            }

        }, object : UserCategoryItemClickListener {
            override fun onCategorySeeAllClicked() {

            }

            override fun onCategoryFollowAllClicked(followId: String, tvFollowForYou: TextView, tvFollowingForYou: TextView, menuItem: Category) {
                if (userAuth != "") {
                    // A followId of "0" is treated as not followed and sends a follow request; any
                    // other value, such as "12", sends an unfollow. The two TextViews go to the
                    // presenter so the result callback can swap them.
                    if (followId.equals("0")) {
                        presenter.setCategoryFollowing(menuItem, tvFollowForYou, tvFollowingForYou)

                    } else {
                        presenter.removeCategoryFollowing(menuItem, tvFollowForYou, tvFollowingForYou)
                    }

                } else {
                    // With no user, no request is made and the login dialog is offered instead.
                    showLoginDialog(getString(R.string.toast_login_to_save))
                }
            }

            override fun onCategoryNameAllClicked(id: String) {

            }
        },false)

        val llManager = LinearLayoutManager(context)
        binding.rvCategory.layoutManager = llManager
        binding.rvCategory.setHasFixedSize(false)
        binding.rvCategory.setController(controller)

        // The binding property is non-null Kotlin, so this check always passes.
        if (binding.rvCategory != null) {
            binding.rvCategory.setAdapter(controller.adapter)
        }

        presenter.getUserCatListFollowed()


        binding.srlCategory.setOnRefreshListener {
            // The spinner is hidden at once rather than after loading; showProgressBar handles the
            // loading indicator. Items are cleared first because addItemsForCat adds to what the
            // controller already holds.
            binding.srlCategory.isRefreshing = false
            controller.items.clear()
            presenter.getUserCatListFollowed()
        }
    }

    //show loginDialog
    private fun showLoginDialog(msg: String) {
        MaterialAlertDialogBuilder(this)
                .setTitle(this.getString(R.string.you_are_not_loged))
                .setMessage(msg)
                .setPositiveButton(getString(R.string.value_negotiable_yes))
                { dialog, _ ->
                    val intent = Intent(this@CategoryFollowedActivity, LoginActivity::class.java)
                    // This activity stays on the back stack, so returning from login triggers
                    // onResume, which reads userAuth again.
                    startActivity(intent)
                }
                .setNegativeButton(this.getString(R.string.dialog_negative_button))
                { dialog, _ ->
                }
                .show()
    }

    /**
     * Only a successful result changes the UI: the two labels swap and the controller gets a copy
     * of the category with is_followed set to match the action. A failed request leaves both
     * labels as they were. The message toast is shown in both cases.
     */
    override fun onSetFollowingDataSuccess(isSuccess: Boolean, message: String, fromFollow: Boolean, menuItem: Category, tvFollowForYou: TextView, tvFollowingForYou: TextView) {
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

    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress) {
            binding.cateProgressBar.visibility = View.VISIBLE
        } else {
            binding.cateProgressBar.visibility = View.GONE
        }

    }

    /**
     * Three outcomes: a non-empty list is added and the state set to Success; a successful but
     * empty list gives an Error state with the empty and no-data texts; a failed request gives an
     * Error state with the generic error texts. The retry lambdas in both Error states do nothing.
     */
    override fun getUserCatListDataSuccess(isSuccess: Boolean, category: ArrayList<Category>, message: String) {
        if (isSuccess) {
            if (category.isNotEmpty()) {
                controller.addItemsForCat(category)
                controller.setState(BaseControllerState.Success)
            } else {
                controller.setState(BaseControllerState.Error(getString(R.string.empty), getString(R.string.no_data), ContextCompat.getDrawable(this,
                        R.drawable.kantipur_logo_icon), {
                }))
            }
        } else {
            controller.setState(BaseControllerState.Error(getString(R.string.error), getString(R.string.something_went_wrong), ContextCompat.getDrawable(this,
                    R.drawable.kantipur_logo_icon), {
            }))
        }
    }

    /**
     * Reading userAuth here means a login made elsewhere takes effect without recreating the
     * screen.
     */
    override fun onResume() {
        super.onResume()
        userAuth = presenter.getUserAuth()
        val window: Window
        try {
            // setStatusBarColor together with getColor(int) and the light status bar flag need API
            // 23 or later; the flag draws dark status bar icons so they show on the white bar. Any
            // exception is printed and otherwise ignored, so the screen keeps working with the
            // default bar.
            if (Build.VERSION.SDK_INT >= 23) {
                window = this.getWindow()
                window.setStatusBarColor(this.getColor(android.R.color.white));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Left empty because the presenter is supplied by injection, not through this setter.
     */
    override fun setPresenter(presenter: CategoryFollowActivityContact.Presenter?) {
    }
}
