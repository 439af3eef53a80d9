/*
 * Opens a non-cancelable sort bottom sheet that lists the current UI state's sort options, with
 * the view model's selected order, if any, pre-selected by display name. Picking a title looks up
 * the matching listing order and stores it as the sort order. It then refreshes, reapplies the
 * filters and dismisses the dialog, in that order.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouriteUiState
import com.telnedex.beymen.v2.presentation.ui.components.SortBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

class MyFavouriteScreenMyFavouriteScreenClosure5x3x1x3x1(
    private val context: Context,
    private val viewModel: FavouriteViewModel,
    private val uiState: State<FavouriteUiState>
) : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.show(
            context = context,
            cancelable = false,
            content = {
                SortBottomSheet(
                    stringResource(R.string.sorting), uiState.value.sortOptions, onItemSelected = { title: String ->
                        val sort =
                            viewModel.productsResponse.value?.productListingOrders?.firstOrNull {
                                // Matching is by display name, and the first match wins. An
                                // unmatched title or a missing response stores null as the sort
                                // order.
                                it.displayName == title
                            }
                        viewModel.sortOrderState.value = sort
                        viewModel.refresh()
                        viewModel.applyFilters()
                        ComposableDialogManager.dismiss()
                    },
                    initiallySelected = viewModel.selectedOrder()?.displayName ?: ""
                )
            })
    }
}
