/*
 * Binds a see-all link whose text and icon share one color, white when showWhiteTitle is set and
 * black otherwise, and whose tap passes slug to listener.onSeeAll.
 */
package com.fenverio.ui.home.binder

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.fenverio.R
import com.fenverio.databinding.ItemSeeAllBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

class SeeAllBindingModel (
    val listener: NewsItemClickListener,
    val slug: String,
    val showWhiteTitle: Boolean
):ViewBindingKotlinModel<ItemSeeAllBinding>(R.layout.item_see_all){

    override fun ItemSeeAllBinding.bind() {

        // Both branches set both views, so a recycled row never keeps the other color on either
        // view.
        if (showWhiteTitle){

            seeAll.setTextColor(ContextCompat.getColor(root.context,R.color.mTitleWhite))
            iv.setTextColor(ContextCompat.getColor(root.context,R.color.mTitleWhite))
        }else{

            seeAll.setTextColor(ContextCompat.getColor(root.context,R.color.black))
            iv.setTextColor(ContextCompat.getColor(root.context,R.color.black))

        }

        seeAll.setOnClickListener {

            listener.onSeeAll(slug)
        }
    }

    override fun ItemSeeAllBinding.unbind() {

    }
}
