package com.telnedex.beymen.v2.presentation.otp.components

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Both the initial wait and each toggle wait use this, so one half-cycle of the pulse lasts 750
 * ms.
 */
private const val ALPHA_PULSE_DURATION_MS = 750L

// Toggles the alpha between its current value and its complement forever, pausing between each step.
internal class OtpViewComponentOtpViewComponentClosure3x1x3x1x1x1x1x1(
    private val alpha: MutableFloatState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(ALPHA_PULSE_DURATION_MS)

        // Never returns on its own; it stops only when the calling scope is cancelled, which
        // cancels delay.
        while (true) {
            // Flips 1 to 0 and 0 to 1; a starting value of 0.3 alternates with 0.7 instead.
            alpha.floatValue = 1 - alpha.floatValue
            delay(ALPHA_PULSE_DURATION_MS)
        }
    }
}
