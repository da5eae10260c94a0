/*
 * Lists trending news from the local model as small-image rows and merges each item's bookmark
 * status into it. The list loads from the database as soon as the view exists. callService asks
 * TrendingService for fresh data, and the result comes back as EventBus events: on success the
 * list reloads from the database, and on failure only the refresh ends. Network status codes 1, 2
 * and 3 are set before the call, on success and on error.
 */
package com.fenverio.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverio.SimpleItemDecoration;
import com.fenverio.NextNewsFromTrendingDetailActivityHorizontal;
import com.fenverio.Utility;
import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.adapter.itemviewtype.SmallImageViewType;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.apiservice.TrendingService;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.TrendingModel;
import com.fenverio.model.tablemodel.News;
import com.fenverio.model.tablemodel.TrendingNews;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrendingFragment extends AbstractNewsFragment {

    private static final String TAG = TrendingFragment.class.getSimpleName();


    /**
     * Update the current list
     * @param networkRequested Whether network has already been requested or not
     */
    private void updateList(boolean networkRequested){

        loadFromDatabase(networkRequested);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load uses stored data only, and a network reload arrives later through the
        // success event.
        updateList(false);

    }

    /**
     * Load content from database for news
     * @param networkRequested <code>true</code> If network request was made or <code>false</code>
     */
    private void loadFromDatabase(final boolean networkRequested){
        SimpleBackgroundTask<List<? extends NewsViewType>> simpleBackgroundTask = new SimpleBackgroundTask<List<? extends NewsViewType>>
                (getActivity()) {
            @Override
            protected List<? extends NewsViewType> onRun() {
                List<NewsViewType> newsViewTypes = new ArrayList<>();
                final List<TrendingNews> trendingNewsList = TrendingModel.getInstance().getList();
                BookmarkModel bookmarkModel = BookmarkModel.getInstance();
                for (int index = 0; index < trendingNewsList.size(); index++){
                    final TrendingNews trendingNews = trendingNewsList.get(index);

                    //check for bookmark status
                    Boolean bookMarkNews = bookmarkModel.getBookMarkStatus(trendingNews.getServerNewsId());
                    // A null status leaves the item's own bookmarked flag untouched, so a news id
                    // with no bookmark record keeps whatever the model holds.
                    if(bookMarkNews!=null){
                        trendingNews.setBookmarked(bookMarkNews);
                    }
                    // Each row wraps the TrendingNews object itself, so the bookmark flag set
                    // above is carried into the list.
                    newsViewTypes.add(new SmallImageViewType(trendingNews));

                }
                return newsViewTypes;
            }

            @Override
            protected void onSuccess(List<? extends NewsViewType> newsViewTypes) {

                // isAdded stops the adapter from being updated after the fragment has left its
                // activity while the task ran. Ads are set into the list before the adapter
                // receives it, and then the saved scroll position is restored on the filled list.
                if(newsViewTypes!=null && isAdded()){
                    setDfpAds((List) newsViewTypes);
                    newsAdapter.setList((List) newsViewTypes);
                    restoreRecyclerViewScrollState();
                }

            }


        };
        simpleBackgroundTask.execute();
    }

    @Override
    public void callService() {
        // Set network request to pending
        setNetworkRequestStatus(1);
        TrendingService.getTrending();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrendingService.TrendingMessageEvent trendingMessageEvent){
        // Both events stop the refresh indicator, but only success reloads the list, with
        // networkRequested true.
        setNetworkRequestStatus(2);
        stopRefreshing();
        updateList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrendingService.TrendingErrorEvent trendingMessageEvent){
        setNetworkRequestStatus(3);
        stopRefreshing();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new SimpleItemDecoration(getContext());

    }

    @Override
    public void setOnItemClick(int position) {
        // The row at this position is cast to News, and its permalink opens the detail screen. The
        // same activity class is passed for both class arguments.
        News news = (News) newsAdapter.getItemList().get(position).getNews();

        // Start Detail Activity
        Utility.startDetailActivity(getActivity(), news.getPermalink(), null, 2, NextNewsFromTrendingDetailActivityHorizontal.class, NextNewsFromTrendingDetailActivityHorizontal.class);
    }
}
