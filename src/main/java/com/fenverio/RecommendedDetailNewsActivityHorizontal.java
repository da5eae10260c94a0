/*
 * Specialises the horizontal, database-backed detail screen for recommended news. The article list
 * comes from RecommendModel for a given cycle, the header shows the recommended title, and the
 * pager adapter builds each page as a RecommendedFragmentHorizontal.
 */
package com.fenverio;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenverio.databasemodel.RecommendModel;
import com.fenverio.fragment.AbstractNewsDetailHorizontalFragment;
import com.fenverio.fragment.RecommendedFragmentHorizontal;

import java.util.List;

public class RecommendedDetailNewsActivityHorizontal extends NextNewsFromDbDetailActivityHorizontal{
    @Override
    public List<Object> getNewsList(String cycle) {
        return RecommendModel.getInstance().getNewsListCycle(cycle);
    }

    @Override
    public NewsDetailHorizontalAdapter getAdapter(FragmentManager fragmentManager, List<Long> newsDetail, int languageMode) {
        return new RecommendedHorizontalAdapter(fragmentManager, newsDetail, languageMode);
    }

    @Override
    public String getHeaderTitle() {
        return getString(R.string.recommended);
    }

    private static class RecommendedHorizontalAdapter extends NewsDetailHorizontalAdapter{
        public RecommendedHorizontalAdapter(FragmentManager fm, List<Long> newsDetailIds, int languageMode) {
            super(fm, newsDetailIds, languageMode);
        }

        @Override
        public Fragment getItemInternal(int position) {
            // Each page gets the id at its position and the adapter's view type, with a new
            // RecommendedFragmentHorizontal as the fragment to fill.
            return AbstractNewsDetailHorizontalFragment.createInstance(newsDetails.get(position), viewType, new RecommendedFragmentHorizontal());
        }
    }


}
