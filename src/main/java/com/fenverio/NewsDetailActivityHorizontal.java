/*
 * Supplies the data steps for a swipeable, paged news detail screen built on
 * AbstractNewsDetailActivityHorizontal. The first article is loaded from the local database by
 * permalink with its bookmark status merged in. Its id becomes the first page in newsIds, the
 * adapter is refreshed, and the next article is requested at once. Each page is a
 * NewsDetailHorizontalFragment built by GenericAdapter. Fetching further articles is left to
 * subclasses through getNextNews, guarded by nextRequestProcessing, which blocks new calls while
 * it is set.
 */
package com.fenverio;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenverio.apiservice.NewsDetailService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.NewsDetailModel;
import com.fenverio.fragment.NewsDetailHorizontalFragment;
import com.fenverio.model.ReadingAI;
import com.fenverio.model.tablemodel.NewsDetail;
import com.fenverio.model.tablemodel.NewsDetailInterface;

import java.util.List;

public abstract class NewsDetailActivityHorizontal extends AbstractNewsDetailActivityHorizontal {


    @Override
    public NewsDetailHorizontalAdapter getAdapter(FragmentManager fragmentManager, List<Long> newsId, int viewType) {
        return new GenericAdapter(fragmentManager, newsId, viewType);
    }

    @Override
    public void getFirstNews(String permalink) {
        updateList(permalink);
    }

    @Override
    public void makeInitialRequest(String permaLink) {
        NewsDetailService.getHomeNewsDetail(permaLink, year);
    }

    @Override
    public void makeNextRequest() {
        makeNextNewsRequest();
    }

    private void makeNextNewsRequest() {
        // Returns while an earlier request is still flagged; the flag has to be cleared once that
        // request ends, or no later article is ever requested.
        if (nextRequestProcessing) return;
        nextRequestProcessing = true;
        getNextNews(newsDetailInterface);
    }

    static class GenericAdapter extends NewsDetailHorizontalAdapter {

        public GenericAdapter(FragmentManager fm, List<Long> newIds, int viewType) {
            super(fm, newIds, viewType);
        }

        @Override
        public Fragment getItemInternal(int position) {
            // Builds a fresh fragment for the entry at position in the adapter's newsDetails list,
            // using the adapter's view type.
            return NewsDetailHorizontalFragment.createInstance(newsDetails.get(position), viewType, new NewsDetailHorizontalFragment());
        }
    }

    private void updateList(String permaLink) {
        new SimpleBackgroundTask<NewsDetail>(this) {
            @Override
            protected NewsDetail onRun() {
                NewsDetail newsDetail = NewsDetailModel.getInstance()
                        .getNewsDetail(permaLink);
                if (newsDetail != null) {
                    Boolean bookMark = BookmarkModel.getInstance().getBookMarkStatus(newsDetail.getServerNewsId());
                    if (bookMark != null) {
                        newsDetail.setBookmarked(bookMark);
                    }
                }
                return newsDetail;
            }

            @Override
            protected void onSuccess(NewsDetail newsDetailInterface) {
                // Proceeds only on the first load: an empty newsIds means no page exists yet, so a
                // late or repeated result cannot add the first article twice.
                if (newsDetailInterface != null && adapter != null && newsIds.isEmpty()) {
                    setBookmarkView(newsDetailInterface.isBookMarked());
                    // Pages are keyed by getServerId here, while the reading record below uses
                    // getServerNewsId.
                    newsIds.add(newsDetailInterface.getServerId());
                    adapter.notifyDataSetChanged();
                    // The index-0 reading record is written only if none exists, which keeps an
                    // earlier start time.
                    if (readNewsIds.get(0) == null)
                        readNewsIds.put(0, new ReadingAI(newsDetailInterface.getServerNewsId(), System.currentTimeMillis(), newsDetailInterface.getNewsDate(), newsDetailInterface.getPermalink(), newsDetailInterface.getCatSlug(), newsDetailInterface.getNewsCluster()));
                    NewsDetailActivityHorizontal.this.newsDetailInterface = newsDetailInterface;
                    setTopBarView(newsDetailInterface.getCommentCount());
                    // Starts loading the following article as soon as the first page is in place.
                    makeNextRequest();
                }
            }
        }.execute();
    }

    @Override
    public String getHeaderTitle() {
        return "";
    }


    public abstract void getNextNews(NewsDetailInterface newsDetailInterface);
}
