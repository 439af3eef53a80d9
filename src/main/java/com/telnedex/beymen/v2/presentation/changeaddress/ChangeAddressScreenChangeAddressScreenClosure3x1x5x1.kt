/*
 * Builds the arguments for the phone OTP verification step of changing an order's addresses, from
 * the selected shipping and invoice addresses. Nothing happens unless the shipping address has a
 * non-null, non-blank id.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType

internal class ChangeAddressScreenChangeAddressScreenClosure3x1x5x1(
    private val orderId: Int,
    private val orderCode: String,
    private val activity: Activity,
    private val onNavigateClick: (Bundle) -> Unit,
    private val selectedAddress: MutableState<AddressModel>,
    private val selectedInvAddress: MutableState<AddressModel>
) : Function0<Unit> {
    override fun invoke() {
        //if not null and not blank
        if (selectedAddress.value.id?.isBlank() == false) {
            // The billing id falls back to the shipping id when the invoice id is null or blank.
            // For example, invoice id "" and shipping id "42" give billingId "42". billingAddress
            // is still the invoice model in both cases.
            val phoneSentModel =
                OtpPageType.UpdateChangeAddress(
                    6,
                    orderId = orderId,
                    orderCode = orderCode,
                    userPhoneShipping = selectedAddress.value.phone?.trim(),
                    shippingId = selectedAddress.value.id,
                    billingId = if (selectedInvAddress.value.id.isNullOrBlank()
                            .not()
                    ) selectedInvAddress.value.id else selectedAddress.value.id,
                    shippingAddress = selectedAddress.value,
                    billingAddress = selectedInvAddress.value
                )
            // The bundle carries the page model, the OTP kind and a localized title under the
            // three string keys.
            val bundle = bundleOf(
                Pair("OtpPageType", phoneSentModel),
                Pair(
                    "OtpType",
                    OtpType.PHONE_OTP
                ),
                Pair(
                    "Title",
                    activity.getString(R.string.sms_verification_text),
                )
            )
            // The caller's callback does the navigation; this class only prepares its bundle.
            onNavigateClick(bundle)
        }
    }
}
