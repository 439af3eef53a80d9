/*
 * Groups the sign-up network calls: each suspend method runs one factory request inside
 * safeApiCall and returns its outcome in a StatusModel. Agreements come from AgreementFactory as
 * BaseResponseModelV2, guest and validation data come from RegisterFactory as BaseResponseModel,
 * and no state is kept between calls.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.remote.factories.AgreementFactory
import com.telnedex.beymen.data.remote.factories.RegisterFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.GuestInfo
import com.telnedex.beymen.model.RegisterRequestMain
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CustomerValidateResponse
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.AgreementDtoResponseModel

class SignUpRepository(
    private val registerFactory: RegisterFactory,
    private val agreementFactory: AgreementFactory
) {

    /**
     * A null type is forwarded unchanged alongside the non-null storeId.
     */
    suspend fun getAgreementsByType (type: String?, storeId: Int) : StatusModel<BaseResponseModelV2<AgreementDtoResponseModel>> {
        return safeApiCall { agreementFactory.getAgreementByType(type, storeId) }
    }

    suspend fun guestLastOrderInfo(): StatusModel<BaseResponseModel<GuestInfo>> {
        return safeApiCall { registerFactory.getGuestLastOrderInfo() }
    }

    /**
     * registerRequest is not checked for null here and reaches the factory as is.
     */
    suspend fun validateCustomerInfo(
        registerRequest: RegisterRequestMain?
    ): StatusModel<BaseResponseModel<CustomerValidateResponse>> {
        return safeApiCall { registerFactory.validateCustomerInfo(registerRequest) }
    }


}
