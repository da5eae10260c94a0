/*
 * List row model for the navigation header layout: bind() writes the title given at construction
 * into the header text view, and unbind() leaves the view as it is.
 */
package com.fenverio.ui.home.binder;

import androidx.annotation.NonNull;

import com.fenverio.R;
import com.fenverio.databinding.NavHeaderLayoutBinding;
import com.fenverio.ui.common.binders.ViewBindingKotlinModel;

public final class NavHeadingBindingModel extends ViewBindingKotlinModel<NavHeaderLayoutBinding> {
    /**
     * Fixed for each instance and written again on every bind.
     */
    public final String title;

    public NavHeadingBindingModel(String title) {
        super(R.layout.nav_header_layout);
        this.title = title;
    }

    @Override
    public final void bind(@NonNull NavHeaderLayoutBinding binding) {

        binding.tvNavHeader.setText(this.getTitle());

    }

    @Override
    public final void unbind(@NonNull NavHeaderLayoutBinding viewBinding) {

    }

    public final String getTitle() {
        return title;
    }
}
