/*
 * Shows the city list from the screen state as a lazy list with one card per city, and turns a tap
 * on a card into an OnSelectCity action on the view model. The city list is read from the state
 * holder once per call, and every item lambda indexes that same list. A tapped city is sent as a
 * SelectedAvailableCity with no district yet, so the district step can fill it in later.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.citySelection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.components.AddressSelectionCard
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableCity

internal class CitySelectionScreenCitySelectionScreenClosure2x1x2x1(
    private val uiStateDelegate: State<CitySelectionContract.UiState>,
    private val viewModel: CitySelectionViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = uiStateDelegate.value.availableCityList
        // Default content type of the items() call: no content type per city
        val defaultContentType: (AvailableCity) -> Any? = { null }

        // With key = null, items are identified only by their position. If the list is reordered,
        // any state remembered for an item moves with the index, not with the city.
        scope.items(
            count = items.size,
            key = null,
            contentType = { index -> defaultContentType(items[index]) }
        ) { index ->
            val city = items[index]
            // A missing name becomes an empty title. A null districts list passes an empty string
            // into the district-count text instead of a number. On tap, a missing id becomes -1,
            // so a city with id null and name "X" is sent as SelectedAvailableCity(-1, "X", null).
            AddressSelectionCard(
                modifier = Modifier
                    .padding(top = 8.dp),
                title = city.name ?: "",
                subTitle = stringResource(
                    id = R.string.return_home_location_district_count,
                    city.districts?.size ?: ""
                ),
                onClick = {
                    val selectedCity = SelectedAvailableCity(
                        id = city.id ?: -1,
                        name = city.name ?: "",
                        district = null
                    )
                    viewModel.setEvent(
                        CitySelectionContract.UiAction.OnSelectCity(city = selectedCity)
                    )
                }
            )
        }
    }
}
