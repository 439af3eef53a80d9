package com.telnedex.beymen.verification

/**
 * Despite the Message name, this closure calls the guest-order mail OTP on userFactory.
 */
internal class VerificationRepositorySendOtpMessageForGuestEmailVerificationClosure2(
    private val repository: VerificationRepository
) : suspend () -> Boolean? {

    override suspend fun invoke(): Boolean? {
        return repository.userFactory.sendOtpMailVerificationForGuestOrder()
    }
}
