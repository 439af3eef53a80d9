/*
 * Handles the OTP screen's buttons by mode: 0 sends a code, 1 verifies the typed code, 2 closes
 * depending on progress, and any other mode closes with RESULT_OK.
 */
package com.telnedex.beymen.verification

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.VerificationSteps

class VerificationOtpClickListener(private val activity: VerificationOtpActivity, private val mode: Int): View.OnClickListener{
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                if (activity.isGuestUser) {
                    val viewModel = activity.viewModel
                    when (viewModel.currentStep) {
                        // Guests get a send call chosen by the view model's current step.
                        VerificationSteps.PHONE -> viewModel.sendGuestUserPhoneOtp()
                        VerificationSteps.EMAIL -> viewModel.sendGuestUserEmailOtp()
                        else -> viewModel.nextStepEvent.postValue(true)
                    }
                    // Posted after every guest branch, so the step advances whether or not a send
                    // call was made.
                    viewModel.nextStepEvent.postValue(true)
                } else {
                    activity.viewModel.sendOtp()
                }
            }
            1 -> {
                // Blank input shows a toast and skips verifyOtp.
                if(activity.binding.etOtpCode.text.isNullOrBlank())
                    Toast.makeText(activity,activity.getString(R.string.verify_otp), Toast.LENGTH_SHORT).show()
                else
                    activity.viewModel.verifyOtp(activity.binding.etOtpCode.text.toString())
            }
            2 -> {
                // Before the flow is complete, closing falls back to back navigation without
                // setting RESULT_OK.
                if (activity.isOtpFlowComplete()) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.onBackPressed()
                }
            }
            else -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
