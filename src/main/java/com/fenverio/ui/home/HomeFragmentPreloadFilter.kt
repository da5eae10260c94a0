/*
 * Returns null for every model, as its only branch is else.
 */
package com.fenverio.ui.home

import com.airbnb.epoxy.EpoxyModel

val HomeFragmentPreloadFilter = { model: EpoxyModel<*> ->
    when (model) {
        else -> null
    }
}
