package com.telnedex.beymen.v2.data.repository

/**
 * Holds its arguments so viewCart can be called later as a suspend lambda with no parameters.
 */
internal class DeliveryInformationRepositoryImplGetOrderProductsClosure2(
    private val impl: DeliveryInformationRepositoryImpl,
    private val isSinglePackage: Boolean?,
    private val isMultipleGiftPackage: Boolean?,
) : suspend () -> Any? {
    /**
     * The first argument is always true; only the two package flags vary.
     */
    override suspend fun invoke(): Any? =
        impl.orderService.viewCart(true, isSinglePackage, isMultipleGiftPackage)
}
