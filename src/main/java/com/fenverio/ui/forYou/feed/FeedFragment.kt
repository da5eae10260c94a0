/*
 * Shows a news feed in a RecyclerView that is driven by a controller, with data fetched through an
 * injected presenter that reports back through this class's view methods. onViewCreated first
 * registers the view with the presenter, then builds the controller with click listeners, then
 * starts the first fetch. Those listeners either open other screens or pass follow and bookmark
 * actions to the presenter. Pull-to-refresh and onResume trigger later fetches. Presenter results
 * update the controller's items and state, switch follow buttons and show toasts. The stored
 * userid, read from presenter.getAuth(), is shared state: an empty value is handled as signed out.
 */
package com.fenverio.ui.forYou.feed

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.fenverio.R
import com.fenverio.base.BaseControllerState
import com.fenverio.base.BaseFragment
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.FeedResponseModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.data.model.SavedListResponseModel
import com.fenverio.databinding.FragmentFeedBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.auth.signUp.SignUpActivity
import com.fenverio.ui.authorDetail.AuthorDetailActivity
import com.fenverio.ui.categoryFollow.CategoryFollowActivity
import com.fenverio.ui.common.interface_.AuthorItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.ViewMoreClickListener
import com.fenverio.ui.forYou.ForYouFragmentContact
import com.fenverio.ui.forYou.ForYouFragmentPresenter
import com.fenverio.ui.forYou.controller.ForYouFragmentController
import com.fenverio.ui.navCategory.CategoryActivity
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.ui.opinion.writer.WriterActivity
import com.fenverio.utils.shareLink
import javax.inject.Inject

class FeedFragment : BaseFragment(), ForYouFragmentContact.View {
    /**
     * Compared with a fresh getAuth() value in onResume to detect a login change. An empty string
     * selects the login prompt when a "453" failure arrives.
     */
    private var userid: String = ""
    /**
     * Assigned in onCreateView. Every view method reads it, so none of them may run before the
     * view is created.
     */
    private lateinit var binding: FragmentFeedBinding
    private lateinit var controller: ForYouFragmentController

    @Inject
    lateinit var presenter: ForYouFragmentPresenter
    /**
     * Fills the lateinit presenter. Reading presenter before this injection runs throws
     * UninitializedPropertyAccessException.
     */
    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.forYouFragmentSubComponent().injectFeed(this@FeedFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, because the fragment framework attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.fragment_feed, container, false)
        binding = FragmentFeedBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this view before any fetch so the presenter's result callbacks have a target.
        presenter.setForYouView(this)
        // Captures the login state so the first onResume has a value to compare against.
        userid = presenter.getAuth()

