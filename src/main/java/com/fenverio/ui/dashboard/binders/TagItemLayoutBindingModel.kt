/*
 * Rebuilds a TabLayout of tags on every bind, with one tab per TagItemModel in list order.
 * Selecting or reselecting a tab sends its stored tag id as a string, its name and false to
 * listener.onNewsTagClicked. Tabs and listeners are removed before rebuilding, so a reused view
 * does not collect duplicate tabs or callbacks.
 */
package com.fenverio.ui.dashboard.binders

import android.content.Context
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.fenverio.R
import com.fenverio.data.model.TagItemModel
import com.fenverio.databinding.TagsHomeItemLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener

class TagItemLayoutBindingModel(
    var tagItemModelList: ArrayList<TagItemModel>,
    var listener: NewsItemClickListener,
    val context: Context
) :
    ViewBindingKotlinModel<TagsHomeItemLayoutBinding>(R.layout.tags_home_item_layout) {
    override fun TagsHomeItemLayoutBinding.bind() {

        tabLayoutTag.removeAllTabs()
        tabLayoutTag.clearOnTabSelectedListeners()
        for (eachModel in tagItemModelList) {
            val tabs = tabLayoutTag.newTab()
            // Each tab inflates tab_item_design. Its tabTagText view gets the name and id only if
            // that view is found.
            tabs.setCustomView(R.layout.tab_item_design)

            val view: TextView? = tabs.customView?.findViewById(R.id.tabTagText)
            view?.text = eachModel.tag_name
            view?.tag = eachModel.tag_id
            // tag_id passed through toInt() becomes both the view id and the tab id. The tab's tag
            // keeps the original value, and that value is what clicks report.
            view?.id = eachModel.tag_id.toInt()

            tabs.id = eachModel.tag_id.toInt()
            tabs.text = eachModel.tag_name
            tabs.tag = eachModel.tag_id
            tabLayoutTag.addTab(tabs)

        }
        // Listeners are cleared again and selection reset before the listener is added. Building
        // the tabs therefore never reports a click, and no tag starts highlighted.
        tabLayoutTag.clearOnTabSelectedListeners()
        tabLayoutTag.selectTab(null)

        tabLayoutTag.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab yields the text "null" for both arguments; the last argument is
                // always false here.
                listener.onNewsTagClicked(tab?.tag.toString(), tab?.text.toString(),false)
            }

            // Reselection reports the same values, so tapping the already-selected tag still opens
            // it.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                listener.onNewsTagClicked(tab?.tag.toString(), tab?.text.toString(), false)
            }

            // Leaving a tag is ignored; only the newly chosen tab is reported.
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })

    }

    override fun TagsHomeItemLayoutBinding.unbind() {

    }

}
