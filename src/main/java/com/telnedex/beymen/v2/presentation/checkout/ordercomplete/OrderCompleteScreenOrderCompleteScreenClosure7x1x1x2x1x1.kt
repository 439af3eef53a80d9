/*
 * Opens the OTP screen for customer verification, asking for both the phone and the e-mail codes,
 * with the verify_contact_info string from the given context as its title.
 */
package com.telnedex.beymen.v2.presentation.checkout.ordercomplete

import android.content.Context
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType

// Opens the OTP screen to verify the customer's phone and e-mail.
internal class OrderCompleteScreenOrderCompleteScreenClosure7x1x1x2x1x1(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        NavigationHelper.openOtp(context,OtpPageType.CustomerVerification,OtpType.PHONE_AND_MAIL_OTP,context.getString(
            R.string.verify_contact_info))
    }
}
