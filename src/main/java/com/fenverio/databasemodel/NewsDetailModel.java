/*
 * Lazily built singleton around the news-detail DAO. It saves and updates detail rows, finds them
 * by permalink, server news id or local id, and trims the table so no more than MAX_NEWS_COUNT
 * rows remain. The permalink and server-id lookups return null for a null argument before running
 * a query.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.tablemodel.NewsDetail;
import com.fenverio.model.tablemodel.NewsDetailDao;

import java.util.List;

public class NewsDetailModel {
    private static NewsDetailModel newsDetailModel;
    private NewsDetailDao newsDetailDao;

    /**
     * Highest number of detail rows deleteOldNews leaves in the table.
     */
    private final static int MAX_NEWS_COUNT = 100;

    public static synchronized NewsDetailModel getInstance() {
        if (newsDetailModel == null) {
            newsDetailModel = new NewsDetailModel(MyApp.getInstance().getDaoSession().getNewsDetailDao());
        }
        return newsDetailModel;
    }

    private NewsDetailModel(NewsDetailDao newsDetailDao) {
        this.newsDetailDao = newsDetailDao;
    }

    public void insertAll(List<NewsDetail> newsDetailList) {
        newsDetailDao.insertOrReplaceInTx(newsDetailList);
    }

    public void insert(NewsDetail newsDetail) {
        newsDetailDao.insertOrReplace(newsDetail);
    }

    /**
     * A null permalink returns early; otherwise unique() gives null when no row has this
     * permalink.
     */
    public NewsDetail getNewsDetail(String permalink) {
        if (permalink == null)
            return null;
        return newsDetailDao.queryBuilder().where(NewsDetailDao.Properties.Permalink.eq(permalink)).unique();
    }

    public void update(NewsDetail newsDetail) {
        newsDetailDao.update(newsDetail);
    }

    public NewsDetail getNewsDetailServerId(Long newsId) {
        if (newsId == null)
            return null;
        return newsDetailDao.queryBuilder().where(NewsDetailDao.Properties.ServerNewsId.eq(newsId)).unique();
    }

    /**
     * Unlike the two lookups above, there is no null check here before the query runs.
     */
    public NewsDetail getNewsDetailLocalId(Long newsId) {
        return newsDetailDao.queryBuilder().where(NewsDetailDao.Properties.Id.eq(newsId)).unique();
    }

    //keeps only the newest MAX_NEWS_COUNT news, deleting the ones with the lowest server id
    public void deleteOldNews() {

        long newsCount = newsDetailDao.count();
        // The table is left as it is when it holds 100 rows or fewer.
        if (newsDetailDao != null && newsCount > MAX_NEWS_COUNT) {
            // The limit is how many rows are over the cap: 130 stored rows give limit(30), so the
            // 30 rows with the lowest server ids are deleted in one transaction and 100 remain.
            List<NewsDetail> loadAll = newsDetailDao.queryBuilder().
                    orderAsc(NewsDetailDao.Properties.ServerNewsId).limit((int) newsCount - MAX_NEWS_COUNT).list();
            newsDetailDao.deleteInTx(loadAll);
        }
    }

}
