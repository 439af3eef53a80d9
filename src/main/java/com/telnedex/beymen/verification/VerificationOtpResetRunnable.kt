/*
 * As a Runnable it can be posted to run later; mode 0 resets the step to NONE, and any other mode
 * selects EMAIL, each after restarting the countdown.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.utils.VerificationSteps

// restarts the countdown and moves to the step chosen by mode
class VerificationOtpResetRunnable(private val activity: VerificationOtpActivity, private val mode: Int): Runnable{
    override fun run() {
        when (mode) {
            0 -> {
                activity.setCountDownTimer()
                activity.viewModel.setStep(VerificationSteps.NONE)
            }
            else ->  {
                activity.setCountDownTimer()
                activity.viewModel.setStep(VerificationSteps.EMAIL)
            }
        }
    }
}
