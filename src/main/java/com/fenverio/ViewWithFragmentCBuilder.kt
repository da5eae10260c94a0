/*
 * Requires a View before build() and then returns an empty ViewWithFragmentCImpl. FragmentCImpl
 * hands out a new builder per call. Neither the View nor any parent component reaches the built
 * object.
 */
package com.fenverio

import android.view.View
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.internal.Preconditions

class ViewWithFragmentCBuilder : ViewWithFragmentComponentBuilder {
  var view: View? = null

  override fun view(view: View): ViewWithFragmentComponentBuilder {
    this.view = Preconditions.checkNotNull(view)
    return this
  }

  override fun build(): ViewWithFragmentComponent {
    Preconditions.checkBuilderRequirement(view, View::class.java)
    return ViewWithFragmentCImpl()
  }
}
