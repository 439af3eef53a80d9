/*
 * Wraps three UserService account-deletion calls, each in sendRequest with false as its second
 * argument.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.UserService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class DeleteAccountRepositoryImpl @Inject constructor(private val userService: UserService) : DeleteAccountRepository {
    fun getShowOtpToDeleteAccount() = sendRequest({ userService.showOtpToDeleteAccount()  }, false)
    fun sendOtpToDeleteAccount(phoneNumber: String) = sendRequest({ userService.sendDeleteAccountOtp(phoneNumber) }, false)
    /**
     * Passes the phone number and then the OTP to deleteCustomer.
     */
    fun sendDeleteAccount(phoneNumber: String, otp: String) = sendRequest({ userService.deleteCustomer(phoneNumber, otp) }, false)
}
