/*
 * Implements event pushing by forwarding the JSON object straight to the service and returning the
 * service's Call without executing it.
 */
package com.telnedex.beymen.v2.data.repository

import com.google.gson.JsonObject
import com.telnedex.beymen.v2.data.service.BigDataService
import javax.inject.Inject

class BigDataRepositoryImpl @Inject constructor(
    val bigdataService: BigDataService
) : BigDataRepository {

    override fun pushEvent(jsonObject: JsonObject) = bigdataService.sendBigData(jsonObject)
}
