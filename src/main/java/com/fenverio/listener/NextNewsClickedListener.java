/*
 * Notified when the user asks to move to the next news item.
 */
package com.fenverio.listener;

public interface NextNewsClickedListener {
    void onNextNewsClicked();
}
