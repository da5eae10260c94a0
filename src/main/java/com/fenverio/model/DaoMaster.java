/*
 * Sets up the app's local SQLite store through greenDAO at schema version 100 for twenty entity
 * DAOs. The static create and drop helpers list the same DAOs as the constructor, so the three
 * lists must stay in step when an entity is added or removed. A constructed master registers every
 * DAO class into the inherited config map, and each newSession call hands that map to a
 * DaoSession, which clones the configs. OpenHelper builds all tables on first open, while
 * DevOpenHelper discards every table and its data whenever the stored version differs.
 */
package com.fenverio.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fenverio.model.tablemodel.AuthorNewsDao;
import com.fenverio.model.tablemodel.BookmarkNewsDao;
import com.fenverio.model.tablemodel.CategoryNewsDao;
import com.fenverio.model.tablemodel.DigestNewsDao;
import com.fenverio.model.tablemodel.HomeNewsDao;
import com.fenverio.model.tablemodel.NewsDetailDao;
import com.fenverio.model.tablemodel.OpedNewsDao;
import com.fenverio.model.tablemodel.RecommendedNewsDao;
import com.fenverio.model.tablemodel.TrendingNewsDao;
import com.fenverio.model.tablemodel.VideoNewsDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 100): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helpers; raising it makes an existing database run
     * onUpgrade on its next open, which with DevOpenHelper wipes all stored rows.
     */
    public static final int SCHEMA_VERSION = 100;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO issues its own CREATE TABLE, in this order; with ifNotExists false an already
        // present table makes the statement fail, so callers outside a fresh database should pass
        // true.
        ArticleDao.createTable(db, ifNotExists);
        BookmarkIdDao.createTable(db, ifNotExists);
        CalendarDayDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        ClassifiedAdDao.createTable(db, ifNotExists);
        KantipurMenuDao.createTable(db, ifNotExists);
        MiscDao.createTable(db, ifNotExists);
        ReadingAIDao.createTable(db, ifNotExists);
        AuthorNewsDao.createTable(db, ifNotExists);
        BookmarkNewsDao.createTable(db, ifNotExists);
        CategoryNewsDao.createTable(db, ifNotExists);
        DigestNewsDao.createTable(db, ifNotExists);
        HomeNewsDao.createTable(db, ifNotExists);
        NewsDetailDao.createTable(db, ifNotExists);
        OpedNewsDao.createTable(db, ifNotExists);
        RecommendedNewsDao.createTable(db, ifNotExists);
        TrendingNewsDao.createTable(db, ifNotExists);
        VideoNewsDao.createTable(db, ifNotExists);
        TenderDao.createTable(db, ifNotExists);
        VacancyDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors createAllTables; with ifExists true a table that was never created is skipped
        // instead of raising an SQL error.
        ArticleDao.dropTable(db, ifExists);
        BookmarkIdDao.dropTable(db, ifExists);
        CalendarDayDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        ClassifiedAdDao.dropTable(db, ifExists);
        KantipurMenuDao.dropTable(db, ifExists);
        MiscDao.dropTable(db, ifExists);
        ReadingAIDao.dropTable(db, ifExists);
        AuthorNewsDao.dropTable(db, ifExists);
        BookmarkNewsDao.dropTable(db, ifExists);
        CategoryNewsDao.dropTable(db, ifExists);
        DigestNewsDao.dropTable(db, ifExists);
        HomeNewsDao.dropTable(db, ifExists);
        NewsDetailDao.dropTable(db, ifExists);
        OpedNewsDao.dropTable(db, ifExists);
        RecommendedNewsDao.dropTable(db, ifExists);
        TrendingNewsDao.dropTable(db, ifExists);
        VideoNewsDao.dropTable(db, ifExists);
        TenderDao.dropTable(db, ifExists);
        VacancyDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all tables on upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens, and if needed creates or upgrades, the named database file before the session
        // exists, so a version change here silently deletes all rows.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registration fills daoConfigMap with one DaoConfig per class; any DAO that DaoSession looks
     * up must be registered here or the session constructor gets null from the map and throws.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ArticleDao.class);
        registerDaoClass(BookmarkIdDao.class);
        registerDaoClass(CalendarDayDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(ClassifiedAdDao.class);
        registerDaoClass(KantipurMenuDao.class);
        registerDaoClass(MiscDao.class);
        registerDaoClass(ReadingAIDao.class);
        registerDaoClass(AuthorNewsDao.class);
        registerDaoClass(BookmarkNewsDao.class);
        registerDaoClass(CategoryNewsDao.class);
        registerDaoClass(DigestNewsDao.class);
        registerDaoClass(HomeNewsDao.class);
        registerDaoClass(NewsDetailDao.class);
        registerDaoClass(OpedNewsDao.class);
        registerDaoClass(RecommendedNewsDao.class);
        registerDaoClass(TrendingNewsDao.class);
        registerDaoClass(VideoNewsDao.class);
        registerDaoClass(TenderDao.class);
        registerDaoClass(VacancyDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope gives each session its own entity cache, so loading the same key twice in
        // one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets callers choose the identity scope, for example None to skip caching.
        return new DaoSession(db, type, daoConfigMap);
    }
  

    /** Creates all tables when the database is first created. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Binding SCHEMA_VERSION here is what makes the platform compare it with the stored
            // version on open.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }


        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Called only for a database that has no schema yet, so passing false to fail on an
            // existing table is expected here.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }


        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops are tolerant of missing tables, then onCreate rebuilds the full current
            // schema; every version change, in either direction of data, ends with empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
