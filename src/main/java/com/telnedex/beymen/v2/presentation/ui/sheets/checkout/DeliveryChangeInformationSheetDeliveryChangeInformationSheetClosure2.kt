/*
 * A stateless singleton function whose invoke does nothing and returns Unit.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

internal object DeliveryChangeInformationSheetDeliveryChangeInformationSheetClosure2 : () -> Unit {
    override operator fun invoke() = Unit
}
