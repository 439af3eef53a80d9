/*
 * Each loyalty-card call is handed to sendRequest as a lambda with false as the second argument,
 * so the service is invoked only when sendRequest runs that lambda, and each method returns
 * whatever sendRequest builds from it.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.request.OneCardUsePointsRequest
import com.telnedex.beymen.v2.data.service.OneCardService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class OneCardRepositoryImpl @Inject constructor(
    private val oneCardService: OneCardService
) : OneCardRepository {
    /**
     * Both amounts go to the service unchanged as named arguments, with no check on them here.
     */
    fun calculateOneCardPoint(
        imfAmount: Double,
        loyaltyAmount: Double
    ) =
        sendRequest({
            oneCardService.calculatePoints(
                imfAmount = imfAmount,
                loyaltyAmount = loyaltyAmount
            )
        }, false)

    fun useOneCardPoints(oneCardUsePointsRequest: OneCardUsePointsRequest) =
        sendRequest({
            oneCardService.usePoints(oneCardUsePointsRequest)
        }, false)

    fun checkOneCard() = sendRequest({
        oneCardService.checkOneCard()
    }, false)
}
