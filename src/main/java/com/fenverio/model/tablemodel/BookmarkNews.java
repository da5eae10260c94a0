/*
 * Holds one saved news story in three forms: Gson fills it from server JSON using the
 * @SerializedName keys, BookmarkNewsDao writes and reads it as a row of BOOKMARK_NEWS, and the
 * News interface lets it be used wherever other News items are. The 35-argument constructor takes
 * values in the table's column order, because the DAO's readEntity passes cursor values to it by
 * position. The News constructor copies only the fields that interface exposes. imageArray and
 * authors have no column, so they hold values only while the object is in memory. Several
 * accessors read the same field, such as getAuthor and getAuthorsName, getServerId and
 * getServerNewsId, and getBookmarked and isBookMarked.
 */
package com.fenverio.model.tablemodel;

import com.google.gson.annotations.SerializedName;
import com.fenverio.model.Author;
import com.fenverio.model.Categorizable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A saved story: bookmarked is the reader's latest choice for it; rows come from the server
 * ("newsdata") and from the bookmark job, which keys its row with a negative local id.
 */
public class BookmarkNews implements News, Serializable {

    /**
     * Kept fixed so Java serialization compares this value rather than one computed from the class
     * shape; changing it makes copies serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Row key for the "_id" column; it stays null until the first insert, when
     * BookmarkNewsDao.updateKeyAfterInsert writes the assigned rowid back, and a value set before
     * insert, negative or not, becomes the rowid as given.
     */
    private Long id;
    @SerializedName(value = "cat_slug")
    private String catSlug;
    private String title;
    private String summary;
    /**
     * All date fields except createdDate are kept as unparsed text from their JSON keys:
     * "pub_date" here, and "news_date", "news_date_nep" and "saved_date" for newsDate, fullDate
     * and bookmarkDate below.
     */
    @SerializedName(value = "pub_date")
    private String nepaliDateTime;
    @SerializedName(value = "thumb_path")
    private String imageUrl;
    /**
     * Holds the raw value, which may be "0"; only getVideoUrl maps that to null, and because the
     * DAO binds through that getter, a "0" here is stored as NULL.
     */
    @SerializedName(value = "video_path")
    private String videoUrl;
    @SerializedName(value = "video_duration")
    private String videoDuration;
    private Long categoryId;
    /**
     * Backs a UNIQUE column, so two rows with the same non-null permalink cannot both be added by
     * a plain insert.
     */
    private String permalink;
    /**
     * Stored by the DAO as epoch milliseconds and rebuilt with new Date(millis).
     */
    private Date createdDate;
    /**
     * Primitive, so it is false after the no-arg constructor and is always written as 0 or 1 to a
     * NOT NULL column.
     */
    @SerializedName(value = "is_saved_news")
    private boolean bookmarked;
    @SerializedName(value = "location_map_address")
    private String location;
    private String subtitle_1;
    private String subtitle_2;
    private String subtitle_3;
    private String subtitle_4;
    private String subtitle_5;
    private String story;
    @SerializedName(value = "news_date")
    private String newsDate;
    @SerializedName(value = "news_id")
    private Long serverNewsId;
    @SerializedName(value = "news_cluster")
    private String newsCluster;
    @SerializedName(value = "news_date_nep")
    private String fullDate;
    /**
     * Defaults to 0 when never set; its column is NOT NULL and is always bound.
     */
    @SerializedName(value = "comment_count")
    private int commentCount;
    @SerializedName(value = "reporter_id")
    private String reporterId;
    private String reporterName;
    @SerializedName(value = "reporter_photo")
    private String reporterPhoto;
    @SerializedName(value = "author_description")
    private String authorDescription;
    private Long nextNewsId;
    /**
     * authorsName is also the field behind getAuthor and setAuthor, and the News constructor fills
     * it from news.getAuthor().
     */
    @SerializedName(value = "author_ids")
    private String authorsId;
    @SerializedName(value = "author_names")
    private String authorsName;
    /**
     * Text kept in JSON_IMAGE_ARRAY; it is separate from imageArray, and nothing in this class
     * converts one into the other.
     */
    private String jsonImageArray;
    @SerializedName(value = "is_user_oped")
    private String isUserOped;
    /**
     * Written as 1 or 0; on reading, the DAO treats any non-zero value as true.
     */
    @SerializedName(value = "is_server_synced")
    private boolean isServerSynced;
    @SerializedName(value = "saved_date")
    private String bookmarkDate;
    /**
     * Neither list has a table column, so both are lost on a save and reload, and an in-place DAO
     * refresh leaves them untouched.
     */
    @SerializedName(value = "image_array")
    List<String> imageArray;
    List<Author> authors;

