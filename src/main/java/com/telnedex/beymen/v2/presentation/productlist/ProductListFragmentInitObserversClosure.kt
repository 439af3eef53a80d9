package com.telnedex.beymen.v2.presentation.productlist

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the search view model's UI state and keeps the latest search ad response on the fragment.
 */
internal class ProductListFragmentInitObserversClosure(
  private val fragment: ProductListFragment
) : suspend (CoroutineScope) -> Unit {
  /**
   * Suspends for as long as the flow keeps emitting; a state flow never completes, so this returns
   * only when the coroutine scope is cancelled.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    fragment.getSearchViewModel().uiState.collect(ProductListFragmentInitObserversCollector(fragment))
  }
}
