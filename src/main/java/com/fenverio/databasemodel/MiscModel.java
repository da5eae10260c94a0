/*
 * Singleton wrapper that keeps misc rows per numeric type, reading, saving and deleting one row at
 * a time.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.Misc;
import com.fenverio.model.MiscDao;

public class MiscModel {
    private static MiscModel miscModel;
    private MiscDao miscDao;

    public static synchronized MiscModel getInstance() {
        if (miscModel == null) {
            miscModel = new MiscModel(MyApp.getInstance().getDaoSession().getMiscDao());
        }
        return miscModel;
    }

    private MiscModel(MiscDao miscDao) {
        this.miscDao = miscDao;
    }

    /**
     * Finds the one row whose type column equals type; null when there is none, and an exception
     * when several match.
     */
    public Misc getItems(long type) {
        return miscDao.queryBuilder().where(MiscDao.Properties.Type.eq(type)).unique();
    }

    public void insertJsonString(Misc misc) {
        miscDao.insertOrReplace(misc);
    }

    /**
     * Deletes by primary key, so it removes the row getItems finds only when the type value is
     * also that row's key.
     */
    public void delete(long type) {
        miscDao.deleteByKey(type);
    }

    public void deleteAll() {
        miscDao.deleteAll();
    }

}
