/*
 * Describes a vacancy notice as parsed from JSON and as stored by VacancyDao. It has the same
 * fields as Tender plus the Nepali update date. The five-argument constructor follows the VACANCY
 * column order, and the DAO uses it when loading a row.
 */
package com.fenverio.model;

import com.google.gson.annotations.SerializedName;

/**
 * A job vacancy notice, with the Nepali date it was published.
 */
public class Vacancy implements OtherMisc {

    /**
     * Null until VacancyDao inserts the row and copies back its row id.
     */
    private Long id;
    private String title;
    private String description;
    /**
     * Filled from the JSON key "image".
     */
    @SerializedName(value = "image")
    private String imageUrl;
    /**
     * Kept as the text the JSON gives under "updated_at_nepali"; nothing here parses it into a
     * date.
     */
    @SerializedName(value = "updated_at_nepali")
    private String updatedAtNepali;

    public Vacancy(Long id, String title, String description, String imageUrl, String updatedAtNepali) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.updatedAtNepali = updatedAtNepali;
    }

    public Vacancy() {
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

    public String getUpdatedAtNepali() {
        return updatedAtNepali;
    }

    public void setUpdatedAtNepali(String updatedAtNepali) {
        this.updatedAtNepali = updatedAtNepali;
    }

}
