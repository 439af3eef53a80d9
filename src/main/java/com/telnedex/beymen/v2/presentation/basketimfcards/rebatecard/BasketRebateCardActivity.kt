/*
 * Shows a basket rebate card screen built with Compose. The launching Intent supplies the card
 * number, balance, info text, usage amount, payment stage text and edit flag, which go into
 * BasketRebateCardScreen inside AppTheme. Back clicks go through the back-press dispatcher.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard

import android.os.Bundle
import androidx.activity.compose.setContent
import com.telnedex.beymen.v2.presentation.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BasketRebateCardActivity : Hilt_BasketRebateCardActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is absent, the screen opens in non-edit mode.
        val isEdit = intent.getBooleanExtra("isEdit", false)
        val cardNumber = intent.getStringExtra("cardNumber")
        // -1 marks a missing extra
        val cardBalance = intent.getFloatExtra("cardBalance", -1f).takeIf { it != -1f }
        val infoText = intent.getStringExtra("infoText")
        // The same sentinel applies here, so a real usage amount of exactly -1.0 also becomes
        // null.
        val usageAmount = intent.getDoubleExtra("usageAmount", -1.0).takeIf { it != -1.0 }
        val paymentStageText = intent.getStringExtra("paymentStageText")

        setContent {
            AppTheme {
                // The string extras stay null when absent, and the screen receives them that way.
                BasketRebateCardScreen(
                    cardNumber = cardNumber,
                    cardBalance = cardBalance,
                    infoText = infoText,
                    usageAmount = usageAmount,
                    paymentStageText = paymentStageText,
                    isEdit = isEdit,
                    onBackClick = { onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }
}
