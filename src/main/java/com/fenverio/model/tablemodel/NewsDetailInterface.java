/*
 * Declares the accessors a detailed news item offers on top of News and Categorizable: bookmark
 * flag, comment count, reporter and author fields, five subtitles, story text, video duration and
 * server ids.
 */
package com.fenverio.model.tablemodel;

import com.fenverio.model.Categorizable;

public interface NewsDetailInterface extends News, Categorizable {

    // Setters
    @Override
    void setBookmarked(int aBookmarked);

    void setFullDate(String aFullDate);

    void setServerNewsId(Long aNewsId);

    void setCommentCount(int aCommentCount);

    void setNewsCluster(String aCateSlugs);

    /**
     * NewsDetailDao persists the image array through getJsonImageArray and setJsonImageArray, a
     * differently named pair from this one.
     */
    void setImageJsonArray(String aPhotoArray);

    void setAuthorsName(String aAuthorsName);

    /**
     * NewsDetailDao stores author ids through getAuthorsId, not through this
     * getAuthorsIds/setAuthorsIds pair.
     */
    void setAuthorsIds(String aAuthorsIds);

    void setNextNewsId(Long aNextNewsid);

    void setReporterName(String aReporterName);

    void setReporterPhoto(String aReporterPhoto);

    void setAuthorDescription(String aAuthorDescription);

    void setReporterId(String aReporterId);

    void setLocation(String aLocation);

    void setSubtitle_1(String aSubtitle1);

    void setSubtitle_2(String aSubtitle2);

    void setSubtitle_3(String aSubtitle3);

    void setSubtitle_4(String aSubtitle4);

    void setSubtitle_5(String aSubtitle5);

    void setStory(String aStory);

    void setVideoDuration(String aVideoDuration);

    // Getters
    int getBookmarked();

    String getLocation();

    String getAuthorDescription();

    Long getServerNewsId();

    String getNewsCluster();

    String getImageJsonArray();

    String getAuthorsName();

    // Newsdetail with author ids info
    String getAuthorsIds();

    Long getNextNewsId();

    String getReporterName();

    String getReporterPhoto();

    String getReporterId();

    int getCommentCount();

    String getSubtitle_1();

    String getSubtitle_2();

    String getSubtitle_3();

    String getSubtitle_4();

    String getSubtitle_5();

    String getStory();

    String getVideoDuration();

    /**
     * NEWS_DETAIL has no column for this value, so NewsDetailDao neither stores nor restores it.
     */
    String getUserType();
}
