/*
 * An IOException with no message or cause, so it can be told apart only by its type.
 */
package com.fenverio.data.error

import java.io.IOException

class NetworkNotAvailableException : IOException()
