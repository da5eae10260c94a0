/*
 * Row of the CATEGORY table handled by CategoryDao, also read from JSON under main_category,
 * permalink and sub_category; id is the local key, set on insert. As a Categorizable, it can be
 * used wherever list rows of that type are expected.
 */
package com.fenverio.model;

import com.google.gson.annotations.SerializedName;

/**
 * A category a stored list belongs to: a main category and the sub category (or section) under it.
 */
public class Category implements Categorizable {

    private Long id;
    @SerializedName(value = "main_category")
    private String mainCategory;
    /**
     * The JSON key is the lower-case permalink, while the field and column use permaLink and
     * PERMA_LINK.
     */
    @SerializedName(value = "permalink")
    private String permaLink;
    @SerializedName(value = "sub_category")
    private String subCategory;

    /**
     * Argument order matches the table columns that CategoryDao.readEntity passes in.
     */
    public Category(Long id, String mainCategory, String permaLink, String subCategory) {
        this.id = id;
        this.mainCategory = mainCategory;
        this.permaLink = permaLink;
        this.subCategory = subCategory;
    }

    public Category() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(String mainCategory) {
        this.mainCategory = mainCategory;
    }

    public String getPermaLink() {
        return permaLink;
    }

    public void setPermaLink(String permaLink) {
        this.permaLink = permaLink;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

}
