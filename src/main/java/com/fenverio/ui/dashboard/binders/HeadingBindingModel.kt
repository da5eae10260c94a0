/*
 * Binds a section heading row and forwards taps on its follow and see-all views to the listener.
 * The slug decides the text sizes and which of the follow, see-all and divider views show. The
 * title and see-all label come from the constructor. Each bind attaches fresh click handlers
 * before applying the slug-based layout.
 */
package com.fenverio.ui.dashboard.binders

import android.view.View.GONE
import android.view.View.VISIBLE
import com.fenverio.R
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemHeadingWithButtomLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener

class HeadingBindingModel(
    val headingTitle: String,
    var listener: NewsItemClickListener,
    val slug: String,
    val seeAll: String
) : ViewBindingKotlinModel<ItemHeadingWithButtomLayoutBinding>(R.layout.item_heading_with_buttom_layout) {
    override fun ItemHeadingWithButtomLayoutBinding.bind() {
        tvIhHeading.text = headingTitle

        // The follow tap passes an empty string, the follow view twice and a new MenuItemModel, so
        // the listener gets no category data from this row.
        tvCatFollow.setOnClickListener {
            listener.onCategoryFollowClicked(
                "",
                tvCatFollow,
                tvCatFollow,
                MenuItemModel()
            )
        }

        tvCatSeeMore.text = seeAll
        tvCatSeeMore.setOnClickListener {
            // See-all passes a new empty News together with this heading's slug and title.
            listener.onNewsSeeAllClicked(News(), slug, headingTitle)
        }
        // Follow is made visible on every bind, so only the "trending" and "main1" branches can
        // hide it.
        tvCatFollow.visibility = VISIBLE
        // Every branch hides the divider. For example, slug "author" sets both texts to 16f and
        // shows see-all and follow, while "trending" hides see-all and follow. Any slug not listed
        // shows see-all but leaves the text sizes untouched.
        when (slug) {
            "author" -> {
                tvIhHeading.textSize = 16f
                tvCatSeeMore.textSize = 16f
                catDivider.visibility = GONE
                tvCatSeeMore.visibility = VISIBLE
            }
            "catTitle" -> {
                tvIhHeading.textSize = 16f
                tvCatSeeMore.textSize = 16f
                catDivider.visibility = GONE
                tvCatSeeMore.visibility = VISIBLE
            }
            "trending" -> {
                catDivider.visibility = GONE
                tvCatSeeMore.visibility = GONE
                tvCatFollow.visibility = GONE
            }
            "main1" -> {
                catDivider.visibility = GONE
                tvCatSeeMore.visibility = GONE
                tvCatFollow.visibility = GONE
            }

            else -> {
                tvCatSeeMore.visibility = VISIBLE
                catDivider.visibility = GONE
            }
        }

    }

    /**
     * Nothing is cleared here; the next bind replaces the click listeners.
     */
    override fun ItemHeadingWithButtomLayoutBinding.unbind() {

    }
}
