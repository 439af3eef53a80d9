/*
 * Each method passes its FastService or SfSettingService call as a lambda to sendRequest and
 * returns whatever sendRequest produces.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.fast

import com.telnedex.beymen.v2.data.model.request.CheckFastAvailabilityRequest
import com.telnedex.beymen.v2.data.service.FastService
import com.telnedex.beymen.v2.data.service.SfSettingService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class FastRepositoryImpl @Inject constructor(
    private val fastService: FastService,
    private val sfSettingService: SfSettingService
) : FastRepository {

    fun getAllLocations() = sendRequest({ fastService.getAllLocations() })

    fun getCities() = sendRequest({ fastService.getSameDayDeliveryCities() })

    /**
     * cityId is passed unchanged to the district request.
     */
    fun getDistrict(cityId: String) = sendRequest({ fastService.getSameDayDeliveryDistricts(cityId) })

    /**
     * The argument 1 is fixed, so callers cannot request a different value.
     */
    fun getSameDayDeliveryStatus() = sendRequest({ sfSettingService.getSameDayDeliveryStatus(1) })

    fun checkFastAvailability(request: CheckFastAvailabilityRequest) = sendRequest({ fastService.checkFastAvailability(request) })

}
