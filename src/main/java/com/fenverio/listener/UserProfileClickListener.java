/*
 * Notified with the position of the item whose user profile was tapped.
 */
package com.fenverio.listener;

public interface UserProfileClickListener {

    void onUserProfileClickListener(int position);
}
