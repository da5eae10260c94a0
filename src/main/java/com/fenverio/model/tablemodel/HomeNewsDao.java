/*
 * Maps HomeNews objects to rows of the SQLite table HOME_NEWS through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues methods copy an entity's fields
 * into a prepared insert or update statement, and the readEntity methods turn a cursor row back
 * into an entity. readKey, getKey, hasKey and updateKeyAfterInsert handle the _id primary key. All
 * of them rely on one shared column order: Properties ordinal n, the nth column of CREATE TABLE,
 * cursor offset + n and bind index n + 1 must name the same field, and the full HomeNews
 * constructor takes its arguments in that same order.
 */
package com.fenverio.model.tablemodel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenverio.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_NEWS".
*/
public class HomeNewsDao extends AbstractDao<HomeNews, Long> {

    /**
     * Table name as used in SQL; createTable and dropTable spell it out literally rather than
     * reading this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "HOME_NEWS";

    /**
     * Properties of entity HomeNews.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. Ordinal
         * 0 means cursor offset + 0 and bind index 1, and Id is the only entry flagged true,
         * marking _id as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatSlug = new Property(1, String.class, "catSlug", false, "CAT_SLUG");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Summary = new Property(3, String.class, "summary", false, "SUMMARY");
        public final static Property NepaliDateTime = new Property(4, String.class, "nepaliDateTime", false, "NEPALI_DATE_TIME");
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property VideoUrl = new Property(6, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VideoDuration = new Property(7, String.class, "videoDuration", false, "VIDEO_DURATION");
        public final static Property CategoryId = new Property(8, Long.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Permalink = new Property(9, String.class, "permalink", false, "PERMALINK");
        public final static Property CreatedDate = new Property(10, java.util.Date.class, "createdDate", false, "CREATED_DATE");
        /**
         * Bookmarked and CommentCount are the only int-typed properties; they match the two NOT
         * NULL columns and are read without an isNull check.
         */
        public final static Property Bookmarked = new Property(11, int.class, "bookmarked", false, "BOOKMARKED");
        public final static Property Location = new Property(12, String.class, "location", false, "LOCATION");
        public final static Property Subtitle_1 = new Property(13, String.class, "subtitle_1", false, "SUBTITLE_1");
        public final static Property Subtitle_2 = new Property(14, String.class, "subtitle_2", false, "SUBTITLE_2");
        public final static Property Subtitle_3 = new Property(15, String.class, "subtitle_3", false, "SUBTITLE_3");
        public final static Property Subtitle_4 = new Property(16, String.class, "subtitle_4", false, "SUBTITLE_4");
        public final static Property Subtitle_5 = new Property(17, String.class, "subtitle_5", false, "SUBTITLE_5");
        public final static Property Story = new Property(18, String.class, "story", false, "STORY");
        public final static Property NewsDate = new Property(19, String.class, "newsDate", false, "NEWS_DATE");
        public final static Property ServerNewsId = new Property(20, Long.class, "serverNewsId", false, "SERVER_NEWS_ID");
        public final static Property NewsCluster = new Property(21, String.class, "newsCluster", false, "NEWS_CLUSTER");
        public final static Property FullDate = new Property(22, String.class, "fullDate", false, "FULL_DATE");
        public final static Property CommentCount = new Property(23, int.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property ReporterId = new Property(24, String.class, "reporterId", false, "REPORTER_ID");
        public final static Property ReporterName = new Property(25, String.class, "reporterName", false, "REPORTER_NAME");
        public final static Property ReporterPhoto = new Property(26, String.class, "reporterPhoto", false, "REPORTER_PHOTO");
        public final static Property AuthorDescription = new Property(27, String.class, "authorDescription", false, "AUTHOR_DESCRIPTION");
        public final static Property NextNewsId = new Property(28, Long.class, "nextNewsId", false, "NEXT_NEWS_ID");
        public final static Property AuthorsId = new Property(29, String.class, "authorsId", false, "AUTHORS_ID");
        public final static Property AuthorsName = new Property(30, String.class, "authorsName", false, "AUTHORS_NAME");
        public final static Property JsonImageArray = new Property(31, String.class, "jsonImageArray", false, "JSON_IMAGE_ARRAY");
        public final static Property IsUserOped = new Property(32, String.class, "isUserOped", false, "IS_USER_OPED");
        /**
         * Last ordinal is 33, so a HOME_NEWS row has 34 columns and bindValues uses indexes 1 to
         * 34.
         */
        public final static Property BreakingNews = new Property(33, String.class, "breakingNews", false, "BREAKING_NEWS");
    }


