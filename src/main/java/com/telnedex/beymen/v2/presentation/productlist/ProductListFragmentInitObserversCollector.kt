/*
 * Keeps the last non-null search ad response, so a state without one leaves the fragment's stored
 * value unchanged.
 */
package com.telnedex.beymen.v2.presentation.productlist

import com.telnedex.beymen.viewmodel.EvvinixUiState
import kotlinx.coroutines.flow.FlowCollector

class ProductListFragmentInitObserversCollector(
    private val fragment: ProductListFragment
) : FlowCollector<EvvinixUiState> {
  public override suspend fun emit(value: EvvinixUiState) {
    fragment.searchAdResponse = value.getSearchAdResponse ?: fragment.searchAdResponse
  }
}
