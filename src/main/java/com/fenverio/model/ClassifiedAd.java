/*
 * Holds one classified ad in two roles: as Gson reads it from the server, and as a row of the
 * CLASSIFIED_AD table that ClassifiedAdDao writes and reads. The two snake_case keys are mapped by
 * @SerializedName, and the other fields take JSON keys equal to their names.
 */
package com.fenverio.model;

import com.google.gson.annotations.SerializedName;

/**
 * A classified advertisement of the utilities page.
 */
public class ClassifiedAd {

    /**
     * Table key. LOCAL_ID is INTEGER PRIMARY KEY, so an ad inserted with null here gets SQLite's
     * new row id written back by ClassifiedAdDao.updateKeyAfterInsert.
     */
    private Long localId;
    private String title;
    private String teaser;
    private String phone;
    @SerializedName(value = "category_title")
    private String categoryTitle;
    @SerializedName(value = "create_date_nepali")
    private String createDateNepali;

    /**
     * Argument order matches the column order ClassifiedAdDao.readEntity passes, so reordering
     * these parameters would swap the fields read from the database.
     */
    public ClassifiedAd(Long localId, String title, String teaser, String phone, String categoryTitle, String createDateNepali) {
        this.localId = localId;
        this.title = title;
        this.teaser = teaser;
        this.phone = phone;
        this.categoryTitle = categoryTitle;
        this.createDateNepali = createDateNepali;
    }

    public ClassifiedAd() {
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeaser() {
        return teaser;
    }

    public void setTeaser(String teaser) {
        this.teaser = teaser;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getCreateDateNepali() {
        return createDateNepali;
    }

    public void setCreateDateNepali(String createDateNepali) {
        this.createDateNepali = createDateNepali;
    }

}
