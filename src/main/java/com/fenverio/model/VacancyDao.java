/*
 * Maps Vacancy objects to VACANCY rows through greenDAO's AbstractDao. createTable and dropTable
 * manage the schema, bindValues fills five statement parameters, readEntity rebuilds or refreshes
 * a Vacancy from a cursor row, and updateKeyAfterInsert stores the new row id in the object.
 * Positions 0 to 4 (id, title, description, imageUrl, updatedAtNepali) tie together Properties,
 * the CREATE TABLE text, the cursor offsets and bind indexes 1 to 5, so a new column must be added
 * to all of them.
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
 * DAO for table "VACANCY".
*/
public class VacancyDao extends AbstractDao<Vacancy, Long> {

    public static final String TABLENAME = "VACANCY";

    /**
     * Properties of entity Vacancy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal equals the cursor offset; the true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property UpdatedAtNepali = new Property(4, String.class, "updatedAtNepali", false, "UPDATED_AT_NEPALI");
    }


    public VacancyDao(DaoConfig config) {
        super(config);
    }

    public VacancyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table is a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VACANCY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"DESCRIPTION\" TEXT ," + // 2: description
                "\"IMAGE_URL\" TEXT ," + // 3: imageUrl
                "\"UPDATED_AT_NEPALI\" TEXT );"); // 4: updatedAtNepali
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VACANCY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Vacancy entity) {
        // Clearing first means any null field is stored as NULL instead of whatever the previous
        // Vacancy bound at that index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite picks the next row id.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
 
        String updatedAtNepali = entity.getUpdatedAtNepali();
        if (updatedAtNepali != null) {
            // Index 5 matches column 4, UPDATED_AT_NEPALI, because parameters count from 1.
            stmt.bindString(5, updatedAtNepali);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Vacancy entity) {
        // Same five bindings as the DatabaseStatement overload, for a plain SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
 
        String updatedAtNepali = entity.getUpdatedAtNepali();
        if (updatedAtNepali != null) {
            stmt.bindString(5, updatedAtNepali);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Vacancy readEntity(Cursor cursor, int offset) {
        // isNull is checked on each column before reading, so NULL columns come back as null
        // fields.
        Vacancy entity = new Vacancy( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // updatedAtNepali
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Vacancy entity, int offset) {
        // Refreshes an existing Vacancy in place, overwriting all five fields, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdatedAtNepali(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(Vacancy entity, long rowId) {
        // Puts the row id into the entity, so hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Vacancy entity) {
        // A null entity returns a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Vacancy entity) {
        // Needs a non-null entity; a null id means the object has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao refresh Vacancy objects in place.
        return true;
    }

}
