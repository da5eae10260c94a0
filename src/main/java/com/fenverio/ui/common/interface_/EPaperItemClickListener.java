package com.fenverio.ui.common.interface_;

import com.fenverio.data.model.News;

/**
 * Tap on a story of the e-paper.
 */
public interface EPaperItemClickListener {
    void onNewsClick(News news);
}
