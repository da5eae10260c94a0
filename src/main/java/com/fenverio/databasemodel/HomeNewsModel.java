/*
 * Lazily built singleton around the home-news DAO. Rows are stored in bulk or one at a time, found
 * by local id, updated, and listed in ascending id order for one category, for all other
 * categories, or in full.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.tablemodel.HomeNews;
import com.fenverio.model.tablemodel.HomeNewsDao;

import java.util.List;

public class HomeNewsModel {
    private static HomeNewsModel instance;
    private HomeNewsDao homeNewsDao;

    public static synchronized HomeNewsModel getInstance() {
        if (instance == null)
            instance = new HomeNewsModel(MyApp.getInstance().getDaoSession().getHomeNewsDao());
        return instance;
    }

    private HomeNewsModel(HomeNewsDao homeNewsDao) {
        this.homeNewsDao = homeNewsDao;
    }

    /**
     * A row with an existing key replaces the stored one instead of being added a second time.
     */
    public void insertOrReplace(HomeNews sentNewsId) {
        homeNewsDao.insertOrReplace(sentNewsId);
    }


    /**
     * limit(1) keeps unique() to at most one row, so an unknown id gives null.
     */
    public HomeNews getNewsByLocalId(Long sentNewsId) {
        return homeNewsDao.queryBuilder().where(HomeNewsDao.Properties.Id.eq(sentNewsId)).
                limit(1).unique();
    }

    public void deleteAll() {
        homeNewsDao.deleteAll();
    }

    public void insertAll(List<HomeNews> categoryNewses) {
        homeNewsDao.insertOrReplaceInTx(categoryNewses);
    }


    public List<HomeNews> getNewsList(Long categoryId) {
        return homeNewsDao.queryBuilder().where(HomeNewsDao.Properties.CategoryId.eq(categoryId)).
                orderAsc(HomeNewsDao.Properties.Id).build().list();
    }

    /**
     * Rows with a null category id are left out as well, because SQL treats a comparison with null
     * as unknown rather than true.
     */
    public List<HomeNews> getHomeNewsListNotMainCategory(Long categoryId) {
        return homeNewsDao.queryBuilder().where(HomeNewsDao.Properties.CategoryId.notEq(categoryId)).//not in main categoryNews list
                orderAsc(HomeNewsDao.Properties.Id).build().list();
    }

    /**
     * update rewrites the stored row that has the same key, so the row must already be in the
     * table.
     */
    public void update(HomeNews homeNews) {
        homeNewsDao.update(homeNews);
    }

    public List<HomeNews> getAll() {
        return homeNewsDao.queryBuilder().orderAsc(HomeNewsDao.Properties.Id).build().list();

    }
}
