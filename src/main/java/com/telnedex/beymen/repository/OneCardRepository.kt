/*
 * Offers two suspend calls on the OneCard factory, each run through safeApiCall and returned as a
 * StatusModel.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.remote.factories.OneCardFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.OneCardDetailsResponse

class OneCardRepository(val oneCardFactory: OneCardFactory) {

    suspend fun getOneCardPointInfoDetails(): StatusModel<out BaseResponseModel<OneCardDetailsResponse>> = safeApiCall { oneCardFactory.getOneCardDetails() }

    /**
     * Uses the same response type as the details call, while calling the factory's
     * sendLoyaltyCardStatement.
     */
    suspend fun sendEmail(): StatusModel<out BaseResponseModel<OneCardDetailsResponse>> = safeApiCall { oneCardFactory.sendLoyaltyCardStatement() }

}
