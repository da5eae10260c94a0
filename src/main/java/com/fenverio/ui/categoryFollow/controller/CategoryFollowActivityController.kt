/*
 * Builds the Epoxy list of categories the user follows. When items is not empty, it adds a
 * full-width heading only if isFollowing, then one full-width UserCategoryFollowBindingModel per
 * category, keyed by category id. addItemsForCat replaces the whole list. updateNewsFollow swaps
 * in a changed category by id. Both then request a model build.
 */
package com.fenverio.ui.categoryFollow.controller

import android.content.Context
import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.Category
import com.fenverio.ui.categoryFollow.binder.UserCategoryFollowBindingModel
import com.fenverio.ui.common.interface_.AuthorItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.UserCategoryItemClickListener
import com.fenverio.ui.dashboard.binders.HeadingBindingModel

class CategoryFollowActivityController(
    val context: Context,
    val listener: AuthorItemClickListener,
    val newsItemClickListener: NewsItemClickListener,
    val catItemClickListener: UserCategoryItemClickListener,
    val isFollowing: Boolean
) : BaseEpoxyController<Category>() {
    override fun buildContentModel() {
        // An empty list adds no heading and no rows.
        if (items.isNotEmpty()) {

            HeadingBindingModel(
                headingTitle = "तपाईंले फलो गर्ने शीर्षकहरू",
                newsItemClickListener,
                slug = "catTitle",
                seeAll = "See All"

            )
                .spanSizeOverride { totalSpanCount, position, itemCount ->
                    totalSpanCount
                }
                .id("cat-see-all")
                .addIf(isFollowing, this)

            items.forEachIndexed { index, category ->
                UserCategoryFollowBindingModel(
                    menuItem = category,
                    catItemClickListener,
                    newsItemClickListener
                )
                    .spanSizeOverride { totalSpanCount, position, itemCount ->
                        totalSpanCount
                    }
                    .id(category.id).addTo(this)
            }
        }
    }

    /**
     * Replaces every item whose id matches. If none match, the list stays the same but a rebuild
     * is still requested. Any exception is printed and swallowed.
     */
    fun updateNewsFollow(menuItemModel: Category) {
        try {
            items.forEachIndexed { index, category ->
                if (category.id == menuItemModel.id) {
                    items[index] = menuItemModel
                }
            }

            this.requestModelBuild()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addItemsForCat(categories: ArrayList<Category>) {
        // Clearing first makes the new list replace the old one rather than append to it.
        items.clear()
        items.addAll(categories)
        this.requestModelBuild()
    }
}
