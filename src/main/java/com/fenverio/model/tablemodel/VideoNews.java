/*
 * A plain data holder for one video news item, filled either by Gson from a JSON response (keys
 * come from the @SerializedName annotations, or from the field name where there is none) or by the
 * long constructor with values already stored elsewhere. Callers read it through
 * NewsDetailInterface and Categorizable, so most accessors are interface overrides. Some stored
 * values can be reached under two method names, so a change to one field shows through both pairs.
 * The bookmark flag is kept as an int but read as a boolean, which ties its setters and getters
 * together.
 */
package com.fenverio.model.tablemodel;

import com.google.gson.annotations.SerializedName;
import com.fenverio.model.Author;
import com.fenverio.model.Categorizable;

import java.util.Date;
import java.util.List;

/**
 * Holds no logic beyond accessors. The only derived results are the boolean bookmark view and the
 * two category methods, which ignore the stored category fields.
 */
public class VideoNews implements NewsDetailInterface,Categorizable {

    /**
     * Local id, distinct from serverNewsId. With no annotation, Gson fills it from a JSON key
     * named "id".
     */
    private  Long id;

    private String title;
    private String summary;
    /**
     * Despite the field name, this holds the "pub_date" value, while fullDate holds
     * "news_date_nepali".
     */
    @SerializedName("pub_date")
    private String nepaliDateTime;
    @SerializedName("thumb_path")
    private String imageUrl;
    @SerializedName("video_path")
    private String videoUrl;
    @SerializedName("video_duration")
    private String videoDuration;
    private Long categoryId;
    private String permalink;
    private Date createdDate;
    /**
     * Stored as an int so JSON 0/1 maps directly. Only the value 1 counts as bookmarked in
     * isBookMarked.
     */
    @SerializedName("is_saved_news")
    private int bookmarked;

    @SerializedName( "location_map_address")
    private String location;

    private String subtitle_1;
    private String subtitle_2;
    private String subtitle_3;
    private String subtitle_4;
    private String subtitle_5;

    private String story;
    @SerializedName("news_date") private String newsDate;
    @SerializedName("news_id") //server id
            private  Long serverNewsId;
    @SerializedName("news_cluster")
    private String newsCluster;
    @SerializedName("news_date_nepali")
    private String fullDate;
    @SerializedName("comment_count")
    private int commentCount;

    private  String reporterId;
    private  String reporterName;
    private  String reporterPhoto;
    private  String authorDescription;
    private  Long nextNewsId;

    @SerializedName("cat_slug")
    private String catSlug;

    /**
     * Author ids and names arrive as single strings, not lists. getAuthor, getAuthorsName and
     * setAuthor all work on authorsName.
     */
    @SerializedName("author_ids")private String authorsId;
    @SerializedName("author_names")
    private String authorsName;

    /**
     * Not set by either constructor and has no setter. Being package-private with no annotation,
     * it is filled only by Gson from a matching "authors" key or by code in this package, and
     * otherwise stays null.
     */
    List<Author> authors;

    /**
     * The parsed list from "image_array" and the string jsonImageArray below are kept separately.
     * Nothing in this class converts one into the other, so setting one leaves the other
     * unchanged.
     */
    @SerializedName("image_array")
    List<String> imageArray;
    private String jsonImageArray;

    public List<String> getImageArray() {
        return imageArray;
    }

    public void setImageArray(List<String> imageArray) {
        this.imageArray = imageArray;
    }

    @SerializedName("is_user_oped")
    private String isUserOped;


