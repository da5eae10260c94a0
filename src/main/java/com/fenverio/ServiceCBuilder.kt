/*
 * Requires a Service before build() and then returns an empty ServiceCImpl. The Service is checked
 * for null and for presence but is not passed on, and no parent component is involved.
 */
package com.fenverio

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.internal.Preconditions

class ServiceCBuilder : ServiceComponentBuilder {
  var service: Service? = null

  override fun service(service: Service): ServiceComponentBuilder {
    this.service = Preconditions.checkNotNull(service)
    return this
  }

  override fun build(): ServiceComponent {
    Preconditions.checkBuilderRequirement(service, Service::class.java)
    return ServiceCImpl()
  }
}
