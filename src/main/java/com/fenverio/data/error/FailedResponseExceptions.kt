/*
 * An IOException whose message is a required, non-null string given by the caller.
 */
package com.fenverio.data.error

import java.io.IOException

class FailedResponseExceptions(override val message: String) : IOException(message)
