package com.fenverio.ui.author.adaptor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenverio.ui.author.LekhekDetailViewPagerFragment;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Pages follow the order of fragmentTitlePairs, and each fragment is stored with its title.
 */
public final class ViewPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Pair<Fragment, String>> fragmentTitlePairs;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * get fragment coutn
     *
     * @return fragmentTitlePairs size
     */
    @Override
    public int getCount() {
        return fragmentTitlePairs.size();
    }

    /**
     * get item
     *
     * @param position of type int
     * @return Fragment
     */
    @Override
    public Fragment getItem(int position) {
        // Position must be from 0 to getCount() - 1, or the list throws.
        return fragmentTitlePairs.get(position).getFirst();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitlePairs.get(position).getSecond();
    }

    /**
     * Add fragment to the adapter
     *
     * @param frag  of type Fragment
     * @param title of type String
     */
    public final void addFragment(LekhekDetailViewPagerFragment frag, String title) {
        // Appends, so the new page's index equals the count before adding; duplicates are not
        // checked.
        fragmentTitlePairs.add(new Pair<>(frag, title));
    }

}
