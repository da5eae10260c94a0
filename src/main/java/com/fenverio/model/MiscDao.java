/*
 * Stores Misc rows in the MISC table for greenDAO's AbstractDao, keyed by the entity's type, so
 * the table holds at most one JSON string per type. Column positions are fixed across the Property
 * ordinal, the CREATE TABLE order, the 1-based bind index and the cursor offset. TYPE is ordinal 0
 * and bind index 1, and JSON_STRING is ordinal 1 and bind index 2.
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
 * DAO for table "MISC".
*/
public class MiscDao extends AbstractDao<Misc, Long> {

    public static final String TABLENAME = "MISC";

    /**
     * Properties of entity Misc.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The type value itself is the primary key, so inserting a second row with the same type
         * violates the key constraint unless the write replaces the row, as greenDAO's
         * insertOrReplace does.
         */
        public final static Property Type = new Property(0, Long.class, "type", true, "TYPE");
        public final static Property JsonString = new Property(1, String.class, "jsonString", false, "JSON_STRING");
    }


    public MiscDao(DaoConfig config) {
        super(config);
    }

    public MiscDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE is INTEGER PRIMARY KEY, which in SQLite makes it the row id itself.
        db.execSQL("CREATE TABLE " + constraint + "\"MISC\" (" + //
                "\"TYPE\" INTEGER PRIMARY KEY ," + // 0: type
                "\"JSON_STRING\" TEXT );"); // 1: jsonString
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MISC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Misc entity) {
        // Cleared first so a null jsonString, left unbound, is stored as NULL rather than as the
        // previous entity's string.
        stmt.clearBindings();
 
        Long type = entity.getType();
        // With a null type, parameter 1 stays NULL and SQLite chooses the next free row id as the
        // type.
        if (type != null) {
            stmt.bindLong(1, type);
        }
 
        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(2, jsonString);
        }
    }

    /**
     * Same binding for a plain Android SQLiteStatement; keep it identical to the version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Misc entity) {
        stmt.clearBindings();
 
        Long type = entity.getType();
        if (type != null) {
            stmt.bindLong(1, type);
        }
 
        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(2, jsonString);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Misc readEntity(Cursor cursor, int offset) {
        Misc entity = new Misc( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // jsonString
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Misc entity, int offset) {
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJsonString(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(Misc entity, long rowId) {
        // Because TYPE is the row id, an insert with type 4 returns row id 4 and this leaves type
        // at 4; only a null type is changed, to the id SQLite picked.
        entity.setType(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Misc entity) {
        if(entity != null) {
            return entity.getType();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Misc entity) {
        return entity.getType() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
