/*
 * A single news article's data, filled either by Gson from a JSON payload (keys given by the
 * @SerializedName annotations) or by the all-arguments constructor, then read through the
 * NewsDetailInterface and Categorizable accessors. Several fields are reachable through two
 * accessor pairs that share one backing field: authorsId, authorsName, jsonImageArray and
 * isUserOped. Bookmark state is kept as an int and turned into a boolean on read. getVideoUrl is
 * the only getter that changes its value, mapping the text "0" to null.
 */
package com.fenverio.model.tablemodel;

import com.google.gson.annotations.SerializedName;
import com.fenverio.model.Author;
import com.fenverio.model.Categorizable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RecommendedNews implements NewsDetailInterface, Categorizable, Serializable{
    /**
     * Java serialization compares this value on read, so changing it makes previously serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 7811523758128196465L;
    private Long id;
    @SerializedName(value = "cat_slug")
    private String catSlug;
    private String title;
    private String summary;
    /**
     * Kept as the raw text from "pub_date"; nothing in this class parses it into a date.
     */
    @SerializedName(value = "pub_date")
    private String nepaliDateTime;
    @SerializedName(value = "thumb_path")
    private String imageUrl;
    /**
     * May hold the text "0", which getVideoUrl reports as null; the field itself keeps whatever
     * was stored.
     */
    @SerializedName(value = "video_path")
    private String videoUrl;
    @SerializedName(value = "video_duration")
    private String videoDuration;
    private Long categoryId;
    private String permalink;
    private Date createdDate;
    /**
     * Read from "is_saved_news" as a number; only the value 1 counts as bookmarked in
     * isBookMarked.
     */
    @SerializedName(value = "is_saved_news")
    private int bookmarked;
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
    /**
     * Separate from id: getServerId and getServerNewsId both return this value, while getId
     * returns the id field.
     */
    @SerializedName(value = "news_id")
    private Long serverNewsId;
    @SerializedName(value = "news_cluster")
    private String newsCluster;
    @SerializedName(value = "news_date_nep")
    private String fullDate;
    @SerializedName(value = "comment_count")
    private int commentCount;
    private String reporterId;
    private String reporterName;
    private String reporterPhoto;
    private String authorDescription;
    private Long nextNewsId;
    @SerializedName(value = "author_ids")
    private String authorsId;
    @SerializedName(value = "author_names")
    private String authorsName;
    private String jsonImageArray;
    @SerializedName(value = "is_user_oped")
    private String isUserOped;
    /**
     * Neither this list nor authors is taken by the constructor, and authors has no setter here,
     * so both stay null unless Gson fills them from "image_array" and "authors" or same-package
     * code assigns them. The list is independent of the jsonImageArray string; no conversion links
     * the two.
     */
    @SerializedName(value = "image_array")
    List<String> imageArray;
    List<Author> authors;

    /**
     * Assigns every field except imageArray and authors, which remain null. Callers must pass all
     * 33 values in this exact order; bookmarked is the raw int, so pass 1 for bookmarked.
     */
    public RecommendedNews(Long id, String catSlug, String title, String summary, String nepaliDateTime, String imageUrl, String videoUrl, String videoDuration, Long categoryId, String permalink, Date createdDate, int bookmarked, String location, String subtitle_1, String subtitle_2, String subtitle_3, String subtitle_4, String subtitle_5, String story, String newsDate, Long serverNewsId, String newsCluster, String fullDate, int commentCount, String reporterId, String reporterName, String reporterPhoto, String authorDescription, Long nextNewsId, String authorsId, String authorsName, String jsonImageArray, String isUserOped) {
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
     * Leaves every field at its default: references null and the ints 0, so a fresh instance reads
     * as not bookmarked with zero comments.
     */
    public RecommendedNews() {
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
     * Returns the same authorsName field as getAuthorsName, and setAuthor overwrites it, so the
     * two pairs cannot hold different names.
     */
    @Override
    public String getAuthor() {
        return authorsName;
    }

    @Override
    public void setAuthor(String authorsName) {
        this.authorsName = authorsName;
    }

    public List<String> getImageArray() {
        return imageArray;
    }

    public void setImageArray(List<String> imageArray) {
        this.imageArray = imageArray;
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
    public String getVideoUrl() {
        // A stored "0" reads as no video: "0" returns null, while any other value, including an
        // empty string, is returned unchanged.
        if (videoUrl != null && videoUrl.equals("0")) {
            return null;
        }
        return this.videoUrl;
    }

    @Override
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    @Override
    public String getPermalink() {
        return permalink;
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
     * Stores 1 for true and 0 for false, the only values isBookMarked interprets correctly.
     */
    @Override
    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked ? 1 : 0 ;
    }

    @Override
    public boolean isBookMarked() {
        // Only exactly 1 is true; a value such as 2 from the JSON or from setBookmarked(int) reads
        // as not bookmarked.
        return bookmarked == 1 ? true : false;
    }

    @Override
    public String getMainCategory() {
        // Returns an empty string no matter what catSlug or categoryId hold; getSubCategory below
        // does the same.
        return "";
    }

    @Override
    public String getSubCategory() {
        return "";
    }

    @Override
    public void setNewsDate(String newsDate){
        this.newsDate = newsDate;
    }

    @Override
    public String getNewsDate() {
        return newsDate;
    }

    /**
     * Returns the same field as getServerNewsId.
     */
    @Override
    public Long getServerId(){
        return this.serverNewsId;
    }

    /**
     * Holds the "news_date_nep" value, distinct from newsDate, which comes from "news_date".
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
     * Stores any int unchanged, unlike the boolean overload, which only writes 0 or 1.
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
     * Returns the stored list itself, which is null unless it was populated from JSON.
     */
    public List<Author> getAuthors() {
        return authors;
    }

    /**
     * Writes the same field as setAuthorsId, so the last call through either setter wins.
     */
    @Override
    public void setAuthorsIds(String authorsId) {
        this.authorsId = authorsId;
    }

    @Override
    public String getAuthorsIds() {
        return this.authorsId;
    }

    /**
     * Returns the raw "is_user_oped" string, the same value as getIsUserOped, with no mapping to a
     * type.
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
        return this.authorsName;
    }

    /**
     * Returns the same string as getJsonImageArray; setImageJsonArray and setJsonImageArray both
     * overwrite it.
     */
    @Override
    public String getImageJsonArray() {
        return jsonImageArray;
    }

    @Override
    public void setImageJsonArray(String jsonImageArray) {
        this.jsonImageArray = jsonImageArray;
    }

    public String getAuthorsId() {
        return authorsId;
    }

    /**
     * Same field as setAuthorsIds; either setter changes what getAuthorsIds and getAuthorsId both
     * return.
     */
    public void setAuthorsId(String authorsId) {
        this.authorsId = authorsId;
    }

    public String getIsUserOped() {
        return isUserOped;
    }

    /**
     * Changes the value that getUserType returns too, since both read isUserOped.
     */
    public void setIsUserOped(String isUserOped) {
        this.isUserOped = isUserOped;
    }

    public String getJsonImageArray() {
        return jsonImageArray;
    }

    /**
     * Sets the string form only; the imageArray list is left untouched.
     */
    public void setJsonImageArray(String jsonImageArray) {
        this.jsonImageArray = jsonImageArray;
    }
}
