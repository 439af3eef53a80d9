/*
 * Provides the basket's gift card and rebate card operations by forwarding each call to one of
 * three injected services. Every method passes its service call to sendRequest as a lambda, along
 * with false, so the request runs only when sendRequest invokes that lambda. Each method's return
 * type is whatever sendRequest produces.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.basketimfcards.GiftCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.request.basketimfcards.RebateCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.request.basketimfcards.UseGiftCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.request.basketimfcards.UseRebateCardBalanceRequestModel
import com.telnedex.beymen.v2.data.service.GiftCardService
import com.telnedex.beymen.v2.data.service.IMFCardService
import com.telnedex.beymen.v2.data.service.ImfService
import com.telnedex.beymen.v2.data.util.network.sendRequest

import javax.inject.Inject

/**
 * Gift card calls go to giftCardService, rebate card balance calls go to imfCardService, and card
 * info and OTP calls go to imfService. The class holds no state of its own.
 */
class BasketImfCardsRepositoryImpl @Inject constructor(
    private val giftCardService: GiftCardService,
    private val imfCardService: IMFCardService,
    private val imfService: ImfService
) : BasketImfCardsRepository {

    override fun getGiftCardBalance(requestModel: GiftCardBalanceRequestModel) = sendRequest({ giftCardService.getGiftCardBalance(requestModel) },
        false
    )

    override fun getRebateCardBalance(requestModel: RebateCardBalanceRequestModel) =
        sendRequest({ imfCardService.getImfCardBalance(requestModel) },
            false
        )

    /**
     * The code is passed through unchanged, with a fixed true as the second argument to
     * getCardInfo.
     */
    override fun getImfCardInfo(code: String) = sendRequest({ imfService.getCardInfo(code, true) },
        false
    )

    override fun sendImfOtpMessage(phoneNumber: String) = sendRequest({ imfService.sendOtpMessage(phoneNumber) },
        false
    )

    override fun useGiftCardBalance(requestModel: UseGiftCardBalanceRequestModel) =
        sendRequest({ giftCardService.useGiftCard(requestModel) },
            false
        )


    override fun useRebateCardBalance(requestModel: UseRebateCardBalanceRequestModel) =
        sendRequest({ imfCardService.useImfCardBalance(requestModel) },
            false
        )
}
