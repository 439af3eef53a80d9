/*
 * Runs the same-day delivery request for the storeId given at construction, unlike the
 * repository's fixed 1.
 */
package com.telnedex.beymen.v2.data.repository

internal class BasketRepositoryImplGetSameDayDeliveryStatusClosure2(
    private val impl: BasketRepositoryImpl,
    private val storeId: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = impl.sfSettingService.getSameDayDeliveryStatus(storeId)
}
