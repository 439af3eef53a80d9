/*
 * Declares the one-time-code operations for verifying the current phone and email, verifying a new
 * number or address, and changing an order's address for members and guests. Every method returns
 * a Flow of NetworkResult, so results arrive as emissions rather than as plain return values. The
 * send calls for the current phone and email and all four verify calls carry an untyped Any?
 * payload. The two change-address calls and otpService yield a raw ResponseBody.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.ChangeAddressGuestModel
import com.telnedex.beymen.model.ChangeAddressModel
import com.telnedex.beymen.model.UpdateOrderAddressForGuestResponse
import com.telnedex.beymen.model.VerificationResponseModel
import com.telnedex.beymen.v2.data.model.request.VerifyNewPhoneNumber
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface OtpRepository {
    fun sendOtpMessageForPhoneVerification(): Flow<NetworkResult<Any?>>
    fun sendOtpMailForEmailVerification(): Flow<NetworkResult<Any?>>
    fun sendOtpMessageForNewCustomerPhoneVerification(phoneNumber: String): Flow<NetworkResult<VerificationResponseModel?>>
    fun sendOtpMessageForEmailChangeVerification(emailAddress: String): Flow<NetworkResult<VerificationResponseModel?>>
    /**
     * Both address ids are nullable, so a caller may pass either one without the other, alongside
     * the order id.
     */
    fun otpService(orderId: Int, billingAddressId: Int?, shippingAddressId: Int?): Flow<NetworkResult<ResponseBody?>>
    fun sendGuestOtp(model: ChangeAddressGuestModel): Flow<NetworkResult<UpdateOrderAddressForGuestResponse?>>
    fun changeAddress(model: ChangeAddressModel): Flow<NetworkResult<ResponseBody?>>
    fun changeGuestAddress(model: ChangeAddressModel): Flow<NetworkResult<ResponseBody?>>
    /**
     * This takes the same VerifyNewPhoneNumber request type that verifyNewPhoneNumber uses.
     */
    fun verifyNewEmailAddress(number: VerifyNewPhoneNumber): Flow<NetworkResult<Any?>>
    fun verifyNewPhoneNumber(number: VerifyNewPhoneNumber): Flow<NetworkResult<Any?>>
    fun verifyPhone(otpString: String): Flow<NetworkResult<Any?>>
    fun verifyEmail(otpString: String): Flow<NetworkResult<Any?>>
}
