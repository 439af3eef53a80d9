/*
 * Immutable state: a loading flag, an optional error message and a store list; the defaults mean
 * nothing is loaded.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import com.telnedex.beymen.model.ProductStockStoreItem

data class StockCheckInStoreUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val storeData: List<ProductStockStoreItem>? = null,
)
