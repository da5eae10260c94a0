/*
 * Single-method callback that hands the handler a search query string.
 */
package com.fenverio.ui.common.interface_;

public interface SearchItemClickListener {
    void onSearchItemClick(String query);
}
