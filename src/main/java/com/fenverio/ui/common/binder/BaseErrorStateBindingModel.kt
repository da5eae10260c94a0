/*
 * Binds an error-state row from emptyState and wires the retry button to its retryListener. It
 * picks the look by exception type: a failed host lookup shows only the no-internet image and the
 * button, and any other exception gets the title Server Error.
 */
package com.fenverio.ui.common.binder

import android.view.View

import androidx.annotation.LayoutRes

import com.fenverio.R
import com.fenverio.databinding.ItemStateErrorBinding
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

import java.net.UnknownHostException

class BaseErrorStateBindingModel(@LayoutRes layoutId: Int) :
    ViewBindingKotlinModel<ItemStateErrorBinding>(layoutId) {

    lateinit var emptyState: BaseControllerState.Error

    override fun ItemStateErrorBinding.bind() {
        tvSubtitle.text = emptyState.body
        tvTitle.text = emptyState.title
        btnRetry.setOnClickListener {
            emptyState.retryListener()
        }
        // UnknownHostException hides both texts, so the title and body set just above are not
        // shown.
        if (emptyState.exception is UnknownHostException) {
            tvTitle.visibility = View.GONE
            tvTitle.textSize = 18F
            tvSubtitle.visibility = View.GONE
            ivImage.setImageResource(R.drawable.ic_no_internet)
        } else {
            // Overwrites the state's title set above.
            tvTitle.text = "Server Error"
            ivImage.setImageResource(R.drawable.ic_no_internet)
        }
    }

    override fun ItemStateErrorBinding.unbind() {

    }
}