        // The controller is lateinit and is read inside these listeners and in
        // onGetFeedDataSuccess. It must therefore be built before getFeedData is called below.
        controller = ForYouFragmentController(
            requireContext(), object : NewsItemClickListener {
                override fun onNewsItemClicked(newsItem: News) {
                    startActivity(
                        Intent(
                            requireContext(),
                            NewDetailsActivity::class.java
                        ).apply {
                            putExtra("_news_detail_model", newsItem)
                        })
                }

                override fun onNewsShareClicked(newsUrl: String) {
                    // An empty URL is skipped, so the share sheet never opens with no link.
                    if (newsUrl != "")
                        shareLink(newsUrl, requireContext())
                }

                override fun onNewsTagClicked(slugId: String, slugName: String, isFromTag: Boolean) {
                    // Only the slug and display name are passed on; isFromTag is not used here.
                    startActivity(Intent(requireActivity(), CategoryActivity::class.java)
                        .apply {
                            putExtra("_SLUG", slugId)
                            putExtra("_CATEGORY", slugName)
                        })
                }

                override fun onCategoryFollowClicked(
                    isFollowingFromBookMark: String,
                    tvFollowBookMark: TextView,
                    tvFollowingBookMark: TextView,
                    menuItem: MenuItemModel
                ) {
                    // A flag of "0" means not yet following, so it triggers a follow. Any other
                    // value, including an empty string, goes to unfollow.
                    if (isFollowingFromBookMark == "0") {
                        presenter.setCategoryFollowing(
                            menuItem, tvFollowBookMark, tvFollowingBookMark
                        )
                    } else {
                        presenter.removeCategoryFollowing(
                            menuItem, tvFollowBookMark, tvFollowingBookMark
                        )
                    }
                }

                override fun onNewsTrendingClicked(newsItem: News) {

                }

                override fun onNewsSeeAllClicked(
                    isTrendingIsbuzz: News,
                    slug: String,
                    headingTitle: String
                ) {
                    // Kotlin's String.toBoolean() is true only for "true" in any letter case. For
                    // example, "TRUE" gives true, while "1" or a category slug gives false. The
                    // news item and heading title are ignored.
                    controller.updateFeedExplore(slug.toBoolean())
                }

                override fun onAuthorClicked(authorId: String) {
                    startActivity(Intent(requireActivity(), AuthorDetailActivity::class.java)
                        .apply {
                            putExtra("_AUTHOR_ID", authorId)
                        })
                }

                override fun onNewsSaveBookMarkClicked(
                    newsID: String,
                    reel: String,
                    callBack: ((Boolean) -> Unit)?,
                    news: News
                ) {

                    // The presenter later calls onSaveBookmarkNewsSuccess with isSave set, along
                    // with the same callback and news item.
                    presenter.saveBookmark(newsID, reel, callBack, news)
                }

                override fun onNewsRemovedBookMarkClicked(
                    newsID: String,
                    reel: String,
                    callBack: ((Boolean) -> Unit)?,
                    news: News
                ) {
                    presenter.removeBookmark(newsID, reel, callBack, news)
                }

                override fun onLoginClicked() {}
            },
            object : AuthorItemClickListener {
                override fun onAuthorNameAllClicked(authorId: String) {
                    startActivity(Intent(requireActivity(), AuthorDetailActivity::class.java)
                        .apply {
                            putExtra("_AUTHOR_ID", authorId)
                        })
                }

                override fun onAuthorFollowAllClicked(
                    isFollow: String, authorId: String,
                    authorModel: Author, tvFollow: TextView,
                    tvfollowing: TextView,
                    news: News,
                ) {
                    // Same convention as category follow: "0" follows, and every other value
                    // unfollows.
                    if (isFollow == "0") {
                        presenter.followAuthor(authorId, authorModel, tvFollow, tvfollowing)
                    } else {
                        presenter.unFollowAuthor(authorId, authorModel, tvFollow, tvfollowing)
                    }
                }

                override fun onAuthorSeeAllClicked() {}
            },
            object : ViewMoreClickListener {
                override fun onTagClicked(authOrCat: Int) {
                    // A value of 0 opens category following; any other integer opens the writer
                    // screen.
                    if (authOrCat == 0) {
                        startActivity(
                            Intent(
                                requireContext(),
                                CategoryFollowActivity::class.java
                            )
                        )
                    } else {
                        startActivity(Intent(requireContext(), WriterActivity::class.java))
                    }
                }
            }
        )
        // Layout manager and controller are set before the fetch, so results arriving from
        // getFeedData have a list to render into.
        binding.ervDashboard.layoutManager = LinearLayoutManager(requireContext())
        binding.ervDashboard.setHasFixedSize(true)
        binding.ervDashboard.setController(controller)
        presenter.getFeedData()

