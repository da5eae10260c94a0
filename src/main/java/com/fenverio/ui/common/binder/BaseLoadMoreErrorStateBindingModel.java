/*
 * Abstract row model for the load-more error state that binds ItemStateLoadMoreErrorBinding and
 * passes 0 as the layout argument to ViewBindingKotlinModel.
 */
package com.fenverio.ui.common.binder;

import com.fenverio.databinding.ItemStateLoadMoreErrorBinding;
import com.fenverio.ui.common.binders.ViewBindingKotlinModel;

public abstract class BaseLoadMoreErrorStateBindingModel extends ViewBindingKotlinModel<ItemStateLoadMoreErrorBinding> {
    protected BaseLoadMoreErrorStateBindingModel() {
        super(0);
    }
}
