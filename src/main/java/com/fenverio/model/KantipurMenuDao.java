/*
 * Maps KantipurMenu objects to the KANTIPUR_MENU table for greenDAO's AbstractDao, which calls
 * these methods on insert, load and update. Each of the three columns has one fixed position, used
 * as the Property ordinal, the CREATE TABLE order, the 1-based bind index and the cursor offset.
 * For example, id is ordinal 0 and bind index 1, so a column change must touch all four places.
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
 * DAO for table "KANTIPUR_MENU".
*/
public class KantipurMenuDao extends AbstractDao<KantipurMenu, Long> {

    public static final String TABLENAME = "KANTIPUR_MENU";

    /**
     * Properties of entity KantipurMenu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key column is named _id rather than after the field, so raw SQL and cursor lookups
         * must use "_id"; QueryBuilder code can use Properties.Id instead.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Slug = new Property(2, String.class, "slug", false, "SLUG");
    }


    public KantipurMenuDao(DaoConfig config) {
        super(config);
    }

    public KantipurMenuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is CREATE TABLE IF NOT EXISTS, so a second call on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"KANTIPUR_MENU\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"SLUG\" TEXT );"); // 2: slug
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KANTIPUR_MENU\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KantipurMenu entity) {
        // Cleared first so that a null name or slug, which is left unbound, goes in as NULL
        // instead of a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String slug = entity.getSlug();
        if (slug != null) {
            stmt.bindString(3, slug);
        }
    }

    /**
     * Identical binding for a plain Android SQLiteStatement; keep both versions in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KantipurMenu entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String slug = entity.getSlug();
        if (slug != null) {
            stmt.bindString(3, slug);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public KantipurMenu readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset + 1 and offset + 2, so with offset 3 the id comes
        // from cursor column 3 and the slug from column 5.
        KantipurMenu entity = new KantipurMenu( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // slug
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KantipurMenu entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSlug(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(KantipurMenu entity, long rowId) {
        // Writes the assigned row id back so the object can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KantipurMenu entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KantipurMenu entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
