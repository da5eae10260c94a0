/*
 * Maps ClassifiedAd objects to the CLASSIFIED_AD SQLite table for greenDAO's AbstractDao, which
 * calls these methods when it inserts, loads and updates rows. Each column has one fixed position
 * used four ways: the Property ordinal, the CREATE TABLE order, the 1-based bind index in
 * bindValues and the cursor offset in readEntity. For example, LOCAL_ID is ordinal 0, bind index 1
 * and offset + 0. Adding or moving a column means changing all four together, and createTable with
 * IF NOT EXISTS leaves an existing older table as it is.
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
 * DAO for table "CLASSIFIED_AD".
*/
public class ClassifiedAdDao extends AbstractDao<ClassifiedAd, Long> {

    public static final String TABLENAME = "CLASSIFIED_AD";

    /**
     * Properties of entity ClassifiedAd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The boolean marks the primary key, and the last argument is the column name that
         * QueryBuilder conditions are built on.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "LOCAL_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Teaser = new Property(2, String.class, "teaser", false, "TEASER");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property CategoryTitle = new Property(4, String.class, "categoryTitle", false, "CATEGORY_TITLE");
        public final static Property CreateDateNepali = new Property(5, String.class, "createDateNepali", false, "CREATE_DATE_NEPALI");
    }


    public ClassifiedAdDao(DaoConfig config) {
        super(config);
    }

    public ClassifiedAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CLASSIFIED_AD"
        // (...), so running it on an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLASSIFIED_AD\" (" + //
                "\"LOCAL_ID\" INTEGER PRIMARY KEY ," + // 0: localId
                "\"TITLE\" TEXT ," + // 1: title
                "\"TEASER\" TEXT ," + // 2: teaser
                "\"PHONE\" TEXT ," + // 3: phone
                "\"CATEGORY_TITLE\" TEXT ," + // 4: categoryTitle
                "\"CREATE_DATE_NEPALI\" TEXT );"); // 5: createDateNepali
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // dropTable(db, true) runs DROP TABLE IF EXISTS "CLASSIFIED_AD" and does nothing when the
        // table is absent; with false, a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASSIFIED_AD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassifiedAd entity) {
        // Cleared first because a null field is simply not bound. After the clear, that parameter
        // goes in as NULL instead of keeping a value bound for an earlier entity on the same
        // statement.
        stmt.clearBindings();
 
        // A null localId leaves parameter 1 NULL, and SQLite then picks a new row id for the
        // INTEGER PRIMARY KEY column.
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String teaser = entity.getTeaser();
        if (teaser != null) {
            stmt.bindString(3, teaser);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String categoryTitle = entity.getCategoryTitle();
        if (categoryTitle != null) {
            stmt.bindString(5, categoryTitle);
        }
 
        String createDateNepali = entity.getCreateDateNepali();
        if (createDateNepali != null) {
            stmt.bindString(6, createDateNepali);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above, for a plain Android SQLiteStatement;
     * the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassifiedAd entity) {
        stmt.clearBindings();
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String teaser = entity.getTeaser();
        if (teaser != null) {
            stmt.bindString(3, teaser);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String categoryTitle = entity.getCategoryTitle();
        if (categoryTitle != null) {
            stmt.bindString(5, categoryTitle);
        }
 
        String createDateNepali = entity.getCreateDateNepali();
        if (createDateNepali != null) {
            stmt.bindString(6, createDateNepali);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at position offset of the cursor row, checking isNull first so
        // a NULL key comes back as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ClassifiedAd readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so one cursor row can carry
        // several entities' columns side by side; column i is read at offset + i.
        ClassifiedAd entity = new ClassifiedAd( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teaser
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // categoryTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // createDateNepali
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClassifiedAd entity, int offset) {
        // Refills an existing object in place, in the same column order as the constructor-based
        // readEntity above.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeaser(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategoryTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateDateNepali(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(ClassifiedAd entity, long rowId) {
        // Copies the id SQLite assigned into the entity so later updates and deletes find its row.
        // For example, an ad inserted with a null localId into an empty table comes back with
        // localId 1.
        entity.setLocalId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClassifiedAd entity) {
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClassifiedAd entity) {
        return entity.getLocalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that ClassifiedAd objects may be changed in place, which the key
        // write-back and the three-argument readEntity rely on.
        return true;
    }

}
