/*
 * Singleton wrapper over the op-ed DAO in which each row's category id holds an op-ed type.
 * Clearing and listing act on one type at a time, while inserts may mix types.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.tablemodel.OpedNews;
import com.fenverio.model.tablemodel.OpedNewsDao;

import java.util.List;

public class OpedModel {
    private static OpedModel instance;
    private OpedNewsDao opedNewsDao;

    private OpedModel(OpedNewsDao opedNewsDao) {
        this.opedNewsDao = opedNewsDao;
    }

    public static synchronized OpedModel getInstance() {
        if (instance == null) {
            instance = new OpedModel(MyApp.getInstance().getDaoSession().getOpedNewsDao());
        }
        return instance;
    }

    /**
     * Deletes only the rows of this type in one statement and leaves other types alone; entities
     * already loaded are not detached, so they can stay in the session's cache.
     */
    public void deleteAll(int opedType) {

        opedNewsDao.queryBuilder()
                .where(OpedNewsDao.Properties.CategoryId.eq(opedType))
                .buildDelete().executeDeleteWithoutDetachingEntities();

    }

    public void insertAll(List<OpedNews> opedNewses) {
        opedNewsDao.insertOrReplaceInTx(opedNewses);
    }

    /**
     * Rows of the given type in ascending id order; an empty list when there are none.
     */
    public List<OpedNews> getList(int opedType) {
        return opedNewsDao.queryBuilder()
                .where(OpedNewsDao.Properties.CategoryId.eq(opedType))
                .orderAsc(OpedNewsDao.Properties.Id).build().list();

    }

    public void update(OpedNews opedNews) {
         opedNewsDao.update(opedNews);
    }

}
