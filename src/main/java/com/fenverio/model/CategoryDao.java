/*
 * Maps Category to CATEGORY for greenDAO: bindValues writes the four fields into a prepared
 * statement, readEntity builds or refills a Category from a cursor row at an offset, and
 * updateKeyAfterInsert stores the new row id back on the entity. Property ordinal n is bound at
 * parameter n + 1 and read at cursor offset + n, so PermaLink, ordinal 2, goes to parameter 3 and
 * comes from offset + 2.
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
 * DAO for table "CATEGORY".
*/
public class CategoryDao extends AbstractDao<Category, Long> {

    /**
     * Quoted into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MainCategory = new Property(1, String.class, "mainCategory", false, "MAIN_CATEGORY");
        public final static Property PermaLink = new Property(2, String.class, "permaLink", false, "PERMA_LINK");
        /**
         * Column names are the field names in upper snake case, so permaLink maps to PERMA_LINK
         * and not to the JSON key permalink.
         */
        public final static Property SubCategory = new Property(3, String.class, "subCategory", false, "SUB_CATEGORY");
    }


    public CategoryDao(DaoConfig config) {
        super(config);
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this on an existing table makes SQLite reject the
        // statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no unique constraint on MAIN_CATEGORY or SUB_CATEGORY, so the same pair can be
        // stored twice.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MAIN_CATEGORY\" TEXT ," + // 1: mainCategory
                "\"PERMA_LINK\" TEXT ," + // 2: permaLink
                "\"SUB_CATEGORY\" TEXT );"); // 3: subCategory
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        // Each null field is skipped, so clearing is what makes it NULL instead of the prior
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mainCategory = entity.getMainCategory();
        if (mainCategory != null) {
            stmt.bindString(2, mainCategory);
        }
 
        String permaLink = entity.getPermaLink();
        if (permaLink != null) {
            stmt.bindString(3, permaLink);
        }
 
        String subCategory = entity.getSubCategory();
        if (subCategory != null) {
            stmt.bindString(4, subCategory);
        }
    }

    /**
     * Identical binding for the platform statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mainCategory = entity.getMainCategory();
        if (mainCategory != null) {
            stmt.bindString(2, mainCategory);
        }
 
        String permaLink = entity.getPermaLink();
        if (permaLink != null) {
            stmt.bindString(3, permaLink);
        }
 
        String subCategory = entity.getSubCategory();
        if (subCategory != null) {
            stmt.bindString(4, subCategory);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL is checked first so a missing key stays null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 3 give id, mainCategory, permaLink and subCategory in that
        // order.
        Category entity = new Category( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mainCategory
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // permaLink
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // subCategory
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        // Refills an existing Category in place, overwriting every field, NULLs included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMainCategory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPermaLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        // Writes the insert's row id onto the entity so later calls can address its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Category entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Category entity) {
        // A null id means the category has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
