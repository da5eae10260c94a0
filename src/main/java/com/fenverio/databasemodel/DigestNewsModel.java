/*
 * Singleton wrapper over the digest-news DAO that stores and lists digest items by ascending id,
 * sets each item's read flag and counts items by that flag.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.tablemodel.DigestNews;
import com.fenverio.model.tablemodel.DigestNewsDao;

import java.util.List;

public class DigestNewsModel {
    private static DigestNewsModel instance;
    private DigestNewsDao digestNewsDao;

    private DigestNewsModel(DigestNewsDao digestNewsDao) {
        this.digestNewsDao = digestNewsDao;
    }

    public static synchronized DigestNewsModel getInstance() {
        if (instance == null)
            instance = new DigestNewsModel(MyApp.getInstance().getDaoSession().getDigestNewsDao());
        return instance;
    }

    public void deleteAll() {
        digestNewsDao.deleteAll();
    }

    public void insertAll(List<DigestNews> digestNews) {
        digestNewsDao.insertOrReplaceInTx(digestNews);
    }

    public List<DigestNews> getList() {
        return digestNewsDao.queryBuilder().orderAsc(DigestNewsDao.Properties.Id).build().list();
    }

    /**
     * Loads the row, sets its flag and writes the whole entity back; the id must belong to an
     * existing row, because unique() returns null when none matches.
     */
    public void updateReadStatus(Long id, boolean isRead) {
        DigestNews digestNews = digestNewsDao.queryBuilder().where(DigestNewsDao.Properties.Id.eq(id)).unique();
        digestNews.setNewsRead(isRead);
        digestNewsDao.update(digestNews);
    }

    /**
     * Counts rows whose read flag equals select: with 10 items of which 3 are read, true gives 3
     * and false gives 7.
     */
    public Long getTotalNewsCount(boolean select) {
        return digestNewsDao.queryBuilder().where(DigestNewsDao.Properties.NewsRead.eq(select)).count();
    }
}//End of class
