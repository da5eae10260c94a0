/*
 * Generic Epoxy controller that keeps a list of items and a current state. setState stores the
 * state and requests a rebuild. buildModels then emits either one full-width placeholder for a
 * blocking state, or the subclass's content from buildContentModel followed by an optional footer.
 * The item mutators differ in whether they drop duplicates and whether they trigger a rebuild.
 */
package com.fenverio.base

import com.airbnb.epoxy.EpoxyController
import com.fenverio.base.BaseControllerState.Empty
import com.fenverio.base.BaseControllerState.Error
import com.fenverio.base.BaseControllerState.ErrorLogin
import com.fenverio.base.BaseControllerState.LoadMore
import com.fenverio.base.BaseControllerState.LoadMoreError
import com.fenverio.base.BaseControllerState.Loading
import com.fenverio.ui.common.binders.BaseEmptyStateBindingModel
import com.fenverio.ui.common.binders.BaseErrorLoginStateBindingModel
import com.fenverio.ui.common.binders.BaseErrorStateBindingModel
import com.fenverio.ui.common.binders.BaseLoadMoreErrorStateBindingModel
import com.fenverio.ui.common.binders.BaseLoadMoreStateBindingModel
import com.fenverio.ui.common.binders.BaseLoadingStateBindingModel

abstract class BaseEpoxyController<T> : EpoxyController() {
  
  /**
   * addItems and updateItems change this without rebuilding, so the change shows only after a
   * later setState or requestModelBuild.
   */
  var items = ArrayList<T>()

  /**
   * Starts as Loading, so the first build shows the loading placeholder until setState is called.
   */
  private var currentState: BaseControllerState = Loading()

  override fun buildModels() {
    when (val state = currentState) {
      is Loading -> buildLoadingStateModel(state)
      
      is Error -> buildErrorStateModel(state)
      
      is ErrorLogin -> buildErrorLoginStateModel(state)
      
      is Empty -> buildEmptyStateModel(state)
      
      else -> {
        buildContentModel()
        
        // Chooses the footer after the content: LoadMore adds a spinner row, LoadMoreError a retry
        // row, and Success adds nothing.
        when (val footerState = currentState) {
          is LoadMore -> buildLoadMoreStateModel(footerState)
          
          is LoadMoreError -> buildLoadMoreErrorStateModel(footerState)
          else -> {}
        }
      }
    }
  }

  open fun buildLoadingStateModel(loading: Loading) {
    // Returning totalSpanCount makes the model fill a whole row, for example 3 of 3 spans in a
    // grid.
    BaseLoadingStateBindingModel()
      .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      .id("dle")
      .addTo(this)
  }

  open fun buildEmptyStateModel(empty: Empty) {
    BaseEmptyStateBindingModel(empty)
      .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      .id("dle")
      .addTo(this)
  }

  /**
   * Shares its ID with the footers; they never meet in one build, because Error skips the content
   * branch.
   */
  open fun buildErrorStateModel(error: Error) {
    BaseErrorStateBindingModel(error)
      .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      .id("hb_load_more")
      .addTo(this)
  }
  
  open fun buildLoadMoreStateModel(loadMore: LoadMore) {
    BaseLoadMoreStateBindingModel()
      .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      .id("hb_load_more")
      .addTo(this)
  }

  open fun buildLoadMoreErrorStateModel(loadMoreError: LoadMoreError) {
    BaseLoadMoreErrorStateBindingModel(loadMoreError)
      .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      .id("hb_load_more")
      .addTo(this)
  }

  open fun buildErrorLoginStateModel(errorLogin: ErrorLogin) {
    BaseErrorLoginStateBindingModel(errorLogin)
      .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      .id("dle")
      .addTo(this)
  }

  /**
   * Called for Success, LoadMore and LoadMoreError to add the subclass's item models.
   */
  abstract fun buildContentModel()

  fun addItems(item: ArrayList<T>) {
    // distinct drops repeats only inside the incoming list, not against existing items: items [a]
    // plus [a, b, b] gives [a, a, b].
    items.addAll(item.distinct())
  }

  fun addItemsNav(item: List<T>){
    items.clear()
    items.addAll(item.distinct())
    requestModelBuild()
  }

  /**
   * Keeps duplicates, unlike addItemsNav.
   */
  fun addItemsChat(item: List<T>){
    items.clear()
    items.addAll(item)
    requestModelBuild()
  }

  fun removeItem(item:T){
    // Removes only the first equal element.
    items.remove(item)
    requestModelBuild()
  }

  fun updateItems(newItems: List<T>) {
    items.clear()
    items.addAll(newItems)
  }

  fun setState(controllerState: BaseControllerState) {
    currentState = controllerState
    requestModelBuild()
  }

  /** The same state as a property, as some screens assign it. */
  var state: BaseControllerState
    get() = currentState
    /**
     * The property setter would otherwise compile to setState(BaseControllerState) and clash with
     * the method above on the JVM.
     */
    @JvmName("assignState") set(controllerState) = setState(controllerState)

}
