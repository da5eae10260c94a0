/*
 * Loading row model for ItemStateLoadingBinding that holds a BaseControllerState.Loading and a
 * full-screen flag. It hands the layout resource unchanged to ViewBindingKotlinModel, and its bind
 * and unbind leave the binding as is.
 */
package com.fenverio.ui.common.binder;

import com.fenverio.databinding.ItemStateLoadingBinding;
import com.fenverio.ui.base.BaseControllerState;
import com.fenverio.ui.common.binders.ViewBindingKotlinModel;

public final class BaseLoadingStateBindingModel extends ViewBindingKotlinModel<ItemStateLoadingBinding> {
    /**
     * Public, so callers may write it without setState; getState returns the same field, null
     * until one of the two sets it.
     */
    public BaseControllerState.Loading state;
    public boolean fullScreen;

    public BaseLoadingStateBindingModel(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final void bind(ItemStateLoadingBinding binding) {
    }

    @Override
    public final void unbind(ItemStateLoadingBinding binding) {
    }

    public final boolean getFullScreen() {
        return fullScreen;
    }

    public final void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public final BaseControllerState.Loading getState() {
        return state;
    }

    public final void setState(BaseControllerState.Loading state) {
        this.state = state;
    }
}
