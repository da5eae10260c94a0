/*
 * Supplies the next-article request for the horizontal news detail screen, asking the API for the
 * item that follows the current one by its server id and the inherited year.
 */
package com.fenverio;

import com.fenverio.apiservice.Api;
import com.fenverio.apiservice.NewsDetailService;
import com.fenverio.model.tablemodel.NewsDetailInterface;

public class NormalNewsDetailActivityHorizontal extends NewsDetailActivityHorizontal {

    @Override
    public void getNextNews(NewsDetailInterface news) {

        NewsDetailService.getNextNewsDetail(Api.getService().getNextNewsDetail(String.valueOf(news.getServerId()), year));
    }
}
