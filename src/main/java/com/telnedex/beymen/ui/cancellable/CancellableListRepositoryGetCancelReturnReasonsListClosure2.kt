package com.telnedex.beymen.ui.cancellable

import retrofit2.Response

internal class CancellableListRepositoryGetCancelReturnReasonsListClosure2(
    private val isCancellable: Boolean,
    private val repository: CancellableListRepository
) : suspend () -> Response<*> {

    /**
     * True selects cancel reasons, false selects return reasons; there is no third case.
     */
    override suspend fun invoke(): Response<*> =
        if (isCancellable)
            repository.easyReturnFactory.getCancelReasons()
        else
            repository.easyReturnFactory.getReturnReasons()
}
