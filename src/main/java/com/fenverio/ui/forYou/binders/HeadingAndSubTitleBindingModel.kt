/*
 * Binds a heading row with a subtitle and a show/hide toggle. isExploreShow decides which of the
 * two icons is visible. Tapping an icon swaps the icons at once and reports the new state to the
 * listener. Taps do not change the flag, so any later bind resets the icons to match
 * isExploreShow.
 */
package com.fenverio.ui.forYou.binders

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemHeadingWithSubtitleLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener

class HeadingAndSubTitleBindingModel(
    val title: String,
    val subTitle: String,
    val listener: NewsItemClickListener,
    var isExploreShow: Boolean
) : ViewBindingKotlinModel<ItemHeadingWithSubtitleLayoutBinding>(R.layout.item_heading_with_subtitle_layout) {

    override fun ItemHeadingWithSubtitleLayoutBinding.bind() {

        tvIhEHeading.text = title
        tvIhEHeadingSub.text = subTitle

        updateDynamicData()
        // updating show and hide imageView
        if (isExploreShow) {
            ivHide.visibility = View.VISIBLE
            ivShow.visibility = View.GONE
        } else {
            ivHide.visibility = View.GONE
            ivShow.visibility = View.VISIBLE
        }
        // show button clicked
        ivShow.setOnClickListener {
            ivHide.visibility = View.VISIBLE
            ivShow.visibility = View.GONE

            // The new state is sent as the string "true", with an empty News and an empty third
            // argument.
            listener.onNewsSeeAllClicked(News(),"true","")
        }
        // hide button clicked
        ivHide.setOnClickListener {
            ivHide.visibility = View.GONE
            ivShow.visibility = View.VISIBLE
            listener.onNewsSeeAllClicked(News(), "false","")
        }
    }

    // updating data
    private fun ItemHeadingWithSubtitleLayoutBinding.updateDynamicData() {
        // true shows the hide icon and false shows the show icon.
        if (isExploreShow) {
            ivHide.visibility = View.VISIBLE
            ivShow.visibility = View.GONE
        } else {
            ivHide.visibility = View.GONE
            ivShow.visibility = View.VISIBLE
        }
    }

    override fun ItemHeadingWithSubtitleLayoutBinding.bind(
        previouslyBoundModel: EpoxyModel<*>
    ) {
        updateDynamicData()
    }

    /**
     * Left empty, since this row sets only text and icon visibility.
     */
    override fun ItemHeadingWithSubtitleLayoutBinding.unbind() {

    }

}
