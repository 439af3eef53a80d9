/*
 * Builds the sort bottom sheet for the product list from the sort option labels in the UI state.
 * Picking a label finds its option, stores its value as the "siralama" query parameter, resets the
 * listing state and asks the view model for fresh products. It then reports the sorting step. The
 * sheet is dismissed and attributes reset after every pick, even if no option matched.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import kotlinx.coroutines.flow.update
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.analytics.bigdata.ListingStep
import com.telnedex.beymen.v2.analytics.bigdata.ListingType
import com.telnedex.beymen.v2.presentation.ui.components.SortBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class ProductListScreenProductListScreenClosure11x8x1x1(
    private val uiState: State<ProductListUiState>,
    private val viewModel: ProductListViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Preselection falls back in order: the chosen option, then the option whose value equals
        // backendOrderOption, then an empty label. With options [("Newest","n"),("Price","p")],
        // nothing chosen and backend "p", "Price" is preselected.
        SortBottomSheet(
            title = stringResource(R.string.sort),
            items = uiState.value.sortOptions.map { it.first },
            onItemSelected = { selectedLabel ->
                val selectedOption =
                    uiState.value.sortOptions.find { it.first == selectedLabel }
                selectedOption?.let {
                    viewModel.putQueryParam("siralama", it.second)
                    BeymenApplication.analyticsV2.trackError(it.second)
                    // The state changes before refreshProducts is called, so the list is emptied
                    // and the loading flag set before new results are requested.
                    viewModel.uiStateFlow.update { state ->
                        state.copy(
                            onceAddedFilter = true,
                            products = emptyList(),
                            isShowLoading = true,
                            selectedSortOption = it
                        )
                    }
                    viewModel.resetQueryParameter()
                    viewModel.refreshProducts()

                    val userModel = viewModel.clientPreferences.user
                    // Falls back to "" and 0 when no sort option or count is set, and drops null
                    // ids from top12Ids.
                    viewModel.bigDataManager.trackListing(
                        userModel = userModel,
                        step = ListingStep.SORTING,
                        listingType = ListingType.CATEGORY,
                        sortingType = viewModel.uiState.value.selectedSortOption?.first ?: "",
                        productResultsCount = viewModel.uiState.value.totalItemCount ?: 0,
                        listingContext = viewModel.uiState.value.title,
                        top12Ids = viewModel.uiState.value.top12Ids?.filterNotNull()
                    )
                }
                ComposableDialogManager.dismiss()
                viewModel.resetAttributes()
            },
            initiallySelected = uiState.value.selectedSortOption?.first
                ?: uiState.value.sortOptions.find { it.second == uiState.value.backendOrderOption }?.first
                ?: ""
        )
    }
}
