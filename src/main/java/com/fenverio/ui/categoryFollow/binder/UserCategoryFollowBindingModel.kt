/*
 * Shows one category as a full-width Epoxy row in the author item layout. The avatar is hidden and
 * the name is widened. Taps on the name or on the follow and following labels are passed to a
 * UserCategoryItemClickListener. menuItem.is_followed decides which of the two labels is visible.
 * The full bind sets that state, and the bind that gets a previously bound model re-applies only
 * that state.
 */
package com.fenverio.ui.categoryFollow.binder

import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyModel
import com.fenverio.R
import com.fenverio.data.model.Category
import com.fenverio.databinding.ItemExploreAuthorLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.UserCategoryItemClickListener
import com.fenverio.utils.unbindGlide

class UserCategoryFollowBindingModel(
    val menuItem: Category = Category(),
    val catItemClickListener: UserCategoryItemClickListener,
    val newsItemClickListener: NewsItemClickListener
) :
    ViewBindingKotlinModel<ItemExploreAuthorLayoutBinding>(R.layout.item_explore_author_layout) {

    override fun ItemExploreAuthorLayoutBinding.bind() {

        // The cast throws ClassCastException unless the name view's parent is a LinearLayout.
        val params: LinearLayout.LayoutParams =
            tvOpdAurthorNameForYou.layoutParams as LinearLayout.LayoutParams

        civAuthorForYou.visibility = View.GONE
        tvOpdAurthorNameForYou.text = menuItem.category

        // Weight 2 lets the name take the space the hidden avatar leaves in the row.
        params.weight = 2f
        tvOpdAurthorNameForYou.layoutParams = params

        tvOpdAurthorNameForYou.setOnClickListener {
            catItemClickListener.onCategoryNameAllClicked(menuItem.id)
        }

        updateDynamicData(this@bind)

        // "0" comes from the follow label and "1" from the following label. Both labels and the
        // category go to the listener.
        tvFollowForYou.setOnClickListener {
            catItemClickListener.onCategoryFollowAllClicked(
                "0",
                tvFollowForYou,
                tvFollowingForYou,
                menuItem
            )
        }

        tvFollowingForYou.setOnClickListener {
            catItemClickListener.onCategoryFollowAllClicked(
                "1",
                tvFollowForYou,
                tvFollowingForYou,
                menuItem
            )
        }
    }

    /**
     * Exactly one of the two labels is visible: following when is_followed is true, follow
     * otherwise.
     */
    private fun updateDynamicData(binding: ItemExploreAuthorLayoutBinding) {

        if (menuItem.is_followed) {
            binding.tvFollowingForYou.visibility = View.VISIBLE
            binding.tvFollowForYou.visibility = View.GONE
        } else {
            binding.tvFollowingForYou.visibility = View.GONE
            binding.tvFollowForYou.visibility = View.VISIBLE
        }
    }

    /**
     * This bind only refreshes the follow labels, so the name text, weight and click listeners
     * from the full bind stay as they were.
     */
    override fun ItemExploreAuthorLayoutBinding.bind(previouslyBoundModel: EpoxyModel<*>) {
        updateDynamicData(this@bind)
    }

    /**
     * Clears any Glide load on the avatar, even though bind hides it.
     */
    override fun ItemExploreAuthorLayoutBinding.unbind() {
        civAuthorForYou.unbindGlide()
    }

}
