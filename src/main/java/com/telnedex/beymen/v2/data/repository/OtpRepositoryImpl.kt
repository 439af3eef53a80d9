package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.VerifyNewPhoneNumber
import com.telnedex.beymen.v2.data.model.response.VerifyPhoneResponse
import com.telnedex.beymen.v2.data.service.UserService
import retrofit2.Response

/**
 * Each call is delegated to a one-shot closure object that holds this repository and the request,
 * and runs on invoke.
 */
class OtpRepositoryImpl(val userService: UserService): OtpRepository{

    override suspend fun verifyPhone(otp: String): Response<Unit> {
        return OtpRepositoryImplVerifyPhoneClosure2(this, otp).invoke()
    }

    override suspend fun verifyNewPhoneNumber(verifyNewPhoneNumber: VerifyNewPhoneNumber) : Response<VerifyPhoneResponse> {
        return OtpRepositoryImplVerifyNewPhoneNumberClosure2(this, verifyNewPhoneNumber).invoke()
    }

    /**
     * The e-mail change request reuses the phone request model as its body type.
     */
    override suspend fun verifyNewEmailAddress(verifyNewMail: VerifyNewPhoneNumber): Response<Unit>{
        return OtpRepositoryImplVerifyNewEmailAddressClosure2(this, verifyNewMail).invoke()
    }

}
