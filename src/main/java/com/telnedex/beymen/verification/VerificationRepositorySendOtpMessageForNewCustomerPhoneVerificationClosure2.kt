package com.telnedex.beymen.verification

/**
 * The arguments are forwarded as userName, email, phone; reordering them would swap the values
 * sent.
 */
internal class VerificationRepositorySendOtpMessageForNewCustomerPhoneVerificationClosure2(
    private val repository: VerificationRepository,
    private val userName: String,
    private val email: String,
    private val phone: String
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        return repository.userFactory.sendOtpMessageForNewCustomerPhoneVerification(userName, email, phone)
    }
}
