package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItemRequest

internal class CancellableSuccessRepositoryCancelReturnItemsClosure2(
    private val repository: CancellableSuccessRepository,
    private val request: CancelReturnItemRequest?
) : suspend () -> Any? {
    /**
     * A null request is passed through unchanged to the factory.
     */
    override suspend fun invoke(): Any? = repository.easyReturnFactory.cancelReturnItems(request)
}
