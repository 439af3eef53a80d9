/*
 * Suspending block for the phone-verify click that passes the entered MasterPass PIN field to the
 * manager's transaction validation.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import pelriren.masterpass.attributes.MasterPassEditText
import kotlinx.coroutines.CoroutineScope

internal class PaymentOptionsViewModelOnPhoneVerifyClickClosure(
    private val pin: MasterPassEditText,
    private val viewModel: PaymentOptionsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The transaction is validated only when pin.isEmpty() is false.
        if (!pin.isEmpty()) {
            viewModel.masterPassManager.validateTransaction(pin)
        }
    }
}
