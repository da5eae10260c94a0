/*
 * Holds one news item, filled either by Gson from JSON (using the @SerializedName keys) or through
 * the long constructor, and exposes it through the NewsDetailInterface and Categorizable
 * accessors. Most accessors read or write a field directly, but a few translate. The bookmark flag
 * is stored as an int and can also be read or set as a boolean. A video path of "0" reads as null.
 * Several pairs of methods share one field, and both category-name methods return empty strings.
 * It is Serializable with a fixed serialVersionUID.
 */
package com.fenverio.model.tablemodel;

import com.google.gson.annotations.SerializedName;
import com.fenverio.model.Categorizable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TrendingNews implements NewsDetailInterface, Categorizable, Serializable {


    /**
     * Keeping this value fixed lets previously serialized instances still deserialize; changing it
     * makes Java serialization reject them with InvalidClassException.
     */
    private static final long serialVersionUID = 7811523758128196465L;
    private Long id;
    /**
     * Package-private and filled only from the "image_array" key or setImageArray, because the
     * full constructor does not assign it. It is separate from the jsonImageArray string, and
     * nothing keeps the two in sync.
     */
    @SerializedName("image_array")
    List<String> imageArray;

    private String title;

    private String summary;

    /**
     * The JSON key "pub_date" lands in nepaliDateTime, so renaming the field is harmless for
     * parsing but changing the annotation value is not.
     */
    @SerializedName("pub_date")
    private String nepaliDateTime;


    @SerializedName("thumb_path_mobile")
    private String imageUrl;


    @SerializedName("video_path")
    private String videoUrl;

    @SerializedName("video_duration")
    private String videoDuration;

    private Long categoryId;
    private String permalink;
    private Date createdDate;

    /**
     * Parsed from "is_saved_news" as a number; isBookMarked treats only the value 1 as bookmarked.
     */
    @SerializedName("is_saved_news")
    private int bookmarked;
    @SerializedName("location_map_address")
    private String location;
    /**
     * The subtitle fields have no annotation, so they bind to keys named exactly "subtitle_1" to
     * "subtitle_5".
     */
    private String subtitle_1;
    private String subtitle_2;
    private String subtitle_3;
    private String subtitle_4;
    private String subtitle_5;
    private String story;
    @SerializedName("cat_slug")
    private String catSlug;

    @SerializedName("news_date")
    private String newsDate;
    /**
     * The server-side id from "news_id", distinct from the local id field; getServerId and
     * getServerNewsId both return it.
     */
    @SerializedName("news_id")
    private Long serverNewsId;
    @SerializedName("news_cluster")
    private String newsCluster;
    /**
     * Filled from "news_date_nepali", while newsDate comes from "news_date"; getFullDate returns
     * this field, not newsDate.
     */
    @SerializedName("news_date_nepali")
    private String fullDate;
    @SerializedName("comment_count")
    private int commentCount;

    private String reporterId;
    private String reporterName;
    private String reporterPhoto;
    private String authorDescription;

    private Long nextNewsId;
    @SerializedName("author_ids")
    private String authorsId;
    @SerializedName("author_names")
    private String authorsName;
    /**
     * Image list kept as a raw string; without an annotation it binds only to a key named
     * "jsonImageArray".
     */
    private String jsonImageArray;
    /**
     * Kept as the raw string from "is_user_oped"; getUserType returns it without any conversion.
     */
    @SerializedName("is_user_oped")
    private String isUserOped;
    /**
     * Assigns every field except imageArray, which stays null. The parameter order differs from
     * the field declaration order (catSlug comes second), so positional callers must follow this
     * signature exactly.
     */
    public TrendingNews(Long id, String catSlug, String title, String summary, String nepaliDateTime, String imageUrl, String videoUrl,String videoDuration,
                        Long categoryId, String permalink, Date createdDate, int bookmarked, String location, String subtitle_1,
                        String subtitle_2, String subtitle_3, String subtitle_4, String subtitle_5, String story,
                        String newsDate, Long serverNewsId, String newsCluster, String fullDate,
                        int commentCount, String reporterId, String reporterName,String reporterPhoto,
                        String authorDescription, Long nextNewsId, String authorsId, String authorsName, String jsonImageArray, String isUserOped) {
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
    }

    /**
     * Leaves every reference field null and both int fields 0, so a fresh instance reports
     * isBookMarked() false and a comment count of 0 until Gson or the setters fill it.
     */
    public TrendingNews() {
    }


    public List<String> getImageArray() {
        return imageArray;
    }

    public void setImageArray(List<String> imageArray) {
        this.imageArray = imageArray;
    }

    /*
     * Return unique news id
     * */
    @Override
    public Long getId() {
        return id;
    }

    /*
     * Set the unique id
     * */
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /*
     * Return news title
     * */
    @Override
    public String getTitle() {
        return title;
    }

    /*
     * Set the news title
     * */
    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getAuthor() {
        // The author is read from authorsName, the same field that setAuthorsName writes, so
        // setAuthor and setAuthorsName overwrite each other.
        return authorsName;
    }

    @Override
    public void setAuthor(String author) {
        authorsName = author;
    }

    /*
     * Return news summary
     * */
    @Override
    public String getSummary() {
        return summary;
    }

    /*
     * Set the news summary
     * */
    @Override
    public void setSummary(String summary) {
        this.summary = summary;
    }


    /*
     * return news date in nepali
     * */
    @Override
    public String getNepaliDateTime() {
        return nepaliDateTime;
    }

    /*
     * set the news date in nepali
     * */
    @Override
    public void setNepaliDateTime(String nepaliDateTime) {
        this.nepaliDateTime = nepaliDateTime;
    }

    /*
     * return Image Path
     * */
    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    /*
     * set the Image Path
     * */
    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /*
     * return Video Path
     * we have to return null if value is "0"
     * */
    @Override
    public String getVideoUrl() {
        // Only the exact string "0" is mapped to null, so "0" gives null while "" or "00" pass
        // through unchanged. The null check keeps equals from throwing when no video path was set.
        if (videoUrl != null && videoUrl.equals("0")) {
            return null;
        } else {
            return videoUrl;
        }
    }

    /*
     * set the Video Path
     * */
    @Override
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /*
     * Set created date
     * */
    @Override
    public void setCreatedDate(Date date) {
        this.createdDate = date;
    }

    /*
     * Return created date
     * */
    @Override
    public Date getCreatedDate() {
        return this.createdDate;
    }

    @Override
    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    @Override
    public String getPermalink() {
        return permalink;
    }

    /*
     * Return category id
     * */
    @Override
    public Long getCategoryId() {
        return categoryId;
    }

    /*
     * Set the category id
     * */
    @Override
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }


    @Override
    public void setBookmarked(boolean bookmark) {
        // Encodes true as 1 and false as 0, the only two values this overload can store; the int
        // overload further down stores any number as given.
        this.bookmarked = bookmark ? 1 : 0;
    }

    /*
     * check if news is bookmark or not
     * we have to return true if value is 1 and false otherwise
     * */
    @Override
    public boolean isBookMarked() {
        // Only the exact value 1 counts as bookmarked: 0 or 2 both give false, even though
        // getBookmarked would return 2 unchanged.
        return bookmarked == 1;
    }

    /*
     * set the news date
     * */
    @Override
    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    /*
     * Return news date
     * */
    @Override
    public String getNewsDate() {
        return newsDate;
    }

    /*
     * @return unique server id
     * */
    @Override
    public Long getServerId() {
        // Returns the same field as getServerNewsId; the two getters can never disagree.
        return serverNewsId;
    }

    /*
     * Return nepali date
     * */
    @Override
    public String getFullDate() {
        return fullDate;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String getSubtitle_1() {
        return subtitle_1;
    }

    @Override
    public void setSubtitle_1(String subtitle_1) {
        this.subtitle_1 = subtitle_1;
    }

    @Override
    public String getSubtitle_2() {
        return subtitle_2;
    }

    @Override
    public void setSubtitle_2(String subtitle_2) {
        this.subtitle_2 = subtitle_2;
    }

    @Override
    public String getSubtitle_3() {
        return subtitle_3;
    }

    @Override
    public void setSubtitle_3(String subtitle_3) {
        this.subtitle_3 = subtitle_3;
    }

    @Override
    public String getSubtitle_4() {
        return subtitle_4;
    }

    @Override
    public void setSubtitle_4(String subtitle_4) {
        this.subtitle_4 = subtitle_4;
    }

    @Override
    public String getSubtitle_5() {
        return subtitle_5;
    }

    @Override
    public void setSubtitle_5(String subtitle_5) {
        this.subtitle_5 = subtitle_5;
    }

    @Override
    public String getStory() {
        return story;
    }

    @Override
    public void setStory(String story) {
        this.story = story;
    }

    @Override
    public String getCatSlug() {
        return catSlug;
    }

    @Override
    public void setCatSlug(String catSlug) {
        this.catSlug = catSlug;
    }

    @Override
    public String getVideoDuration() {
        return videoDuration;
    }

    @Override
    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    @Override
    public Long getServerNewsId() {
        return serverNewsId;
    }

    @Override
    public void setServerNewsId(Long serverNewsId) {
        this.serverNewsId = serverNewsId;
    }

    @Override
    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    @Override
    public String getReporterId() {
        return reporterId;
    }

    @Override
    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    @Override
    public String getReporterName() {
        return reporterName;
    }

    @Override
    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    @Override
    public String getReporterPhoto() {
        return reporterPhoto;
    }

    @Override
    public void setReporterPhoto(String reporterPhoto) {
        this.reporterPhoto = reporterPhoto;
    }

    @Override
    public String getAuthorDescription() {
        return authorDescription;
    }

    @Override
    public void setAuthorDescription(String authorDescription) {
        this.authorDescription = authorDescription;
    }

    @Override
    public Long getNextNewsId() {
        return nextNewsId;
    }

    @Override
    public void setNextNewsId(Long nextNewsId) {
        this.nextNewsId = nextNewsId;
    }

    @Override
    public String getNewsCluster() {
        return newsCluster;
    }

    @Override
    public void setNewsCluster(String newsCluster) {
        this.newsCluster = newsCluster;
    }

    @Override
    public int getBookmarked() {
        // Returns the raw stored int, which can be a value other than 0 or 1 if the JSON or
        // setBookmarked(int) supplied one.
        return bookmarked;
    }

    @Override
    public void setBookmarked(int bookmarked) {
        // Stores the number as given with no range check; for example, setting 2 makes
        // getBookmarked return 2 while isBookMarked returns false.
        this.bookmarked = bookmarked;
    }

    @Override
    public int getCommentCount() {
        return commentCount;
    }

    @Override
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    @Override
    public void setAuthorsIds(String authorsIds) {
        // Writes the same field as setAuthorsId below, so whichever of the two runs last wins.
        this.authorsId = authorsIds;
    }

    @Override
    public String getAuthorsIds() {
        return authorsId;
    }

    @Override
    public String getUserType() {
        // The user type is the raw "is_user_oped" string; callers must interpret its value
        // themselves.
        return isUserOped;
    }

    @Override
    public void setAuthorsName(String authorsName) {
        this.authorsName = authorsName;
    }

    @Override
    public String getAuthorsName() {
        return authorsName;
    }

    @Override
    public String getImageJsonArray() {
        // Returns the same field as getJsonImageArray; the string is not derived from imageArray.
        return jsonImageArray;
    }

    @Override
    public void setImageJsonArray(String imageJsonArray) {
        this.jsonImageArray = imageJsonArray;
    }

    /**
     * An interface-free alias of getAuthorsIds over the same authorsId field.
     */
    public String getAuthorsId() {
        return authorsId;
    }

    public void setAuthorsId(String authorsId) {
        this.authorsId = authorsId;
    }

    /**
     * Returns the same string as getUserType.
     */
    public String getIsUserOped() {
        return isUserOped;
    }

    public void setIsUserOped(String isUserOped) {
        this.isUserOped = isUserOped;
    }

    public String getJsonImageArray() {
        return jsonImageArray;
    }

    public void setJsonImageArray(String jsonImageArray) {
        this.jsonImageArray = jsonImageArray;
    }

    @Override
    public String getMainCategory() {
        // Always returns an empty string, never null, regardless of categoryId or catSlug, so
        // callers cannot get a category name from this class.
        return "";
    }

    @Override
    public String getSubCategory() {
        // Like getMainCategory, always returns an empty string, independent of any stored field.
        return "";
    }
}
