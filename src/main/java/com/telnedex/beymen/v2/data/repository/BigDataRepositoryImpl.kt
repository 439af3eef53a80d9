package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.BigDataService
import javax.inject.Inject

/**
 * Adds nothing beyond holding the injected service; the interface exposes nothing.
 */
class BigDataRepositoryImpl @Inject constructor(
    val bigdataService: BigDataService
) : BigDataRepository {

}
