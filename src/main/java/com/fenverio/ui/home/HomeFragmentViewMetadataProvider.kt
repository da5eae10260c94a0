/*
 * Supplies the preloader with Epoxy's default metadata for each view.
 */
package com.fenverio.ui.home

import android.view.View
import com.airbnb.epoxy.preload.ViewMetadata

val HomeFragmentViewMetadataProvider = { view: View ->
    ViewMetadata.getDefault(view)
}
