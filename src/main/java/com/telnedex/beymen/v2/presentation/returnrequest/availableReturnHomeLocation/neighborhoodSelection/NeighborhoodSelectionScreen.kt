/*
 * Renders a screen for choosing a neighborhood inside an already chosen city and district, backed
 * by NeighborhoodSelectionViewModel. The arguments are written into the view model's mutable state
 * by a keyed effect, and the screen then reads everything back from the collected state flow.
 * One-shot effects from the view model are collected once and handled with the NavController and
 * onCloseScreen. Below a search bar, the screen shows either a not-found message or a lazy list. A
 * primary button stays disabled until a neighborhood is selected, and a close button is always
 * enabled.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.components.AvailableReturnHomeLocationInfoText
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.components.AvailableReturnHomeLocationSearchNotFound
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableCity
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableNeighborhood
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.SearchBar
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.barColor
import com.telnedex.beymen.v2.presentation.ui.theme.dividerColor

import kotlinx.coroutines.flow.update

/**
 * If selectedCity is null or availableCityList is empty (both are the defaults), the seeding
 * effect does nothing. The screen then shows whatever state the view model already holds.
 */
@Composable
fun NeighborhoodSelectionScreen(
    viewModel: NeighborhoodSelectionViewModel = hiltViewModel(),
    navController: NavController,
    selectedCity: SelectedAvailableCity? = null,
    availableCityList: List<AvailableCity> = emptyList(),
    addressModel: AddressModel? = null,
    isEdit: Boolean = false,
    onBackPress: () -> Unit,
    onCloseScreen: () -> Unit
) {
    // The State object is kept as well as the delegated value because uiState itself is passed
    // into the list content closure at 151, while the rest of the layout reads the value through
    // state.
    val uiState = viewModel.state.collectAsState()
    val state by uiState

    // Push the chosen city into the UI state, keeping the current search filter and selected neighborhood
    LaunchedEffect(selectedCity?.id, selectedCity?.district?.id) {
        // The effect is keyed only on the city id and district id. A new availableCityList,
        // addressModel or isEdit with the same ids does not restart it. When it does run, both the
        // city and a non-empty list are required.
        if (selectedCity != null && availableCityList.isNotEmpty()) {
            // This compares the incoming city and list with the stored ones, so arguments equal to
            // the current state cause no update. Without it, a restart with unchanged arguments
            // would re-copy the fields below.
            if (viewModel.mutableState.value.selectedCity != selectedCity ||
                viewModel.mutableState.value.availableCityList != availableCityList
            ) {
                // The neighborhoods are re-filtered with the search text already in state, so a
                // city change keeps the current filter. Matching is a case-insensitive substring
                // test, and entries with a null name are dropped while the query is non-blank. For
                // example, the query "erk" keeps "Merkez" and drops a null-named entry. A blank
                // query keeps the full list.
                val neighborhoodList = NeighborhoodSelectionViewModel.findNeighborhoods(selectedCity, availableCityList).let { list ->
                    val query = viewModel.mutableState.value.query
                    if (query.isNotBlank()) list.filter { n -> n.name?.contains(query, ignoreCase = true) == true } else list
                }

                // The stored city takes the incoming city and district, but its district's
                // neighborhood is replaced by the currently selected neighborhood's id and name,
                // or null. Any neighborhood carried by the argument is therefore discarded. If the
                // district is null, it stays null.
                viewModel.mutableState.update {
                    it.copy(
                        availableCityList = availableCityList,
                        selectedCity = selectedCity.copy(district = selectedCity.district?.copy(
                            neighborhood = viewModel.mutableState.value.selectedNeighborhood?.let { neighborhood -> SelectedAvailableNeighborhood(neighborhood.id, neighborhood.name) }
                        )),
                        addressModel = addressModel,
                        isEdit = isEdit,
                        filteredNeighborhoodList = neighborhoodList
                    )
                }
            }
        }
    }

    // The Unit key starts this collector once per composition and does not restart it on
    // recomposition. Collection ends when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.effects.collect(NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure2x1(navController, onCloseScreen))
    }

    Content(
        title = stringResource(R.string.return_home_location_screen_title),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = onBackPress,
        backgroundColor = backgroundColor,
        topBarColor = barColor
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AvailableReturnHomeLocationInfoText()

            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The empty-string fallbacks let the city and district header format without
                    // errors before the state has been seeded.
                    val cityName = state.selectedCity?.name ?: ""
                    val districtName = state.selectedCity?.district?.name ?: ""

                    Medium500Text(
                        text = stringResource(R.string.return_home_location_city_district, cityName, districtName),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                        fontSize = 15.sp
                    )

                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = dividerColor
                    )

                    // The controller can be null. The search-icon callback is remembered against
                    // it, so it is rebuilt only when the controller instance changes.
                    val keyboardController = LocalSoftwareKeyboardController.current

                    SearchBar(
                        query = state.query,
                        hint = stringResource(R.string.return_home_location_neighborhood_search_hint),
                        onQueryChange = NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure3x1x1x1x1(viewModel),
                        onSearchIconClick = remember(keyboardController) {
                            NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure3x1x1x1x2x1(keyboardController)
                        }
                    )

                    // The not-found view needs both a query of at least two characters and an
                    // empty filtered list. For example, "a" with no matches shows nothing below
                    // the search bar, while "ab" with no matches shows the not-found view with a
                    // clear action.
                    if (state.query.length >= 2 && state.filteredNeighborhoodList.isEmpty()) {
                        AvailableReturnHomeLocationSearchNotFound(
                            query = state.query,
                            onClearSearch = NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure3x1x1x1x3(viewModel)
                        )
                    } else if (state.filteredNeighborhoodList.isNotEmpty()) {
                        // The list appears whenever the filtered list is non-empty, whatever the
                        // query length, so a one-character query with matches still lists them.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            content = NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure3x1x1x1x4(uiState, viewModel)
                        )
                    }
                }
            }

            // This footer comes after the column weighted with 1f at 108. That column takes the
            // remaining height, which keeps the footer at the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Regular400Text(
                    text = stringResource(R.string.return_home_location_continue_message),
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                )

                // The button is enabled only once selectedNeighborhood in state is non-null. The
                // seeding effect alone never sets that field.
                BeymenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    text = stringResource(R.string.return_home_location_create_new_address),
                    enabled = state.selectedNeighborhood != null,
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.sp
                    ),
                    onClick = NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure3x1x2x1(viewModel)
                )

                // Unlike the primary button, this one is always enabled, so the screen can be
                // closed before any neighborhood is chosen.
                BorderedBeymenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    text = stringResource(R.string.return_home_location_close),
                    enabled = true,
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.sp
                    ),
                    onClick = NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure3x1x2x2(viewModel)
                )
            }
        }
    }
}
