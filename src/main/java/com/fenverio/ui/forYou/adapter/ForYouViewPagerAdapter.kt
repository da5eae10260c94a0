/*
 * Supplies the three For You tabs to a ViewPager. The pager asks getCount for the number of pages,
 * builds each page with getItem and labels it with getPageTitle. The titles are read from the
 * context once, when the adapter is built. FragmentStatePagerAdapter may destroy off-screen pages
 * and call getItem again later, so each call returns a new fragment.
 */
package com.fenverio.ui.forYou.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.fenverio.R
import com.fenverio.ui.forYou.feed.FeedFragment
import com.fenverio.ui.forYou.history.HistoryFragment
import com.fenverio.ui.forYou.saved.SavedFragment

class ForYouViewPagerAdapter(
    manager: FragmentManager,
    val context: Context
) :
    FragmentStatePagerAdapter(manager) {


    //******************** tab titles **********************//

    private val tabTitles = arrayOf(
        context.getString(R.string.feed),
        context.getString(R.string.saved),
        context.getString(R.string.history)
    )

    //******************** page size **********************//
    override fun getCount() = 3


    //******************** main view pager fragments **********************//
    override fun getItem(position: Int): Fragment {
        when (position) {

            0 -> return FeedFragment()
            1 -> return SavedFragment()
            2 -> return HistoryFragment()

        }
        return FeedFragment()
    }


    //******************** select page titles by position **********************//
    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }

}
