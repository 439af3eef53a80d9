/*
 * Defines the repository contract for basket gift, rebate and IMF card operations. It covers
 * balance checks, balance use, IMF card lookup and OTP sending. Each method returns a Flow of
 * NetworkResult rather than a suspended value, so callers collect the result. Every payload type
 * is nullable, so collectors must handle a null body.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.basketimfcards.GiftCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.request.basketimfcards.RebateCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.request.basketimfcards.UseGiftCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.request.basketimfcards.UseRebateCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.GiftCardBalanceResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.RebateCardBalanceResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.UseGiftCardBalanceResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.UseRebateCardBalanceResponseModel
import com.telnedex.beymen.v2.data.model.response.imfrebatecard.ImfCardInfoResponseModel
import com.telnedex.beymen.v2.data.model.response.imfrebatecard.ImfOtpResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.Flow

interface BasketImfCardsRepository {
    /**
     * Balance queries take a typed request model, while the IMF calls take a bare string.
     */
    fun getGiftCardBalance(requestModel: GiftCardBalanceRequestModel): Flow<NetworkResult<GiftCardBalanceResponseModel?>>
    fun getRebateCardBalance(requestModel: RebateCardBalanceRequestModel): Flow<NetworkResult<RebateCardBalanceResponseModel?>>
    /**
     * Looks up IMF card details from a code string, unlike the balance calls that take request
     * models.
     */
    fun getImfCardInfo(code: String): Flow<NetworkResult<ImfCardInfoResponseModel?>>
    /**
     * Sends an IMF OTP message to the given phone number and yields the service's OTP response.
     */
    fun sendImfOtpMessage(phoneNumber: String): Flow<NetworkResult<ImfOtpResponseModel?>>
    /**
     * Uses a gift card balance through its own request model, separate from the balance query's
     * model.
     */
    fun useGiftCardBalance(requestModel: UseGiftCardBalanceRequestModel): Flow<NetworkResult<UseGiftCardBalanceResponseModel?>>
    /**
     * Uses a rebate card balance and mirrors the gift card method with rebate-specific request and
     * response models.
     */
    fun useRebateCardBalance(requestModel: UseRebateCardBalanceRequestModel): Flow<NetworkResult<UseRebateCardBalanceResponseModel?>>
}
