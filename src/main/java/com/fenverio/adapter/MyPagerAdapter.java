/*
 * Supplies the four pages of a ViewPager: home, opinion, trending and video fragments. Their
 * titles are in English or in the other language, chosen by the mode given at construction. It
 * also keeps a weak reference to each live fragment by position. A reference is added when a page
 * is instantiated and removed when it is destroyed, so getFragment can reach a current page.
 */
package com.fenverio.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenverio.Constants;
import com.fenverio.fragment.HomeFragmentNew;
import com.fenverio.fragment.OpedMainFragment;
import com.fenverio.fragment.TrendingFragment;
import com.fenverio.fragment.VideoFragment;

import java.lang.ref.WeakReference;

public class MyPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Both title arrays are indexed by page position and must keep the four entries getCount
     * reports.
     */
    public static String title[] = {"गृह पृष्ठ", "विचार/विविधा", "लोकप्रिय", "भिडियो"};

    public static String title_eng[] = {"Home", "Opinion", "Trending", "Video"};
    private int language;

    public MyPagerAdapter(FragmentManager fragmentManager, int language) {
        super(fragmentManager);
        this.language = language;
    }

    private SparseArray<WeakReference<Fragment>> list = new SparseArray<>();

    @Override
    public Fragment getItem(int position) {

        // Only positions 0 to 3 produce a fragment. Any other position returns null.
        Fragment fragment = null;
        switch (position) {

            case 0:
                fragment = new HomeFragmentNew();
                break;

            case 1:
                fragment = new OpedMainFragment();
                break;

            case 2:
                fragment = new TrendingFragment();
                break;

            case 3:
                fragment = new VideoFragment();
                break;
        }
        return fragment;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The super call may hand back a fragment restored from saved state instead of calling
        // getItem, so the map is filled here rather than in getItem.
        Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
        list.put(position, new WeakReference<>(createdFragment));
        return createdFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        list.remove(position);
    }

    @Override
    public int getCount() {
        return 4;
    }

    /**
     * Returns null when the page was never instantiated, was destroyed, or its fragment has been
     * collected.
     */
    public Fragment getFragment(int position) {
        if (list != null && list.get(position) != null) {
            return list.get(position).get();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (language == Constants.LANGUAGE_MODE_ENGLISH) {
            return title_eng[position];
        } else {
            return title[position];
        }
    }
}
