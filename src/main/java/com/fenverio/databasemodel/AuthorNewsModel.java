/*
 * Holds one lazily built wrapper over the author-news DAO, used to clear the table, store rows in
 * bulk and read them back in ascending id order.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.tablemodel.AuthorNews;
import com.fenverio.model.tablemodel.AuthorNewsDao;

import java.util.List;

public class AuthorNewsModel {
    private static AuthorNewsModel instance;
    private AuthorNewsDao authorNewsDao;
    private AuthorNewsModel(AuthorNewsDao authorNewsDao) {
        this.authorNewsDao=authorNewsDao;
    }

    public static synchronized AuthorNewsModel getInstance() {
        if (instance==null){
            instance=new AuthorNewsModel(MyApp.getInstance().getDaoSession().getAuthorNewsDao());
        }
        return instance;
    }

    public void deleteAll(){

        authorNewsDao.deleteAll();

    }

    /**
     * The list is written in one transaction, and rows whose key already exists replace the stored
     * row instead of adding a second copy.
     */
    public void insertAll(List<AuthorNews> categoryNewses){

        authorNewsDao.insertOrReplaceInTx(categoryNewses);
    }
    public List<AuthorNews> getList(){
        return authorNewsDao.queryBuilder().orderAsc(AuthorNewsDao.Properties.Id).build().list();
    }
}
