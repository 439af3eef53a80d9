/*
 * Renders the leave-page confirmation sheet as a composable lambda with the same two actions as
 * the payment back-press handler, but it does not switch the card tab first.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

internal class GraphsPaymentOptionsScreenGraphClosure1x1x2x1(
    private val navController: NavController,
    private val paymentOptionsViewModel: PaymentOptionsViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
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
