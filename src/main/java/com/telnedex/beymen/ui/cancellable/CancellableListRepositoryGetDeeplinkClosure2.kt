/*
 * Resolves a link into a deeplink description, which the fragment's status observer later reads
 * for pageType and parameters.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import retrofit2.Response

internal class CancellableListRepositoryGetDeeplinkClosure2(
    private val repository: CancellableListRepository,
    private val url: String
) : suspend () -> Response<BaseResponseModel<DeeplinkResponseModel>> {

    override suspend fun invoke(): Response<BaseResponseModel<DeeplinkResponseModel>> =
        repository.deeplinkFactory.getDeeplink(BeymenApplication.buildWebViewUrl(url))
}
