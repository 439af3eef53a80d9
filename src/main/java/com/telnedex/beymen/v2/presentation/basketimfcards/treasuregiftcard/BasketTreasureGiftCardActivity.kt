/*
 * Reads gift card details from the launching intent's extras and shows them in
 * BasketTreasureGiftCardScreen under BeymenAndroidTheme. Missing numeric extras become null before
 * reaching the screen, and the screen's back click goes through the activity's back-pressed
 * dispatcher.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.treasuregiftcard

import android.os.Bundle

import androidx.activity.compose.setContent

import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BasketTreasureGiftCardActivity : Hilt_BasketTreasureGiftCardActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An absent isEdit defaults to false; absent string extras come back null and are passed
        // on as null.
        val isEdit = intent.getBooleanExtra("isEdit", false)
        val cardNumber = intent.getStringExtra("cardNumber")
        // A balance actually sent as -1 is treated the same as a missing one and reaches the
        // screen as null.
        val cardBalance = intent.getFloatExtra("cardBalance", -1f)
        val infoText = intent.getStringExtra("infoText")
        val usageAmount = intent.getDoubleExtra("usageAmount", -1.0)
        val paymentStageText = intent.getStringExtra("paymentStageText")

        setContent {
            BeymenAndroidTheme {
                // -1 marks a missing numeric extra
                BasketTreasureGiftCardScreen(
                    cardNumber = cardNumber,
                    cardBalance = if (cardBalance == -1f) null else cardBalance,
                    infoText = infoText,
                    usageAmount = if (usageAmount == -1.0) null else usageAmount,
                    paymentStageText = paymentStageText,
                    isEdit = isEdit,
                    onBackClick = { onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }
}
