/*
 * Builds the shipment-preference item of the return summary list from the chosen method, two
 * candidate addresses and an optional date string. The method picks which address feeds both the
 * name line and the detail line, the date becomes a day-and-weekday label, and all three go to
 * ReturnShipmentPreferenceComponent with the update callback.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnShipmentPreferenceComponent
import com.telnedex.beymen.v2.presentation.utils.maskPhoneNumber

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class ShipmentPreferenceItem(
    private val deliveryMethod: ShippingPreferenceType?,
    private val addressToSentBack: AddressModel?,
    private val deliveryAddress: AddressModel?,
    private val deliveryDate: String?,
    private val onUpdateShipmentPreferenceClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Without a delivery method nothing is drawn, not even the spacer.
        deliveryMethod?.let {
            Spacer(modifier = Modifier.height(16.dp))
            // RETURN_CARGO reads the address to send back, RETURN_HOME the delivery address; a
            // null chosen address gives a null line. The line is name, a dash, then the masked
            // phone, where a missing phone is passed to maskPhoneNumber as an empty string.
            val deliveryAddressName = when (it) {
                ShippingPreferenceType.RETURN_CARGO -> addressToSentBack?.let { address ->
                    "${address.name} - ${address.phone.orEmpty().maskPhoneNumber()}"
                }
                ShippingPreferenceType.RETURN_HOME -> deliveryAddress?.let { address ->
                    "${address.name} - ${address.phone.orEmpty().maskPhoneNumber()}"
                }
            }
            // Joins address text and district with a space, then a slash before the city name.
            val deliveryAddressDetail = when (it) {
                ShippingPreferenceType.RETURN_CARGO -> addressToSentBack?.let { address ->
                    "${address.addressText} ${address.districtName} /${address.cityName}"
                }
                ShippingPreferenceType.RETURN_HOME -> deliveryAddress?.let { address ->
                    "${address.addressText} ${address.districtName} /${address.cityName}"
                }
            }
            // The string must be a zoned date-time that ZonedDateTime.parse accepts, or parsing
            // throws during composition; it is parsed twice, for day and month name and for the
            // full weekday name, both in the device locale.
            val shippingDateTime = deliveryDate?.let { date ->
                val day = ZonedDateTime.parse(date)
                    .format(DateTimeFormatter.ofPattern("d MMMM", Locale.getDefault()))
                val shippingTime = ZonedDateTime.parse(date)
                    .format(DateTimeFormatter.ofPattern("EEEE", Locale.getDefault()))
                "$day $shippingTime"
            }
            ReturnShipmentPreferenceComponent(
                shippingPreference = it,
                deliveryAddressName = deliveryAddressName,
                deliveryAddressDetail = deliveryAddressDetail,
                shippingDateTime = shippingDateTime,
                onUpdateShipmentPreferenceClick = onUpdateShipmentPreferenceClick
            )
        }
    }
}