    /**
     * Arguments are assigned field by field in declaration order. Many neighbouring parameters are
     * Strings, so swapping two still compiles and silently stores values in the wrong fields.
     * imageArray and authors are not parameters and stay null.
     */
    public VideoNews(Long id, String catSlug, String title, String summary, String nepaliDateTime, String imageUrl,
                     String videoUrl, String videoDuration, Long categoryId,
                     String permalink, Date createdDate, int bookmarked,
                     String location, String subtitle_1, String subtitle_2, String subtitle_3,
                     String subtitle_4, String subtitle_5, String story, String newsDate, Long serverNewsId,
                     String newsCluster,String fullDate, int commentCount, String reporterId, String reporterName,
                     String reporterPhoto, String authorDescription, Long nextNewsId,
                     String authorsId, String authorsName,String jsonImageArray, String isUserOped) {

        this.id = id;
        this.catSlug= catSlug;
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
     * Yields an instance with null references and zero ints, which Gson and the setters then fill
     * in.
     */
    public VideoNews() {

    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same field as getAuthorsName, so an author set here is what getAuthorsName returns.
     */
    @Override
    public String getAuthor() {
        return authorsName;
    }

    @Override
    public void setAuthor(String author) {
        this.authorsName = author;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String getNepaliDateTime() {
        return nepaliDateTime;
    }

    @Override
    public void setNepaliDateTime(String nepaliDateTime) {
        this.nepaliDateTime = nepaliDateTime;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public String getPermalink() {
        return permalink;
    }

    @Override
    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    @Override
    public Long getCategoryId() {
        return categoryId;
    }

    @Override
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Maps true to 1 and false to 0, so a later isBookMarked returns the same boolean.
     */
    @Override
    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked ? 1 : 0;
    }

    /**
     * Tests for exactly 1. Example: after setBookmarked(2), getBookmarked returns 2 but this
     * returns false.
     */
    @Override
    public boolean isBookMarked() {
        return bookmarked == 1;
    }

    @Override
    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    @Override
    public String getNewsDate() {
        return newsDate;
    }

    /**
     * Returns the same serverNewsId as getServerNewsId. The two names exist for the interface, and
     * no separate field lies behind this one.
     */
    @Override
    public Long getServerId() {
        return   serverNewsId;

    }

    /**
     * Returns the value read from the "news_date_nepali" key, not nepaliDateTime.
     */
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
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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
        return bookmarked;
    }

    /**
     * Stores any int unchanged. Only 1 is later seen as bookmarked by isBookMarked.
     */
    @Override
    public void setBookmarked(int bookmarked) {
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

    /**
     * May return null, because authors is never assigned in this class.
     */
    public List<Author> getAuthors() {
        return authors;
    }

    /**
     * setAuthorsIds/getAuthorsIds and setAuthorsId/getAuthorsId below read and write the same
     * authorsId field.
     */
    @Override
    public void setAuthorsIds(String authorsId) {
        this.authorsId = authorsId;
    }

    @Override
    public String getAuthorsIds() {
        return authorsId;
    }

    /**
     * Returns the raw isUserOped string from "is_user_oped", the same value getIsUserOped gives.
     * It is not mapped to any type value here.
     */
    @Override
    public String getUserType() {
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

    /**
     * Shares jsonImageArray with getJsonImageArray/setJsonImageArray below. This String is not the
     * parsed imageArray list.
     */
    @Override
    public String getImageJsonArray() {
        return jsonImageArray;
    }

    @Override
    public void setImageJsonArray(String imageJsonArray) {
        this.jsonImageArray = imageJsonArray;
    }

    /**
     * Second accessor pair for authorsId, interchangeable with getAuthorsIds/setAuthorsIds.
     */
    public String getAuthorsId() {
        return authorsId;
    }

    public void setAuthorsId(String authorsId) {
        this.authorsId = authorsId;
    }

    public String getIsUserOped() {
        return isUserOped;
    }

    public void setIsUserOped(String isUserOped) {
        this.isUserOped = isUserOped;
    }

    /**
     * Same field as getImageJsonArray. With no annotation, Gson fills it only from a
     * "jsonImageArray" key, not from "image_array".
     */
    public String getJsonImageArray() {
        return jsonImageArray;
    }

    public void setJsonImageArray(String jsonImageArray) {
        this.jsonImageArray = jsonImageArray;
    }

    /**
     * Always returns an empty string, whatever catSlug or categoryId hold, so Categorizable
     * callers get no main category text from a video item.
     */
    @Override
    public String getMainCategory() {
        return "";
    }

    /**
     * Always returns an empty string, matching getMainCategory, so no sub-category is reported for
     * this type.
     */
    @Override
    public String getSubCategory() {
        return "";
    }
}
