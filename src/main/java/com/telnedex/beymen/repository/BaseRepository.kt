/*
 * Open base class for repositories that need customer-verification checks. Both calls go through
 * the user factory, and safeApiCall wraps each into a StatusModel of a BaseResponseModel.
 * ProfileRepository extends it and passes in its own user factory.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.GuestUserCheckCustomerVerificationResponse
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse

open class BaseRepository(private val userFactory: UserFactory) {

    suspend fun getCheckCustomerVerification(): StatusModel<BaseResponseModel<UserCheckCustomerVerificationResponse>> {
        return safeApiCall { userFactory.checkCustomerVerification() }
    }

    /**
     * The guest variant is served by the factory's getGuestOrderProperties call and is typed as
     * the guest verification response.
     */
    suspend fun getCheckGuestCustomerVerification(): StatusModel<BaseResponseModel<GuestUserCheckCustomerVerificationResponse>> {
        return safeApiCall { userFactory.getGuestOrderProperties() }
    }
}
