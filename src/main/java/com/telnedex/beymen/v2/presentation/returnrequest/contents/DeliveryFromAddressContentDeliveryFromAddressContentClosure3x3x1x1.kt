/*
 * Shows a bottom sheet that lets the user choose how to return from home when no usable address
 * exists: a title, the availability text and two buttons. The first button opens the add-address
 * screen of the available-location flow, and the second hands the return over to cargo. Each path
 * first dismisses the current dialog through ComposableDialogManager, then navigates or calls the
 * caller's cargo callback. Both navigation paths pass the same texts and location model, with no
 * address to edit, edit mode off and the no-address-sheet source tag; they differ only in the
 * start route.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.contents

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation.AvailableReturnHomeLocationNavigationStartGraph
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.AvailableAddressSourceView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.CampaignConditionsChangeSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

internal class DeliveryFromAddressContentDeliveryFromAddressContentClosure3x3x1x1(
    private val returnFromHomeAddressAvailabilityText: String,
    private val onDeliveryCargoClick: () -> Unit,
    private val context: Context,
    private val returnFromHomeCityAvailabilityText: String,
    private val returnFromHomeDistrictAvailabilityText: String,
    private val returnFromHomeNeighborhoodAvailabilityText: String,
    private val availableReturnHomeLocationResponseModel: AvailableReturnHomeLocationResponseModel?,
    private val returnFromHomeInvalidAddressText: String,
    private val returnFromHomeUnavailableLocationText: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // The texts are read during composition, so they come from the current locale's resources.
        val deliveryAddressSelectionText = stringResource(R.string.delivery_address_selection)
        val addHomeAddressText = stringResource(R.string.add_home_address)
        val returnBySuchCargoText = stringResource(R.string.returnable_type_cargo1).toUpperCaseTurkish()

        // Its two string arguments are ignored, so every caller ends up at the CITY start route;
        // the tap on the Box passes empty strings.
        val onCityDistrictSelected: (String, String) -> Unit = { _, _ ->
            ComposableDialogManager.dismiss()

            NavigationHelper.openAvailableReturnHomeLocation(
                context,
                returnFromHomeCityAvailabilityText,
                returnFromHomeDistrictAvailabilityText,
                returnFromHomeNeighborhoodAvailabilityText,
                availableReturnHomeLocationResponseModel,
                AvailableReturnHomeLocationNavigationStartGraph.CITY.route,
                returnFromHomeInvalidAddressText,
                returnFromHomeUnavailableLocationText,
                null,
                false,
                AvailableAddressSourceView.FROM_NO_ADDRESS_SHEET.rawValue
            )
        }

        // Same call as the city selection except for the ADD_ADDRESS route; the location model is
        // passed even when null, unlike the bottom-sheet closures, which skip navigation without
        // it.
        val onAddAddressClick: () -> Unit = {
            ComposableDialogManager.dismiss()

            NavigationHelper.openAvailableReturnHomeLocation(
                context,
                returnFromHomeCityAvailabilityText,
                returnFromHomeDistrictAvailabilityText,
                returnFromHomeNeighborhoodAvailabilityText,
                availableReturnHomeLocationResponseModel,
                AvailableReturnHomeLocationNavigationStartGraph.ADD_ADDRESS.route,
                returnFromHomeInvalidAddressText,
                returnFromHomeUnavailableLocationText,
                null,
                false,
                AvailableAddressSourceView.FROM_NO_ADDRESS_SHEET.rawValue
            )
        }

        // Kept across recompositions and rebuilt only when the cargo callback changes; the sheet
        // is dismissed before the callback runs.
        val onCargoClick = remember(onDeliveryCargoClick) {
            {
                ComposableDialogManager.dismiss()

                onDeliveryCargoClick()
            }
        }

        // A tap on the availability text (outside the two buttons) opens the city and district
        // choice, as the link in that text does.
        Box(Modifier.clickable { onCityDistrictSelected("", "") }) {
            // The first button adds an address and the second switches to cargo return; the
            // availability text is the sheet's body.
            CampaignConditionsChangeSheet(
                title = deliveryAddressSelectionText,
                information = returnFromHomeAddressAvailabilityText,
                firstButtonText = addHomeAddressText,
                secondButtonText = returnBySuchCargoText,
                firstButtonOnClick = onAddAddressClick,
                secondButtonOnClick = onCargoClick
            )
        }
    }
}
