package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.citySelection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity

/**
 * Builds the rows of the city list from the current UI state; one row per entry in
 * availableCityList, in list order.
 */
internal class CitySelectionScreenCitySelectionScreenClosure2x1x2x1(
    private val uiStateDelegate: State<CitySelectionContract.UiState>,
    private val viewModel: CitySelectionViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = uiStateDelegate.value.availableCityList
        // Default content type of the items() call: no content type per city
        val defaultContentType: (AvailableCity) -> Any? = { null }

        // key is null, so rows are identified by position only; reordering the city list reuses
        // row state by index rather than by city.
        scope.items(
            count = items.size,
            key = null,
            contentType = CitySelectionScreenCitySelectionScreenInvokeInlinedItemsDefaultClosure2x1x2x1x3(
                defaultContentType,
                items
            ),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                CitySelectionScreenCitySelectionScreenInvokeInlinedItemsDefaultClosure2x1x2x1x4(items, viewModel)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
