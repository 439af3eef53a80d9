/*
 * Renders the district step of choosing a home location for a return: the chosen city's name, a
 * search bar and the districts that match the query, all read from DistrictSelectionViewModel's
 * uiState. The city and city list passed in are handed to the view model through setLocation.
 * Search edits go back to it as OnSearchQueryChange actions. NavigateToSelectNeighborhood effects
 * coming out of the view model are turned into navigation to the neighborhood route.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.districtSelection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.components.AvailableReturnHomeLocationInfoText
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.components.AvailableReturnHomeLocationSearchNotFound
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation.AvailableReturnHomeLocation
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableCity
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.SearchBar
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.Grey400
import com.telnedex.beymen.v2.presentation.ui.theme.ToolbarColor

@Composable
fun DistrictSelectionScreen(
    viewModel: DistrictSelectionViewModel = hiltViewModel(),
    navController: NavController,
    selectedCity: SelectedAvailableCity? = null,
    availableCityList: List<AvailableCity> = emptyList(),
    onBackPressed: () -> Unit
) {
    // collectAsState recomposes the screen on every uiState emission, and the body reads
    // state.value at each use so it always shows the latest query and filtered list.
    val state = viewModel.uiState.collectAsState()

    // Only reload the districts when the selected city or the city list actually changed
    LaunchedEffect(selectedCity?.id) {
        // A null city or an empty city list leaves the view model untouched, so there is nothing
        // to filter until both arrive.
        if (selectedCity != null && availableCityList.isNotEmpty()) {
            // The checks rely on equals for SelectedAvailableCity and the list. setLocation runs
            // only when the view model holds a different city or list, not every time the effect
            // starts.
            if (viewModel.uiState.value.selectedCity != selectedCity || viewModel.uiState.value.availableCityList != availableCityList) {
                viewModel.setLocation(availableCityList, selectedCity)
            }
        }
    }

    // Keyed on Unit, so a single collector runs for as long as the screen is in composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is DistrictSelectionContract.UiEffect.NavigateToSelectNeighborhood -> {
                    // The route carries the city list and selected city from the effect, not from
                    // this screen's parameters, so the neighborhood step gets whatever the view
                    // model sent.
                    navController.navigate(
                        AvailableReturnHomeLocation.NeighborhoodSelectionRoute(
                            availableCities = effect.availableCityList,
                            selectedCity = effect.selectedCity
                        )
                    )
                }
            }
        }
    }

    Content(
        title = stringResource(id = R.string.return_home_location_screen_title),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = onBackPressed,
        topBarColor = ToolbarColor,
        backgroundColor = BackgroundColor
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            AvailableReturnHomeLocationInfoText()

            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(color = Color.White, shape = RectangleShape),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Medium500Text(
                    text = state.value.selectedCity?.name.orEmpty(),
                    fontSize = 15.sp,
                    modifier = Modifier.padding(top = 16.dp, start = 16.dp)
                )

                Divider(modifier = Modifier.fillMaxWidth(1f), color = Grey400)

                // The controller can be null, so the search icon click only hides the keyboard
                // when one is available.
                val keyboardController = LocalSoftwareKeyboardController.current

                SearchBar(
                    query = state.value.query,
                    hint = stringResource(id = R.string.return_home_location_district_search_hint),
                    onQueryChange = {
                        viewModel.onAction(DistrictSelectionContract.UiAction.OnSearchQueryChange(it))
                    },
                    onSearchIconClick = { keyboardController?.hide() }
                )

                when {
                    // The not-found message needs a query of at least two characters. For example,
                    // the query "a" with no matches meets neither branch, so nothing is shown
                    // below the search bar.
                    state.value.query.length >= 2 && state.value.filteredDistrictList.isEmpty() -> {
                        AvailableReturnHomeLocationSearchNotFound(
                            query = state.value.query,
                            onClearSearch = { viewModel.onAction(DistrictSelectionContract.UiAction.OnSearchQueryChange("")) }
                        )
                    }

                    // Any non-empty filtered list is shown, whatever the query length, including
                    // the blank query.
                    state.value.filteredDistrictList.isNotEmpty() -> {
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(1f).padding(bottom = 8.dp),
                            content = DistrictSelectionScreenDistrictSelectionScreenClosure3x1x1x4(state, viewModel)
                        )
                    }
                }

            }
        }
    }
}
