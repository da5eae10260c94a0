/*
 * Hosts the password-reset screen: it inflates the layout binding, titles the toolbar and hands
 * reset clicks to ResetPasswordClickListener, which reads binding and viewModel from this
 * activity, so both stay public and binding must be set before any click.
 */
package com.fenverio.ui.auth.forgotPassword

import android.os.Bundle
import androidx.activity.viewModels
import com.fenverio.R
import com.fenverio.databinding.ActivityForgotPasswordBinding
import com.fenverio.ui.auth.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {

    lateinit var binding: ActivityForgotPasswordBinding
    val viewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.forgotPasswordAppBar.tb, getString(R.string.forgot_password))
        binding.btnReset.setOnClickListener(ResetPasswordClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only at creation.
        applySystemBarColors()
    }

}
