/*
 * Handles taps on the update-password screen, where action picks the behaviour: 0 checks the OTP
 * and both password fields and submits a password update, 1 asks for a new OTP, 2 closes the
 * screen according to activityReturnCode, and any other value goes back. All input and state are
 * read from the activity, which owns binding, viewModel, accessKey and isTimedOut. Requests only
 * start here; their results arrive later through the view model's LiveData.
 */
package com.telnedex.beymen.updatePassword

import android.app.Activity
import android.view.View
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.request.updatePassword.OtpRequestModel
import com.telnedex.beymen.model.request.updatePassword.UpdatePasswordRequestModel

class UpdatePasswordClickListener(val activity: UpdatePasswordActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Checks run in order (timeout, OTP, both passwords present, passwords equal), and
                // the first one that fails shows its own toast, so the user sees one message per
                // tap.
                if (!activity.isTimedOut) {
                    if (activity.binding.etOtp.text.toString().isNotEmpty()) {
                        // The password fields' text is nullable, so null and empty are both
                        // treated as a missing password.
                        if ((activity.binding.etPassword.text != null && activity.binding.etPassword.text!!.isNotEmpty()) && (activity.binding.etPasswordAgain.text != null && activity.binding.etPasswordAgain.text!!.isNotEmpty())) {
                            // Compares the raw strings with no trimming, so "abc " and "abc" count
                            // as different and show the mismatch toast.
                            if (activity.binding.etPassword.text.toString() == activity.binding.etPasswordAgain.text.toString()) {

                                val updatePasswordRequestModel = UpdatePasswordRequestModel(
                                    NewPassword = activity.binding.etPassword.text.toString(),
                                    ConfirmNewPassword = activity.binding.etPasswordAgain.text.toString(),
                                    AccessKey = activity.accessKey,
                                    OTP = activity.binding.etOtp.text.toString()
                                )
                                activity.viewModel.updatePassword(
                                    updatePasswordRequestModel
                                )
                            } else {
                                activity.showToast(activity.getString(R.string.please_check_password))
                            }
                        } else {
                            activity.showToast(activity.getString(R.string.please_enter_password))
                        }
                    } else {
                        activity.showToast(activity.getString(R.string.please_enter_otp_code))
                    }
                } else {
                    activity.showToast(activity.getString(R.string.error_otp_timeout))
                }
            }

            1 -> {
                // Only the access key is sent, and there is no isTimedOut check, so a new code can
                // be requested after the countdown has run out.
                val otpRequestModel = OtpRequestModel(
                    accesskey = activity.accessKey
                )
                activity.viewModel.reAgainOTP(otpRequestModel)

            }

            2 -> {
                // Return code 1 opens the basket before closing, and 99 reports RESULT_OK to the
                // caller; any other code just closes with no result set. Each case hides the
                // loader before finish.
                when (activity.activityReturnCode) {
                    1 -> {
                        NavigationHelper.openBasket(activity)
                        activity.hideLoading()
                        activity.finish()
                    }
                    99 -> {
                        activity.setResult(Activity.RESULT_OK)
                        activity.hideLoading()
                        activity.finish()
                    }
                    else -> {
                        activity.hideLoading()
                        activity.finish()
                    }

                }
            }

            else ->
                activity.onBackPressed()

        }
    }
}
