/*
 * Hosts the two opinion tabs: a ViewPager whose pager adapter creates the category 0 fragment at
 * page 0 and the category 1 fragment at page 1, with a SlidingTabLayout showing their titles.
 * Views are bound in onViewCreated and released in onDestroyView.
 */
package com.fenverio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenverio.R;
import com.fenverio.customview.SlidingTabLayout;

public class OpedMainFragment extends Fragment {

    @BindView(R.id.viewPagerOped)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_oped, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows it.
        viewPager.setAdapter(new OpedAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeated onDestroyView harmless, because unbind throws once its
        // bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    static class OpedAdapter extends FragmentStatePagerAdapter {

        public OpedAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives the category 1 page, and getCount keeps positions to
            // 0 and 1.
            if (position == 0) {
                return new OpedBicharFragment();
            } else {
                return new OpedBibidhaFragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "विचार";
                case 1:
                    return "विविधा";
            }
            // Positions outside 0 and 1 fall back to the default title.
            return super.getPageTitle(position);
        }


    }
}
