/*
 * Feeds the horizontal recommended-news detail pager by looking up each detail record by server id
 * in the RecommendModel singleton.
 */
package com.fenverio.fragment;

import com.fenverio.databasemodel.RecommendModel;
import com.fenverio.model.tablemodel.NewsDetailInterface;

public class RecommendedFragmentHorizontal extends AbstractNewsDetailHorizontalFragment {

    @Override
    public NewsDetailInterface getNewsDetail(Long serverNewsId) {
        return RecommendModel.getInstance().getNewsDetailServerId(serverNewsId);
    }

}
