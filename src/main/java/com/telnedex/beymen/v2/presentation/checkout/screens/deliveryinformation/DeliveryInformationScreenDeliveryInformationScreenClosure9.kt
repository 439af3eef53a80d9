/*
 * Singleton callback that takes a ContractType and discards it, so invoking it has no effect.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.basket.mybasket.ContractType

internal object DeliveryInformationScreenDeliveryInformationScreenClosure9 : (ContractType) -> Unit {
    override fun invoke(contractType: ContractType) {
    }
}
