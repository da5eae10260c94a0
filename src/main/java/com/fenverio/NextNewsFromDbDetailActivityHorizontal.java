/*
 * Runs a paged news detail screen whose article list comes entirely from a subclass's getNewsList,
 * so the request hooks are final and empty. A background task collects the server id of every
 * article in that list. If the first entry is an article, the task also merges its bookmark
 * status, and it packs the article and the ids into a Helper. On success, all ids become pages in
 * one step, the bookmark view and top bar follow the first article, and setViewForNextNews is
 * called.
 */
package com.fenverio;

import android.view.View;

import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.model.tablemodel.NewsDetailInterface;

import java.util.ArrayList;
import java.util.List;

public abstract class NextNewsFromDbDetailActivityHorizontal extends AbstractNewsDetailActivityHorizontal {

    @Override
    public final void getFirstNews(String permalink) {
        updateList(permalink);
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
        new SimpleBackgroundTask<Helper>(this) {
            @Override
            protected Helper onRun() {
                NewsDetailInterface newsDetail = null;
                List<Object> collectionList = null;

                collectionList = getNewsList(permalink);

                // Only the first entry can become the current article; if it is not an article,
                // newsDetail stays null and onSuccess adds no pages.
                if (collectionList != null && !collectionList.isEmpty()) {
                    if (collectionList.get(0) instanceof NewsDetailInterface) {
                        newsDetail = (NewsDetailInterface) collectionList.get(0);
                    }
                    if (newsDetail != null) {
                        Boolean bookMark = BookmarkModel.getInstance().getBookMarkStatus(newsDetail.getServerNewsId());
                        if (bookMark != null) {
                            newsDetail.setBookmarked(bookMark);
                        }
                    }
                }
                List<Long> itemIds = new ArrayList<>();
                if (collectionList != null) {
                    // Non-article entries are skipped, so pages are numbered only over articles: a
                    // list of article, other, article gives two ids.
                    for (int i = 0; i < collectionList.size(); i++) {
                        if (collectionList.get(i) instanceof NewsDetailInterface) {
                            itemIds.add(((NewsDetailInterface) collectionList.get(i)).getServerNewsId());
                        }
                    }
                }

                return new Helper(newsDetail, itemIds);
            }

            @Override
            protected void onSuccess(Helper helper) {
                // The progress bar is hidden whatever the outcome, even when no pages are added.
                progressBar.setVisibility(View.GONE);
                // The newsIds.isEmpty() check limits this to the first load, so ids are never
                // appended twice.
                if (helper != null && adapter != null && helper.getNewsDetail() != null && newsIds.isEmpty()) {
                    setBookmarkView(helper.newsDetail.isBookMarked());
                    newsIds.addAll(helper.itemIds);
                    adapter.notifyDataSetChanged();
                    setTopBarView(helper.newsDetail.getCommentCount());
                    setViewForNextNews();
                }
            }
        }.execute();
    }

    public abstract List<Object> getNewsList(String permaLink);

    /**
     * Carries the task's two results, the first article and the ordered page ids, from onRun to
     * onSuccess.
     */
    static class Helper {
        public Helper(NewsDetailInterface newsDetail, List<Long> itemIds) {
            this.newsDetail = newsDetail;
            this.itemIds = itemIds;
        }

        private NewsDetailInterface newsDetail;
        private List<Long> itemIds;

        public NewsDetailInterface getNewsDetail() {
            return newsDetail;
        }
    }
}
