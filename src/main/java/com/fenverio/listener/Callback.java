/*
 * Receives long-press, delete and click events for a list position.
 */
package com.fenverio.listener;

public interface Callback {
    void onItemLongPress(int position);

    void onItemDelete(int position);

    void onItemClick(int position);

}
