/*
 * Load-more row model for ItemStateLoadMoreBinding that hands the caller's layout resource
 * straight to ViewBindingKotlinModel. Its bind, unbind and recycleView overrides do no work on the
 * binding. The class and its methods are final, so this behaviour can't be changed by subclassing.
 */
package com.fenverio.ui.common.binder;

import com.fenverio.databinding.ItemStateLoadMoreBinding;
import com.fenverio.ui.base.BaseControllerState;
import com.fenverio.ui.common.binders.ViewBindingKotlinModel;

public final class BaseLoadMoreStateBindingModel extends ViewBindingKotlinModel<ItemStateLoadMoreBinding> {

    public BaseLoadMoreStateBindingModel(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final void bind(ItemStateLoadMoreBinding binding) {
    }

    public final void recycleView(ItemStateLoadMoreBinding binding) {
    }

    @Override
    public final void unbind(ItemStateLoadMoreBinding binding) {
    }

    public final BaseControllerState.LoadMore getState() {
        return null;
    }

    public final void setState(BaseControllerState.LoadMore state) {
    }
}
