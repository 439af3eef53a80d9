/*
 * Builds the home-collection form purely from caller-supplied state and reports each choice
 * through callbacks; its only state of its own is the date row's scroll position. A single click
 * handler picks between two sheet closures from returnHomeResponseModel, and both the address card
 * and the trigger effect call it. The dates come from availableReturnDates and are matched against
 * selectedLocation as raw strings. The return-address part is handed to CargoContent, with
 * currentReturnHome as its selected address.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.contents

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.data.service.ReturnHomeResponseModel
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.SelectionCard
import com.telnedex.beymen.v2.presentation.ui.theme.DividerColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Content of the return-from-home way of return: the address the courier collects the parcel
 * from, the collection day, and the address a parcel is sent back to. The error texts are the
 * submit button's validation messages (enteredAddress, corporateOption, selectedCargoCompany).
 * Without any home address the no-address sheet opens, otherwise the receive-delivery sheet;
 * shouldTriggerSelectionCardClick opens it once on return from the location screens.
 */
@Composable
fun DeliveryFromAddressContent(
    activity: Activity,
    currentReturnHome: AddressModel?,
    onSelectedCorporate: (AddressModel) -> Unit,
    sellerInfo: AddressModel?,
    onSelectedReturnHome: (AddressModel) -> Unit,
    onCorporateSelect: (String) -> Unit,
    onOpenLocationClick: () -> Unit,
    selectedLocation: String?,
    enteredAddress: String?,
    corporateOption: String?,
    returnHomeResponseModel: ReturnHomeResponseModel?,
    selectedReturnHomeAddress: AvailableReturnHomeLocationResponseModel?,
    cityAvailabilityText: String?,
    districtAvailabilityText: String?,
    neighbourhoodAvailabilityText: String?,
    errorMessageForAddress: String?,
    errorForAddressNotFoundText: String?,
    unavailableForDeliveryText: String?,
    onCargoSelected: () -> Unit,
    selectedCargoCompany: String?,
    shouldTriggerSelectionCardClick: Boolean,
    onResetLoading: () -> Unit,
    addressList: List<AddressModel>?,
) {
    // The sheet is chosen each time the handler runs, not when it is built. If
    // returnHomeResponseModel is null, or its easyReturnFromHome is null or empty, the
    // closure3x3x1x1 sheet is shown; otherwise the receive-delivery closure is shown. Every
    // nullable text is passed on as an empty string.
    val onAddressCardClick = {
        val sheet: @Composable () -> Unit =
            if (returnHomeResponseModel?.easyReturnFromHome.isNullOrEmpty()) {
                { DeliveryFromAddressContentDeliveryFromAddressContentClosure3x3x1x1(
                    errorForAddressNotFoundText.orEmpty(), onCargoSelected, activity,
                    cityAvailabilityText.orEmpty(), districtAvailabilityText.orEmpty(),
                    neighbourhoodAvailabilityText.orEmpty(), selectedReturnHomeAddress,
                    errorMessageForAddress.orEmpty(), unavailableForDeliveryText.orEmpty()
                ).invoke() }
            } else {
                { DeliveryFromAddressContentDeliveryFromAddressContentOnTriggerShowReceiveDeliveryAddressSheetClosure1x1(
                    sellerInfo, onSelectedReturnHome, onCargoSelected, selectedReturnHomeAddress, activity,
                    cityAvailabilityText.orEmpty(), districtAvailabilityText.orEmpty(),
                    neighbourhoodAvailabilityText.orEmpty(), errorMessageForAddress.orEmpty(),
                    unavailableForDeliveryText.orEmpty()
                ).invoke() }
            }
        ComposableDialogManager.show(activity, content = sheet)
    }
    // Back from the location screens the view model asks for the sheet to open again, once.
    LaunchedEffect(shouldTriggerSelectionCardClick) {
        // The effect restarts only when the flag's value changes. A flag that stays true across
        // recompositions therefore opens the sheet once, and it opens again only after the flag
        // goes false and then true. onResetLoading is called before the sheet is shown.
        if (shouldTriggerSelectionCardClick) {
            onResetLoading()
            onAddressCardClick()
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The card shows the collection address from sellerInfo and takes its error from
        // enteredAddress. The info icon calls onOpenLocationClick instead of opening a sheet.
        SelectionCard(
            modifier = Modifier.padding(top = 16.dp),
            label = stringResource(R.string.delivery_address_selection),
            value = sellerInfo?.addressDescription,
            placeHolder = stringResource(R.string.select_delivery_address),
            isError = enteredAddress != null,
            errorText = enteredAddress,
            onClick = onAddressCardClick,
            onInfoClick = onOpenLocationClick
        )

        // The collection days; the chosen one is scrolled into view.
        val dates = returnHomeResponseModel?.availableReturnDates.orEmpty()
        // The state is remembered across recompositions, so the effect closure below scrolls this
        // same row.
        val state = rememberLazyListState()
        // The effect is keyed on selectedLocation, so every new selection cancels the previous run
        // and starts the closure again with the current response model and list state.
        LaunchedEffect(selectedLocation, block = DeliveryFromAddressContentDeliveryFromAddressContentClosure1x1(selectedLocation, returnHomeResponseModel, state))
        LazyRow(state = state, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each date must be text that ZonedDateTime.parse accepts (ISO date-time with an
            // offset or zone); any other text throws while composing. Month and weekday names
            // follow the device locale. The selected border needs an exact string match with
            // selectedLocation, and a tap hands the raw string to onCorporateSelect.
            itemsIndexed(dates) { _, date ->
                Regular400Text(
                    // the day as the success screen shows it, e.g. "16 Aralık Çarşamba"
                    text = ZonedDateTime.parse(date).format(DateTimeFormatter.ofPattern("d MMMM EEEE", Locale.getDefault())),
                    modifier = Modifier
                        .border(1.dp, if (date == selectedLocation) PrimaryTextColor else DividerColor, RoundedCornerShape(6.dp))
                        .clickable { onCorporateSelect(date) }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = PrimaryTextColor,
                    fontSize = 13.sp
                )
            }
        }
        // The message appears under the date row only while corporateOption is non-null.
        corporateOption?.let { Regular400Text(text = it, color = PrimaryTextColor, fontSize = 12.sp) }

        // The address a rejected parcel is sent back to, picked as in the cargo way of return.
        CargoContent(addressList, activity, currentReturnHome, onSelectedCorporate, selectedCargoCompany)
    }
}
