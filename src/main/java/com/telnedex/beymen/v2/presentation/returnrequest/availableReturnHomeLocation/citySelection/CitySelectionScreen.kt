/*
 * Shows the cities available for a home-location return and passes the chosen city on to district
 * selection. The caller's response model is copied into the view model's state, and the list is
 * drawn from that state. The view model reports a choice as a one-off effect, which this screen
 * turns into navigation. The state update sits in the composable body ahead of the layout, so each
 * composition writes the city list before the LazyColumn reads it.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.citySelection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation.AvailableReturnHomeLocation
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenContentColor
import kotlinx.coroutines.flow.update

@Composable
fun CitySelectionScreen(
    viewModel: CitySelectionViewModel = hiltViewModel(),
    availableReturnHomeLocationResponseModel: AvailableReturnHomeLocationResponseModel,
    navController: NavController,
    onBackPressed: () -> Unit
) {

    // The State object itself, not only its value, is handed to the LazyColumn content builder
    // below, so that builder can read the current value whenever it runs.
    val uiStateDelegate = viewModel.uiState.collectAsState()
    val uiState by uiStateDelegate

    // A null list in the response becomes an empty list, so the screen then shows no city rows
    // instead of failing.
    val availableReturnHomeLocations = availableReturnHomeLocationResponseModel.availableReturnHomeLocations ?: emptyList()

    // This runs on every recomposition, not once. It replaces only availableCityList and keeps
    // every other state field as it was.
    viewModel.mutableUiState.update {
        it.copy(
            availableCityList = availableReturnHomeLocations
        )
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and lasts until
    // it leaves; recompositions do not restart it or drop effects in between.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { uiEffect ->
            when (uiEffect) {
                is CitySelectionContract.UiEffect.NavigateToSelectDistrict -> {
                    // The route takes the city and the full list from the effect itself, so the
                    // district screen gets exactly what the view model emitted, not a fresh read
                    // of this screen's state.
                    navController.navigate(
                        AvailableReturnHomeLocation.DistrictSelectionRoute(
                            selectedCity = uiEffect.selectedCity,
                            availableCities = uiEffect.availableCityList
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
        backgroundColor = ScreenBackgroundColor,
        navigationIconTint = ScreenContentColor,
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Padding comes before background, so the 8 dp top gap stays outside the white
                // info area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = 8.dp)
                        .background(Color.White, RectangleShape),
                    contentAlignment = Alignment.TopStart
                ) {
                    Regular400Text(
                        stringResource(id = R.string.return_home_location_info_text),
                        modifier = Modifier.padding(16.dp),
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize(1f)
                        .background(Color.White, RectangleShape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Rows come from a builder that receives the state holder and the view model.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(1f)
                            .padding(vertical = 16.dp),
                        content = CitySelectionScreenCitySelectionScreenClosure2x1x2x1(uiStateDelegate, viewModel)
                    )
                }
            }
        }
    )

}
