/*
 * A shared, stateless function object that does nothing when invoked.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

internal object DeliveryChangeInformationSheetDeliveryChangeInformationSheetClosure : () -> Unit {
    override operator fun invoke() = Unit
}
