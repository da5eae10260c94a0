/*
 * Changes the signed-in user's password. After the new password and its confirmation match, the
 * old and new passwords go to AuthViewModel.changePassword, and the result LiveData drives the
 * progress bar. On success, a returned token replaces the stored access token before the screen
 * closes.
 */
package com.fenverio.ui.auth.changePassword

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.fenverio.data.model.vo.Resource
import com.fenverio.databinding.ActivityChangePasswordBinding
import com.fenverio.ui.auth.AuthViewModel
import com.fenverio.ui.auth.Validator
import com.fenverio.utils.toInitials
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity() {

    lateinit var binding: ActivityChangePasswordBinding
    val viewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // No profile image is shown; the initials of the stored username stand in for it.
        binding.ivChangeProfile.imageView.visibility = View.GONE
        binding.ivChangeProfile.textViewNoImage.text =
            toInitials(systemPrefManager.getStringPreference("prefs_username").toString())
        binding.btnLogin.setOnClickListener {
            // The request is sent only when both new-password fields pass the confirm check.
            if (!Validator.isValidConfirmPassword(binding.etUserPass.text.toString(), binding.etUserPassConfirm.text.toString())) {
                Toast.makeText(this, "Passwords do not match", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Each tap starts a new request and adds a new observer to its LiveData.
            viewModel.changePassword(
                binding.etOldPass.text.toString(),
                binding.etUserPass.text.toString()
            ).observe(this) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        binding.pbLogin.visibility = View.GONE
                        // A token is stored only when the response carries one; otherwise the old
                        // token stays.
                        resource.data?.new_token?.let { systemPrefManager.userAccessToken = it }
                        // Falls back to a fixed message when the response has no text.
                        val message = resource.data?.message_en ?: "Successfully changed"
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    Resource.Status.ERROR -> {
                        binding.pbLogin.visibility = View.GONE
                        Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show()
                    }
                    // The progress bar shows only while the request is loading.
                    Resource.Status.LOADING -> binding.pbLogin.visibility = View.VISIBLE
                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, so the system bar colours hold after returning from another
        // screen.
        applySystemBarColors()
    }
}
