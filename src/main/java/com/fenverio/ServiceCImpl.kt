/*
 * A service component with no members beyond those of its parent class.
 */
package com.fenverio

class ServiceCImpl : `EKantipurApp_HiltComponents$ServiceC`()
