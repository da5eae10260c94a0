/*
 * Singleton wrapper around the recommended-news DAO. It stores recommended items, finds one by
 * permalink or server id, and builds a wrap-around reading order that starts from a chosen item.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.tablemodel.NewsDetailInterface;
import com.fenverio.model.tablemodel.RecommendedNews;
import com.fenverio.model.tablemodel.RecommendedNewsDao;

import java.util.ArrayList;
import java.util.List;

public class RecommendModel {

    private static RecommendModel instance;
    private RecommendedNewsDao recommendedNewsDao;

    private RecommendModel(RecommendedNewsDao recommendedNewsDao) {
        this.recommendedNewsDao = recommendedNewsDao;
    }

    public static synchronized RecommendModel getInstance() {
        if (instance == null) {
            instance = new RecommendModel(MyApp.getInstance().getDaoSession().getRecommendedNewsDao());
        }
        return instance;
    }

    public void deleteAll() {

        recommendedNewsDao.deleteAll();

    }

    public void insertAll(List<RecommendedNews> recommendedNewsList) {

        recommendedNewsDao.insertOrReplaceInTx(recommendedNewsList);
    }

    /*
    * For getting detail news
    * */
    public RecommendedNews getNewsDetail(String permalink) {

        // unique() gives null when no row has the permalink and throws when several do.
        return recommendedNewsDao.queryBuilder().where(RecommendedNewsDao.Properties.Permalink.eq(permalink)).unique();

    }

    public List<RecommendedNews> getList() {
        return recommendedNewsDao.queryBuilder()
                .orderAsc(RecommendedNewsDao.Properties.Id)
                .build().list();
    }

    /*
    * @param permalink news from which the cycling of news is to be done
    * */
    public List<Object> getNewsListCycle(String permalink) {
        // Order is the chosen item, then all items with a larger id in ascending order, then all
        // items with a smaller id in ascending order: ids 1 to 5, starting at 3, give 3, 4, 5, 1,
        // 2. An unknown permalink gives an empty list.
        List<Object> list = new ArrayList<>();
        // getInstance() returns this same singleton, since it must already exist for this method
        // to run.
        RecommendedNews detail = getInstance().getNewsDetail(permalink);
        if (detail != null)
            list.add(detail);
        if (detail != null) {
            Long id = detail.getId();
            List<RecommendedNews> newerList = recommendedNewsDao.queryBuilder().where(RecommendedNewsDao.Properties.Id.gt(id)).orderAsc(RecommendedNewsDao.Properties.Id).list();
            if (newerList != null)
                list.addAll(newerList);
            List<RecommendedNews> olderList = recommendedNewsDao.queryBuilder().where(RecommendedNewsDao.Properties.Id.lt(id)).orderAsc(RecommendedNewsDao.Properties.Id).list();
            if (olderList != null)
                list.addAll(olderList);
        }
        return list;
    }

    /**
     * The row is returned as NewsDetailInterface, which RecommendedNews must implement for this to
     * compile; null when no row has that server id.
     */
    public NewsDetailInterface getNewsDetailServerId(Long serverNewsId) {
        return recommendedNewsDao.queryBuilder().where(RecommendedNewsDao.Properties.ServerNewsId.eq(serverNewsId)).unique();
    }
}
