package com.fenverio.ui.common.interface_;

import com.fenverio.data.model.News;

/**
 * Callbacks for actions on a news row. Open and comment also pass the row position.
 */
public interface NewsItemClickListener {
    void onNewsOpen(int position, String newsUrl, String title);

    void onNewsComment(int position, String newsUrl, String title);

    void onNewsBookmark(News news);

    void onNewsCategory(String category);

    void onNewsShare(String subTitle);

    void onNewsDetail(News news);

    void onNewsSave(String title, String message, String image);

}
