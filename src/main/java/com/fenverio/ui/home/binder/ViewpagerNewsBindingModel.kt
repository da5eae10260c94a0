/*
 * Binds a news section header: a clickable title and a tab strip built from the tags that carry
 * news. Each bind call rebuilds tagItem and the tabs from tagList, then adds one TabLayout
 * listener, guarded by tabListenerAttached. unbind removes the listeners and resets that flag, so
 * the next bind attaches a fresh one. Title clicks and tab clicks both go to
 * listener.onTagSelected: the title reports index -1, and a tag reports its index in tagItem.
 */
package com.fenverio.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.fenverio.R
import com.fenverio.data.model.TagList
import com.fenverio.databinding.ItemViewpagerNewsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

class ViewpagerNewsBindingModel(
        var listener: NewsItemClickListener,
        val tagList: ArrayList<TagList>?,
        val tagId: String,
        val tabPosition: Int,
        val title: String?
) : ViewBindingKotlinModel<ItemViewpagerNewsLayoutBinding>(R.layout.item_viewpager_news_layout) {

    /**
     * Tags from tagList whose newslist is non-empty, kept in their original order. The tab
     * listener reads this list by tab position, so it must match the tabs built in bind.
     */
    var tagItem = ArrayList<TagList>()
    private var tabListenerAttached = false

    override fun ItemViewpagerNewsLayoutBinding.bind() {
        val model = this@ViewpagerNewsBindingModel
        // Clearing both first keeps a rebind from appending duplicate tabs or tags.
        tabLayout.removeAllTabs()
        tagItem.clear()
        tvFeature.text = title
        tvFeature.isAllCaps = false
        tvFeature.setOnClickListener {
            listener.onTagSelected(-1, tagId, title.orEmpty())
        }

        if (!tagList.isNullOrEmpty()) {
            tagList.forEach { tag ->
                if (!tag.newslist.isNullOrEmpty()) {
                    tagItem.add(tag)
                }
            }
        }

        if (tagItem.isNotEmpty()) {
            tabLayout.visibility = View.VISIBLE
            // Blank leading tab; the tag tabs follow it, so tab position - 1 indexes tagItem
            val blankTab = tabLayout.newTab()
            // Only the first tab added is passed selected = true, so the blank tab starts
            // selected. Tags sit at positions 1..n, so for example tab 3 maps to tagItem[2].
            tabLayout.addTab(blankTab, tabLayout.tabCount == 0)
            tagItem.forEachIndexed { index, t ->
                val tabView: View = LayoutInflater.from(root.context)
                    .inflate(R.layout.item_viewpager_tab_layout, null)
                val tabTextView = tabView.findViewById<TextView>(R.id.tab_text)
                val tabNameLine = tabView.findViewById<View>(R.id.tab_line)
                // Only the last tag hides its divider line.
                if (index == tagItem.lastIndex) {
                    tabNameLine.visibility = View.GONE
                } else {
                    tabTextView.visibility = View.VISIBLE
                }
                tabTextView.text = t.tag_name
                tabTextView.id = t.tag_id?.toInt() ?: 0
                val tab = tabLayout.newTab()
                tab.customView = tabView
                tabLayout.addTab(tab, tabLayout.tabCount == 0)
            }
            // Clears the selection, so no tag appears active and a first tap on any tag fires
            // onTabSelected.
            tabLayout.selectTab(null, true)
        } else {
            tabLayout.visibility = View.GONE
        }

        // The guard keeps repeated binds from stacking listeners that would each call
        // onTagSelected.
        if (!tabListenerAttached) {
            tabListenerAttached = true
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // The blank tab has no tag and reports nothing.
                        if (it.position != 0) {
                            model.tagItem.getOrNull(it.position - 1)?.run {
                                listener.onTagSelected(it.position - 1, tag_id, tag_name)
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        if (it.position == 0) {
                            // Re-tapping the blank tab clears the selection again.
                            tabLayout.selectTab(null, true)
                        } else {
                            model.tagItem.getOrNull(it.position - 1)?.run {
                                listener.onTagSelected(it.position - 1, tag_id, tag_name)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun ItemViewpagerNewsLayoutBinding.unbind() {
        tabLayout.clearOnTabSelectedListeners()
        tabListenerAttached = false
    }
}
