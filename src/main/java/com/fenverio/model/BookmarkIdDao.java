/*
 * Maps BookmarkId to the two-column BOOKMARK_ID table for greenDAO, binding and reading both
 * columns as integers. bindValues writes the fields into a prepared statement, readEntity builds
 * or refills a BookmarkId from a cursor row at a given offset, and updateKeyAfterInsert stores the
 * new row id on the entity. Property ordinal n is bound at n + 1 and read at offset + n.
 */
package com.fenverio.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOKMARK_ID".
*/
public class BookmarkIdDao extends AbstractDao<BookmarkId, Long> {

    public static final String TABLENAME = "BOOKMARK_ID";

    /**
     * Properties of entity BookmarkId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerNewsId = new Property(1, Long.class, "serverNewsId", false, "SERVER_NEWS_ID");
    }


    public BookmarkIdDao(DaoConfig config) {
        super(config);
    }

    public BookmarkIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this on a database that already has the table makes
        // SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SERVER_NEWS_ID has no UNIQUE constraint, so saving the same story twice stores two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKMARK_ID\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SERVER_NEWS_ID\" INTEGER );"); // 1: serverNewsId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKMARK_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookmarkId entity) {
        // Clearing matters because either field may be null and is then left unbound; without it
        // the last entity's value would be reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long serverNewsId = entity.getServerNewsId();
        if (serverNewsId != null) {
            stmt.bindLong(2, serverNewsId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookmarkId entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long serverNewsId = entity.getServerNewsId();
        if (serverNewsId != null) {
            stmt.bindLong(2, serverNewsId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The null check keeps an absent key as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookmarkId readEntity(Cursor cursor, int offset) {
        // With offset 0, id comes from column 0 and serverNewsId from column 1.
        BookmarkId entity = new BookmarkId( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // serverNewsId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookmarkId entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerNewsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(BookmarkId entity, long rowId) {
        // The row id is copied back so the instance can be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BookmarkId entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookmarkId entity) {
        // A null id marks the bookmark as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
