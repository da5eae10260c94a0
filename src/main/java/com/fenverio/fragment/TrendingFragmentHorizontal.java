/*
 * Supplies the horizontal detail view with trending news, looked up in the trending model by
 * server news id.
 */
package com.fenverio.fragment;

import com.fenverio.databasemodel.TrendingModel;
import com.fenverio.model.tablemodel.NewsDetailInterface;

public class TrendingFragmentHorizontal extends AbstractNewsDetailHorizontalFragment{


    @Override
    public NewsDetailInterface getNewsDetail(Long newsId) {
        return TrendingModel.getInstance().getNewsDetailServerId(newsId);

    }
}
