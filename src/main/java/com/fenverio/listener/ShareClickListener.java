/*
 * Notified with the position of the item whose share control was tapped.
 */
package com.fenverio.listener;

public interface ShareClickListener {
    void onShareClick(int position);
}
