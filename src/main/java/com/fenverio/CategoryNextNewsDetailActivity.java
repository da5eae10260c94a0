/*
 * News detail screen that requests each next article by server id, category slug and year. It
 * titles the header bichar_bibidha for itemViewType 1 and leaves it empty otherwise.
 */
package com.fenverio;

import com.fenverio.apiservice.Api;
import com.fenverio.apiservice.NewsDetailService;
import com.fenverio.model.tablemodel.NewsDetailInterface;

public class CategoryNextNewsDetailActivity extends NewsDetailActivity {

    @Override
    public void makeNextNewsRequest(NewsDetailInterface newsLocal) {
        NewsDetailService.getNextNewsDetail(Api.getService().getNextNewsDetailByCategory(String.valueOf(newsLocal.getServerId()),newsLocal.getCatSlug(),year));
    }

    @Override
    public String getHeaderTitle() {
        return itemViewType==1?getString(R.string.bichar_bibidha):"";
    }
}
