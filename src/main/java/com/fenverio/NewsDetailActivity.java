/*
 * Supplies the data steps for a vertically scrolling news detail screen built on
 * AbstractNewsDetailActivity. The first article is read from the local database by permalink in a
 * background task, and its bookmark flag is merged in. The result seeds the adapter and the shared
 * state: the current article, the reading record at index 0, and the next-news id and category.
 * Later articles are left to subclasses through makeNextNewsRequest, and the initial network
 * request goes through NewsDetailService.
 */
package com.fenverio;

import android.view.View;

import com.fenverio.apiservice.NewsDetailService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.NewsDetailModel;
import com.fenverio.endlessrecycler.EndlessRecyclerAdapter;
import com.fenverio.endlessrecycler.EndlessRecyclerListener;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.model.ReadingAI;
import com.fenverio.model.tablemodel.NewsDetail;
import com.fenverio.model.tablemodel.NewsDetailInterface;

import java.util.ArrayList;
import java.util.List;

public abstract class NewsDetailActivity extends AbstractNewsDetailActivity implements
        EndlessRecyclerListener, View.OnClickListener, RecyclerViewItemClickListener {


    @Override
    public void getFirstNews(String permaLink) {
        updateList(permaLink);
    }

    @Override
    public void makeInitialRequest(String permaLink) {
        NewsDetailService.getHomeNewsDetail(permaLink, year);
    }

    @Override
    public void makeNextRequest() {
        makeNextNewsRequest(mNewsDetailInterface);
    }

    private void updateList(String permaLink) {
        new SimpleBackgroundTask<List<Object>>(this) {

            @Override
            protected List<Object> onRun() {
                List<Object> collectionList = new ArrayList<>();
                NewsDetail newsDetail = NewsDetailModel.getInstance()
                        .getNewsDetail(permaLink);
                if (newsDetail == null) {
                    // Returns null when the article is not stored yet, which leaves the adapter
                    // and header state untouched in onSuccess.
                    return null;
                }
                Boolean bookMark = BookmarkModel.getInstance().getBookMarkStatus(newsDetail.getServerNewsId());
                // A null status means no bookmark entry was found, so the article keeps its own
                // flag.
                if (bookMark != null) {
                    newsDetail.setBookmarked(bookMark);
                }
                collectionList.add(newsDetail);
                return collectionList;
            }

            @Override
            protected void onSuccess(List<Object> newsDetails) {
                // Only the first load fills the adapter; if items are already set, this result
                // only refreshes the top bar and paging state below.
                if (newsAdapter.getItemList() == null && newsDetails != null) {
                    // Hides the no-connection view, since stored content is now available to show.
                    if (noConnection != null && noConnection.isShown()) {
                        noConnection.setVisibility(View.GONE);
                    }
                    newsAdapter.setItemList(newsDetails);
                }

                if (newsDetails != null && !newsDetails.isEmpty()) {
                    NewsDetailInterface newsDetail = null;
                    if (newsDetails.get(0) instanceof NewsDetailInterface) {
                        newsDetail = (NewsDetailInterface) newsDetails.get(0);
                        // Stored as the article that makeNextRequest later hands to
                        // makeNextNewsRequest.
                        mNewsDetailInterface = newsDetail;
                        setTopBarView(newsDetail.getCommentCount());
                        // Index 0 holds the reading record of the first article, stamped with the
                        // current time.
                        readNewsIds.put(0, new ReadingAI(newsDetail.getServerNewsId(), System.currentTimeMillis(), newsDetail.getNewsDate(), newsDetail.getPermalink(), newsDetail.getCatSlug(), newsDetail.getNewsCluster()));
                        animateBookMarkIcon(newsDetail.isBookMarked(), false);
                        nextNewsId = String.valueOf(newsDetail.getServerNewsId());
                        nextNewsCatSlug = newsDetail.getCatSlug();
                    }
                    // HAS_MORE_DATA, unlike the database-only screens, which set NO_MORE_DATA
                    // because their list is complete.
                    newsAdapter.setStatus(EndlessRecyclerAdapter.Status.HAS_MORE_DATA);
                }
            }
        }.execute();
    }

    @Override
    public String getHeaderTitle() {
        return "";
    }

    public abstract void makeNextNewsRequest(NewsDetailInterface newsDetailInterface);
}
