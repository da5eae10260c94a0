/*
 * Feeds the horizontal news detail pager by looking up each detail record by server id in the
 * NewsDetailModel singleton.
 */
package com.fenverio.fragment;

import com.fenverio.databasemodel.NewsDetailModel;
import com.fenverio.model.tablemodel.NewsDetailInterface;

public class NewsDetailHorizontalFragment extends AbstractNewsDetailHorizontalFragment {

    @Override
    public NewsDetailInterface getNewsDetail(Long serverNewsId) {
        return NewsDetailModel.getInstance().getNewsDetailServerId(serverNewsId);
    }

}
