/*
 * Provides a suspending function object that runs a countdown by writing directly into the view
 * model's state holders.
 */
package com.telnedex.beymen.v2.presentation.otp.membershipotp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Counts down from countdownSeconds to 0, publishing each value to remainingSeconds once per second.
 */
internal class MembershipOtpViewModelStartCountdownClosure(
    private val viewModel: MembershipOtpViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The range is inclusive. With countdownSeconds set to 3, it publishes 3, 2, 1 and 0.
        for (i in viewModel.countdownSeconds downTo 0) {
            viewModel.remainingSeconds.value = i

            // isFaultyCode is cleared only when the count reaches zero, and update keeps the other
            // state fields as they are.
            if (i == 0)
                viewModel._uiState.update { currentState ->
                    currentState.copy(
                        isFaultyCode = false
                    )
                }

            // The delay also runs after 0 is published, so the call returns one second later.
            // Cancelling the calling coroutine stops the loop at this point.
            delay(1000)
        }
    }
}
