/*
 * Shows one news category as a list, with follow and bookmark actions for the signed-in user.
 * newInstance stores a slug and category id. onViewCreated then links the presenter, reads the
 * cached user id, builds a RecyclerView controller with click callbacks and requests the first
 * page. The presenter answers through the view callbacks below. Those callbacks fill the list and
 * follow state, swap the follow buttons and set bookmark flags. An empty userId means nobody is
 * signed in, and follow and bookmark-save actions then open a login dialog instead of calling the
 * presenter.
 */
package com.fenverio.ui.navCategory

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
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
import com.fenverio.databinding.FragmentCategoryBinding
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

class CategoryFragment : BaseFragment(), CategoryFragmentContact.View {


    /**
     * Filled by configureDependencies. onViewCreated dereferences it at once, so injection must
     * already have run by then.
     */
    @Inject
    lateinit var presenter: CategoryFragmentPresenter

    /**
     * Created in onViewCreated. Any presenter callback that arrives before the view exists would
     * hit an uninitialized controller or binding.
     */
    private lateinit var controller: CategoryFragmentController
    private lateinit var binding: FragmentCategoryBinding
    /**
     * An empty string stands for signed out. It is re-read in onResume, so a login finished in
     * LoginActivity takes effect on return.
     */
    private lateinit var userId: String

    /**
     * Set only through newInstance. It is sent as-is to every getCategoryData call.
     */
    private var slug: String = ""

    /**
     * Starts as the id given to newInstance and is replaced by the id in each successful response.
     * It is nullable because that response field may be null, and follow and unfollow send
     * whatever value it holds.
     */
    private var categoryId: String? = ""

    /**
     * Topic name taken from the response for topic subscription after follow or unfollow. While it
     * is null, those steps are skipped.
     */
    private var categoryTopic: String? = ""

    /**
     * Page number for the first load. A failed load sets it back to 1.
     */
    private var pageNext: Int = 1

    /**
     * Kept so the next showProgressBar call can cancel it, because the rotation repeats without
     * end.
     */
    private var progressAnimator: ObjectAnimator? = null


    companion object {
        /**
         * For example, newInstance("sports", "12") sets slug to "sports" and categoryId to "12"
         * before the fragment is attached.
         */
        @JvmStatic
        fun newInstance(slug: String, category: String) =
            CategoryFragment().apply {
                instantiateVariable(slug, category)
            }
    }

