package com.fenverio

import com.fenverio.data.net.di.ApiModule
import com.fenverio.data.net.di.NetModule
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Holds module instances. Each one stays null until it is assigned, and nothing here checks them.
 */
class Builder {
  var applicationContextModule: ApplicationContextModule? = null

  var netModule: NetModule? = null
  var apiModule: ApiModule? = null
}
