/*
 * Turns a favourite-manager result into one ProductSummaryEvent on the view model's event stream.
 * The event is chosen from the mode fixed at construction together with the success flag.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import com.telnedex.beymen.utils.FavoriteManagerListener

internal class FavoriteResultListener(
    private val onSuccess: () -> Unit,
    private val viewModel: ProductSummaryViewModel,
    private val mode: Int
) : FavoriteManagerListener {
    override fun onFavoriteResult(message: String, variantId: String?, success: Boolean) {
        // mode: 1 = add, 0 = update, anything else = remove
        when(mode) {
            // For an add, success runs onSuccess and then emits FavoriteAdded. Failure emits Error
            // with the manager's message.
            1 -> {
                if (success) {
                    // onSuccess is called before the event is emitted, in every success branch.
                    onSuccess()
                    viewModel._events.tryEmit(ProductSummaryEvent.FavoriteAdded)
                } else {
                    viewModel._events.tryEmit(ProductSummaryEvent.Error(message))
                }
            }
            // An update follows the add pattern, but success emits FavoriteUpdated instead.
            0 -> {
                if (success) {
                    onSuccess()
                    viewModel._events.tryEmit(ProductSummaryEvent.FavoriteUpdated)
                } else {
                    viewModel._events.tryEmit(
                        ProductSummaryEvent.Error(message)
                    )
                }
            }
            else -> {
                // Any mode other than 1 or 0, such as -1 or 2, is treated as a remove. Its failure
                // emits FavoriteRemoveFailed and drops the message.
                if (success) {
                    onSuccess()
                    viewModel._events.tryEmit(ProductSummaryEvent.FavoriteRemoved)
                } else {
                    viewModel._events.tryEmit(ProductSummaryEvent.FavoriteRemoveFailed)
                }
            }
        }
    }
}
