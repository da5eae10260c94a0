/*
 * Generic list item tap callback that passes the tapped item's position.
 */
package com.fenverio.listener;

public interface RecyclerViewItemClickListener {
    void setOnItemClick(int position);
}
