package com.telnedex.beymen.verification

import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.model.GuestVerifyOtpModel
import com.telnedex.beymen.model.RegisterRequestVerificationPhone

/**
 * Thin pass-through to UserFactory; guest and new-customer phone checks go to separate calls with
 * different request models.
 */
class VerificationRepository(private val userFactory: UserFactory) {
    suspend fun verifyPhoneGuest(verifyOtpModel: GuestVerifyOtpModel) = userFactory.verifyPhoneForGuestOrder(verifyOtpModel)
    suspend fun verifyPhoneNewUser(mainData: RegisterRequestVerificationPhone) = userFactory.verifyNewCustomerPhone(mainData)
}
