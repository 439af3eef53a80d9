/*
 * Builds the back-press handler for the payment options screen. When invoked, it first switches
 * the card tab to credit card and then shows a leave-page confirmation sheet through
 * ComposableDialogManager.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import android.content.Context

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.checkout.payment.CreditAndDebitCardTabUiState
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

internal class GraphsPaymentOptionsScreenGraphClosure1x1x1x1(
    private val paymentOptionsViewModel: PaymentOptionsViewModel,
    private val context: Context,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // The tab is reset before the sheet appears, whatever the user then chooses.
        paymentOptionsViewModel.setCreditAndDebitTab(CreditAndDebitCardTabUiState.CREDIT_CARD)
        ComposableDialogManager.show(context) {
            OnBackBottomSheet(
                title = stringResource(id = R.string.leave_page_warning),
                text = "",
                onLeavePageText = stringResource(id = R.string.action_proceed).toUpperCaseTurkish(),
                onContinueEditText = stringResource(id = R.string.leave_page).toUpperCaseTurkish(),
                onLeavePageClick = {
                    ComposableDialogManager.dismiss()
                },
                onContinueEditClick = {
                    ComposableDialogManager.dismiss()
                    paymentOptionsViewModel.clearCardFields()
                    navController.popBackStack()
                }
            )
        }
    }
}
