package com.telnedex.beymen.verification

/**
 * Returns Boolean? so that the repository can map a null result to false.
 */
internal class VerificationRepositorySendOtpMessageForPhoneVerificationClosure2(
    private val repository: VerificationRepository
) : suspend () -> Boolean? {

    override suspend fun invoke(): Boolean? {
        return repository.userFactory.sendOtpMessageForPhoneVerification()
    }
}
