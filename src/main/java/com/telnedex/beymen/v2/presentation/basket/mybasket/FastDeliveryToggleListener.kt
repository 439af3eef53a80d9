/*
 * Handles the basket's fast-delivery toggle: each accepted change stores the flag through
 * setBasketFlag and then reloads the basket, in that order. Switching it off while the cart holds
 * fast-delivery items first asks for confirmation in a bottom sheet. The uiState captured when the
 * listener is built decides whether that sheet appears, not the state at the moment of the click.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import android.app.Activity
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.BasketUiState
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class FastDeliveryToggleListener(
    private val viewModel: BasketViewModel,
    private val uiState: BasketUiState,
    private val context: Activity
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when {
            checked -> {
                viewModel.setBasketFlag(true)
                viewModel.loadBasketData()
            }

            !checked -> {
                // A missing cart or count is treated as zero, so the flag is cleared without
                // asking; e.g. a count of 0 skips the sheet, while a count of 2 shows it.
                val fastDeliveryCount = uiState.cartResponse?.cart?.fastDeliveryCount ?: 0
                if (fastDeliveryCount > 0) {
                    // Only the leave-page action clears the flag and reloads; the continue action
                    // just closes the sheet and leaves the flag unchanged.
                    ComposableDialogManager.show(context = context) {
                        OnBackBottomSheet(
                            title = stringResource(R.string.beymen_fast_tittle_bottom_sheet),
                            text = stringResource(R.string.fast_off_toggle_basket_pop_up_text),
                            onLeavePageText = stringResource(R.string.beymen_fast_first_button_bottom_sheet),
                            onContinueEditText = stringResource(R.string.btn_turn_back),
                            onLeavePageClick = {
                                viewModel.setBasketFlag(false)
                                viewModel.loadBasketData()
                                ComposableDialogManager.dismiss()
                            },
                            onContinueEditClick = {
                                ComposableDialogManager.dismiss()
                            }
                        )
                    }
                } else {
                    viewModel.setBasketFlag(false)
                    viewModel.loadBasketData()
                }
            }

            else -> {
                viewModel.setBasketFlag(false)
                viewModel.loadBasketData()
            }
        }
    }
}
