/*
 * Handles clicks on the change-password screen and reads every field and status through
 * activity.getViewModel(). When validation passes, a submit builds a request from the three
 * password fields, posts OnLoading and calls changePassword. When it fails, the submit shows the
 * validation message as a toast.
 */
package com.telnedex.beymen.signedUserChangePassword

import android.view.View
import com.telnedex.beymen.R
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.model.request.signedUserChangePassword.SignedUserChangePasswordRequest

// Mode 0 submits the password change; any other mode goes back.
class SignedUserChangePasswordClickListener(
    private val activity: SignedUserChangePasswordActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (mode) {
            DEFAULT_CODE -> {
                // On failure, validateInput is called again below, and each call re-reads the
                // current field values.
                if (activity.getViewModel().validateInput().first) {

                    val requestModel = SignedUserChangePasswordRequest(
                        oldPassword = activity.getViewModel().oldPassword.value,
                        newPassword = activity.getViewModel().newPassword.value,
                        confirmPassword = activity.getViewModel().confirmPassword.value
                    )

                    with(activity) {
                        // OnLoading is posted before the request starts so the activity shows its
                        // loading indicator.
                        getViewModel().changePasswordStatus.postValue(OnLoading)
                        getViewModel().changePassword(requestModel)
                    }

                } else {
                    with(activity) {

                        // The length message takes a format argument, the current new password
                        // length: "12345" fills in 5.
                        if (getViewModel().validateInput().second == R.string.please_check_password_count) {
                            showToast(getViewModel().validateInput().second?.let {
                                getString(
                                    it, getViewModel().newPassword.value?.length
                                )
                            })
                        } else {
                            showToast(getViewModel().validateInput().second?.let {
                                getString(
                                    it
                                )
                            })
                        }
                    }
                }
            }

            else -> {
                activity.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Must equal the activity's DEFAULT_CODE, or the submit button would navigate back.
         */
        private const val DEFAULT_CODE = 0
    }
}
