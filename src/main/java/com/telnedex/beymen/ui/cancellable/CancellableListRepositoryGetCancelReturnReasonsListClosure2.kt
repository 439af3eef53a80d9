/*
 * Chooses between the cancel-reason and return-reason endpoints and runs the chosen one as a
 * single suspend call.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import retrofit2.Response

internal class CancellableListRepositoryGetCancelReturnReasonsListClosure2(
    private val isCancellable: Boolean,
    private val repository: CancellableListRepository
) : suspend () -> Response<BaseResponseModel<List<CancelReasonsItem>>> {

    override suspend fun invoke(): Response<BaseResponseModel<List<CancelReasonsItem>>> =
        if (isCancellable)
            repository.easyReturnFactory.getCancelReasons()
        else
            repository.easyReturnFactory.getReturnReasons()
}
