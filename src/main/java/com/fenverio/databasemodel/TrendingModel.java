/*
 * Singleton access layer over the TrendingNews table, with its DAO taken from the app's DaoSession
 * on first use. Reads return rows ordered by Id or look up one row by permalink or server id.
 * getNewsListCycle builds a wrap-around sequence that starts at a chosen article.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.tablemodel.NewsDetailInterface;
import com.fenverio.model.tablemodel.TrendingNews;
import com.fenverio.model.tablemodel.TrendingNewsDao;

import java.util.ArrayList;
import java.util.List;

public class TrendingModel {

    private static TrendingModel instance;
    private TrendingNewsDao trendingNewsDao;

    private TrendingModel(TrendingNewsDao trendingNewsDao) {
        this.trendingNewsDao = trendingNewsDao;
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized TrendingModel getInstance() {
        if (instance == null) {
            instance = new TrendingModel(
                    MyApp
                            .getInstance()
                            .getDaoSession()
                            .getTrendingNewsDao()
            );
        }
        return instance;
    }

    public void deleteAll() {
        trendingNewsDao.deleteAll();
    }

    public void insertAll(List<TrendingNews> entities) {
        // Rows whose key already exists are replaced instead of causing a failure, all within one
        // transaction.
        trendingNewsDao.insertOrReplaceInTx(entities);
    }

    public List<TrendingNews> getList() {
        return trendingNewsDao.queryBuilder().orderAsc(TrendingNewsDao.Properties.Id).build().list();
    }

    public TrendingNews getNewsDetail(String permlink) {
        // unique() returns null when no row matches, so callers must handle a missing article.
        return trendingNewsDao.queryBuilder().where(TrendingNewsDao.Properties.Permalink.eq(permlink)).unique();
    }

    /**
     * Returns the matching article, then the rows with higher Ids, then the rows with lower Ids,
     * each group in ascending order. With Ids 1 to 5 and the match at 3, the result is 3, 4, 5, 1,
     * 2. An unknown permalink yields an empty list.
     */
    public List<Object> getNewsListCycle(String permlink) {
        List<Object> ret = new ArrayList<>();
        TrendingNews selectedNewsDetail = TrendingModel.getInstance().getNewsDetail(permlink);
        if (selectedNewsDetail != null)
            ret.add(selectedNewsDetail);
        if (selectedNewsDetail != null) {
            Long id = selectedNewsDetail.getId();
            List<TrendingNews> nextList = trendingNewsDao.queryBuilder().where(TrendingNewsDao.Properties.Id.gt(id)).orderAsc(TrendingNewsDao.Properties.Id).list();
            if (nextList != null) {
                ret.addAll(nextList);
            }
            List<TrendingNews> previousList = trendingNewsDao.queryBuilder().where(TrendingNewsDao.Properties.Id.lt(id)).orderAsc(TrendingNewsDao.Properties.Id).list();
            if (previousList != null) {
                ret.addAll(previousList);
            }
        }
        return ret;
    }

    public NewsDetailInterface getNewsDetailServerId(Long serverId) {
        // Matches on the ServerNewsId column rather than the local Id, and returns null when no
        // row matches.
        return trendingNewsDao.queryBuilder().where(TrendingNewsDao.Properties.ServerNewsId.eq(serverId)).unique();
    }

}
