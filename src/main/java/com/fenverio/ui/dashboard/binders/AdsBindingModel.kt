/*
 * Binds one ad row: the image loads from adImage, a tap anywhere on the row goes to the listener,
 * and unbind resets the image view before the row is reused.
 */
package com.fenverio.ui.dashboard.binders

import com.fenverio.R
import com.fenverio.databinding.ItemAdsLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.AdsClickListener
import com.fenverio.utils.loadFromUrlForAd
import com.fenverio.utils.unbindGlide

class AdsBindingModel(var adImage: String, var adImageLink: String, var listener: AdsClickListener) :
    ViewBindingKotlinModel<ItemAdsLayoutBinding>(R.layout.item_ads_layout) {

    override fun ItemAdsLayoutBinding.bind() {
        ivAds.loadFromUrlForAd(adImage)
        root.setOnClickListener {
            // Hands over adImageLink, not the image URL, so the two can point to different places.
            listener.onAdsClicked(adImageLink)
        }
    }

    override fun ItemAdsLayoutBinding.unbind() {
        ivAds.unbindGlide()
    }
}
