/*
 * Submit action for redeeming card points. It reads the shared amount text and the use-all check
 * state, then either opens the OTP screen carrying a points request or shows an error popup in a
 * snackbar on the given view. Before parsing, "TL" is removed from the text and a decimal comma
 * becomes a dot.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.request.OneCardUsePointsRequest
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar

internal class OneCardScreenOneCardScreenClosure5x1x1x14x1 : Function0<Unit> {
    private val context: Context
    private val view: View
    private val isChecked: MutableState<Boolean>
    private val outlinedText: MutableState<TextFieldValue>

    constructor(
        context: Context,
        view: View,
        outlinedText: MutableState<TextFieldValue>,
        isChecked: MutableState<Boolean>,
    ) : super() {
        this.context = context
        this.view = view
        this.outlinedText = outlinedText
        this.isChecked = isChecked
    }

    // Validates the entered points and opens the OTP screen, or shows an error popup.
    override fun invoke() {
        if (outlinedText.value.text.length > 0) {
            // Text that does not parse counts as 0.0, so "abc" or "0,00" gets the invalid-amount
            // message. "12,5TL" becomes "12.5", which is 12.5 and passes.
            if ((outlinedText.value.text.replace("TL", "", false).replace(",", ".", false).toDoubleOrNull() ?: 0.0) > 0.0) {
                // The request carries the use-all choice as 1 or 0 rather than as a Boolean.
                val useAllPoints = if (isChecked.value) 1 else 0
                // This cleans and parses the same string the guard above accepted, so the amount
                // is the value that was checked. The first argument is left null.
                val request = OneCardUsePointsRequest(
                    null,
                    outlinedText.value.text.replace("TL", "", false).replace(",", ".", false).toDouble(),
                    useAllPoints
                )
                // The OTP page receives the request as its argument, along with the phone OTP type
                // and the OTP title string.
                NavigationHelper.openOtp(
                    context,
                    OtpPageType.OneCardOtp(argument = request),
                    OtpType.PHONE_OTP,
                    context.getString(R.string.title_otp)
                )
            } else {
                context.showPopupInSnackbar(
                    view,
                    BeymenPopupData(BeymenPopupTypes.ERROR, "Lütfen geçerli bir puan giriniz")
                )
            }
        } else {
            // Empty text gets its own message, separate from text that parses to zero or does not
            // parse.
            context.showPopupInSnackbar(
                view,
                BeymenPopupData(BeymenPopupTypes.ERROR, "Lütfen kullanmak istediğiniz puanı giriniz")
            )
        }
    }
}
