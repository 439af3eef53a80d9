/*
 * Closed set of one-shot outcomes from the product summary sheet; only Error carries data, a
 * message that may be null.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

sealed class ProductSummaryEvent {
    data object CartAdded : ProductSummaryEvent()
    data object FavoriteAdded : ProductSummaryEvent()
    data object FavoriteRemoved : ProductSummaryEvent()
    data object FavoriteRemoveFailed : ProductSummaryEvent()
    data object FavoriteUpdated : ProductSummaryEvent()
    data class Error(val message: String?) : ProductSummaryEvent()
}
