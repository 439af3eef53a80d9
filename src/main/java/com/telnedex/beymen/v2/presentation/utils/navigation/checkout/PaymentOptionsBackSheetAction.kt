/*
 * Runs on a system back press in payment options: it resets the card tab, then opens a dialog
 * built from the same nav controller and view model.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import android.content.Context
import androidx.navigation.NavController
import com.telnedex.beymen.v2.presentation.checkout.payment.CreditAndDebitCardTabUiState
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class PaymentOptionsBackSheetAction(
    private val paymentOptionsViewModel: PaymentOptionsViewModel,
    private val context: Context,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // The reset comes before the sheet opens, so the credit card tab is selected whatever tab
        // was active.
        paymentOptionsViewModel.setCreditAndDebitTab(CreditAndDebitCardTabUiState.CREDIT_CARD)
        ComposableDialogManager.show(
            context = context,
            content = { GraphsPaymentOptionsScreenGraphClosure1x1x2x1(navController, paymentOptionsViewModel).invoke() }
        )
    }
}
