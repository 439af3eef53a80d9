/*
 * Handles status updates of one request: loading shows the progress dialog, and success and error
 * both hide it. Success resets the verification step to NONE, and error puts its message into a
 * toast and into the OTP input's error text.
 */
package com.telnedex.beymen.verification

import android.widget.Toast
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.SignUpNewUserVerification
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.VerificationSteps

internal class VerificationOtpActivityInitObserversClosure7(
    private val activity: VerificationOtpActivity,
) : (StatusModel<BaseResponseModel<Any>>) -> Unit {
    override fun invoke(statusModel: StatusModel<BaseResponseModel<Any>>) {
        when (statusModel) {
            is OnLoading -> activity.showProgressDialog()
            is OnSuccess -> {
                activity.hideProgressDialog()
                // NONE is set before the null check, so it applies even when the success has no
                // data or result; the toast and the countdown need both.
                activity.viewModel.setStep(VerificationSteps.NONE)
                if (statusModel.data != null && statusModel.data.result != null) {
                    Toast.makeText(activity, statusModel.data.message, Toast.LENGTH_SHORT).show()
                    activity.setCountDownTimer()
                }
            }
            is OnError -> {
                activity.hideProgressDialog()
                Toast.makeText(activity, statusModel.msg.toString(), Toast.LENGTH_SHORT).show()
                activity.binding.textInputLayoutOtp.error = statusModel.msg.toString()
            }
        }
    }
}
