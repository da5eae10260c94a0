/*
 * Lazily created wrapper over the reading DAO that adds lists of rows, clears the table and
 * returns every row with no sort order set.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.ReadingAI;
import com.fenverio.model.ReadingAIDao;

import java.util.List;

public class ReadingModel {
    private static ReadingModel readingModel;
    private ReadingAIDao readingAIDao;

    public static synchronized ReadingModel getInstance() {
        if (readingModel == null) {
            readingModel = new ReadingModel(MyApp.getInstance().getDaoSession().getReadingAIDao());
        }
        return readingModel;
    }

    private ReadingModel(ReadingAIDao readingAIDao) {
        this.readingAIDao = readingAIDao;
    }

    /**
     * A null or empty list is skipped; otherwise plain inserts run in one transaction, so a key
     * that is already stored makes it fail.
     */
    public void insert(List<ReadingAI> aiNewsList) {
        if (aiNewsList != null && !aiNewsList.isEmpty())
            readingAIDao.insertInTx(aiNewsList);
    }

    public void delete(){
        readingAIDao.deleteAll();
    }

    public List<ReadingAI> getAll() {
        return readingAIDao.queryBuilder().build().list();
    }

}
