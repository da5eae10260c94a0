/*
 * Header of the navigation drawer showing the user's name, email and either a profile picture or
 * their initials. The whole header forwards taps to the profile listener, and unbind clears the
 * Glide request on the picture view.
 */
package com.fenverio.ui.main.binders

import android.view.View
import com.fenverio.R
import com.fenverio.databinding.NavHeaderMainBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.UserProfileClickListener
import com.fenverio.utils.extractInitials
import com.fenverio.utils.loadFromUrlForAuthorProfile
import com.fenverio.utils.unbindGlide

class SideBarUserHeadingBindingModel(
        val listener: UserProfileClickListener,
        val name: String,
        val email: String,
        val image: String
): ViewBindingKotlinModel<NavHeaderMainBinding>(R.layout.nav_header_main) {
    override fun NavHeaderMainBinding.bind() {
        // Only an exactly empty string counts as having no image, so an image string of only
        // spaces still takes the picture branch.
        if(image != ""){
            // Each branch sets both views' visibility because a recycled header may still carry
            // the other branch's state.
            ivProfile.textViewNoImage.visibility = View.GONE
            ivProfile.imageView.visibility = View.VISIBLE
            loadFromUrlForAuthorProfile(ivProfile.imageView, image)
        }else{
            // No picture: show the user's initials instead
            ivProfile.imageView.visibility = View.GONE
            ivProfile.textViewNoImage.visibility = View.VISIBLE
            ivProfile.textViewNoImage.text = extractInitials(name)
        }
        tvUserName.text=name
        tvUserEmail.text = email
        root.setOnClickListener {
            listener.onUserProfileClicked()
        }
    }

    override fun NavHeaderMainBinding.unbind() {
        // Releases the Glide load even when the initials branch was used, where no picture load
        // was started.
        unbindGlide(ivProfile.imageView)
    }
}
