/*
 * Shows a paged news list for either a tag or a category, chosen from the launching intent, and
 * lets the user open, share and bookmark items and follow the category. onCreate links the
 * injected presenter to this view, builds a list controller with click callbacks, and requests
 * page 1. The presenter answers through the on...Success callbacks, which feed items into the
 * controller and store the next page number, category id and topic. Scrolling to the last row
 * requests pageNext, while pull-to-refresh clears the items and requests page 1. userId comes from
 * the presenter's cached auth and decides whether bookmarking and following proceed or open a
 * login dialog.
 */
package com.fenverio.ui.navCategory

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverio.R
import com.fenverio.base.BaseActivity
import com.fenverio.base.BaseControllerState
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.databinding.ActivityCategoryBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.authorDetail.AuthorDetailActivity
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.navCategory.controllor.CategoryFragmentController
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.utils.shareLink
import com.fenverio.utils.subscribeToTopic
import com.fenverio.utils.unsubscribeFromTopic
import javax.inject.Inject

class CategoryActivity :
    BaseActivity(), CategoryFragmentContact.View {
    @Inject
    lateinit var presenter: CategoryFragmentPresenter
    private lateinit var binding: ActivityCategoryBinding
    /**
     * Empty string means no cached login; set in onCreate and read again in onResume, so a login
     * finished from the dialog counts once the user comes back.
     */
    private lateinit var userId: String
    private lateinit var controller: CategoryFragmentController
    /**
     * Filled from the intent through string templates, so a missing extra becomes the text "null"
     * rather than null.
     */
    private var slug: String = ""
    /**
     * Compared against the text "null" everywhere to choose between tag loading and category
     * loading.
     */
    private var tagId: String? = ""
    /**
     * Next page to request. Values above 1 come from the response's next link and enable scroll
     * paging; 1 means no further page is known.
     */
    private var pageNext: Int = 1
    /**
     * Taken from the latest category response and null until then; it is passed unchanged to
     * follow and unfollow requests.
     */
    private var categoryId: String? = ""
    /**
     * Topic from the latest category response, used to subscribe or unsubscribe after a follow
     * change succeeds.
     */
    private var categoryTopic: String? = ""

    override fun configureDependencies(appComponent: AppComponent) {
        // Fills the injected presenter field, which onCreate uses straight away.
        appComponent.categoryFragmentSubcomponent().injectActivity(this)
    }
    private fun showLoginDialog(message: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage(message)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { _, _ ->
                startActivity(Intent(this, LoginActivity::class.java))
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { _, _ -> }
            .show()
    }

    /**
     * Left empty because the presenter arrives by injection into the field above.
     */
    override fun setPresenter(presenter: CategoryFragmentContact.Presenter) {

    }

    private fun getCategoryTitleIntent(): String {
        // The string template turns a missing extra into "null" instead of null.
        return "${intent.getStringExtra("_CATEGORY")}"
    }

    private fun getCategorySlugIntent(): String {
        return "${intent.getStringExtra("_SLUG")}"
    }

    private fun getDashboardTagIdIntent(): String {
        return "${intent.getStringExtra("_TAG_ID")}"
    }

    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress) binding.cateProgressBar.visibility = View.VISIBLE else binding.cateProgressBar.visibility = View.GONE
    }

    override fun onSaveBookmarkNewsSuccess(
        isSuccess: Boolean,
        baseResponseModel: BaseResponseModel?,
        message: String?,
        successCallback: ((Boolean) -> Unit)?,
        isFromsave: Boolean,
        news: News?
    ) {
        // On success the callback receives isFromsave, and the controller's copy of the item is
        // replaced with is_bookmark 1 after a save or 0 after a removal; news must be non-null on
        // this path. The message is toasted in both outcomes.
        if (isSuccess) {
            successCallback?.invoke(isFromsave)
            if (isFromsave) {
                controller.updateNew(news!!.copy(is_bookmark = 1))
            } else {
                controller.updateNew(news!!.copy(is_bookmark = 0))
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        } else Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    }

    override fun onGetCategoryDataSuccess(
        isSuccess: Boolean,
        categoryModel: CategoryModel?,
        message: String?,
        code: Int?
    ) {
        if (isSuccess) {
            // Clears the loading-more flag that the scroll listener set before requesting this
            // page.
            controller.loadMore(false)
            if (categoryModel != null) {
                // A null next also enters this branch, where it sets pageNext to 1.
                if (categoryModel.next != "") {

                    // the next page number is the part of the link after "="
                    val next = categoryModel.next
                    pageNext = if (next != null) {
                        // For a next value of "list?page=3", the text after "=" is "3", so
                        // pageNext becomes 3 and the next scroll to the end requests page 3.
                        val index = next.indexOf("=")
                        next.substring(index + 1).toInt()
                    } else {
                        1
                    }
                    controller.addItems(categoryModel.newslist ?: java.util.ArrayList())
                } else {
                    controller.addItems(categoryModel.newslist ?: java.util.ArrayList())
                    controller.loadMore(false)
                    pageNext = 1
                }
            } else {
                // No model means no items to add and no further page.
                pageNext = 1
                controller.loadMore(false)
            }
            // A missing category or a null flag counts as not followed.
            val isFollowed = categoryModel?.category?.is_followed == true
            if (isFollowed) {
                binding.toolbarCat.tvFollowing.visibility = View.VISIBLE
                binding.toolbarCat.tvFollow.visibility = View.GONE
            } else {
                binding.toolbarCat.tvFollowing.visibility = View.GONE
                binding.toolbarCat.tvFollow.visibility = View.VISIBLE
            }
            // Kept for the follow buttons and for topic subscription after a follow change.
            categoryId = categoryModel?.category?.id
            categoryTopic = categoryModel?.category?.topic
            binding.tvCatName.text = categoryModel?.category?.category

            // Set only when not yet set: setting the same adapter again scrolls the list back to its top.
            if (binding.rvCategory.adapter != controller.adapter) {
                binding.rvCategory.adapter = controller.adapter
            }
            controller.setState(BaseControllerState.Success)

        } else {
            // On failure, paging resets to 1 so the scroll listener stops requesting, and the
            // controller shows an error state with the server message.
            pageNext = 1
            controller.setState(BaseControllerState.Error("Error", message ?: "", null, {}))
        }
    }
    /**
     * isFromFollowing tells a follow result from an unfollow result. Only on success do the two
     * buttons swap and the topic subscription change, and that change is skipped when no topic was
     * received. The message is toasted either way.
     */
    override fun onSetFollowingDataSuccess(isSuccess: Boolean, message: String?, isFromFollowing: Boolean) {
        if (isFromFollowing) {
            if (isSuccess) {
                binding.toolbarCat.tvFollow.visibility = View.GONE
                binding.toolbarCat.tvFollowing.visibility = View.VISIBLE
                categoryTopic?.let { it1 -> subscribeToTopic(it1) }
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            } else Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        } else {
            if (isSuccess) {
                binding.toolbarCat.tvFollow.visibility = View.VISIBLE
                binding.toolbarCat.tvFollowing.visibility = View.GONE
                categoryTopic?.let { it1 -> unsubscribeFromTopic(it1) }
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            } else Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers this activity as the presenter's view before any request, because every result
        // comes back through the callbacks above.
        presenter.setCategoryView(this)
        setSupportActionBar(binding.toolbarCat.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarCat.root.visibility = View.VISIBLE
        binding.tvFollow.visibility = View.GONE
        binding.tvCatName.visibility = View.GONE
        supportActionBar?.title = getCategoryTitleIntent()

        // A null cached auth becomes "", which the click handlers treat as logged out.
        this.userId = presenter.getCacheAuth() ?: ""
        this.slug = getCategorySlugIntent()
        this.tagId = getDashboardTagIdIntent()

        // The controller builds the list rows and reports clicks to this listener; the empty
        // overrides ignore those clicks on this screen.
        controller =
            CategoryFragmentController(
                this,
                object : NewsItemClickListener {
                    override fun onNewsShareClicked(newsUrl: String) {
                        // An empty URL is ignored instead of being shared.
                        if (newsUrl != "") {

                            shareLink(newsUrl, this@CategoryActivity)
                        }
                    }

                    override fun onNewsItemClicked(news: News) {
                        val intent = Intent(this@CategoryActivity, NewDetailsActivity::class.java)
                        intent.putExtra("_news_detail_model", news)
                        startActivity(intent)
                    }

                    override fun onNewsTrendingClicked(news: News) {}
                    override fun onLoginClicked() {}

                    override fun onNewsTagClicked(
                        slug: String,
                        name: String,
                        fromFullImage: Boolean
                    ) {
                    }

                    override fun onAuthorClicked(authorId: String) {
                        val intent =
                            Intent(this@CategoryActivity, AuthorDetailActivity::class.java)
                        intent.putExtra("_AUTHOR_ID", authorId)
                        startActivity(intent)
                    }

                    override fun onNewsSeeAllClicked(
                        news: News,
                        slug: String,
                        headingTitle: String
                    ) {
                    }

                    override fun onNewsSaveBookMarkClicked(
                        newsId: String,
                        date: String,
                        successCallback: ((isFromSave: Boolean) -> Unit)?,
                        news: News
                    ) {
                        // Saving a bookmark needs a cached login; otherwise the login dialog
                        // explains why.
                        if (this@CategoryActivity.userId != "") {
                            presenter.saveBookmark(newsId, date, successCallback, news)
                        } else {
                            this@CategoryActivity.showLoginDialog(getString(R.string.toast_login_to_save)) }
                    }

                    override fun onNewsRemovedBookMarkClicked(
                        newsId: String,
                        date: String,
                        successCallback: ((isFromSave: Boolean) -> Unit)?,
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
                })
        val mLayoutManager = LinearLayoutManager(this)
        binding.rvCategory.layoutManager = mLayoutManager
        binding.rvCategory.setHasFixedSize(true)
        // The controller drives the rows of this list, while the adapter is attached only after
        // the first successful response.
        binding.rvCategory.setController(controller)
        binding.rvCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the list's end, asks once for the next page of the same tag or category while
                // the last answer gave one (pageNext is 1 before the first answer and after the last page).
                if (pageNext > 1 && !controller.hasMoreToLoad && mLayoutManager.findLastVisibleItemPosition() == mLayoutManager.itemCount - 1) {
                    // Sets the loading-more flag before the request, so further scroll events wait
                    // until the response clears it.
                    controller.loadMore(true)
                    controller.requestModelBuild()
                    // Uses the same tag-or-category choice as the first load, with the page parsed
                    // from the last response.
                    if (tagId != "null") presenter.getTagData(tagId ?: "", pageNext) else presenter.getCategoryData(slug, pageNext)
                }
            }
        })
        Log.d("tag and slug",tagId+"and"+slug)
        // Tags get no follow buttons. For categories the follow button is shown first, and the
        // response then sets the real follow state.
        if (tagId != "null") {
            binding.toolbarCat.tvFollow.visibility = View.GONE
            binding.toolbarCat.tvFollowing.visibility = View.GONE
            presenter.getTagData(tagId ?: "", pageNext)
        } else if (slug != null) {
            binding.toolbarCat.tvFollow.visibility = View.VISIBLE
            binding.toolbarCat.tvFollow.visibility = View.VISIBLE
            presenter.getCategoryData(slug, pageNext)
        }

        binding.toolbarCat.tvFollow.setOnClickListener {
            // categoryId stays null until the first category response arrives, and the click
            // handler sends it unchanged.
            if (userId != "") presenter.followCategory(categoryId) else showLoginDialog("Please login to follow the author.") }

        binding.toolbarCat.tvFollowing.setOnClickListener {
            if (userId != "") presenter.unFollowCategory(categoryId) else showLoginDialog("Please login to unfollow the author.")
        }

        binding.srlCategory.setOnRefreshListener {
            // The refresh indicator is hidden at once, and the controller's items are cleared so
            // the list starts empty before page 1 is requested again.
            binding.srlCategory.isRefreshing = false
            controller.items.clear()
            if (tagId != "null") presenter.getTagData(tagId ?: "", 1) else presenter.getCategoryData(slug,1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Read again so that logging in or out elsewhere changes the bookmark and follow checks on
        // return.
        userId = presenter.getCacheAuth() ?: ""
        try {
            // Context.getColor(int) and the light status bar flag need API 23, so older versions
            // keep their default bar; any exception is only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = this.getColor(android.R.color.white)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
