/*
 * Supplies the three opinion tabs to a pager. The titles are read once from string resources when
 * the adapter is built, the page count follows the length of that title array, and each position
 * gets a newly built fragment.
 */
package com.fenverio.ui.opinion.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.fenverio.R
import com.fenverio.ui.opinion.bibidha.BibidhaFragment
import com.fenverio.ui.opinion.oped.OpedFragment
import com.fenverio.ui.opinion.writer.WriterFragment

class OpinionViewPagerAdapter(manager: FragmentManager, val context: Context) :
    FragmentStatePagerAdapter(manager) {

    private val tabTitles: Array<String> = context.run {
        arrayOf(
            getString(R.string.menu_opinion),
            getString(R.string.bibidha),
            getString(R.string.writer)
        )
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getItem(position: Int): Fragment {
        // Positions follow the order of tabTitles, so 0, 1 and 2 match the three titles. Any other
        // position falls back to the first tab's fragment, although getCount keeps the pager
        // within 0..2.
        return when (position) {
            0 -> OpedFragment()
            1 -> BibidhaFragment()
            2 -> WriterFragment()
            else -> OpedFragment()
        }
    }
}
