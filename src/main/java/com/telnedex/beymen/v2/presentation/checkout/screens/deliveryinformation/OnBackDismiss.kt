/*
 * Stateless singleton that only calls ComposableDialogManager.dismiss(), changing no delivery
 * settings.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object OnBackDismiss : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
