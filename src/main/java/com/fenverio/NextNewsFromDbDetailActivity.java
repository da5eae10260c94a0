/*
 * Runs a vertical news detail screen whose whole article list comes from a subclass's getNewsList
 * rather than from network requests, so both request hooks are final and empty. The list is
 * processed in a background task that merges each article's bookmark status. The first article
 * then sets the top bar, the reading record at index 0, the bookmark icon, and the next-news id
 * and category. The adapter is marked NO_MORE_DATA because everything is loaded at once.
 */
package com.fenverio;

import android.view.View;

import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.endlessrecycler.EndlessRecyclerAdapter;
import com.fenverio.model.ReadingAI;
import com.fenverio.model.tablemodel.NewsDetailInterface;

import java.util.List;

public abstract class NextNewsFromDbDetailActivity extends AbstractNewsDetailActivity {

    @Override
    public final void getFirstNews(String permaLink) {
        updateList(permaLink);
    }

    @Override
    public final void makeInitialRequest(String permaLink) {
        // news are loaded through getNewsList, no request is made
    }

    @Override
    public final void makeNextRequest() {
        // news are loaded through getNewsList, no request is made
    }

    private void updateList(String permalink) {
        setItemDecoration();
        new SimpleBackgroundTask<List<Object>>(this) {
            @Override
            protected List<Object> onRun() {
                List<Object> collectionList;
                collectionList = getNewsList(permalink);

                // A null list returns null, so onSuccess only hides the progress bar and leaves
                // the adapter unset.
                if (collectionList == null) {
                    return null;
                }
                // Non-article entries pass through untouched; only NewsDetailInterface items get a
                // bookmark lookup.
                for (int i = 0; i < collectionList.size(); i++) {
                    if (collectionList.get(i) instanceof NewsDetailInterface) {
                        NewsDetailInterface newsDetail = (NewsDetailInterface) collectionList.get(i);
                        Boolean bookMark = BookmarkModel.getInstance().getBookMarkStatus(newsDetail.getServerNewsId());
                        if (bookMark != null) {
                            newsDetail.setBookmarked(bookMark);
                        }
                    }
                }
                return collectionList;
            }

            @Override
            protected void onSuccess(List<Object> newsDetails) {
                if (progressBar != null && progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
                // Only the first load fills the adapter; a list that is already set is kept.
                if (newsAdapter.getItemList() == null && newsDetails != null) {
                    newsAdapter.setItemList(newsDetails);
                }

                if (newsDetails != null && !newsDetails.isEmpty()) {
                    NewsDetailInterface newsDetail = null;
                    // Header state comes from the first entry only, and only when that entry is an
                    // article; otherwise the adapter status is left unchanged as well.
                    if (newsDetails.get(0) instanceof NewsDetailInterface) {
                        newsDetail = (NewsDetailInterface) newsDetails.get(0);
                        setTopBarView(newsDetail.getCommentCount());
                        readNewsIds.put(0, new ReadingAI(newsDetail.getServerNewsId(), System.currentTimeMillis(), newsDetail.getNewsDate(), newsDetail.getPermalink(), newsDetail.getCatSlug(), newsDetail.getNewsCluster()));
                        animateBookMarkIcon(newsDetail.isBookMarked(), false);
                        nextNewsId = String.valueOf(newsDetail.getServerNewsId());
                        nextNewsCatSlug = newsDetail.getCatSlug();
                        // Set to NO_MORE_DATA because the list is already complete and
                        // makeNextRequest does nothing.
                        newsAdapter.setStatus(EndlessRecyclerAdapter.Status.NO_MORE_DATA);
                    }
                }
            }
        }.execute();
    }

    public abstract List<Object> getNewsList(String permaLink);
}
