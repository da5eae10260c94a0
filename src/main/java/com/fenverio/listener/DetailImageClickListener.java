/*
 * Reports a detail image tap by position, optionally with its caption.
 */
package com.fenverio.listener;

public interface DetailImageClickListener {
    void onDetailImageClickListener(int position);
    void onDetailImageClickListener(int position, String caption);
}
