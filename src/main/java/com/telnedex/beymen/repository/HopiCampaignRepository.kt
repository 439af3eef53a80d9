/*
 * Wraps two CartFactory calls in safeApiCall: postHopi passes a token to getHopiIndex, and
 * updateHopi passes an update model with id, amount and coupon strings unchanged to
 * updateHopiInfo.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.HopiUpdateModel
import javax.inject.Inject

class HopiCampaignRepository @Inject constructor(

    private val cartFactory: CartFactory

) {
    suspend fun postHopi(token: String) = safeApiCall { cartFactory.getHopiIndex(token) }

    suspend fun updateHopi(hopiUpdateModel: HopiUpdateModel,hopiID: String,amount: String, hopiCoupon: String) = safeApiCall { cartFactory.updateHopiInfo(hopiUpdateModel,hopiID,amount,hopiCoupon) }
}
