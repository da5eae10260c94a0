/*
 * Keeps one wrapper around the classified-ad DAO, used to replace the stored ads and to list them
 * in ascending local id order.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.ClassifiedAd;
import com.fenverio.model.ClassifiedAdDao;

import java.util.List;

public class ClassifiedAdModel {
    private static ClassifiedAdModel classifiedAdModel;
    private ClassifiedAdDao classifiedAdDao;

    public static synchronized ClassifiedAdModel getInstance() {
        if (classifiedAdModel == null) {
            classifiedAdModel = new ClassifiedAdModel(MyApp.getInstance().getDaoSession().getClassifiedAdDao());
        }
        return classifiedAdModel;
    }

    private ClassifiedAdModel(ClassifiedAdDao classifiedAdDao) {
        this.classifiedAdDao = classifiedAdDao;
    }

    public void deleteAll() {
        classifiedAdDao.deleteAll();
    }

    /**
     * Plain inserts rather than insert-or-replace, so an ad whose key is already stored makes the
     * transaction fail; clearing with deleteAll first avoids that.
     */
    public void insert(List<ClassifiedAd> classifiedAds) {
        classifiedAdDao.insertInTx(classifiedAds);
    }

    public List<ClassifiedAd> getAll() {
        return classifiedAdDao.queryBuilder().orderAsc(ClassifiedAdDao.Properties.LocalId).list();
    }
}
