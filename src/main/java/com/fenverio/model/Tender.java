/*
 * Describes a tender notice as received from JSON, where the key "image" fills imageUrl, and as
 * stored by TenderDao. The four-argument constructor takes the same field order as the TENDER
 * columns, and the DAO uses it when loading a row.
 */
package com.fenverio.model;

import com.google.gson.annotations.SerializedName;

/**
 * A tender notice; its picture is the notice itself.
 */
public class Tender implements OtherMisc {

    /**
     * Null until TenderDao inserts the row and copies back its row id.
     */
    private Long id;
    private String title;
    private String description;
    /**
     * Filled from the JSON key "image" rather than "imageUrl".
     */
    @SerializedName(value = "image")
    private String imageUrl;

    public Tender(Long id, String title, String description, String imageUrl) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public Tender() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
