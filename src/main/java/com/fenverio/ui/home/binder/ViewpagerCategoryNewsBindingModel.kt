/*
 * Binds a section header with a title and a row of category tabs built from tagList. Each bind
 * empties the TabLayout and its listeners, adds one custom tab per list entry in list order, and
 * selects tabPosition. Because tabs follow list order, a tab's position is its index in tagList,
 * which the listener uses to report cat_id and slug through onCategorySelected. Tapping the title
 * reports -1 and an empty id instead.
 */
package com.fenverio.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.fenverio.R
import com.fenverio.data.model.CategoryListItem
import com.fenverio.databinding.ItemViewpagerCategoryNewsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.capitalizeFirst
import timber.log.Timber

class ViewpagerCategoryNewsBindingModel(
    var listener: NewsItemClickListener,
    val tagList: ArrayList<CategoryListItem>?,
    val tabPosition:Int,
    val title:String?
) : ViewBindingKotlinModel<ItemViewpagerCategoryNewsLayoutBinding>(R.layout.item_viewpager_category_news_layout) {



    override fun ItemViewpagerCategoryNewsLayoutBinding.bind() {

        // Clearing first keeps tabs and callbacks from an earlier bind of this recycled view from
        // mixing with the new ones.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        tvFeature.text=title
        tvFeature.setOnClickListener {

            listener.onCategorySelected(-1, "", title)
        }
        if (tagList!=null && tagList.isNotEmpty()) {
            tabLayout.visibility = View.VISIBLE
            tagList.forEachIndexed { index, data ->
                val inflater = LayoutInflater.from(root.context)
                val binding = inflater.inflate(R.layout.item_viewpager_tab_layout, null)



                // binding is layout.  You should pass the name of your TabLayout's layout.
                val text: TextView = binding.findViewById(R.id.tab_text)
                val line: View = binding.findViewById(R.id.tab_line)
                // The last tab hides its separator line.
                if(index==tagList.lastIndex){

                    line.visibility= View.GONE
                }else{

                    text.visibility= View.VISIBLE
                }
                text.text = data.category_en?.lowercase()
                    ?.capitalizeFirst()
                // The text view id is cat_id as an Int, or 0 when cat_id is null.
                text.id=data.cat_id?.toInt() ?: 0
                val tab: TabLayout.Tab =
                    tabLayout.newTab()
                        .apply {
                            Timber.d("letters","${data.category_en?.lowercase()
                                ?.capitalizeFirst()}")

                            customView = binding
                        }

                // Only the first tab added is selected here, because tabCount is 0 only for that
                // tab.
                tabLayout.addTab(tab, tabLayout.tabCount == 0)


            }

            // getTabAt returns null for a position outside the tabs, in which case the first tab
            // stays selected.
            val tab: TabLayout.Tab? = tabLayout.getTabAt(tabPosition)
            tab?.select()
        }else{

            tabLayout.visibility= View.GONE
        }

        // Registered after tabs are built and selected, so those initial selections do not
        // call onCategorySelected.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                tab?.let {
                    val tabIndex = it.position

                    tagList?.let { list ->
                        list[tabIndex]?.let { singleTagData ->
                            listener.onCategorySelected(tabIndex,singleTagData?.cat_id,singleTagData.slug ?: "")
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting the current tab reports the same values as selecting it, so a tap on the
            // active category still reaches the listener.
            override fun onTabReselected(tab: TabLayout.Tab?) {

                tab?.let {
                    val tabIndex = it.position

                    tagList?.let { list ->
                        list[tabIndex]?.let { singleTagData ->
                            listener.onCategorySelected(tabIndex,singleTagData?.cat_id,singleTagData.slug ?: "")
                        }
                    }
                }
            }
        })


    }

    override fun ItemViewpagerCategoryNewsLayoutBinding.unbind() {

    }

}