    /**
     * Parameters follow column ordinals 0 to 34 of BookmarkNewsDao.Properties; swapping two
     * same-typed parameters, such as title and summary, would compile but load each into the
     * other's field.
     */
    public BookmarkNews(Long id, String catSlug, String title, String summary, String nepaliDateTime, String imageUrl, String videoUrl, String videoDuration, Long categoryId, String permalink, Date createdDate, boolean bookmarked, String location, String subtitle_1, String subtitle_2, String subtitle_3, String subtitle_4, String subtitle_5, String story, String newsDate, Long serverNewsId, String newsCluster, String fullDate, int commentCount, String reporterId, String reporterName, String reporterPhoto, String authorDescription, Long nextNewsId, String authorsId, String authorsName, String jsonImageArray, String isUserOped, boolean isServerSynced, String bookmarkDate) {
        this.id = id;
        this.catSlug = catSlug;
        this.title = title;
        this.summary = summary;
        this.nepaliDateTime = nepaliDateTime;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.videoDuration = videoDuration;
        this.categoryId = categoryId;
        this.permalink = permalink;
        this.createdDate = createdDate;
        this.bookmarked = bookmarked;
        this.location = location;
        this.subtitle_1 = subtitle_1;
        this.subtitle_2 = subtitle_2;
        this.subtitle_3 = subtitle_3;
        this.subtitle_4 = subtitle_4;
        this.subtitle_5 = subtitle_5;
        this.story = story;
        this.newsDate = newsDate;
        this.serverNewsId = serverNewsId;
        this.newsCluster = newsCluster;
        this.fullDate = fullDate;
        this.commentCount = commentCount;
        this.reporterId = reporterId;
        this.reporterName = reporterName;
        this.reporterPhoto = reporterPhoto;
        this.authorDescription = authorDescription;
        this.nextNewsId = nextNewsId;
        this.authorsId = authorsId;
        this.authorsName = authorsName;
        this.jsonImageArray = jsonImageArray;
        this.isUserOped = isUserOped;
        this.isServerSynced = isServerSynced;
        this.bookmarkDate = bookmarkDate;
    }

    /**
     * Leaves every field at its default: null references, false flags and commentCount 0.
     */
    public BookmarkNews() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCatSlug() {
        return catSlug;
    }

