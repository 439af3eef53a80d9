/*
 * Builds the sheet shown when the chosen payment method does not meet a campaign's conditions: the
 * message says the total changes from the view model's orderAmount to its cartAmount and asks
 * whether to complete payment. Confirming closes the sheet, stores cartAmount as the new
 * orderAmount, then calls checkFastProducts with a new MasterPassEditText and the payment method
 * held in the AtomicReference. Going back only closes the sheet.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import pelriren.masterpass.attributes.MasterPassEditText
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.CampaignConditionsChangeSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

internal class PaymentOptionsScreenPaymentOptionsScreenClosure4x1(
    private val viewModel: PaymentOptionsViewModel,
    private val context: Context,
    private val paymentMethod: AtomicReference<PaymentMethodTypes?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both amounts are read during composition, so the confirm handler writes the cartAmount
        // captured at the most recent recomposition.
        val campaignAmount = viewModel.cartAmount
        val oldAmount = viewModel.orderAmount
        CampaignConditionsChangeSheet(
            title = stringResource(R.string.campaign_conditions_change),
            null,
            annotatedInformation = buildAnnotatedString {
                append("Ödeme yönteminiz kampanya koşullarını sağlamadığı için toplam ödeme tutarınız ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    // Locale.ROOT keeps a dot as the decimal separator whatever the device locale,
                    // so 1499.5 is shown as "1499.50 TL".
                    append(String.format(Locale.ROOT, "%.2f", oldAmount) + " TL")
                }
                append("' den ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(String.format(Locale.ROOT, "%.2f", campaignAmount) + " TL")
                }
                append("' ye güncellenmiştir.\nÖdemeyi tamamlamak istiyor musunuz?")
            },
            secondButtonText = stringResource(R.string.complete_payment),
            firstButtonText = stringResource(R.string.turn_back),
            secondButtonOnClick = {
                ComposableDialogManager.dismiss()
                viewModel.orderAmount = campaignAmount
                viewModel.checkFastProducts(MasterPassEditText(context), paymentMethod.get()!!)
            },
            firstButtonOnClick = {
                ComposableDialogManager.dismiss()
            }
        )
    }
}
