/*
 * Passes the captured SMS code field to the view model for phone verification.
 */
package com.telnedex.beymen.v2.presentation.checkout.otp

import pelriren.masterpass.attributes.MasterPassEditText
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel
import java.util.concurrent.atomic.AtomicReference

internal class MpOtpScreenMpOtpScreenClosure9x1x3(

    private val code: AtomicReference<MasterPassEditText?>,

    private val viewModel: AddNewCardViewModel

) : () -> Unit {

    override fun invoke() {

        // Does nothing while the field has not been captured yet.
        code.get()?.let { viewModel.onPhoneVerifyClick(it) }

    }

}
