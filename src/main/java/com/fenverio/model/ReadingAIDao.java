/*
 * Maps ReadingAI objects to READING_AI rows through greenDAO's AbstractDao. createTable and
 * dropTable manage the schema; bindValues fills an insert or update statement; readEntity builds
 * or refreshes an object from a cursor row; updateKeyAfterInsert writes the new row id back into
 * the object. Column positions 0 to 7 are shared by Properties, the CREATE TABLE text, the cursor
 * offsets and the bind indexes, which run one higher because statement parameters start at 1. All
 * four must change together.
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
 * DAO for table "READING_AI".
*/
public class ReadingAIDao extends AbstractDao<ReadingAI, Long> {

    public static final String TABLENAME = "READING_AI";

    /**
     * Properties of entity ReadingAI.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the cursor offset of the column. The
         * true flag marks _id as the primary key, and the last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NewsId = new Property(1, Long.class, "newsId", false, "NEWS_ID");
        public final static Property ReadTime = new Property(2, long.class, "readTime", false, "READ_TIME");
        public final static Property NewsDate = new Property(3, String.class, "newsDate", false, "NEWS_DATE");
        public final static Property Permalink = new Property(4, String.class, "permalink", false, "PERMALINK");
        public final static Property CatSlug = new Property(5, String.class, "catSlug", false, "CAT_SLUG");
        public final static Property NewsCluster = new Property(6, String.class, "newsCluster", false, "NEWS_CLUSTER");
        public final static Property ShareCount = new Property(7, String.class, "shareCount", false, "SHARE_COUNT");
    }


    public ReadingAIDao(DaoConfig config) {
        super(config);
    }

    public ReadingAIDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"READING_AI\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NEWS_ID\" INTEGER ," + // 1: newsId
                "\"READ_TIME\" INTEGER NOT NULL ," + // 2: readTime
                "\"NEWS_DATE\" TEXT ," + // 3: newsDate
                "\"PERMALINK\" TEXT ," + // 4: permalink
                "\"CAT_SLUG\" TEXT ," + // 5: catSlug
                "\"NEWS_CLUSTER\" TEXT ," + // 6: newsCluster
                "\"SHARE_COUNT\" TEXT );"); // 7: shareCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READING_AI\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadingAI entity) {
        // The statement may be reused for many entities, so old bindings are cleared first. A null
        // field then leaves its parameter unbound, and SQLite treats an unbound parameter as NULL
        // instead of reusing the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id as NULL, and SQLite then picks the next row id for the INTEGER
            // PRIMARY KEY column.
            stmt.bindLong(1, id);
        }
 
        Long newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindLong(2, newsId);
        }
 
        // Bound without a null check because readTime is primitive; it fills the NOT NULL column.
        stmt.bindLong(3, entity.getReadTime());
 
        String newsDate = entity.getNewsDate();
        if (newsDate != null) {
            stmt.bindString(4, newsDate);
        }
 
        String permalink = entity.getPermalink();
        if (permalink != null) {
            stmt.bindString(5, permalink);
        }
 
        String catSlug = entity.getCatSlug();
        if (catSlug != null) {
            stmt.bindString(6, catSlug);
        }
 
        String newsCluster = entity.getNewsCluster();
        if (newsCluster != null) {
            stmt.bindString(7, newsCluster);
        }
 
        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(8, shareCount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadingAI entity) {
        // Same binding as the DatabaseStatement overload, but for a plain Android SQLiteStatement;
        // the two must bind the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindLong(2, newsId);
        }
 
        stmt.bindLong(3, entity.getReadTime());
 
        String newsDate = entity.getNewsDate();
        if (newsDate != null) {
            stmt.bindString(4, newsDate);
        }
 
        String permalink = entity.getPermalink();
        if (permalink != null) {
            stmt.bindString(5, permalink);
        }
 
        String catSlug = entity.getCatSlug();
        if (catSlug != null) {
            stmt.bindString(6, catSlug);
        }
 
        String newsCluster = entity.getNewsCluster();
        if (newsCluster != null) {
            stmt.bindString(7, newsCluster);
        }
 
        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(8, shareCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row; with offset 0, _id is
        // read from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReadingAI readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, because getLong on a NULL column does
        // not return null and could turn a missing newsId into a number.
        ReadingAI entity = new ReadingAI( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // newsId
            cursor.getLong(offset + 2), // readTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // newsDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // permalink
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // catSlug
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // newsCluster
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // shareCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReadingAI entity, int offset) {
        // Refreshes an existing object in place from the same columns. Every field is overwritten,
        // including with null where a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setReadTime(cursor.getLong(offset + 2));
        entity.setNewsDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPermalink(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCatSlug(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNewsCluster(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShareCount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(ReadingAI entity, long rowId) {
        // Copies the new SQLite row id into the entity, so hasKey is true afterwards and later
        // updates or deletes can find the row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReadingAI entity) {
        // Accepts a null entity and returns null, while hasKey below requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadingAI entity) {
        // A null entity here throws a NullPointerException; only an id of null counts as having no
        // key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that objects of this type may be refreshed in place, as the
        // three-argument readEntity does.
        return true;
    }

}
