/*
 * Supplies the next-article request for the vertical detail screen, asking the API for the item
 * after this one by server id and year.
 */
package com.fenverio;

import com.fenverio.apiservice.Api;
import com.fenverio.apiservice.NewsDetailService;
import com.fenverio.model.tablemodel.NewsDetailInterface;

public class NormalNextNewsDetailActivity extends NewsDetailActivity {

    @Override
    public void makeNextNewsRequest(NewsDetailInterface news){
        NewsDetailService.getNextNewsDetail(Api.getService().getNextNewsDetail(String.valueOf(news.getServerId()), year));
    }
}
