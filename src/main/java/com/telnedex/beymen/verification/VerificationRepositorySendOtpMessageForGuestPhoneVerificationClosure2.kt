package com.telnedex.beymen.verification

/**
 * Nullable result; the repository turns null into false.
 */
internal class VerificationRepositorySendOtpMessageForGuestPhoneVerificationClosure2(
    private val repository: VerificationRepository
) : suspend () -> Boolean? {

    override suspend fun invoke(): Boolean? {
        return repository.userFactory.sendOtpPhoneVerificationForGuestOrder()
    }
}
