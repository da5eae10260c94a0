package com.fenverio.ui.newDetails.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pager adapter that keeps the fragments and their titles together in one list, in the order they
 * were added.
 */
class NewsPagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    private val pairs = ArrayList<Pair<Fragment, String>>()

    fun addFragment(
        fragment: Fragment, title: String
    ) {
        pairs.add(Pair(fragment, title))
        // Signals ViewPager2 after every add so it picks up the new page; only the new one, as a
        // full change would rebind the page in view, which FragmentStateAdapter refuses.
        notifyItemInserted(pairs.size - 1)
    }

    override fun getItemCount(): Int {
        return pairs.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the instance given to addFragment rather than building a new one. Positions
        // outside the list throw.
        return pairs[position].first
    }

    fun getPageTitle(position: Int): CharSequence {
        return pairs[position].second
    }

    fun returnFragment(position: Int): Fragment {
        return pairs[position].first
    }
    fun clear() {
        pairs.clear()
    }

}
