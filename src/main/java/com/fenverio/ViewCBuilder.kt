/*
 * Requires a View before build() and then returns an empty ViewCImpl. The View is only checked,
 * not passed on, and no parent component is held.
 */
package com.fenverio

import android.view.View
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.internal.Preconditions

class ViewCBuilder : ViewComponentBuilder {
  var view: View? = null

  override fun view(view: View): ViewComponentBuilder {
    this.view = Preconditions.checkNotNull(view)
    return this
  }

  override fun build(): ViewComponent {
    Preconditions.checkBuilderRequirement(view, View::class.java)
    return ViewCImpl()
  }
}
