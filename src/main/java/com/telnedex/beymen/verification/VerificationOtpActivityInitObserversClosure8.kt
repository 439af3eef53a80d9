package com.telnedex.beymen.verification

import android.widget.Toast
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.SignUpNewUserVerification
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.VerificationSteps

internal class VerificationOtpActivityInitObserversClosure8(
    private val activity: VerificationOtpActivity,
) : (StatusModel<BaseResponseModel<SignUpNewUserVerification>>) -> Unit {
    override fun invoke(status: StatusModel<BaseResponseModel<SignUpNewUserVerification>>) {
        when (status) {
            is OnLoading -> activity.showProgressDialog()
            is OnSuccess -> {
                activity.hideProgressDialog()
                // This branch needs success to carry data and a result. A null data or
                // result ends the handling here, after the progress dialog is hidden.
                val data = status.data ?: return
                // The OTP counts as verified only for a positive customer id. A zero or negative
                // id leaves it unverified, but the user data is still stored.
                val result = data.result ?: return
                activity.isOtpVerified = result.customerId > 0
                activity.viewModel.setUserData(
                    VerificationSteps.EMAIL,
                    result.customerId,
                    result.mdmEmail,
                )
                // This check is always true at this point, because a null result already
                // returned above.
                if (data.result != null) {
                    Toast.makeText(activity, data.message, Toast.LENGTH_SHORT).show()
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
