/*
 * Renders a screen where the user picks a city and then a district from two dropdowns, framed by
 * text blocks taken from the stored client settings. Everything shown is read from FastViewModel's
 * state flow: its city and district lists, the current selections, a loading flag and an error
 * message. Dropdown picks go to handler objects built around the view model, and the continue
 * button gets the raw State holder together with the back callback. The one write made directly
 * here clears the error message once its toast has been shown.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.fast

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.AddressDropDown
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import kotlinx.coroutines.flow.update

@Composable
fun BeymenFastSelectCity(onBackClick: () -> Unit,
                         viewModel: FastViewModel = hiltViewModel()
) {
    // The State holder is kept as well as its delegated value because SaveSelectionAndGoBack is
    // given the holder itself, not a snapshot of the state.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val state by uiState
    val context = LocalContext.current
    // Settings are read from the application preferences on every recomposition. Entries tagged
    // "Top" supply the screen title and intro text, and entries tagged "Bottom" supply the lower
    // heading and body.
    val configData = BeymenApplication.getClientPreferences().getSfSettingsResponse()
    val titles =  configData.getTypeFromLocationSelection("Top")
    val bottom =  configData.getTypeFromLocationSelection("Bottom")

    // Keying remember on both selections rebuilds the derived state whenever either one is
    // replaced. The result is true only when both values are non-null and non-empty: a city with
    // value "A" and a district with value "" gives false.
    val isButtonEnabled by remember(
        state.selectedCityModel,
        state.selectedDistrictModel
    ) {
        derivedStateOf {
            val city = state.selectedCityModel?.value
            val district = state.selectedDistrictModel?.value
            !city.isNullOrEmpty() && !district.isNullOrEmpty()
        }
    }

    Content(
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { onBackClick() },
        title = titles[0].text ?: "",
    ) {
        // The effect is keyed on the message, so a toast is shown once for each distinct message.
        // Setting errorMessage back to null removes this block on the next recomposition, which
        // stops the toast from repeating and lets the same text be shown again later.
        state.errorMessage?.let {message ->
            LaunchedEffect(message) {
                Toast.makeText(context, state.errorMessage, Toast.LENGTH_SHORT).show()
                viewModel.mutableState.update { it.copy(errorMessage = null) }
            }
        }
        // The dialog is composed on top of the form rather than in place of it, so the form stays
        // composed while loading.
        if (state.isLoading) {
            BeymenLoadingDialog()
        }
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.fillMaxSize()
        ) {
            Column {
                Spacer(modifier = Modifier.height(16.dp))

                // Top Background Container
                Column(
                    modifier = Modifier
                        .background(Color.White, RectangleShape)
                        .padding(16.dp)
                ) {
                    Regular400Text(
                        text = titles[1].text ?: "",
                        modifier = Modifier,
                        color = PrimaryTextColor,
                        fontSize = 13.sp,
                        letterSpacing = 0.sp,
                        lineHeight = 20.sp,
                        maxLines = 2
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // If the view model has no city list yet, the dropdown gets an empty list and
                    // so offers nothing to pick.
                    AddressDropDown(
                        name = stringResource(R.string.beymen_fast_city),
                        placeHolder = stringResource(R.string.beymen_fast_city_ph),
                        value = state.selectedCityModel,
                        list = state.cities?.toCityModel() ?: arrayListOf(),
                        isError = false,
                        errorText = "errorCity",
                        // Picking a city always asks for that city's districts.
                        onClickDropDownItem = CitySelectionHandler(viewModel)
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                    // The district list stays empty until state.district is filled, which normally
                    // happens after a city has been picked. The dropdown is still left enabled, so
                    // it can be opened while it has no items.
                    AddressDropDown(
                        name = stringResource(R.string.beymen_fast_district),
                        placeHolder = stringResource(R.string.beymen_fast_district_ph),
                        value = state.selectedDistrictModel,
                        list = state.district?.toCityModel() ?: arrayListOf(),
                        enabled = true,
                        isError = false,
                        errorText = "errorDistrict",
                        onClickDropDownItem = DistrictSelectionHandler(viewModel)
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                    // Until both selections hold non-empty values, the button stays disabled and
                    // its handler cannot run.
                    BeymenButton(
                        text = stringResource(R.string.text_pay_continue),
                        enabled = isButtonEnabled,
                        // Stores the chosen city and district, then leaves the screen
                        onClick = SaveSelectionAndGoBack(onBackClick, uiState),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(48.dp),
                        textStyle = TextStyle(
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                            letterSpacing = 1.sp,
                            lineHeight = 19.sp
                            )
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))

                // The lower block is a separate white panel below the form. It only shows
                // configuration text and takes no input.
                Column {
                    // Bottom Background Container
                    Column(
                        modifier = Modifier
                            .background(Color.White, RectangleShape)
                            .padding(16.dp)
                    ) {
                        // The first "Bottom" entry is used as the heading and the second as the
                        // body. A null text is shown as an empty string.
                        Medium500Text(
                            text = bottom[0].text ?: "",
                            color = PrimaryTextColor,
                            fontSize = 14.sp,
                            lineHeight = 20.sp
                        )
                        Regular400Text(
                            text = bottom[1].text ?: "",
                            modifier = Modifier,
                            color = PrimaryTextColor,
                            fontSize = 13.sp,
                            letterSpacing = 0.sp,
                            lineHeight = 20.sp,
                            maxLines = 2
                        )
                    }
                }
            }
        }
    }
}
