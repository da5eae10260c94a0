/*
 * Builds a row of show tabs under a fixed heading from a list of shows, selects the tab at the
 * given position and forwards tab taps to the click listener. Each bind first empties the tab
 * layout, then inflates one custom tab view per show, and attaches the selection listener last.
 * Because the listener comes last, the tab selections made while building fire no callback.
 */
package com.fenverio.ui.multimedia.binder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.fenverio.R
import com.fenverio.data.model.KantipurSound
import com.fenverio.databinding.ItemMediaViewpagerTabsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

class ViewpagerMediaTabsBindingModel (
    var listener: NewsItemClickListener,
    val tagList: ArrayList<KantipurSound>?,
    val tabPosition:Int
) : ViewBindingKotlinModel<ItemMediaViewpagerTabsLayoutBinding>(R.layout.item_media_viewpager_tabs_layout) {
    val title = "Riverside Audio"
    override fun ItemMediaViewpagerTabsLayoutBinding.bind() {
        //---bind data
        tabLayout.clearOnTabSelectedListeners()
        // Together with the listener clearing just above, this resets the layout so a recycled
        // view keeps no old tabs or duplicate listeners.
        tabLayout.removeAllTabs()

        tvFeature.text = title

        // A null or empty list hides the tab row, but the listener below is still attached.
        if (!tagList.isNullOrEmpty()) {
            tabLayout.visibility = View.VISIBLE
            tabLayout.setTabTextColors(
                ContextCompat.getColor(tabLayout.context, R.color.mTextRead),
                ContextCompat.getColor(tabLayout.context, R.color.mTitleWhite)
            )

            for ((i, category) in tagList.withIndex()) {

                val  inflateLayout = LayoutInflater.from(root.context)
                    .inflate(R.layout.item_viewpager_tab_layout, null)
                val tabTextView = inflateLayout.findViewById<TextView>(R.id.tab_text)!!
                val lineView = inflateLayout.findViewById<View>(R.id.tab_line)!!
                // The divider line is hidden only on the last tab: with three shows, tabs 0 and 1
                // keep their line and tab 2 loses it.
                if (i == tagList.lastIndex){
                    lineView.visibility = View.GONE
                }else{
                    tabTextView.visibility = View.VISIBLE
                }
                tabTextView.text = category.show_name
                // The tab's text view takes the show id, converted with toInt(), as its view id.
                tabTextView.id = category.show_id.toInt()
                tabTextView.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.mTitleWhite
                    )
                )

                val tab: TabLayout.Tab = tabLayout.newTab().setCustomView(inflateLayout)
                // Only the first tab added is selected, because tabCount is zero just for it.
                tabLayout.addTab(tab, tabLayout.tabCount == 0)
            }
            // getTabAt returns null for a position outside the tabs, for example 4 with three
            // shows, and the first tab then stays selected.
            val tab: TabLayout.Tab? = tabLayout.getTabAt(tabPosition);
            if (tab != null) {
                tab.select();
            }
        } else {
            tabLayout.visibility = View.GONE

        }

        // This listener is added on every bind. Both callbacks index tagList by the tab's
        // position, so the tabs must stay in list order. A reselected tab reports the show id
        // through onCategorySelected; a selected one reports the show id and name through
        // onTagSelected.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                 tab?.let {
                     val tabPosition = it.position
                     tagList?.get(tabPosition)?.also {
                         categoryTag ->
                         listener?.onCategorySelected(tabPosition, categoryTag.show_id, "")
                    }
                 }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabPosition = it.position
                    tagList?.get(tabPosition)?.also {
                        categoryTag ->
                        listener?.onTagSelected(tabPosition, categoryTag.show_id,
                            categoryTag.show_name
                        )
                    }
                }
            }

            // Leaving a tab reports nothing.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

    }

    /**
     * Nothing is released here; the next bind clears the tabs and listeners.
     */
    override fun ItemMediaViewpagerTabsLayoutBinding.unbind() {
    }

}
