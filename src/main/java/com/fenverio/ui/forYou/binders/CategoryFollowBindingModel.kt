/*
 * Binds a category row that can be followed, reusing the author row layout. The avatar is hidden,
 * the name slot shows the category with a larger weight, and the follow state comes from
 * menuItem.isFollowed. Tapping the name opens the category as a tag using its slug. The two
 * buttons send follow actions, with both button views and the item, to the NewsItemClickListener.
 * The partial bind only redraws which button is shown.
 */
package com.fenverio.ui.forYou.binders

import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyModel
import com.fenverio.R
import com.fenverio.data.model.Author
import com.fenverio.data.model.MenuItemModel
import com.fenverio.databinding.ItemExploreAuthorLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.AuthorItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.utils.unbindGlide

class CategoryFollowBindingModel(
    val author: Author = Author(),
    val listener: AuthorItemClickListener,
    val menuItem: MenuItemModel = MenuItemModel(),
    val newsItemClickListener: NewsItemClickListener


) : ViewBindingKotlinModel<ItemExploreAuthorLayoutBinding>(R.layout.item_explore_author_layout) {

    override fun ItemExploreAuthorLayoutBinding.bind() {

        val params = tvOpdAurthorNameForYou.layoutParams as LinearLayout.LayoutParams

        // Hiding the avatar and setting the weight to 2 on every bind keeps the view from keeping
        // values set on it earlier.
        civAuthorForYou.visibility = View.GONE
        tvOpdAurthorNameForYou.text = menuItem.category
        params.weight = 2f
        tvOpdAurthorNameForYou.layoutParams = params
        tvOpdAurthorNameForYou.setOnClickListener {
            newsItemClickListener.onNewsTagClicked(menuItem.slug, menuItem.category, false)
        }
        updateDynamicData()

        tvFollowForYou.setOnClickListener {
            // "0" is sent from the follow button, and both button views are passed along with the
            // item.
            newsItemClickListener.onCategoryFollowClicked(
                "0",
                tvFollowForYou,
                tvFollowingForYou,
                menuItem
            )
        }

        tvFollowingForYou.setOnClickListener {
            // "1" is the unfollow action, sent from the following button.
            newsItemClickListener.onCategoryFollowClicked(
                "1",
                tvFollowForYou,
                tvFollowingForYou,
                menuItem
            )
        }



    }

    private fun ItemExploreAuthorLayoutBinding.updateDynamicData() {
        // Only an isFollowed value of 1 shows the following button; any other value shows the
        // follow button.
        if (menuItem.isFollowed == 1) {
            tvFollowingForYou.visibility = View.VISIBLE
            tvFollowForYou.visibility = View.GONE
        } else {
            tvFollowingForYou.visibility = View.GONE
            tvFollowForYou.visibility = View.VISIBLE
        }
    }

    override fun ItemExploreAuthorLayoutBinding.bind(
        previouslyBoundModel: EpoxyModel<*>
    ) {
        updateDynamicData()
    }

    /**
     * No image is loaded in this row, but the shared layout's avatar view is still cleared through
     * unbindGlide.
     */
    override fun ItemExploreAuthorLayoutBinding.unbind() =
        civAuthorForYou.unbindGlide()

}