    public void setCatSlug(String catSlug) {
        this.catSlug = catSlug;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNepaliDateTime() {
        return nepaliDateTime;
    }

    public void setNepaliDateTime(String nepaliDateTime) {
        this.nepaliDateTime = nepaliDateTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Same value as isBookMarked; the DAO uses this getter to bind BOOKMARKED.
     */
    public boolean getBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSubtitle_1() {
        return subtitle_1;
    }

    public void setSubtitle_1(String subtitle_1) {
        this.subtitle_1 = subtitle_1;
    }

    public String getSubtitle_2() {
        return subtitle_2;
    }

    public void setSubtitle_2(String subtitle_2) {
        this.subtitle_2 = subtitle_2;
    }

    public String getSubtitle_3() {
        return subtitle_3;
    }

    public void setSubtitle_3(String subtitle_3) {
        this.subtitle_3 = subtitle_3;
    }

    public String getSubtitle_4() {
        return subtitle_4;
    }

    public void setSubtitle_4(String subtitle_4) {
        this.subtitle_4 = subtitle_4;
    }

    public String getSubtitle_5() {
        return subtitle_5;
    }

    public void setSubtitle_5(String subtitle_5) {
        this.subtitle_5 = subtitle_5;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    public Long getServerNewsId() {
        return serverNewsId;
    }

    public void setServerNewsId(Long serverNewsId) {
        this.serverNewsId = serverNewsId;
    }

    public String getNewsCluster() {
        return newsCluster;
    }

    public void setNewsCluster(String newsCluster) {
        this.newsCluster = newsCluster;
    }

    public String getFullDate() {
        return fullDate;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getReporterPhoto() {
        return reporterPhoto;
    }

    public void setReporterPhoto(String reporterPhoto) {
        this.reporterPhoto = reporterPhoto;
    }

    public String getAuthorDescription() {
        return authorDescription;
    }

    public void setAuthorDescription(String authorDescription) {
        this.authorDescription = authorDescription;
    }

    public Long getNextNewsId() {
        return nextNewsId;
    }

    public void setNextNewsId(Long nextNewsId) {
        this.nextNewsId = nextNewsId;
    }

    public String getAuthorsId() {
        return authorsId;
    }

    public void setAuthorsId(String authorsId) {
        this.authorsId = authorsId;
    }

    public String getAuthorsName() {
        return authorsName;
    }

    public void setAuthorsName(String authorsName) {
        this.authorsName = authorsName;
    }

    public String getJsonImageArray() {
        return jsonImageArray;
    }

    public void setJsonImageArray(String jsonImageArray) {
        this.jsonImageArray = jsonImageArray;
    }

    public String getIsUserOped() {
        return isUserOped;
    }

    public void setIsUserOped(String isUserOped) {
        this.isUserOped = isUserOped;
    }

    public boolean getIsServerSynced() {
        return isServerSynced;
    }

    public void setIsServerSynced(boolean isServerSynced) {
        this.isServerSynced = isServerSynced;
    }

    public String getBookmarkDate() {
        return bookmarkDate;
    }

    public void setBookmarkDate(String bookmarkDate) {
        this.bookmarkDate = bookmarkDate;
    }

    /** A row for the story as the list showed it; PostBookmarkJob gives it its local id. */
    public BookmarkNews(News news) {
        // id stays null, and fields News does not expose, such as videoDuration, story, subtitles
        // and reporter data, keep their defaults; a story whose getServerId returns 42 gets
        // serverNewsId 42.
        this.serverNewsId = news.getServerId();
        this.title = news.getTitle();
        this.summary = news.getSummary();
        this.nepaliDateTime = news.getNepaliDateTime();
        this.imageUrl = news.getImageUrl();
        this.videoUrl = news.getVideoUrl();
        this.categoryId = news.getCategoryId();
        this.permalink = news.getPermalink();
        this.newsDate = news.getNewsDate();
        this.catSlug = news.getCatSlug();
        this.fullDate = news.getFullDate();
        this.authorsName = news.getAuthor();
        this.bookmarked = news.isBookMarked();
    }

    /**
     * Reads the same field as getAuthorsName.
     */
    public String getAuthor() {
        return authorsName;
    }

    public void setAuthor(String authorsName) {
        this.authorsName = authorsName;
    }

    public List<String> getImageArray() {
        return imageArray;
    }

    public void setImageArray(List<String> imageArray) {
        this.imageArray = imageArray;
    }

    /**
     * There is no setter, so only Gson's reflection or direct field access within the package
     * fills this list.
     */
    public List<Author> getAuthors() {
        return authors;
    }

    /** The server sends "0" for a story with no video. */
    public String getVideoUrl() {
        // Only the exact string "0" maps to null; "00", an empty string or null come back
        // unchanged.
        if (videoUrl != null && videoUrl.equals("0")) {
            return null;
        }
        return this.videoUrl;
    }

    /**
     * Only 1 becomes true, so 0, 2 and -1 all give false, whereas the DAO reads any non-zero
     * BOOKMARKED column as true.
     */
    public void setBookmarked(int bookmarked) {
        this.bookmarked = bookmarked == 1;
    }

    public boolean isBookMarked() {
        return bookmarked;
    }

    /**
     * Returns a constant with no field behind it; getSubCategory does the same.
     */
    public String getMainCategory() {
        return "";
    }

    public String getSubCategory() {
        return "";
    }

    /**
     * Same field as getServerNewsId; id is the separate local key.
     */
    public Long getServerId() {
        return this.serverNewsId;
    }

}
