/*
 * Fills the database-backed paged detail screen with trending news. getNewsList reads the list for
 * the permalink from TrendingModel, the header shows the trending title, and each page is a
 * TrendingFragmentHorizontal built for the entry at its position.
 */
package com.fenverio;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenverio.databasemodel.TrendingModel;
import com.fenverio.fragment.AbstractNewsDetailHorizontalFragment;
import com.fenverio.fragment.TrendingFragmentHorizontal;

import java.util.List;

public class NextNewsFromTrendingDetailActivityHorizontal extends NextNewsFromDbDetailActivityHorizontal {


    @Override
    public List<Object> getNewsList(String permaLink) {
        // The result goes straight to updateList, which adds no pages when it is null or empty or
        // when its first entry is not an article.
        return TrendingModel.getInstance().getNewsListCycle(permaLink);
    }

    @Override
    public NewsDetailHorizontalAdapter getAdapter(FragmentManager fragmentManager, List<Long> newsId, int viewType) {
        return new TrendingHorizontalFragmentStateAdaper(fragmentManager, newsId, viewType);
    }

    @Override
    public String getHeaderTitle() {
        return getString(R.string.trending);
    }

    static class TrendingHorizontalFragmentStateAdaper extends NewsDetailHorizontalAdapter {

        public TrendingHorizontalFragmentStateAdaper(FragmentManager fm, List<Long> newIds, int viewType) {
            super(fm, newIds, viewType);
        }


        @Override
        public Fragment getItemInternal(int position) {
            // A new TrendingFragmentHorizontal is handed to createInstance along with the entry at
            // position and the view type.
            return AbstractNewsDetailHorizontalFragment.createInstance(newsDetails.get(position), viewType, new TrendingFragmentHorizontal());
        }
    }
}
