/*
 * Turns status updates from change-password requests into UI calls on the activity: loading shows
 * the spinner, success hides it and shows the success state, and error hides it and shows a toast.
 * The kind given at construction picks the handling. Kind 0 only shows the result. Any other kind
 * also stores the returned user in the client preferences, clears the saved forgot-password email
 * and reports a login to analytics. Both error branches use the server's message when there is one
 * and fall back to the activity's generic failure text.
 */
package com.telnedex.beymen.changePassword

import androidx.lifecycle.Observer

import com.telnedex.beymen.Analytics.AdjustManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.ExceptionModel

class ChangePasswordStatusObserver(private val activity: ChangePasswordActivity, val kind: Int) : Observer<StatusModel<*>> {

    /**
     * The when blocks are statements, so a status of any subtype other than these three is
     * ignored.
     */
    override fun onChanged(status: StatusModel<*>) {

        when (kind) {
            0 -> {
                when (status) {
                    is OnLoading -> {
                        activity.showLoading()
                    }

                    is OnSuccess<*> -> {
                        activity.hideLoading()
                        activity.showSuccessState()
                    }

                    is OnError<*> -> {
                        activity.hideLoading()
                        val exception: ExceptionModel? = status.exceptionModel
                        // The Elvis operator covers both a missing exception model and one whose
                        // message is null.
                        val errorMessage: String = exception?.message ?: activity.failedRequestMessage
                        activity.showToast(errorMessage)
                    }
                }
            }
            else -> {
                // Besides the result, this kind stores the returned user and reports the login
                when (status) {
                    is OnLoading -> {
                        activity.showLoading()
                    }

                    is OnSuccess<*> -> {
                        activity.hideLoading()
                        BeymenApplication.clientPreferences.apply {
                            // The response body is cast to BaseResponseModel and its result to
                            // UserModel. Null data gives a null user, while a result of another
                            // type throws ClassCastException.
                            this.user = (status.data as BaseResponseModel<*>?)?.result as UserModel?
                            BeymenApplication.clientPreferences.setPreOwnedUser((status.data as BaseResponseModel<*>?)?.result as UserModel?)

                        }
                        // Clearing this key means a later forgot-password flow starts with no
                        // saved email.
                        BeymenApplication.clientPreferences.putString("ForgotEmail", "")
                        activity.showSuccessState()
                        // The user is read back from preferences just after being stored. When its
                        // ID is null, login tracking is skipped.
                        val userId = BeymenApplication.clientPreferences.user.ID
                        if(userId != null){
                            // The email sent with the login event comes from the "Email"
                            // preference key, not from the response.
                            val email = BeymenApplication.clientPreferences.getString("Email")
                            AdjustManager.trackLogin(userId , email)
                        }
                    }

                    is OnError<*> -> {
                        activity.hideLoading()
                        val exception: ExceptionModel? = status.exceptionModel
                        val errorMessage: String = exception?.message ?: activity.failedRequestMessage
                        activity.showToast(errorMessage)
                    }
                }
            }
        }
    }

}
