/*
 * Holds one category menu entry, which KantipurMenuDao stores in the KANTIPUR_MENU table.
 */
package com.fenverio.model;


/**
 * An entry of the category menu.
 */
public class KantipurMenu {

    /**
     * Row key in the _id column; it is null before insert, when KantipurMenuDao writes SQLite's
     * new row id into it.
     */
    private Long id;
    private String name;
    private String slug;

    public KantipurMenu(Long id, String name, String slug) {
        this.id = id;
        this.name = name;
        this.slug = slug;
    }

    public KantipurMenu() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

}
