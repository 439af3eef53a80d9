package com.telnedex.beymen.verification

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel

internal class VerificationOtpActivityInitObserversClosure9(
    private val activity: VerificationOtpActivity
): (StatusModel<BaseResponseModel<Any>>) -> Unit {

    override fun invoke(status: StatusModel<BaseResponseModel<Any>>) {
        when (status) {
            is OnLoading -> {
                activity.showProgressDialog()
            }
            is OnSuccess -> {
                activity.hideProgressDialog()
                // A null data still shows a toast, with null text, and still schedules the reset.
                val data = status.data

                Toast.makeText(this.activity, data?.message, Toast.LENGTH_SHORT).show()
                // The reset to the finished NONE step runs 500 ms later on the main looper, so the
                // toast and the dialog dismissal come first. It is not tied to the activity lifecycle.
                Handler(Looper.getMainLooper()).postDelayed(
                    VerificationOtpResetRunnable(this.activity, 0),
                    500
                )
            }
            is OnError -> {
                activity.hideProgressDialog()
                Toast.makeText(this.activity, status.msg.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
