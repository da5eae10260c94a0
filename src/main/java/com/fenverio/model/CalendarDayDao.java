/*
 * Maps CalendarDay to CALENDAR_DAY for greenDAO: bindValues fills a prepared statement, readEntity
 * builds or refills a day from a cursor row at an offset, and updateKeyAfterInsert puts the new
 * row id on the entity. Unlike the text columns, holiday is stored as an INTEGER that is always
 * bound, as 1 or 0, and read back as a boolean. Property ordinal n is bound at n + 1 and read at
 * offset + n.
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
 * DAO for table "CALENDAR_DAY".
*/
public class CalendarDayDao extends AbstractDao<CalendarDay, Long> {

    public static final String TABLENAME = "CALENDAR_DAY";

    /**
     * Properties of entity CalendarDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Tithi = new Property(2, String.class, "tithi", false, "TITHI");
        public final static Property Festival = new Property(3, String.class, "festival", false, "FESTIVAL");
        /**
         * Typed boolean.class rather than Boolean, matching the entity's primitive field and the
         * NOT NULL column.
         */
        public final static Property Holiday = new Property(4, boolean.class, "holiday", false, "HOLIDAY");
    }


    public CalendarDayDao(DaoConfig config) {
        super(config);
    }

    public CalendarDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE has no unique constraint, so two rows can hold the same date; HOLIDAY is NOT NULL,
        // which the always-bound 0 or 1 satisfies.
        db.execSQL("CREATE TABLE " + constraint + "\"CALENDAR_DAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" TEXT ," + // 1: date
                "\"TITHI\" TEXT ," + // 2: tithi
                "\"FESTIVAL\" TEXT ," + // 3: festival
                "\"HOLIDAY\" INTEGER NOT NULL );"); // 4: holiday
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALENDAR_DAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CalendarDay entity) {
        // Clearing keeps a null date, tithi or festival from inheriting the previous day's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String tithi = entity.getTithi();
        if (tithi != null) {
            stmt.bindString(3, tithi);
        }
 
        String festival = entity.getFestival();
        if (festival != null) {
            stmt.bindString(4, festival);
        }
 
        // No null check here: a primitive boolean always has a value, so true binds 1 and false
        // binds 0.
        stmt.bindLong(5, entity.getHoliday() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CalendarDay entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String tithi = entity.getTithi();
        if (tithi != null) {
            stmt.bindString(3, tithi);
        }
 
        String festival = entity.getFestival();
        if (festival != null) {
            stmt.bindString(4, festival);
        }
 
        // Same mapping as the DatabaseStatement overload; keep the two identical.
        stmt.bindLong(5, entity.getHoliday() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CalendarDay readEntity(Cursor cursor, int offset) {
        // Holiday is read with getShort, and any nonzero value counts as true, so a stored 2 reads
        // as a holiday; the text columns come back null when they hold NULL.
        CalendarDay entity = new CalendarDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tithi
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // festival
            cursor.getShort(offset + 4) != 0 // holiday
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CalendarDay entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTithi(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFestival(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Same nonzero test as the constructor path.
        entity.setHoliday(cursor.getShort(offset + 4) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(CalendarDay entity, long rowId) {
        // Stores the row id on the day so later updates address its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CalendarDay entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CalendarDay entity) {
        // A day without an id has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
