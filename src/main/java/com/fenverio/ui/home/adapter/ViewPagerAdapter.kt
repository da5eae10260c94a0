/*
 * Holds fragment/title pairs in insertion order and serves them to a FragmentStatePagerAdapter, so
 * page i shows the i-th added fragment with the i-th title.
 */
package com.fenverio.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

import kotlin.Pair

class ViewPagerAdapter(childFragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(childFragmentManager, 0) {
    private var position = 0
    private var pairs: ArrayList<Pair<Fragment, String>> =
        ArrayList()

    fun addFragment(fragment: Fragment, title: String): Boolean {
        return pairs.add(Pair<Fragment, String>(fragment, title))
    }

    override fun getItem(position: Int): Fragment {
        return pairs[position].first
    }

    override fun getCount(): Int {
        return pairs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pairs[position].second
    }

    /**
     * Returns the stored instance, the same as getItem; an index outside 0 until the count throws.
     */
    fun returnFragment(position: Int): Fragment {
        return pairs[position].first
    }

    fun clear() {
        pairs.clear()
        position = 0
    }

}
