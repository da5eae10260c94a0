/*
 * Callback that EndlessRecyclerView calls when scrolling nears the list's end.
 */
package com.fenverio.endlessrecycler;

public interface EndlessRecyclerListener {
    void onBottomReached();
}
