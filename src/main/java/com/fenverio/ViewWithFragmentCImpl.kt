/*
 * A fragment-scoped view component with no members beyond those of its parent class.
 */
package com.fenverio

class ViewWithFragmentCImpl : `EKantipurApp_HiltComponents$ViewWithFragmentC`()
