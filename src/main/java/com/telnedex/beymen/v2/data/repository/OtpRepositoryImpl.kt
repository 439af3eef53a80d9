/*
 * Each method here is one OTP or address-verification step. Every override wraps exactly one
 * UserService call in a lambda and passes it to sendRequest with false as the second argument, so
 * how the request runs and how its result is wrapped are both decided inside sendRequest. The only
 * state is the injected userService, which the closure classes also read directly.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.ChangeAddressGuestModel
import com.telnedex.beymen.model.ChangeAddressModel
import com.telnedex.beymen.v2.data.model.request.VerifyNewPhoneNumber
import com.telnedex.beymen.v2.data.service.UserService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class OtpRepositoryImpl @Inject constructor (
    val userService: UserService
): OtpRepository {
    override fun sendOtpMessageForPhoneVerification() = sendRequest({
        userService.sendPhoneVerificationOtp()
    }, false)

    override fun sendOtpMailForEmailVerification() = sendRequest({
        userService.sendEmailVerificationOtp()
    }, false)

    override fun sendOtpMessageForNewCustomerPhoneVerification(phoneNumber: String) = sendRequest({
       userService.sendNewCustomerPhoneOtp(phoneNumber)
    }, false)

    override fun sendOtpMessageForEmailChangeVerification(emailAddress: String) = sendRequest({
        userService.sendEmailChangeOtp(emailAddress)
    }, false)

    /**
     * Calls updateOrderAddress, passing the order ID and the billing and shipping IDs; a null ID
     * is passed to the service unchanged, with no filtering here.
     */
    override fun otpService(orderID: Int, billingAddressId: Int?, shippingAddressId: Int?) = sendRequest({
        userService.updateOrderAddress(orderID, billingAddressId, shippingAddressId)
    }, false)


    /**
     * The guest variant hands the whole ChangeAddressGuestModel to updateOrderAddressForGuest in
     * one call.
     */
    override fun sendGuestOtp(model: ChangeAddressGuestModel) = sendRequest (  {
        userService.updateOrderAddressForGuest(model)
    }, false)

    override fun changeAddress(model: ChangeAddressModel) = sendRequest({
        userService.verifyAddressModification(model)
    }, false)

    override fun changeGuestAddress(model: ChangeAddressModel) = sendRequest({
        userService.verifyAddressModificationForGuest(model)
    }, false)

    /**
     * Uses the same VerifyNewPhoneNumber request type as verifyNewPhoneNumber below, so both flows
     * share one payload model.
     */
    override fun verifyNewEmailAddress(number: VerifyNewPhoneNumber) = sendRequest({
        userService.verifyNewEmailAddress(number)
    }, false)

    override fun verifyNewPhoneNumber(number: VerifyNewPhoneNumber) = sendRequest({
        userService.verifyNewPhoneNumber(number)
    }, false)

    override fun verifyPhone(otp: String) = sendRequest({
        userService.verifyPhone(otp)
    }, false)

    override fun verifyEmail(otp: String) = sendRequest({
        userService.verifyEmail(otp)
    }, false)

}
