/*
 * Lazily created single wrapper over the category-news DAO: callers clear the table, store a fresh
 * list in one transaction and read it back in ascending id order.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.tablemodel.CategoryNews;
import com.fenverio.model.tablemodel.CategoryNewsDao;

import java.util.List;

public class CategoryNewsModel {
    private static CategoryNewsModel categoryNewsModel;
    private CategoryNewsDao categoryNewsDao;

    public static synchronized CategoryNewsModel getInstance() {
        if (categoryNewsModel == null) {
            categoryNewsModel = new CategoryNewsModel(MyApp.getInstance().getDaoSession().getCategoryNewsDao());
        }
        return categoryNewsModel;
    }

    private CategoryNewsModel(CategoryNewsDao categoryNewsDao) {
        this.categoryNewsDao = categoryNewsDao;
    }

    public void deleteAll() {
        categoryNewsDao.deleteAll();
    }

    /**
     * An entry whose key already exists overwrites the stored row, so a refresh without deleteAll
     * first keeps old rows whose keys are not in the new list.
     */
    public void insertAll(List<CategoryNews> categoryNewses) {
        categoryNewsDao.insertOrReplaceInTx(categoryNewses);
    }

    public List<CategoryNews> getAll() {
        return categoryNewsDao.queryBuilder().orderAsc(CategoryNewsDao.Properties.Id).build().list();
    }

}
