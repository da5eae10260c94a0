/*
 * Single argument-free hook for a tap on the user profile.
 */
package com.fenverio.ui.common.interface_

interface UserProfileClickListener {

    fun onUserProfileClicked()
}
