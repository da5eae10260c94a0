/*
 * Shows news recommended for the signed-in user. A logged-in user sees the info strip and the
 * cached RecommendModel list at once, and callService fetches fresh recommendations, whose success
 * event reloads the list from the model. A guest sees an EmptyStateFragment in the container with
 * a login prompt, and onButtonClicked starts the login screen. Each row carries its bookmark
 * state. Tapping a row opens the recommended-news detail screen for its permalink.
 */
package com.fenverio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.Constants;
import com.fenverio.LoginActivity;
import com.fenverio.MyLog;
import com.fenverio.PrefUtility;
import com.fenverio.R;
import com.fenverio.RecommendedDetailNewsActivityHorizontal;
import com.fenverio.RecommendedNewsDetailActivity;
import com.fenverio.SimpleItemDecoration;
import com.fenverio.Utility;
import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.adapter.itemviewtype.SmallImageViewType;
import com.fenverio.apiservice.RecommendationService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.RecommendModel;
import com.fenverio.model.tablemodel.News;
import com.fenverio.model.tablemodel.RecommendedNews;
import com.fenverio.user.User;
import com.fenverio.utils.PrefUtilityNoUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendedFragment extends AbstractNewsFragment implements EmptyStateFragment.LoginClickListener {

    @BindView(R.id.tvRecommendedInfo)
    TextView tvRecommendedInfo;

    @BindView(R.id.infoContainer)
    View infoContainer;

    @BindView(R.id.progressBar)
    View progressBar;

    @BindView(R.id.fragmentContainer)
    View fragmentContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommended, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The language mode is read once and used for both the info text and the empty-state
        // message.
        int languageMode = PrefUtilityNoUser.getInstance().getLanguageMode();
        setViewAccordingToLanguage(languageMode);

        if (User.getUser().isLoggedIn()) {
            infoContainer.setVisibility(View.VISIBLE);
        } else {
            infoContainer.setVisibility(View.GONE);
        }

        // Logged-in users get the cached list at once. Guests get the empty-state child fragment
        // instead and no list load.
        if (User.getUser().isLoggedIn()) {
            updateList(false);
            fragmentContainer.setVisibility(View.GONE);
        } else {
            fragmentContainer.setVisibility(View.VISIBLE);
            int message = R.string.recommend_msg;
            // Any mode other than English keeps the default message.
            if (languageMode == Constants.LANGUAGE_MODE_ENGLISH) {
                message = R.string.recommend_msg_en;
            }
            Fragment fragment = EmptyStateFragment.getInstance(R.drawable.ic_recommended, message);
            // replace rather than add, so a recreated view holds at most one empty-state fragment
            // in the container.
            getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }

    private void setViewAccordingToLanguage(int languageMode) {
        if (languageMode == Constants.LANGUAGE_MODE_ENGLISH) {
            tvRecommendedInfo.setText(R.string.recommend_info_en);
        } else {
            tvRecommendedInfo.setText(R.string.recommend_info);
        }
    }


    @Override
    public void onButtonClicked() {
        MyLog.d("TAG", "Login clicked");
        LoginActivity.startLoginActivity(getContext(), 1);
    }

    private void updateList(boolean fromServer) {
        new SimpleBackgroundTask<List<? extends NewsViewType>>(getActivity()) {

            @Override
            protected List<? extends NewsViewType> onRun() {
                List<NewsViewType> tempList = new ArrayList<>();
                // Each cached recommendation gets its bookmark flag from BookmarkModel, unless
                // that status is null, before it is wrapped as a small-image row.
                List<RecommendedNews> list = RecommendModel.getInstance().getList();
                BookmarkModel bookmarkModel = BookmarkModel.getInstance();

                for (int i = 0; i < list.size(); i++) {
                    RecommendedNews news = list.get(i);
                    Boolean bookMarkStatus = bookmarkModel.getBookMarkStatus(news.getServerNewsId());
                    if (bookMarkStatus != null) {
                        news.setBookmarked(bookMarkStatus);
                    }
                    tempList.add(new SmallImageViewType(news));
                }
                return tempList;
            }

            @Override
            protected void onSuccess(List<? extends NewsViewType> list) {
                // An empty cached list on the first load shows the progress bar while the server
                // request is pending. A server result or an error event hides it again.
                if (!fromServer && list.isEmpty()) {
                    progressBar.setVisibility(View.VISIBLE);

                }
                if (list != null && isAdded()) {
                    if (fromServer) {
                        progressBar.setVisibility(View.GONE);
                    }
                    newsAdapter.setList((List<NewsViewType>) list);
                    restoreRecyclerViewScrollState();
                    // The received-recommendation time is recorded whenever a list is applied,
                    // from the cache as well as from the server.
                    PrefUtility.getInstance().setLastUserReceivedRecommendationTime();
                }
            }
        }.execute();
    }

    @Override
    public void callService() {
        // Guests never send a request, so no success or error event arrives for them and the
        // status stays unchanged.
        if (User.getUser().isLoggedIn()) {
            setNetworkRequestStatus(1);
            RecommendationService.getRecommendedNews();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecommendationService.RecommendRequestSuccessEvent event) {
        setNetworkRequestStatus(2);
        stopRefreshing();
        // fromServer true makes onSuccess hide the progress bar even when the returned list is
        // empty.
        updateList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecommendationService.RecommendedRequestErrorEvent event) {
        progressBar.setVisibility(View.GONE);
        setNetworkRequestStatus(3);
        stopRefreshing();
    }

    @Override
    public void setOnItemClick(int position) {
        // The row is cast to News to get its permalink. Utility then chooses between the vertical
        // and horizontal detail activities passed here.
        News newsById = (News) newsAdapter.getItemList().get(position).getNews();
        Utility.startDetailActivity(getActivity(), newsById.getPermalink(), null, 2, RecommendedNewsDetailActivity.class, RecommendedDetailNewsActivityHorizontal.class);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new SimpleItemDecoration(getContext());
    }


}
