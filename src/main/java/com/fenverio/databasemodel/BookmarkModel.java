/*
 * Wraps the bookmark DAO as a lazily created singleton whose queries split rows by a bookmarked
 * flag, a title, a server news id and a server-synced flag. Lists come back in ascending id order,
 * and the two delete methods each remove, in one transaction, rows that meet any one of three
 * conditions.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.tablemodel.BookmarkNews;
import com.fenverio.model.tablemodel.BookmarkNewsDao;

import java.util.List;

public class BookmarkModel {

    private static BookmarkModel instance;
    private BookmarkNewsDao bookmarkNewsDao;

    public static synchronized BookmarkModel getInstance() {
        if (instance == null)
            instance = new BookmarkModel(MyApp.getInstance().getDaoSession().getBookmarkNewsDao());
        return instance;
    }

    private BookmarkModel(BookmarkNewsDao bookmarkNewsDao) {
        this.bookmarkNewsDao = bookmarkNewsDao;
    }

    public void insertOrReplace(BookmarkNews bookmarkNews) {
        bookmarkNewsDao.insertOrReplace(bookmarkNews);
    }


    /**
     * limit(1) keeps unique() to at most one row, so an unknown local id gives null.
     */
    public BookmarkNews getBookmarkByLocalId(Long sentNewsId) {
        return bookmarkNewsDao.queryBuilder().where(BookmarkNewsDao.Properties.Id.eq(sentNewsId)).
                limit(1).unique();
    }

    public List<BookmarkNews> getList() {
        return bookmarkNewsDao.queryBuilder().
                orderAsc(BookmarkNewsDao.Properties.Id).build().list();
    }

    public List<BookmarkNews> getBookmarkedList() {
        return bookmarkNewsDao.queryBuilder().
                where(BookmarkNewsDao.Properties.Bookmarked.eq(true))
                .orderAsc(BookmarkNewsDao.Properties.Id).build().list();
    }

    /**
     * Same as getBookmarkedList but also drops rows whose title is null or empty, leaving only
     * rows with text to show.
     */
    public List<BookmarkNews> getBookmarkedListToView() {
        return bookmarkNewsDao.queryBuilder().
                where(BookmarkNewsDao.Properties.Bookmarked.eq(true))
                .where(BookmarkNewsDao.Properties.Title.isNotNull())
                .where(BookmarkNewsDao.Properties.Title.notEq(""))
                .orderAsc(BookmarkNewsDao.Properties.Id).build().list();
    }

    /**
     * Gives null both for a null id and when no unsynced row has that server id, so callers can
     * tell "no pending local change" apart from false; with several matches only the first row's
     * flag is used.
     */
    public Boolean getBookMarkStatus(Long serverNewsId) {
        if (serverNewsId == null)
            return null;
        List<BookmarkNews> list = bookmarkNewsDao.queryBuilder().where(BookmarkNewsDao.Properties.ServerNewsId.eq(serverNewsId)).
                where(BookmarkNewsDao.Properties.IsServerSynced.eq(false)).build().list();
        return list != null && !list.isEmpty() ? list.get(0).isBookMarked() : null;
    }


    public void deleteAll() {
        bookmarkNewsDao.deleteAll();
    }

    public void insertAll(List<BookmarkNews> categoryNewses) {
        bookmarkNewsDao.insertOrReplaceInTx(categoryNewses);
    }

    /**
     * whereOr joins the conditions, so a row is deleted when it is unbookmarked, or its title is
     * not null, or its title is not the empty string.
     */
    public void deleteRequiredRow() {
        List<BookmarkNews> list = bookmarkNewsDao.queryBuilder().
                whereOr(BookmarkNewsDao.Properties.Bookmarked.eq(false),
                        BookmarkNewsDao.Properties.Title.isNotNull(),
                        BookmarkNewsDao.Properties.Title.notEq("")).
                list();
        bookmarkNewsDao.deleteInTx(list);
    }

    /**
     * A row is deleted when it is unbookmarked or its title is null or empty; bookmarked rows with
     * a non-empty title stay.
     */
    public void deleteIdsOnlyRow() {
        List<BookmarkNews> list = bookmarkNewsDao.queryBuilder().
                whereOr(BookmarkNewsDao.Properties.Bookmarked.eq(false),
                        BookmarkNewsDao.Properties.Title.isNull(),
                        BookmarkNewsDao.Properties.Title.eq("")).
                list();
        bookmarkNewsDao.deleteInTx(list);
    }
}
