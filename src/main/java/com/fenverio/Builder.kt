/*
 * Holds optional module instances as nullable public fields. Nothing in these files reads or fills
 * them.
 */
package com.fenverio

import com.fenverio.data.net.di.ApiModule
import com.fenverio.data.net.di.NetModule
import dagger.hilt.android.internal.modules.ApplicationContextModule

class Builder {
  @JvmField var applicationContextModule: ApplicationContextModule? = null

  @JvmField var netModule: NetModule? = null
  @JvmField var apiModule: ApiModule? = null
}
