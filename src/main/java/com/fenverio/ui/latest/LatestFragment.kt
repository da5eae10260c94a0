/*
 * Shows today's latest news in a sticky-header Epoxy list that the user can reload. The fragment
 * gets its presenter through the app component and registers as the presenter's view in
 * onViewCreated. It then builds the controller and requests data, and the presenter answers
 * through showProgressBar and onGetLatestDataSuccess. On success, the header text, today's list
 * and yesterday's news go into the controller before it switches to the success state; on failure,
 * the controller shows an error state. onDestroyView detaches from the presenter, which disposes
 * any request still running.
 */
package com.fenverio.ui.latest

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.fenverio.R
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.base.BaseFragment
import com.fenverio.data.model.LatestNewsModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.databinding.FragmentLatestBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.latest.controller.LatestFragmentController
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.utils.shareLink

import javax.inject.Inject

/***
 *Latest fragment to show latest news of different categories.
 */

class LatestFragment : BaseFragment(), LatestFragmentContact.View {

    /**
     * Injected in configureDependencies; onViewCreated reads it, so injection has to be done by
     * then.
     */
    @Inject
    lateinit var presenter: LatestFragmentPresenter

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.profileFragmentSubComponent().inject(this)
    }

    /**
     * Created in onViewCreated before the first getLatestData call, so presenter callbacks, which
     * only follow that call, find it set.
     */
    private lateinit var controller: LatestFragmentController
    /**
     * Reassigned in every onCreateView, so it always refers to the current view hierarchy.
     */
    private lateinit var binding: FragmentLatestBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_latest, container, false)
        binding = FragmentLatestBinding.bind(view)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter disposes any earlier request, keeps this as its view and calls back
        // setPresenter, which is empty here.
        presenter.setProfileFragmentView(this)

        binding.latestToolBar.toolbarCat.title = requireContext().getString(R.string.latest_news)

        // Only item taps and share taps act on this screen.
        controller = LatestFragmentController(requireContext(), object : NewsItemClickListener {

            override fun onNewsItemClicked(news: News) {
                //open newsDetails with data
                val intent = Intent(requireContext(), NewDetailsActivity::class.java)
                // putExtra needs News to be Parcelable or Serializable, and the detail screen must
                // read the same key.
                intent.putExtra("_news_detail_model", news)
                startActivity(intent)
            }

            override fun onNewsShareClicked(newsUrl: String) {
                // An empty URL is skipped, so no share sheet opens.
                if (newsUrl != "") {
                    shareLink(newsUrl, requireContext())
                }
            }

            // This callback and the ones below are required by NewsItemClickListener but do
            // nothing here.
            override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {
                //no action
            }

            override fun onNewsTrendingClicked(news: News) {
                //no action
            }

            override fun onNewsSeeAllClicked(
                news: News,
                slug: String,
                headingTitle: String
            ) {
                //no action
            }

            override fun onLoginClicked() {
                //no action
            }

            override fun onCategoryFollowClicked(
                followId: String,
                tvFollowForYou: TextView,
                tvFollowingForYou: TextView,
                menuItem: MenuItemModel
            ) {
                //no action
            }

            override fun onNewsSaveBookMarkClicked(
                newsId: String,
                date: String,
                successCallback: ((Boolean) -> Unit)?,
                news: News
            ) {
                //no action
            }

            override fun onNewsRemovedBookMarkClicked(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News) {
                //no action
            }

            override fun onAuthorClicked(authorId: String) {
                //no action
            }

        })

        binding.ervLatest.apply {
            // This layout manager lets header models from the controller stick to the top while
            // scrolling.
            layoutManager = StickyHeaderLinearLayoutManager(requireContext())
            setHasFixedSize(true)
            setController(controller)
        }

        // Initial load; the refresh button repeats the same request, and each tap replaces the one
        // still running.
        presenter.getLatestData()
        binding.llLatest.refresh.setOnClickListener {
            presenter.getLatestData()
        }
    }

    /*
    * override abstracts method setPresenter of BaseView interface
    * */
    override fun setPresenter(presenter: LatestFragmentContact.Presenter) {

    }

    /**
     * GONE also removes the bar from the layout, rather than only hiding it.
     */
    override fun showProgressBar(isProgress: Boolean) {
        binding.pbLatest.visibility = if (isProgress) View.VISIBLE else View.GONE
    }

    /*
    *interface method of LatestFragmentContact and it is called from presenter
    * It is called with the result of the latest news request*/
    override fun onGetLatestDataSuccess(
        isSuccess: Boolean,
        latestNewsModel: LatestNewsModel?,
        message: String
    ) {
        // The presenter passes true only from its success path; its error path sends an empty
        // LatestNewsModel with false.
        if (isSuccess) {
            // From API 24, the two-argument fromHtml is used; older devices use the one-argument
            // form. Either way, the text reads "day | date" with HTML tags removed, so a date of
            // "<b>x</b>" shows as "x".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.llLatest.time.text =
                    latestNewsModel?.latestnews?.today?.day + " | " + Html.fromHtml(
                        latestNewsModel?.latestnews?.today?.date,
                        Html.FROM_HTML_MODE_COMPACT
                    )
            } else {
                binding.llLatest.time.text =
                    latestNewsModel?.latestnews?.today?.day + " | " + Html.fromHtml(
                        latestNewsModel?.latestnews?.today?.date
                    )
            }
            // A missing list becomes an empty ArrayList, so the controller still gets a list.
            controller.updateLatestModel(latestNewsModel?.latestnews?.today?.newslist ?: ArrayList())
            controller.particularDayNews = latestNewsModel?.latestnews?.yesterday!!
            // No ?. is needed here because the !! on the line above smart-casts latestNewsModel
            // and latestnews to non-null.
            controller.today = latestNewsModel.latestnews.today!!
            // The state is set only after the list, day and today are in place, so the success
            // render uses fresh data.
            controller.setState(BaseControllerState.Success)
            if (binding.ervLatest != null)
                binding.ervLatest.adapter = controller.adapter
        }
        else {
            //set error
            val title = getString(R.string.error)
            val subtitle = getString(R.string.something_went_wrong)
            // The error state shows the app logo as its icon, with the generic error title and
            // subtitle.
            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.kantipur_logo_icon)
            controller.setState(BaseControllerState.Error(title, subtitle, {

            }, null).apply { iconDrawable = icon })
        }
    }

    lateinit var mContext: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onDestroyView() {
        // Detaching first disposes the pending request, so no later callback writes to this
        // destroyed view's binding.
        presenter.detachView()
        super.onDestroyView()
    }
}
