/*
 * Wraps two ImfService calls in sendRequest: a card info lookup by code, and sending an OTP by
 * phone number. Neither method overrides the interface, so callers need the concrete class to
 * reach them.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.ImfService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class ImfRebateCardRepositoryImpl @Inject constructor(
    private val imfService: ImfService
) : ImfRebateCardRepository {

    fun getImfCardInfo(code: String) = sendRequest({
        imfService.getCardInfo(code,false)
    }, false)
    fun sendImfOtpMessage(phoneNumber: String) = sendRequest({
        imfService.sendOtpMessage(phoneNumber)
    }, false)
}
