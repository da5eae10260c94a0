/*
 * A view component with no members beyond those of its parent class.
 */
package com.fenverio

class ViewCImpl : `EKantipurApp_HiltComponents$ViewC`()
