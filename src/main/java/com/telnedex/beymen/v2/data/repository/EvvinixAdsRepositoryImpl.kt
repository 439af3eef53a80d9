package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.EvvinixAdsService
import com.telnedex.beymen.v2.data.service.EvvinixEvent
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class EvvinixAdsRepositoryImpl @Inject constructor(
    private val evvinixAdsService: EvvinixAdsService
): EvvinixAdsRepository {
    /**
     * Wraps the suspend call in sendRequest, which supplies the flow of NetworkResult states the
     * manager collects.
     */
    fun sendEvent(event: EvvinixEvent) = sendRequest({
        evvinixAdsService.sendEvent(event)
    }, false)
}
