/*
 * Binds one author row in an Epoxy list: it shows the avatar and name, shows either the follow or
 * the following button depending on is_followed, and passes taps to two listeners. Follow taps go
 * to the AuthorItemClickListener together with both button views, while avatar and name taps go to
 * the NewsItemClickListener. The full bind sets text, weight and listeners, and the partial bind
 * only redraws the follow state.
 */
package com.fenverio.ui.forYou.binders

import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyModel
import com.fenverio.R
import com.fenverio.data.model.Author
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemExploreAuthorLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.AuthorItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.utils.loadFromUrlForAuthorProfile
import com.fenverio.utils.unbindGlide

class AuthorBindingModel(
    val author: Author = Author(),
    val listener: AuthorItemClickListener,
    val menuItem: MenuItemModel = MenuItemModel(),
    val newsItemClickListener: NewsItemClickListener
) : ViewBindingKotlinModel<ItemExploreAuthorLayoutBinding>(R.layout.item_explore_author_layout) {

    override fun ItemExploreAuthorLayoutBinding.bind() {

        // The params object is changed in place and assigned back below so the new weight is
        // applied, and it is set on every bind because the view may have been used with another
        // weight.
        val params = tvOpdAurthorNameForYou.layoutParams as LinearLayout.LayoutParams
        // When image is null, no load is started for the avatar.
        author.image?.let {
            loadFromUrlForAuthorProfile(civAuthorForYou, it)

        }
        tvOpdAurthorNameForYou.text = author.name
        civAuthorForYou.visibility = View.VISIBLE
        params.weight = 1.5f
        tvOpdAurthorNameForYou.layoutParams = params

        //updating data
        updateDynamicData()
        // add author button
        tvFollowForYou.setOnClickListener {
            // The first argument is "0" from the follow button and "1" from the following button,
            // and an empty News() fills the news argument.
            listener.onAuthorFollowAllClicked(
                "0",
                author.id,
                author,
                tvFollowForYou,
                tvFollowingForYou,
                News()
            )
        }

        // remove author button
        tvFollowingForYou.setOnClickListener {
            listener.onAuthorFollowAllClicked(
                "1",
                author.id,
                author,
                tvFollowForYou,
                tvFollowingForYou,
                News()
            )
        }
        // author image click for viewing author profile and their post
        civAuthorForYou.setOnClickListener {
            listener.onAuthorNameAllClicked(author.id)
        }
        // author image click (replaces the listener above)
        civAuthorForYou.setOnClickListener {
            // A null author id is sent as an empty string.
            newsItemClickListener.onAuthorClicked(author.id ?: "")
        }
        // on AuthorName click
        tvOpdAurthorNameForYou.setOnClickListener {
            newsItemClickListener.onAuthorClicked(author.id ?: "")
        }
    }

    override fun ItemExploreAuthorLayoutBinding.unbind() =
        civAuthorForYou.unbindGlide()

//updating data

    private fun ItemExploreAuthorLayoutBinding.updateDynamicData() {
        // Only one of the two buttons is visible at a time: following when is_followed is 1, and
        // follow for any other value.
        if (author.is_followed == 1) {
            tvFollowingForYou.visibility = View.VISIBLE
            tvFollowForYou.visibility = View.GONE
        } else {
            tvFollowingForYou.visibility = View.GONE
            tvFollowForYou.visibility = View.VISIBLE
        }
    }

    /**
     * This partial rebind only refreshes the button state; the name, image, weight and click
     * listeners stay as the last full bind set them.
     */
    override fun ItemExploreAuthorLayoutBinding.bind(
        previouslyBoundModel: EpoxyModel<*>
    ) {
        updateDynamicData()
    }


}
