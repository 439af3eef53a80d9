/*
 * Names the flow's three steps as singleton objects for exhaustive when checks.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

sealed class BasketImfCardsStep{
    object CardFormStep:BasketImfCardsStep()
    object CardFormOtpStep:BasketImfCardsStep()
    object CardBalanceStep:BasketImfCardsStep()
}
