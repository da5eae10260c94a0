/*
 * Opens a news-detail pager whose first article comes from the home news-detail request and whose
 * next article is fetched by the current article's reporter id, server news id and the inherited
 * year.
 */
package com.fenverio;

import com.fenverio.apiservice.Api;
import com.fenverio.apiservice.NewsDetailService;
import com.fenverio.model.tablemodel.NewsDetailInterface;

public class AuthorNextNewsActivityHorizontal extends NewsDetailActivityHorizontal {
    @Override
    public void makeInitialRequest(String url) {
        NewsDetailService.getHomeNewsDetail(url, year);
    }

    @Override
    public void getNextNews(NewsDetailInterface newsLocal) {
        NewsDetailService.getNextNewsDetail(Api.getService().getNextNewsDetailByAuthor(newsLocal.getReporterId(), String.valueOf(newsLocal.getServerNewsId()), year));
    }
}
