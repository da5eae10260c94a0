/*
 * Specialises the database-backed detail screen for recommended news, taking its list from
 * RecommendModel by cycle and showing the recommended header.
 */
package com.fenverio;

import com.fenverio.databasemodel.RecommendModel;

import java.util.List;

public class RecommendedNewsDetailActivity extends NextNewsFromDbDetailActivity {

    @Override
    public String getHeaderTitle() {
        return getString(R.string.recommended);
    }

    @Override
    public List<Object> getNewsList(String cycle) {
        return RecommendModel.getInstance().getNewsListCycle(cycle);
    }
}
