/*
 * Called by the Epoxy Glide preloader for each model it preloads; it starts a request on the
 * holder and lets HomeFragmentThumbnailLoader choose the image.
 */
package com.fenverio.ui.home

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GlidePreloadRequestHolder
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.preload.ViewMetadata

class HomeFragmentPreloadRequestFactory : (
    EpoxyModel<*>,
    GlidePreloadRequestHolder,
    ViewData<ViewMetadata?>
) -> Unit {
    /**
     * Holds the shared loader lambda; nothing here differs per instance.
     */
    private val thumbnailLoader = HomeFragmentThumbnailLoader

    override fun invoke(
        model: EpoxyModel<*>,
        target: GlidePreloadRequestHolder,
        metadata: ViewData<ViewMetadata?>
    ) {
        target.startRequest(metadata) { glide ->
            thumbnailLoader(glide, model, metadata)
        }
    }
}
