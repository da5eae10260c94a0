/*
 * Wraps an ad view so that it can sit in a list of News rows beside real stories. It carries no
 * story data: every story getter returns null, isBookMarked is always false, and the two category
 * getters return empty strings. Every setter discards its argument. Code that draws a row can tell
 * this one apart only by its type or by asking for the ad view.
 */
package com.fenverio.model;

import com.fenverio.model.tablemodel.News;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.Date;

/**
 * A row of a news list that holds an ad view in place of a story: it has no story's values, and
 * bookmarking does not apply to it.
 */
public class PublisherAdsCategory implements News {

    /**
     * Set once at construction and only handed back by the getter; the class never changes or
     * replaces it.
     */
    private final PublisherAdView publisherAdView;

    public PublisherAdsCategory(PublisherAdView publisherAdView) {
        this.publisherAdView = publisherAdView;
    }

    public PublisherAdView getPublisherAdView() {
        return publisherAdView;
    }

    /**
     * Like getServerId, this returns null, so any code that keys list rows by id gets no key for
     * an ad row.
     */
    @Override
    public Long getId() {
        return null;
    }

    @Override
    public void setId(Long id) {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public String getAuthor() {
        return null;
    }

    @Override
    public void setAuthor(String author) {
    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public void setSummary(String summary) {
    }

    @Override
    public String getNepaliDateTime() {
        return null;
    }

    @Override
    public void setNepaliDateTime(String nepaliDateTime) {
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public void setImageUrl(String imageUrl) {
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public void setVideoUrl(String videoUrl) {
    }

    @Override
    public Date getCreatedDate() {
        return null;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
    }

    @Override
    public String getPermalink() {
        return null;
    }

    @Override
    public void setPermalink(String permalink) {
    }

    @Override
    public Long getCategoryId() {
        return null;
    }

    @Override
    public void setCategoryId(Long categoryId) {
    }

    /**
     * Always false, and both setBookmarked overloads ignore their input, so toggling a bookmark on
     * this row changes nothing.
     */
    @Override
    public boolean isBookMarked() {
        return false;
    }

    @Override
    public void setBookmarked(boolean bookmarked) {
    }

    @Override
    public void setBookmarked(int bookmarked) {
    }

    @Override
    public String getNewsDate() {
        return null;
    }

    @Override
    public void setNewsDate(String newsDate) {
    }

    @Override
    public Long getServerId() {
        return null;
    }

    @Override
    public String getFullDate() {
        return null;
    }

    @Override
    public String getCatSlug() {
        return null;
    }

    @Override
    public void setCatSlug(String catSlug) {
    }

    /**
     * These two return "" where the other string getters return null, so callers that compare or
     * join category names get an empty value instead of a NullPointerException.
     */
    @Override
    public String getMainCategory() {
        return "";
    }

    @Override
    public String getSubCategory() {
        return "";
    }

}
