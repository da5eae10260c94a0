/*
 * Receives a tapped video item and supplies the id of the current video news.
 */
package com.fenverio.listener;

import com.fenverio.model.tablemodel.NewsDetailInterface;

public interface VideoItemClickListener {
    void onVideoItemClicked(NewsDetailInterface newsDetailInterface);

    Long getVideoNewsId();
}
