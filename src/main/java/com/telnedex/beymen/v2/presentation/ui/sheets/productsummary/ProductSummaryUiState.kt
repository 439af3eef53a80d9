/*
 * Immutable state for the product summary sheet, with separate loading flags for the product and
 * cargo, an error, add-to-basket status and the loaded summary.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import com.telnedex.beymen.v2.data.model.response.productsummary.ProductSummaryResponseModel
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketStatus

/**
 * Every field has a default, so the no-argument constructor gives an idle state with no error or
 * data.
 */
data class ProductSummaryUiState(
    val isLoading: Boolean = false,
    val isCargoLoading: Boolean = false,
    val errorMessage: String? = null,
    val status: AddToBasketStatus? = null,
    val productSummary: ProductSummaryResponseModel? = null,
    // For out of stock products
    val showBackInStockWhenOutOfStock: Boolean = false
)
