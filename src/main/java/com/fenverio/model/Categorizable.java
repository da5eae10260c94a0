package com.fenverio.model;

/**
 * A row of a news list, with the category it is filed under.
 */
public interface Categorizable {

    String getMainCategory();

    String getSubCategory();
}
