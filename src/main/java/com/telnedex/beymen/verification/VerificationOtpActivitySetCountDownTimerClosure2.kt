/*
 * Runs a 180-second countdown that updates the remaining-time text every second, then disables the
 * resend view and greys its background.
 */
package com.telnedex.beymen.verification

import android.os.CountDownTimer
import com.telnedex.beymen.R

class VerificationOtpActivitySetCountDownTimerClosure2(private val activity: VerificationOtpActivity) : CountDownTimer(180000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 179500 ms left shows as 179 seconds.
        activity.binding.tvOtpRemainingTime.text = activity.getString(R.string.otp_tick, millisUntilFinished / 1000)
    }

    override fun onFinish() {
        val resendButton = activity.binding.tvreSendOtp
        resendButton.apply {
            isEnabled = false
            setBackgroundColor(context.getColor(R.color.gray_button_color))
        }
    }
}
