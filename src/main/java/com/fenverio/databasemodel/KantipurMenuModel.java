/*
 * One lazily created wrapper over the menu DAO, used to replace the stored menu entries and read
 * them back in ascending id order.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.KantipurMenu;
import com.fenverio.model.KantipurMenuDao;

import java.util.List;

public class KantipurMenuModel {
    private static KantipurMenuModel instance;
    private KantipurMenuDao dao;

    public static synchronized KantipurMenuModel getInstance() {
        if (instance == null)
            instance = new KantipurMenuModel(MyApp.getInstance().getDaoSession().getKantipurMenuDao());
        return instance;
    }

    private KantipurMenuModel(KantipurMenuDao dao) {
        this.dao = dao;
    }

    /**
     * Stores or replaces every entry in a single transaction, so either the whole list is written
     * or none of it is.
     */
    public void insertAll(List<KantipurMenu> list) {

        dao.insertOrReplaceInTx(list);
    }

    public void deleteAll(){
        dao.deleteAll();
    }

    public List<KantipurMenu> getAll() {
        return dao.queryBuilder().orderAsc(KantipurMenuDao.Properties.Id).build().list();
    }
}
