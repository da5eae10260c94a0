/*
 * Shows a paged list of news for one tag, whose id comes in through the launching intent, and lets
 * the reader bookmark, share and open items. onCreate wires a TagActivityController into the
 * RecyclerView, hands this activity to the injected presenter as its view, and asks for the first
 * page. The presenter answers through the View callbacks, which feed news into the controller and
 * set pageNext. A scroll listener then uses pageNext and the controller's hasMoreToLoad flag to
 * ask for later pages. userId is read from the presenter's cached auth in onCreate and again in
 * onResume, and it decides whether a bookmark tap saves or asks the user to log in.
 */
package com.fenverio.ui.tag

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
import com.google.gson.Gson
import com.fenverio.R
import com.fenverio.base.BaseActivity
import com.fenverio.base.BaseControllerState
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.databinding.ActivityTagBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.authorDetail.AuthorDetailActivity
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.navCategory.CategoryActivity
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.ui.tag.controller.TagActivityController
import com.fenverio.utils.shareLink
import javax.inject.Inject

class TagActivity : BaseActivity(), TagActivityContact.View {

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.tagActivitySubcomponent().injectActivity(this)
    }

    /**
     * Left empty because the presenter comes from injection; the link back to this view is made by
     * setCategoryView in onCreate.
     */
    override fun setPresenter(presenter: TagActivityContact.Presenter) {
    }

    private lateinit var binding: ActivityTagBinding
    private lateinit var controller: TagActivityController

    @Inject
    lateinit var presenter: TagActivityPresenter

    /**
     * An empty string means no logged-in user; it is re-read in onResume so that a login made in
     * LoginActivity counts on return.
     */
    private lateinit var userId: String
    private var slug = ""
    private var tagId = ""
    /**
     * Page number to request next; 1 both before the first answer and after the last page, which
     * is why the scroll listener requires more than 1.
     */
    private var pageNext = 1
    private var categoryId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before getTagData below, since the presenter reports results through this view.
        presenter.setCategoryView(this)

        setSupportActionBar(binding.toolbarCat.toolbarCat)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarCat.toolbarCat.visibility = View.VISIBLE
        // getStringExtra gives null when the extra is absent, and the string template turns that
        // into the text "null", which then becomes the title.
        supportActionBar?.title = getCategoryTitleIntent()

        userId = presenter.getCacheAuth() ?: ""

        // Holds the text "null" when no _TAG_ID extra was passed; the request at the end of
        // onCreate checks for exactly that.
        tagId = getDashbboardTagIdIntent()
        // The controller builds the list rows and forwards taps here; the login, follow, see-all
        // and trending handlers do nothing on this screen.
        controller = TagActivityController(this, object : NewsItemClickListener {

            override fun onLoginClicked() {}
            override fun onCategoryFollowClicked(
                followId: String,
                tvFollowForYou: TextView,
                tvFollowingForYou: TextView,
                menuItem: MenuItemModel
            ) {
            }

            override fun onNewsSeeAllClicked(news: News, slug: String, headingTitle: String) {}
            override fun onNewsTrendingClicked(news: News) {}
            override fun onNewsSaveBookMarkClicked(
                newsId: String,
                date: String,
                successCallback: ((isFromSave: Boolean) -> Unit)?,
                news: News
            ) {
                // Only a logged-in user can save; otherwise a dialog offers the way to
                // LoginActivity.
                if (userId != "") {
                    presenter.saveBookmark(newsId, date, successCallback, news)
                } else {
                    val string = getString(R.string.toast_login_to_save)
                    showLoginDialog(string)
                }
            }

            override fun onNewsRemovedBookMarkClicked(
                newsId: String,
                date: String,
                successCallback: ((isFromSave: Boolean) -> Unit)?,
                news: News
            ) {
                // Removal goes to the presenter with no login check.
                presenter.removeBookmark(newsId, date, successCallback, news)
            }

            override fun onNewsItemClicked(news: News) {
                val intent = Intent(this@TagActivity, NewDetailsActivity::class.java)
                intent.putExtra("_news_detail_model", news)
                startActivity(intent)
            }

            override fun onNewsShareClicked(newsUrl: String) {
                // An empty URL means nothing is shared.
                if (newsUrl != "") {
                    shareLink(newsUrl, this@TagActivity)
                }
            }

            override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {
                // Only taps from full-image rows open CategoryActivity, with the tag's slug and
                // name as _SLUG and _CATEGORY; other tag taps are ignored.
                if (fromFullImage) {
                    val intent = Intent(this@TagActivity, CategoryActivity::class.java).putExtra("_SLUG", slug).putExtra("_CATEGORY", name)
                    startActivity(intent)
                }
            }

            override fun onAuthorClicked(authorId: String) {
                val intent = Intent(this@TagActivity, AuthorDetailActivity::class.java)
                intent.putExtra("_AUTHOR_ID", authorId)
                startActivity(intent)
            }

        })

        val manager = LinearLayoutManager(this)
        binding.rvCategory.layoutManager = manager
        binding.rvCategory.setHasFixedSize(true)

        binding.rvCategory.setController(controller)
        binding.rvCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the list's end, asks once for the next page while the last answer gave one
                // (pageNext is 1 before the first answer and after the last page).
                if (pageNext > 1 && !controller.hasMoreToLoad && manager.findLastVisibleItemPosition() == manager.itemCount - 1) {
                    // The controller is switched to loading and rebuilt before the request goes
                    // out; every answer in onGetCategoryDataSuccess calls loadMore(false).
                    controller.loadMore(true)
                    controller.requestModelBuild()
                    presenter.getTagData(tagId, pageNext)
                }
            }
        })
        Log.d("tag and slug", tagId + "and" + slug)
        // Without a _TAG_ID extra no request is made, so the list stays empty.
        if (tagId != "null") presenter.getTagData(tagId, pageNext)

    }

    /**
     * The positive button opens LoginActivity; the negative button only closes the dialog.
     */
    private fun showLoginDialog(message: String) {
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

    /**
     * Each helper returns the text "null", never a Kotlin null, when its extra is missing.
     */
    private fun getCategoryTitleIntent() = "${intent.getStringExtra("_CATEGORY")}"
    private fun getCategorySlugIntent() = "${intent.getStringExtra("_SLUG")}"
    private fun getDashbboardTagIdIntent() = "${intent.getStringExtra("_TAG_ID")}"


    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress) {
            binding.cateProgressBar.visibility = View.VISIBLE
        } else {
            binding.cateProgressBar.visibility = View.GONE
        }
    }

    /**
     * Handles both save and remove answers, with isFromsave telling which. On success it runs the
     * callback first, then replaces the row with a copy whose is_bookmark is 1 after a save or 0
     * after a removal. On failure it only shows the message.
     */
    override fun onSaveBookmarkNewsSuccess(
        isSuccess: Boolean,
        baseResponseModel: BaseResponseModel?,
        message: String,
        successCallback: ((Boolean) -> Unit)?,
        isFromsave: Boolean,
        news: News
    ) {
        if (isSuccess) {
            Log.d("save $message", Gson().toJson(baseResponseModel))
            if (successCallback != null) {
                successCallback.invoke(isFromsave)
            }
            if (isFromsave) {
                controller.updateNew(news.copy(is_bookmark = 1))
            } else {
                controller.updateNew(news.copy(is_bookmark = 0))
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Adds one page of news and sets pageNext from the answer's next link; pageNext goes back to 1
     * when there is no next page, no model or an error.
     */
    override fun onGetCategoryDataSuccess(
        isSuccess: Boolean,
        categoryModel: CategoryModel?,
        message: String
    ) {
        if (isSuccess) {
            controller.loadMore(false)
            if (categoryModel != null) {
                // An empty next marks the last page. A null next also takes the first branch, and
                // the elvis then gives 1, so paging stops there as well.
                if (categoryModel.next != "") {
                    // For example, a next link ending in "?page=3" gives "3" after the first "=",
                    // so pageNext becomes 3. The text after the first "=" must be a plain integer,
                    // or toInt throws.
                    val next = categoryModel.next
                    // The next page number follows the "=" in the next-page link
                    pageNext = next?.substring(next.indexOf("=") + 1)?.toInt() ?: 1
                    controller.addNews(categoryModel.newslist ?: arrayListOf())
                } else {
                    controller.addNews(categoryModel.newslist ?: arrayListOf())
                    Log.d("pageloadEmpty", pageNext.toString())
                    controller.loadMore(false)
                    pageNext = 1
                }
            } else {
                // With no model, nothing is added and paging stops.
                pageNext = 1
                controller.loadMore(false)
            }
            Log.d("pageload", pageNext.toString())

            // Set only when not yet set: setting the same adapter again scrolls the list back to its top.
            if (binding.rvCategory.adapter != controller.adapter) {
                binding.rvCategory.adapter = controller.adapter
            }
            // Runs after the adapter is attached so that the controller's state shows in the list.
            controller.setState(BaseControllerState.Success)
        } else {
            Log.d("pageloaderror", pageNext.toString())
            // Resetting to 1 keeps the scroll listener from asking again after a failure.
            pageNext = 1
            controller.setState(BaseControllerState.Error("Error", message, null, {}))
        }
    }
    override fun onResume() {
        super.onResume()
        // Re-read here so that returning from LoginActivity enables bookmarking without recreating
        // the screen.
        userId = presenter.getCacheAuth() ?: ""
        try {
            // getColor(int) and the light status bar flag both need API 23 (M). The flag gives
            // dark status-bar icons on the white bar, and any exception thrown here is only
            // printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = getColor(android.R.color.white)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Every branch shows the message as a toast, so neither isSuccess nor isFromFollowing changes
     * what the user sees.
     */
    override fun onSetFollowingDataSuccess(
        isSuccess: Boolean,
        message: String,
        isFromFollowing: Boolean
    ) {
        if (isFromFollowing) {
            if (isSuccess) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        } else {
            if (isSuccess) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
