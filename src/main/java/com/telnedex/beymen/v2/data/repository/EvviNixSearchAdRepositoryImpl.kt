/*
 * Implements the member-less search-ad contract by wrapping two injected services, sending ad
 * lookups through sendRequest and video fetches through sendRequestWithoutBase, and keeps no state
 * of its own.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.GetAdsRequestModel
import com.telnedex.beymen.v2.data.service.EvviNixSearchAdService
import com.telnedex.beymen.v2.data.service.EvvinixVideoService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import com.telnedex.beymen.v2.data.util.network.sendRequestWithoutBase

import javax.inject.Inject

class EvviNixSearchAdRepositoryImpl @Inject constructor(
    val evviNixSearchAdService: EvviNixSearchAdService,
    val evvinixVideoService: EvvinixVideoService,
) :
    EvviNixSearchAdRepository {

    /**
     * The interface declares nothing, so callers must hold this Impl type to reach getAds; false
     * is passed as sendRequest's second argument.
     */
    fun getAds(model: GetAdsRequestModel) =
        sendRequest({ evviNixSearchAdService.getAds(model) }, false)

    fun getVideoContent(url : String) =
        sendRequestWithoutBase({ evvinixVideoService.getVast(url) })

}
