/*
 * Forwards the price and maximum installment count to the service through the shared sendRequest
 * helper, and adds no logic of its own.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.InstallmentOptionService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class InstallmentOptionRepositoryImpl @Inject constructor(private val installmentOptionService: InstallmentOptionService): InstallmentOptionRepository {
    /**
     * The service call is wrapped in a lambda, so sendRequest controls when it runs.
     */
    override fun getInstallmentOptions(price: Double?,maxInstallmentCount:Int) = sendRequest({ installmentOptionService.getInstallmentInfo(price,maxInstallmentCount) },
        false
    )

}
