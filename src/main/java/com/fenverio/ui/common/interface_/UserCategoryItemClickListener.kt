/*
 * Callback contract for category list taps: a name tap passes an id, a follow tap passes a follow
 * id, two TextViews and the Category, and see-all passes nothing.
 */
package com.fenverio.ui.common.interface_

import android.widget.TextView
import com.fenverio.data.model.Category

interface UserCategoryItemClickListener {

    fun onCategoryNameAllClicked(id: String)

    fun onCategoryFollowAllClicked(followId:String, tvFollowForYou: TextView, tvFollowingForYou: TextView,menuItem:Category)

    fun onCategorySeeAllClicked()
}
