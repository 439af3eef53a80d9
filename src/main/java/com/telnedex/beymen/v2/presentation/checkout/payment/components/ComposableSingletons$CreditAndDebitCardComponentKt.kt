/*
 * Holds a parameterless composable lambda whose only content is a CvvInfoComponent.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.runtime.Composable

val creditAndDebitCardComposable: @Composable () -> Unit = {
    CvvInfoComponent()
}
