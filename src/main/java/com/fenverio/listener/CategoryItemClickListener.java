/*
 * Notified with the position of a tapped category list item.
 */
package com.fenverio.listener;

public interface CategoryItemClickListener {
    void setOnCategoryItemClicked(int position);
}
