/*
 * Composes the deliver-from-address content for a return request. It passes the content the view
 * model's selection values and callback objects that each write one of those values back. Every
 * availability and error text comes from the UI state's returnHomeResponseModel and falls back to
 * null when that model is absent. The UI state is read through uiStateHolder.value during
 * composition, so a new UI state recomposes this content with fresh arguments.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.telnedex.beymen.v2.presentation.returnrequest.contents.DeliveryFromAddressContent

internal class ReturnRequestScreenReturnRequestScreenClosure6x1x1x1x2(
    private val viewModel: ReturnRequestViewModel,
    private val activity: Activity,
    private val uiStateHolder: State<ReturnRequestUiState>,
    private val context: Context
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        run {

            // currentReturnHome comes from selectedCorporate, while corporateOption below comes
            // from the separate selectedCorporateReturnHome value.
            val currentReturnHome = viewModel.selectedCorporate.value
            // This location response model is passed as selectedReturnHomeAddress. The
            // selectedLocation argument instead takes the view model's string value set by
            // ReturnHomeDateCallback.
            val selectedLocation =
                uiStateHolder.value.availableReturnHomeLocationResponseModel
            val textMap = uiStateHolder.value.returnHomeResponseModel

            val cityAvailabilityText = textMap?.returnFromHomeCityAvailabilityText
            val districtAvailabilityText = textMap?.returnFromHomeDistrictAvailabilityText
            val neighbourhoodAvailabilityText =
                textMap?.returnFromHomeNeighborhoodAvailabilityText
            val errorMessageForAddress = textMap?.returnFromHomeInvalidAddressText
            val unavailableForDeliveryText = textMap?.returnFromHomeUnavailableLocationText
            // The address-not-found text comes from the address-availability field, not from the
            // invalid-address field used for errorMessageForAddress.
            val errorForAddressNotFoundText = textMap?.returnFromHomeAddressAvailabilityText

            // New callback instances are created on every composition. onSelectedCorporate writes
            // selectedCorporate, onSelectedReturnHome writes sellerInfo, and onCorporateSelect
            // sets selectedLocation and clears selectedCorporateReturnHome.
            DeliveryFromAddressContent(
                activity = activity,
                currentReturnHome = currentReturnHome,
                onSelectedCorporate = SelectedCorporateAddressCallback(viewModel),
                sellerInfo = viewModel.sellerInfo.value,
                onSelectedReturnHome = SellerInfoAddressCallback(viewModel),
                onCorporateSelect = ReturnHomeDateCallback(viewModel),
                onOpenLocationClick = OpenReturnHomeLocationAction(context, uiStateHolder),
                selectedLocation = viewModel.selectedLocation.value,
                enteredAddress = viewModel.selectedReturnHome.value,
                corporateOption = viewModel.selectedCorporateReturnHome.value,
                returnHomeResponseModel = uiStateHolder.value.returnHomeResponseModel,
                selectedReturnHomeAddress = selectedLocation,
                cityAvailabilityText = cityAvailabilityText,
                districtAvailabilityText = districtAvailabilityText,
                neighbourhoodAvailabilityText = neighbourhoodAvailabilityText,
                errorMessageForAddress = errorMessageForAddress,
                errorForAddressNotFoundText = errorForAddressNotFoundText,
                unavailableForDeliveryText = unavailableForDeliveryText,
                onCargoSelected = ReturnCargoSelectedAction(viewModel),
                selectedCargoCompany = viewModel.selectedCargoCorporate.value,
                shouldTriggerSelectionCardClick = uiStateHolder.value.shouldTriggerSelectionCardClick,
                onResetLoading = ResetLoadingAction(viewModel, uiStateHolder),
                addressList = uiStateHolder.value.addressList
            )
        }
    }
}
