/*
 * Handles status updates of one request without changing the verification step or the OTP field:
 * loading shows the progress dialog, success and error hide it, and error shows its message in a
 * toast.
 */
package com.telnedex.beymen.verification

import android.widget.Toast
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel

internal class VerificationOtpActivityInitObserversClosure6(
    private val activity: VerificationOtpActivity,
) : (StatusModel<BaseResponseModel<Any>>) -> Unit {
    override fun invoke(status: StatusModel<BaseResponseModel<Any>>) {
        when (status) {
            is OnLoading -> activity.showProgressDialog()
            is OnSuccess -> {
                activity.hideProgressDialog()
                // Only a success carrying both data and a result shows the server message and
                // starts the countdown; otherwise the dialog is just hidden.
                if (status.data != null && status.data.result != null) {
                    Toast.makeText(activity, status.data.message, Toast.LENGTH_SHORT).show()
                    activity.setCountDownTimer()
                }
            }
            is OnError -> {
                activity.hideProgressDialog()
                Toast.makeText(activity, status.msg.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