    override fun configureDependencies(appComponent: AppComponent) {
        //Basically, we are getting dependency from child component initialized, existing in parent component..
        appComponent.categoryFragmentSubcomponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the container adds the view itself. The binding then wraps
        // this same view.
        val view = inflater.inflate(R.layout.fragment_category, container, false)
        binding = FragmentCategoryBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before any request, so presenter replies have a view to reach.
        presenter.setCategoryView(this)

        userId = presenter.getCacheAuth() ?: ""


        // Both follow buttons start visible. The first successful response hides one of them based
        // on is_followed.
        binding.tvFollow.visibility = View.VISIBLE
        binding.tvCatName.visibility = View.VISIBLE
        binding.tvFollowing.visibility = View.VISIBLE



        controller = CategoryFragmentController(requireContext(), object : NewsItemClickListener {
            override fun onNewsItemClicked(news: News) {
                val _detailIntent = Intent(requireContext(), NewDetailsActivity::class.java)
                _detailIntent.putExtra("_news_detail_model", news)
                startActivity(_detailIntent)
            }

            override fun onNewsShareClicked(newsUrl: String) {
                // An empty URL is ignored and no share sheet opens.
                if (newsUrl != "") {
                    shareLink(newsUrl, requireContext())
                }
            }

            override fun onAuthorClicked(authorId: String) {
                val _intent = Intent(requireActivity(), AuthorDetailActivity::class.java)
                _intent.putExtra("_AUTHOR_ID", authorId)
                startActivity(_intent)
            }

            // Saving needs a user id. When signed out, the login dialog shows and successCallback
            // is never called. Removal below has no such check.
            override fun onNewsSaveBookMarkClicked(newsId: String, date: String, successCallback: (flag: Boolean) -> Unit,news: News )= if(userId != "") {
                presenter.saveBookmark(newsId,date,successCallback,news)
            }
            else {
                showLoginDialog(getString(R.string.toast_login_to_save))
            }

           override fun onNewsRemovedBookMarkClicked(newsId: String, date: String, successCallback: (flag: Boolean) -> Unit,news: News )=
                presenter.removeBookmark(newsId,date,successCallback,news)

            override fun onNewsTrendingClicked(news: News) {

            }

            override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {

            }

            override fun onNewsSeeAllClicked(
                news: News,
                slug: String,
                headingTitle: String
            ) {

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
        })


        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size.
        binding.rvCategory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCategory.setHasFixedSize(true)
        binding.rvCategory.setController(controller)

        // Requests page pageNext, which is 1 unless a failure has reset it.
        presenter.getCategoryData(slug, pageNext)



        binding.tvFollow.setOnClickListener {
            if (userId != "") {
                // After the first response, categoryId holds the server's id rather than the
                // argument.
                presenter.followCategory(categoryId)
            } else {
                showLoginDialog("Please login to follow the author.")
            }
        }


        binding.tvFollowing.setOnClickListener {
            if (userId != "") {
                presenter.unFollowCategory(categoryId)
            } else {
                showLoginDialog("Please login to unfollow the author.")
            }
        }



        // The swipe indicator is hidden at once. The old items are cleared before page 1 is
        // fetched, so the reply replaces the list rather than appending to it.
        binding.srlCategory.setOnRefreshListener {
            binding.srlCategory.isRefreshing = false
            controller.items.clear()
            presenter.getCategoryData(slug, 1)

        }
    }

    /**
     * isFromFollowing is true for a follow reply and false for an unfollow reply. On success the
     * visible button swaps and the topic is subscribed or unsubscribed. On failure only the server
     * message is shown.
     */
    override fun onSetFollowingDataSuccess(
        isSuccess: Boolean,
        message: String?,
        isFromFollowing: Boolean
    ) {
        if (isFromFollowing) {
            if (isSuccess) {
                binding.tvFollow.visibility = View.GONE
                binding.tvFollowing.visibility = View.VISIBLE
                categoryTopic?.let { subscribeToTopic(it) }
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        } else {
            if (isSuccess) {
                binding.tvFollow.visibility = View.VISIBLE
                binding.tvFollowing.visibility = View.GONE
                categoryTopic?.let { unsubscribeFromTopic(it) }
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        userId = presenter.getCacheAuth() ?: ""
    }

    private fun instantiateVariable(slug: String, category: String) {
        this.slug = slug
        this.categoryId = category
    }

    /**
     * Yes opens LoginActivity, and onResume then re-reads userId. No only closes the dialog.
     */
    private fun showLoginDialog(message: String) {
        val dialog = MaterialAlertDialogBuilder(requireContext())
        dialog.setTitle(getString(R.string.you_are_not_loged))
        dialog.setMessage(message)

        dialog.setPositiveButton(getString(R.string.value_negotiable_yes)) { _, _ ->
            val intent = Intent(requireActivity(), LoginActivity::class.java)
            startActivity(intent)
        }

        dialog.setNegativeButton(getString(R.string.dialog_negative_button)) { _, _ ->
        }

        dialog.show()

    }



    override fun setPresenter(presenter: CategoryFragmentContact.Presenter) {

    }

    /**
     * Each true call starts a new rotation from 0 to 360 degrees every 1000 ms, repeating forever.
     * The linear interpolator keeps the speed even across turns.
     */
    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress) {

            binding.cateProgressBar.root.visibility = View.VISIBLE


            val anim =
                ObjectAnimator.ofFloat(binding.cateProgressBar.pbLatest, View.ROTATION, 0f, 360f)
            anim.duration = 1000
            anim.repeatCount = ObjectAnimator.INFINITE
            anim.interpolator = LinearInterpolator()
            // Any previous animator is cancelled before the new one is stored, so repeated true
            // calls do not stack running animations.
            progressAnimator?.cancel()
            progressAnimator = anim
            anim.start()


        } else {

            binding.cateProgressBar.root.visibility = View.GONE
            progressAnimator?.cancel()
            progressAnimator = null
            binding.cateProgressBar.pbLatest.clearAnimation()

        }
    }

    /**
     * A failure sets the Error state, with an empty message when the server sent none and a retry
     * action that does nothing. A success with a null model only logs the code.
     */
    override fun onGetCategoryDataSuccess(
        isSuccess: Boolean,
        categoryModel: CategoryModel?,
        message: String?,
        code: Int?
    ) {

        if (isSuccess) {

            if (categoryModel != null) {

                // A null category or null is_followed counts as not followed and shows the Follow
                // button.
                if (categoryModel.category?.is_followed == true) {
                    binding.tvFollowing.visibility = View.VISIBLE
                    binding.tvFollow.visibility = View.GONE
                } else {
                    binding.tvFollowing.visibility = View.GONE
                    binding.tvFollow.visibility = View.VISIBLE
                }
                // Items are appended, so a refresh relies on the earlier clear. A null newslist
                // adds nothing.
                controller.addItems(categoryModel.newslist ?: arrayListOf())

                categoryId = categoryModel.category?.id
                categoryTopic = categoryModel.category?.topic

                binding.tvCatName.setText(categoryModel.category?.category)
                // The adapter is assigned again on every successful load, after the new items are
                // added.
                controller.setState(BaseControllerState.Success)
                if (binding.rvCategory != null) binding.rvCategory.adapter = controller.adapter

            } else {
                Log.d("pageloaderrorg", code.toString())
            }

        } else {
            pageNext = 1
            controller.setState(
                BaseControllerState.Error(
                    "Error",
                    message ?: "",
                    null,
                    {}
                )
            )

        }
    }

    /**
     * isFromsave is true for a save reply and false for a remove reply. On success the callback
     * gets that flag, and the item is replaced by a copy whose is_bookmark is 1 after a save or 0
     * after a removal. For example, saving an item with is_bookmark 0 re-renders it with 1. news
     * must be non-null on success, or the !! throws.
     */
    override fun onSaveBookmarkNewsSuccess(
        isSuccess: Boolean,
        baseResponseModel: BaseResponseModel?,
        message: String?,
        successCallback: ((Boolean) -> Unit)?,
        isFromsave: Boolean,
        news: News?
    ) {

        if (isSuccess){
            successCallback?.invoke(isFromsave)
            if(isFromsave==true){
                controller.updateNew(news!!.copy(is_bookmark = 1))
            }
            else{
                controller.updateNew(news!!.copy(is_bookmark = 0))
            }
            Toast.makeText(this.requireContext(), message , Toast.LENGTH_SHORT).show()

        } else {
            Toast.makeText(this.requireContext(), message, Toast.LENGTH_SHORT).show()
        }

    }

}
