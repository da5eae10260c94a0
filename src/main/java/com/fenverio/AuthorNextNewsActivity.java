/*
 * A NewsDetailActivity variant that loads the first article by permalink and year, then fetches
 * each following article by the same reporter.
 */
package com.fenverio;

import com.fenverio.apiservice.Api;
import com.fenverio.apiservice.NewsDetailService;
import com.fenverio.model.tablemodel.NewsDetailInterface;

public class AuthorNextNewsActivity extends NewsDetailActivity {
    @Override
    public void makeInitialRequest(String permalink) {
        NewsDetailService.getHomeNewsDetail(permalink, year);
    }

    @Override
    public void makeNextNewsRequest(NewsDetailInterface newsDetail) {
        // The next article is requested using the current news's reporter id, its server id as a
        // string and the year; the call is passed to NewsDetailService.getNextNewsDetail.
        NewsDetailService.getNextNewsDetail(Api.getService()
                .getNextNewsDetailByAuthor(newsDetail.getReporterId(), String.valueOf(newsDetail.getServerNewsId()), year));
    }

}
