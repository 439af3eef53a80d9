package com.telnedex.beymen.v2.data.repository

// Loads the basket contents from the order service.
internal class BasketRepositoryImplGetBasketContentClosure2(
    private val repository: BasketRepositoryImpl,
    private val isCheckoutPage: Boolean,
) : suspend () -> Any? {

    /**
     * The flag picks the checkout-page form of the cart. The result is typed Any?, so callers must
     * cast it to the expected type.
     */
    override suspend fun invoke(): Any? =
        repository.orderService.viewCart(isCheckoutPage)
}
