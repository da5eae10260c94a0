/*
 * Shows the e-paper page images as a swipeable slider with a tab-based dot indicator. The mediator
 * is kept per model, so a rebind detaches the old link before attaching a new one, and unbind
 * releases it.
 */
package com.fenverio.ui.epaper.binder

import android.content.Context

import com.google.android.material.tabs.TabLayoutMediator
import com.fenverio.R
import com.fenverio.databinding.EpaperImagesItemListBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.epaper.paperImages.ImageAdapter

class EPaperImagesBindingModel(
    val context: Context?,
    images: ArrayList<String>
) : ViewBindingKotlinModel<EpaperImagesItemListBinding>(R.layout.epaper_images_item_list) {

    /**
     * This holds the caller's ArrayList by reference, so later changes to that list are visible
     * here.
     */
    val images: List<String> = images

    private var mediator: TabLayoutMediator? = null

    override fun EpaperImagesItemListBinding.bind() {
        imageSlider.adapter = ImageAdapter(images)

        imageSlider.adapter = ImageAdapter(images)
        mediator?.detach()
        // The empty configuration lambda leaves the tabs blank, so the indicator only mirrors the
        // page count and current position.
        mediator = TabLayoutMediator(dotsIndicator, imageSlider) { tab, position ->
        }.also { it.attach() }
    }

    override fun EpaperImagesItemListBinding.unbind() {
        mediator?.detach()
        mediator = null

    }


}
