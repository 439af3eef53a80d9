/*
 * Fetches available return-home locations by handing sendRequest a lambda that calls the injected
 * service, with false as the second argument.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.AvailableReturnHomeLocationService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class AvailableReturnHomeLocationRepositoryImpl @Inject constructor(
    private val availableReturnHomeLocationService: AvailableReturnHomeLocationService
) : AvailableReturnHomeLocationRepository {

    /**
     * This method is not part of the empty interface, so callers must hold the Impl type to reach
     * it.
     */
    fun getAvailableReturnHomeLocation() = sendRequest({
        availableReturnHomeLocationService.getAvailableReturnHomeLocations()
    }, false)
}
