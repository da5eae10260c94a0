/*
 * Models a spacer list item drawn from item_no_view_layout. Binding paints its empty view with the
 * mBackground color only when darkMode is true. Unbinding does nothing.
 */
package com.fenverio.ui.poll.binder;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.fenverio.R;
import com.fenverio.databinding.ItemNoViewLayoutBinding;
import com.fenverio.ui.common.binders.ViewBindingKotlinModel;

public final class MarginBindingModel extends ViewBindingKotlinModel<ItemNoViewLayoutBinding> {
    public boolean darkMode;

    public MarginBindingModel(boolean darkMode) {
        super(R.layout.item_no_view_layout);
        this.darkMode = darkMode;
    }

    @Override // com.fenverio.ui.common.binders.ViewBindingKotlinModel
    public final void bind(ItemNoViewLayoutBinding viewBinding) {
        // In light mode no color is set. A view bound earlier in dark mode keeps that background,
        // because unbind never resets it.
        if (this.darkMode) {
            viewBinding.emptyView.setBackgroundColor(ContextCompat.getColor(viewBinding.emptyView.getContext(), R.color.mBackground));
        }
    }

    @Override // com.fenverio.ui.common.binders.ViewBindingKotlinModel
    public final void unbind(ItemNoViewLayoutBinding viewBinding) {
    }

    public final boolean getDarkMode() {
        return this.darkMode;
    }

    /**
     * A change takes effect only at the next bind; views that are already bound are left as they
     * are.
     */
    public final void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }
}
