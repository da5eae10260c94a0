/*
 * Generic Epoxy controller that, on each model build, renders either one full-width state row or
 * the subclass's content, chosen by the current BaseControllerState. Callers push state through
 * setState and data through the item methods, most of which request a rebuild. Subclasses supply
 * content models built from items.
 */
package com.fenverio.ui.base

import com.airbnb.epoxy.EpoxyController
import com.fenverio.R
import com.fenverio.ui.common.binder.BaseEmptyStateBindingModel
import com.fenverio.ui.common.binder.BaseErrorStateBindingModel
import com.fenverio.ui.common.binder.BaseLoadMoreStateBindingModel
import com.fenverio.ui.common.binder.BaseLoadingStateBindingModel

abstract class BaseEpoxyController<T> : EpoxyController() {
    var models: T? = null
    /**
     * Starts as Loading, so the first build shows the loading row until setState is called.
     */
    private var currentState: BaseControllerState = BaseControllerState.Loading()
    var items: ArrayList<T> = arrayListOf()

    /**
     * Replaces the state and schedules a rebuild; the state alone decides whether content or a
     * state row is drawn.
     */
    fun setState(controllerState: BaseControllerState) {
        currentState = controllerState
        requestModelBuild()
    }

    /**
     * Returning totalSpanCount from spanSizeOverride makes the row fill every column in a grid,
     * for example 3 of 3.
     */
    open fun buildLoadMoreStateModel(loadMore: BaseControllerState.LoadMore) {
        val model = BaseLoadMoreStateBindingModel(R.layout.item_state_load_more)
        model
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id("hb_load_more")
            .addTo(this)
    }

    open fun buildLoadingStateModel(loading: BaseControllerState.Loading) {
        val loadingModel = BaseLoadingStateBindingModel(R.layout.item_state_loading)
        loadingModel.apply { fullScreen = false }
            .apply { state = null }
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id("dle")
            .addTo(this)
    }

    open fun buildLoadMoreErrorStateModel(loadMoreError: BaseControllerState.LoadMoreError) {
        throw NullPointerException()
    }

    open fun buildErrorStateModel(error: BaseControllerState.Error) {
        val model = BaseErrorStateBindingModel(R.layout.item_state_error)
        model.apply { emptyState = error }.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id("hb_load_more")
            .addTo(this)
    }

    open fun buildEmptyStateModel(empty: BaseControllerState.Empty) {
        val emptyModel = BaseEmptyStateBindingModel(R.layout.item_state_empty)
        emptyModel.apply { emptyState = empty }.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id("dle")
            .addTo(this)
    }

    /**
     * Copies newItems before clearing, so passing items itself still works; without the copy,
     * clear would empty the source and addAll would add nothing.
     */
    fun updateItems(newItems: List<T>) {
        val shallowCopy = ArrayList(newItems)
        items.clear()
        items.addAll(shallowCopy)
        requestModelBuild()
    }

    /**
     * Adds without requesting a rebuild, so the change only shows on the next build. distinct
     * drops duplicates inside the new batch only, not against items already held.
     */
    fun addItems(item: List<T>) {
        items.addAll(item.distinct())
    }

    fun addItemsChat(item: List<T>) {
        items.addAll(item.distinct())
        requestModelBuild()
    }

    fun addItemsSearch(item: List<T>) {
        items.addAll(item.distinct())
        requestModelBuild()
    }

    abstract fun updateItemsForFilter(filteredItems: List<T>)

    /**
     * Removes the first element equal to item, if there is one, and rebuilds even when nothing was
     * removed.
     */
    fun removeItem(item: T) {
        items.remove(item)
        requestModelBuild()
    }

    abstract fun buildContentModel()

    /**
     * Success, LoadMore and LoadMoreError all fall through to buildContentModel, so the load-more
     * builders are not reached from here.
     */
    override fun buildModels() {
        when (val state = currentState) {
            is BaseControllerState.Loading -> buildLoadingStateModel(loading = state)
            is BaseControllerState.Error -> buildErrorStateModel(error = state)
            is BaseControllerState.Empty -> buildEmptyStateModel(empty = state)
            else -> buildContentModel()
        }
    }
}