    /**
     * Both constructors pass straight to AbstractDao and add no logic; the second also hands over
     * the DaoSession.
     */
    public HomeNewsDao(DaoConfig config) {
        super(config);
    }

    public HomeNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "HOME_NEWS", so
        // calling it on an existing table does nothing; with false, SQLite raises an error if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. _id INTEGER PRIMARY KEY is an
        // alias of SQLite's rowid, so an insert with a null id gets a new rowid. PERMALINK is
        // UNIQUE, so a plain insert of a second row with the same non-null permalink fails with a
        // constraint error. Only BOOKMARKED and COMMENT_COUNT are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_NEWS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CAT_SLUG\" TEXT ," + // 1: catSlug
                "\"TITLE\" TEXT ," + // 2: title
                "\"SUMMARY\" TEXT ," + // 3: summary
                "\"NEPALI_DATE_TIME\" TEXT ," + // 4: nepaliDateTime
                "\"IMAGE_URL\" TEXT ," + // 5: imageUrl
                "\"VIDEO_URL\" TEXT ," + // 6: videoUrl
                "\"VIDEO_DURATION\" TEXT ," + // 7: videoDuration
                "\"CATEGORY_ID\" INTEGER ," + // 8: categoryId
                "\"PERMALINK\" TEXT UNIQUE ," + // 9: permalink
                "\"CREATED_DATE\" INTEGER ," + // 10: createdDate
                "\"BOOKMARKED\" INTEGER NOT NULL ," + // 11: bookmarked
                "\"LOCATION\" TEXT ," + // 12: location
                "\"SUBTITLE_1\" TEXT ," + // 13: subtitle_1
                "\"SUBTITLE_2\" TEXT ," + // 14: subtitle_2
                "\"SUBTITLE_3\" TEXT ," + // 15: subtitle_3
                "\"SUBTITLE_4\" TEXT ," + // 16: subtitle_4
                "\"SUBTITLE_5\" TEXT ," + // 17: subtitle_5
                "\"STORY\" TEXT ," + // 18: story
                "\"NEWS_DATE\" TEXT ," + // 19: newsDate
                "\"SERVER_NEWS_ID\" INTEGER ," + // 20: serverNewsId
                "\"NEWS_CLUSTER\" TEXT ," + // 21: newsCluster
                "\"FULL_DATE\" TEXT ," + // 22: fullDate
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 23: commentCount
                "\"REPORTER_ID\" TEXT ," + // 24: reporterId
                "\"REPORTER_NAME\" TEXT ," + // 25: reporterName
                "\"REPORTER_PHOTO\" TEXT ," + // 26: reporterPhoto
                "\"AUTHOR_DESCRIPTION\" TEXT ," + // 27: authorDescription
                "\"NEXT_NEWS_ID\" INTEGER ," + // 28: nextNewsId
                "\"AUTHORS_ID\" TEXT ," + // 29: authorsId
                "\"AUTHORS_NAME\" TEXT ," + // 30: authorsName
                "\"JSON_IMAGE_ARRAY\" TEXT ," + // 31: jsonImageArray
                "\"IS_USER_OPED\" TEXT ," + // 32: isUserOped
                "\"BREAKING_NEWS\" TEXT );"); // 33: breakingNews
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "HOME_NEWS", which does nothing when the table
        // is missing; false makes a missing table an error. Every stored row is lost when the drop
        // runs.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_NEWS\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a prepared statement whose parameters follow the column order.
     * Nullable fields that are null are left unbound, so they reach SQLite as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeNews entity) {
        // Clearing first matters because null fields are skipped rather than bound as NULL; a
        // statement reused for another entity would otherwise keep the previous entity's value in
        // that slot.
        stmt.clearBindings();
 
        // Bind index is the Properties ordinal plus one, because SQLite parameters are 1-based;
        // for example, id (ordinal 0) goes to index 1 and breakingNews (ordinal 33) to index 34.
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 unbound, so SQLite assigns the rowid on insert and
            // updateKeyAfterInsert copies it back.
            stmt.bindLong(1, id);
        }
 
        String catSlug = entity.getCatSlug();
        if (catSlug != null) {
            stmt.bindString(2, catSlug);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(4, summary);
        }
 
        String nepaliDateTime = entity.getNepaliDateTime();
        if (nepaliDateTime != null) {
            stmt.bindString(5, nepaliDateTime);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
 
        // Reads through getVideoUrl, so a "0" held by the entity is skipped and stored as NULL;
        // reading the row back then gives null for the video URL.
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(7, videoUrl);
        }
 
        String videoDuration = entity.getVideoDuration();
        if (videoDuration != null) {
            stmt.bindString(8, videoDuration);
        }
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(9, categoryId);
        }
 
        String permalink = entity.getPermalink();
        if (permalink != null) {
            stmt.bindString(10, permalink);
        }
 
        // Stored as epoch milliseconds; for example, a Date 1000 ms after the epoch is bound as
        // 1000 and read back as new Date(1000).
        java.util.Date createdDate = entity.getCreatedDate();
        if (createdDate != null) {
            stmt.bindLong(11, createdDate.getTime());
        }
 
        // Bound without a null check, since the field is a primitive int and the column is NOT
        // NULL.
        stmt.bindLong(12, entity.getBookmarked());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(13, location);
        }
 
        String subtitle_1 = entity.getSubtitle_1();
        if (subtitle_1 != null) {
            stmt.bindString(14, subtitle_1);
        }
 
        String subtitle_2 = entity.getSubtitle_2();
        if (subtitle_2 != null) {
            stmt.bindString(15, subtitle_2);
        }
 
        String subtitle_3 = entity.getSubtitle_3();
        if (subtitle_3 != null) {
            stmt.bindString(16, subtitle_3);
        }
 
        String subtitle_4 = entity.getSubtitle_4();
        if (subtitle_4 != null) {
            stmt.bindString(17, subtitle_4);
        }
 
        String subtitle_5 = entity.getSubtitle_5();
        if (subtitle_5 != null) {
            stmt.bindString(18, subtitle_5);
        }
 
        String story = entity.getStory();
        if (story != null) {
            stmt.bindString(19, story);
        }
 
        String newsDate = entity.getNewsDate();
        if (newsDate != null) {
            stmt.bindString(20, newsDate);
        }
 
        Long serverNewsId = entity.getServerNewsId();
        if (serverNewsId != null) {
            stmt.bindLong(21, serverNewsId);
        }
 
        String newsCluster = entity.getNewsCluster();
        if (newsCluster != null) {
            stmt.bindString(22, newsCluster);
        }
 
        String fullDate = entity.getFullDate();
        if (fullDate != null) {
            stmt.bindString(23, fullDate);
        }
 
        // Same as bookmarked: a primitive int, always bound, never NULL.
        stmt.bindLong(24, entity.getCommentCount());
 
        String reporterId = entity.getReporterId();
        if (reporterId != null) {
            stmt.bindString(25, reporterId);
        }
 
        String reporterName = entity.getReporterName();
        if (reporterName != null) {
            stmt.bindString(26, reporterName);
        }
 
        String reporterPhoto = entity.getReporterPhoto();
        if (reporterPhoto != null) {
            stmt.bindString(27, reporterPhoto);
        }
 
        String authorDescription = entity.getAuthorDescription();
        if (authorDescription != null) {
            stmt.bindString(28, authorDescription);
        }
 
        Long nextNewsId = entity.getNextNewsId();
        if (nextNewsId != null) {
            stmt.bindLong(29, nextNewsId);
        }
 
        String authorsId = entity.getAuthorsId();
        if (authorsId != null) {
            stmt.bindString(30, authorsId);
        }
 
        String authorsName = entity.getAuthorsName();
        if (authorsName != null) {
            stmt.bindString(31, authorsName);
        }
 
        String jsonImageArray = entity.getJsonImageArray();
        if (jsonImageArray != null) {
            stmt.bindString(32, jsonImageArray);
        }
 
        String isUserOped = entity.getIsUserOped();
        if (isUserOped != null) {
            stmt.bindString(33, isUserOped);
        }
 
        String breakingNews = entity.getBreakingNews();
        if (breakingNews != null) {
            stmt.bindString(34, breakingNews);
        }
    }

    /**
     * Same field-by-field binding as the DatabaseStatement version above, but for Android's
     * SQLiteStatement. Both must stay in step, or rows written through one statement type would
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeNews entity) {
        // Cleared for the same reason as above: skipped null fields must not inherit values from a
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String catSlug = entity.getCatSlug();
        if (catSlug != null) {
            stmt.bindString(2, catSlug);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(4, summary);
        }
 
        String nepaliDateTime = entity.getNepaliDateTime();
        if (nepaliDateTime != null) {
            stmt.bindString(5, nepaliDateTime);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
 
        // Goes through getVideoUrl here too, so the "0" placeholder is stored as NULL in both
        // bindValues versions.
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(7, videoUrl);
        }
 
        String videoDuration = entity.getVideoDuration();
        if (videoDuration != null) {
            stmt.bindString(8, videoDuration);
        }
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(9, categoryId);
        }
 
        String permalink = entity.getPermalink();
        if (permalink != null) {
            stmt.bindString(10, permalink);
        }
 
        java.util.Date createdDate = entity.getCreatedDate();
        if (createdDate != null) {
            stmt.bindLong(11, createdDate.getTime());
        }
 
        stmt.bindLong(12, entity.getBookmarked());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(13, location);
        }
 
        String subtitle_1 = entity.getSubtitle_1();
        if (subtitle_1 != null) {
            stmt.bindString(14, subtitle_1);
        }
 
        String subtitle_2 = entity.getSubtitle_2();
        if (subtitle_2 != null) {
            stmt.bindString(15, subtitle_2);
        }
 
        String subtitle_3 = entity.getSubtitle_3();
        if (subtitle_3 != null) {
            stmt.bindString(16, subtitle_3);
        }
 
        String subtitle_4 = entity.getSubtitle_4();
        if (subtitle_4 != null) {
            stmt.bindString(17, subtitle_4);
        }
 
        String subtitle_5 = entity.getSubtitle_5();
        if (subtitle_5 != null) {
            stmt.bindString(18, subtitle_5);
        }
 
        String story = entity.getStory();
        if (story != null) {
            stmt.bindString(19, story);
        }
 
        String newsDate = entity.getNewsDate();
        if (newsDate != null) {
            stmt.bindString(20, newsDate);
        }
 
        Long serverNewsId = entity.getServerNewsId();
        if (serverNewsId != null) {
            stmt.bindLong(21, serverNewsId);
        }
 
        String newsCluster = entity.getNewsCluster();
        if (newsCluster != null) {
            stmt.bindString(22, newsCluster);
        }
 
        String fullDate = entity.getFullDate();
        if (fullDate != null) {
            stmt.bindString(23, fullDate);
        }
 
        stmt.bindLong(24, entity.getCommentCount());
 
        String reporterId = entity.getReporterId();
        if (reporterId != null) {
            stmt.bindString(25, reporterId);
        }
 
        String reporterName = entity.getReporterName();
        if (reporterName != null) {
            stmt.bindString(26, reporterName);
        }
 
        String reporterPhoto = entity.getReporterPhoto();
        if (reporterPhoto != null) {
            stmt.bindString(27, reporterPhoto);
        }
 
        String authorDescription = entity.getAuthorDescription();
        if (authorDescription != null) {
            stmt.bindString(28, authorDescription);
        }
 
        Long nextNewsId = entity.getNextNewsId();
        if (nextNewsId != null) {
            stmt.bindLong(29, nextNewsId);
        }
 
        String authorsId = entity.getAuthorsId();
        if (authorsId != null) {
            stmt.bindString(30, authorsId);
        }
 
        String authorsName = entity.getAuthorsName();
        if (authorsName != null) {
            stmt.bindString(31, authorsName);
        }
 
        String jsonImageArray = entity.getJsonImageArray();
        if (jsonImageArray != null) {
            stmt.bindString(32, jsonImageArray);
        }
 
        String isUserOped = entity.getIsUserOped();
        if (isUserOped != null) {
            stmt.bindString(33, isUserOped);
        }
 
        String breakingNews = entity.getBreakingNews();
        if (breakingNews != null) {
            stmt.bindString(34, breakingNews);
        }
    }

    /**
     * The key sits at offset + 0; isNull is checked first so that a NULL _id yields null rather
     * than a number from getLong.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor row, for example 0 for a plain
     * query. Each column is read at offset + ordinal and passed to the full constructor in that
     * order, so with offset 5, breakingNews comes from column 38. Nullable columns become null,
     * and the two int columns are read directly.
     */
    @Override
    public HomeNews readEntity(Cursor cursor, int offset) {
        HomeNews entity = new HomeNews( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // catSlug
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // summary
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nepaliDateTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // videoUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // videoDuration
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // categoryId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // permalink
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // createdDate
            cursor.getInt(offset + 11), // bookmarked
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // location
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // subtitle_1
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // subtitle_2
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // subtitle_3
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // subtitle_4
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // subtitle_5
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // story
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // newsDate
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // serverNewsId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // newsCluster
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // fullDate
            cursor.getInt(offset + 23), // commentCount
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // reporterId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // reporterName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // reporterPhoto
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // authorDescription
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // nextNewsId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // authorsId
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // authorsName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // jsonImageArray
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // isUserOped
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // breakingNews
        );
        // The constructor leaves imageArray and authors null, and videoUrl holds the stored text,
        // which the bindValues methods never set to "0".
        return entity;
    }

    /**
     * Refills an existing entity in place, using the same offsets and order as the readEntity
     * above. getInt returns an int, so setBookmarked resolves to the int overload, not the boolean
     * one. imageArray and authors are not touched, so they keep whatever the entity already held.
     */
    @Override
    public void readEntity(Cursor cursor, HomeNews entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatSlug(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSummary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNepaliDateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideoUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideoDuration(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategoryId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setPermalink(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreatedDate(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setBookmarked(cursor.getInt(offset + 11));
        entity.setLocation(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSubtitle_1(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSubtitle_2(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSubtitle_3(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSubtitle_4(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSubtitle_5(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStory(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNewsDate(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setServerNewsId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setNewsCluster(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFullDate(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCommentCount(cursor.getInt(offset + 23));
        entity.setReporterId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setReporterName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setReporterPhoto(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAuthorDescription(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setNextNewsId(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setAuthorsId(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAuthorsName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setJsonImageArray(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIsUserOped(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setBreakingNews(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }

    /**
     * SQLite returns the new rowid, which is the _id value, so writing it into the entity lets a
     * later update or delete find the row; for example, rowId 7 sets id to 7 and returns 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(HomeNews entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key instead of an exception; otherwise the result is the
     * entity's id, which may itself be null.
     */
    @Override
    public Long getKey(HomeNews entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity. It returns true once an id has been set by
     * the caller, by readEntity or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(HomeNews entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows AbstractDao's update methods to be used on HomeNews rows.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
