package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import retrofit2.Response

// Resolves the deeplink for the given url through the deeplink factory.
internal class ReturnableSuccessRepositoryGetDeeplinkClosure2(
    private val repository: ReturnableSuccessRepository,
    private val url: String,
) : suspend () -> Response<BaseResponseModel<DeeplinkResponseModel>> {
    /**
     * The url is passed through BeymenApplication.buildWebViewUrl before lookup, so callers pass it
     * unformatted; the result is untyped and callers cast it.
     */
    override suspend fun invoke(): Response<BaseResponseModel<DeeplinkResponseModel>> =
        repository.deeplinkFactory.getDeeplink(BeymenApplication.buildWebViewUrl(url))
}
