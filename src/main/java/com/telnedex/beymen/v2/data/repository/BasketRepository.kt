package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.util.network.sendRequest

interface BasketRepository {
    /**
     * Declared as an extension on BasketRepositoryImpl, so it is only callable with that receiver
     * in scope.
     */
    fun BasketRepositoryImpl.getBasketContent() =
        sendRequest(BasketRepositoryImplGetBasketContentClosure2(this, false), hasValidationChecker = false)
}