        binding.srlDashBoard.setOnRefreshListener {
            // The swipe spinner is hidden at once instead of when data arrives. Loading is shown
            // through showProgressBar, if the presenter calls it.
            binding.srlDashBoard.isRefreshing = false
            // Items are cleared before the refetch so the list does not keep stale rows if the
            // response has no news.
            controller.items.clear()
            presenter.getFeedData()
        }
    }

    /**
     * Signed-out users refetch on every resume, and so does a changed login. On first start this
     * runs after the fetch in onViewCreated, so they fetch twice.
     */
    override fun onResume() {
        super.onResume()
        val previousUserid = userid
        userid = presenter.getAuth()
        if (userid == "" || userid != previousUserid) {
            presenter.getFeedData()
        }
    }


    /**
     * Left empty because the presenter arrives by field injection rather than through this setter.
     */
    override fun setPresenter(presenter: ForYouFragmentContact.Presenter) {}
    override fun showProgressBar(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
        if (isLoading) {
            binding.pbLatest.visibility = View.VISIBLE
        } else {
            binding.pbLatest.visibility = View.GONE
        }
    }

    override fun onGetFeedDataSuccess(isSuccess: Boolean, it: FeedResponseModel, message: String) {
        if (isSuccess) {
            // A missing or empty news list keeps the current items and turns on the explore
            // section instead. Items are replaced only when the list has at least one entry.
            if ((it != null) && (it.newslist != null) && (it.newslist.isNotEmpty())) {
                controller.isExploreShow = false
                controller.items.clear()
                controller.addItems(it.newslist)
            } else {
                controller.isExploreShow = true
            }
            // A null list is replaced with an empty one, so the controller never receives null
            // here.
            controller.exploreAuthorList = it?.explore_authors ?: arrayListOf()
            controller.exploreTypeList = it?.explore_categories ?: arrayListOf()
            controller.setState(BaseControllerState.Success)
            if (binding.ervDashboard != null) {
                // The adapter is set again on every successful load.
                binding.ervDashboard.adapter = controller.adapter
            }
        } else if (message.contains("453")) {
            // Signed-out users get the login prompt for a "453" error
            if (userid == "") {
                controller.setState(
                    BaseControllerState.ErrorLogin(
                        iconDrawable = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_feed_empty_circle
                        ), retryListener = {
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        }, registerListener = {
                            startActivity(Intent(requireContext(), SignUpActivity::class.java))
                        }
                    )
                )
            } else {
                // A signed-in user who gets "453" sees the same generic error as any other
                // failure.
                controller.setState(
                    BaseControllerState.Error(
                        title = getString(R.string.error),
                        body = getString(R.string.something_went_wrong),
                        iconDrawable = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.kantipur_logo_icon
                        ),
                        retryListener = {}
                    )
                )
            }
        } else {
            controller.setState(
                BaseControllerState.Error(
                    title = getString(R.string.error),
                    body = getString(R.string.something_went_wrong),
                    iconDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.kantipur_logo_icon
                    ),
                    retryListener = {}
                )
            )
        }
    }

    override fun onGetHistoryDataSuccess(
        isSuccess: Boolean,
        it: ArrayList<News>,
        message: String
    ) {

    }

    override fun onGetSavedDataSuccess(
        isSuccess: Boolean,
        it: SavedListResponseModel,
        message: String
    ) {

    }

    override fun onSaveBookmarkNewsSuccess(
        isSuccess: Boolean,
        baseResponseModel: BaseResponseModel,
        message: String,
        callBack: ((Boolean) -> Unit)?,
        isSave: Boolean,
        news: News
    ) {
        if (isSuccess) {
            // Logs the raw response as JSON, tagged with the message.
            Log.d("save $message", Gson().toJson(baseResponseModel));
            // The callback receives isSave itself, not isSuccess, so the caller learns which state
            // the bookmark is now in.
            callBack?.invoke(isSave)
            if (isSave) {
                // The item is copied with the new flag so the controller can swap it in; the
                // passed-in news object is not changed.
                controller.updateNews(news.copy(is_bookmark = 1))
            } else {
                controller.updateNews(news.copy(is_bookmark = 0))
            }
            // A toast with the server message is shown on both success and failure.
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    override fun onSetAuthorFollowingDataSuccess(
        isSuccess: Boolean,
        message: String,
        isFollowing: Boolean,
        author: Author,
        updateFollow: TextView,
        updateUnfollow: TextView,

        ) {
        // isFollowing gives the direction of the request. On failure only a toast appears and the
        // buttons stay as they were.
        if (isFollowing) {
            if (isSuccess) {
                // Sets the controller's copy of the author to followed, so rebuilt rows show the
                // same state as the buttons switched below.
                controller.updateAuthorFollow(author.copy(is_followed = 1))
                updateFollow.visibility = View.GONE;
                updateUnfollow.visibility = View.VISIBLE;
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (isSuccess) {
                controller.updateAuthorFollow(author.copy(is_followed = 0))
                // After an unfollow, the follow button shows again and the following label is
                // hidden.
                updateFollow.visibility = View.VISIBLE;
                updateUnfollow.visibility = View.GONE;
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    override fun onSetFollowingDataSuccess(
        isSuccess: Boolean,
        message: String,
        isFollow: Boolean,
        data: MenuItemModel,
        updateFollow: TextView,
        updateUnfollow: TextView
    ) {
        // Unlike author follow, a failed category follow or unfollow shows no message and leaves
        // the buttons unchanged.
        if (isSuccess) {
            if (isFollow) {
                updateFollow.visibility = View.GONE;
                updateUnfollow.visibility = View.VISIBLE;
                // Updates the controller's category model as well, so the follow state survives
                // when rows are rebuilt.
                controller.updateNewsFollow(data.copy(isFollowed = 1))
            } else {
                updateFollow.visibility = View.VISIBLE;
                updateUnfollow.visibility = View.GONE;
                controller.updateNewsFollow(data.copy(isFollowed = 0))
            }
        }
    }
}
