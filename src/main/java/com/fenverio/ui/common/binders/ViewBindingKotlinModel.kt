/*
 * Base for Epoxy models that work on a ViewBinding. Each Epoxy bind or unbind call turns the View
 * into its binding T and calls the matching extension for subclasses. The binding comes from T's
 * static bind(View), found by reflection through getBindMethodFrom, and is then kept in the view's
 * tag so recycled views reuse it.
 */
package com.fenverio.ui.common.binders

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.preload.Preloadable
import com.fenverio.R

abstract class ViewBindingKotlinModel<T : ViewBinding>(@LayoutRes private val layoutRes: Int) :
    EpoxyModel<View>(), Preloadable {

    private var binding: T? = null

    /**
     * Resolved at most once per model instance.
     */
    private val bindingMethod by lazy { getBindMethodFrom(javaClass) }

    abstract fun T.bind()

    open fun T.bind(payloads: List<Any>) {}

    open fun T.bind(previouslyBoundModel: EpoxyModel<*>) {}

    override fun bind(view: View) {
        with(view.binding()) {
            bind()
        }
    }

    /**
     * Epoxy's default for this overload performs the full bind first, so the payload hook runs
     * after it.
     */
    override fun bind(view: View, payloads: MutableList<Any>) {
        super.bind(view, payloads)
        with(view.binding()) {
            bind(payloads)
        }
    }

    override fun bind(view: View, previouslyBoundModel: EpoxyModel<*>) {
        super.bind(view, previouslyBoundModel)
        with(view.binding()) {
            bind(previouslyBoundModel)
        }
    }

    abstract fun T.unbind()

    override fun unbind(view: View) {
        super.unbind(view)
        with(view.binding()) {
            unbind()
        }
    }

    override fun getDefaultLayout(): Int = layoutRes

    // Reuses the binding stored in the view's tag, creating and storing it on first use.
    @Suppress("UNCHECKED_CAST")
    private fun View.binding(): T {
        binding = this.getTag(R.id.epoxy_viewbinding) as? T
        if (binding == null) {
            // The null receiver works because the generated bind(View) is static.
            binding = bindingMethod.invoke(null, this) as T
            this.setTag(R.id.epoxy_viewbinding, binding)
        }
        return binding!!
    }

    /**
     * Throws until a bind has set binding on this model.
     */
    override val viewsToPreload: List<View>
        get() = binding!!.getPreloadableViews()

    open fun T.getPreloadableViews(): List<View> = emptyList()
}
