/*
 * Composable content of a confirmation sheet built with OnBackBottomSheet. Its title, message and
 * both button labels come from string resources.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x1x2x1(
    private val viewModel: DeliveryInformationViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Leaving runs OnBackConfirm, which changes the delivery mode and then dismisses;
        // continuing runs OnBackDismiss, which only dismisses. Both go through
        // ComposableDialogManager, not MultipleComposeDialogManager.
        OnBackBottomSheet(
            title = stringResource(R.string.beymen_fast_tittle_bottom_sheet),
            text = stringResource(R.string.fast_off_toggle_basket_pop_up_text),
            onLeavePageText = stringResource(R.string.beymen_fast_first_button_bottom_sheet),
            onContinueEditText = stringResource(R.string.btn_turn_back),
            onLeavePageClick = OnBackConfirm(viewModel),
            onContinueEditClick = OnBackDismiss,
        )
    }
}
