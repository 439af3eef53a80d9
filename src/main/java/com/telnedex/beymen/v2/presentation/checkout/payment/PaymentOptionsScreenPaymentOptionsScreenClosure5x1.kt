/*
 * Shows a sheet listing the products whose delivery changes, taken from the UI state's
 * nonFastProduct along with its popup title and description. When nonFastProduct is null, the list
 * is null and both texts are empty. The only button opens the basket screen.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.BasketActivity
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.DeliveryChangeProductInformationSheet
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

internal class PaymentOptionsScreenPaymentOptionsScreenClosure5x1(
    private val viewModel: PaymentOptionsViewModel,
    private val uiState: State<PaymentOptionsViewModel.PaymentOptionsUiState>,
    private val context: Context
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every composition of this sheet resets isInstallmentRequired to false.
        viewModel .isInstallmentRequired.value = false
        DeliveryChangeProductInformationSheet(
            fastDeliveryChangesProducts = uiState.value.nonFastProduct?.toListCheckDeliveryChangesResponse(),
            title = uiState.value.nonFastProduct?.popupTitle ?: "",
            informationText = uiState.value.nonFastProduct?.popupDescription ?: "",
            firstButtonText = stringResource(R.string.title_edit_cart).toUpperCaseTurkish(),
            onFirstButtonClick = {
                Intent(context, BasketActivity::class.java).apply {
                    // CLEAR_TOP reuses an existing basket activity and drops the activities above
                    // it; NEW_TASK allows starting it from a non-activity context.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also { context.startActivity(it) }
            }
        )
    }
}
