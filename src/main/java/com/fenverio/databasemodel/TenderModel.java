/*
 * Wraps the Tender DAO from the app's DaoSession in a lazily created singleton, offering bulk
 * delete, transactional bulk insert and an unordered read of all rows.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.Tender;
import com.fenverio.model.TenderDao;

import java.util.List;

public class TenderModel {

    private static TenderModel tenderModel;
    private TenderDao tenderDao;

    /**
     * Synchronized so two threads cannot both see null and build separate instances; the DAO is
     * fetched from MyApp on the first call only.
     */
    public static synchronized TenderModel getInstance() {
        if (tenderModel == null) {
            tenderModel = new TenderModel(MyApp.getInstance()
                    .getDaoSession().getTenderDao());
        }

        return tenderModel;
    }


    private TenderModel(TenderDao tenderDao) {
        this.tenderDao = tenderDao;
    }

    public void deleteAll() {
        tenderDao.deleteAll();
    }

    public void insertAll(List<Tender> entities) {
        tenderDao.insertInTx(entities);
    }

    public List<Tender> getAll() {
        return tenderDao.queryBuilder().list();
    }
}
