/*
 * Turns StatusModel updates from the view model into changes on the activity, with type choosing
 * how a value is read. The branch for 0 handles a password update and, on success, starts a login
 * with the stored email and the typed password. The branch for 1 treats the result as a UserModel,
 * stores it and switches the screen to its success state. Other values handle an OTP resend and
 * restart the countdown. Each branch shows the loader on OnLoading and hides it when a result
 * arrives.
 */
package com.telnedex.beymen.updatePassword

import android.view.View
import androidx.lifecycle.Observer
import com.telnedex.beymen.Analytics.AdjustManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel

class UpdatePasswordObserver(val activity: UpdatePasswordActivity, private val type: Int) :
    Observer<Any> {
    override fun onChanged(statusModel: Any) {
        // The unchecked cast throws ClassCastException if this observer is attached to LiveData
        // holding anything other than a StatusModel.
        val response = statusModel as StatusModel<*>
        when (type) {
            0 -> {
                when (response) {
                    is OnLoading -> {
                        activity.showLoading()
                    }
                    is OnSuccess -> {
                        activity.hideLoading()
                        // Nullable cast; if the data is null, neither a toast nor a login follows.
                        val responseModel = response.data as BaseResponseModel<*>?
                        if (responseModel?.exception != null) {
                            // An exception in the response wins over isSuccess, so its message is
                            // shown and no login is attempted.
                            activity.showToast(responseModel.exception?.message)
                        } else {
                            if (responseModel?.isSuccess == true) {
                                // The password is read from the field again when the response
                                // arrives. Login posts no OnLoading, so the loader stays hidden
                                // during that call.
                                activity.viewModel.login(
                                    activity.userEmail,
                                    activity.binding.etPassword.text.toString()
                                )

                            }
                        }
                    }
                    is OnError -> {
                        activity.hideLoading()
                        // Falls back to failedRequestMessage when exceptionModel or its message is
                        // null.
                        activity.showToast(
                            response.exceptionModel?.message
                                ?: activity.failedRequestMessage
                        )
                    }
                }
            }

            1 -> {
                when (response) {
                    is OnLoading -> {
                        activity.showLoading()
                    }
                    is OnSuccess -> {
                        activity.hideLoading()
                        val responseModel = response.data as BaseResponseModel<*>?
                        if (responseModel?.exception != null || responseModel?.isSuccess != true) {
                            activity.showToast(
                                responseModel?.exception?.message ?: activity.failedRequestMessage
                            )
                            return
                        }
                        // The same result is saved both as the current user and as the pre-owned
                        // user.
                        BeymenApplication.clientPreferences.user = responseModel?.result as UserModel?
                        BeymenApplication.clientPreferences.setPreOwnedUser(responseModel?.result as UserModel?)

                        // Login is tracked only when the stored user has both an ID and an email;
                        // the values are read back from preferences after saving.
                        if (BeymenApplication.clientPreferences.user?.email!=null && BeymenApplication.clientPreferences.user?.ID!=null)
                            AdjustManager.trackLogin(BeymenApplication.clientPreferences.user?.ID!!,
                                BeymenApplication.clientPreferences.user?.email!!)
                        // Hides the password form and shows the success container, switching the
                        // screen to its success state.
                        activity.binding.clChangePassword.visibility = View.GONE
                        activity.binding.clSuccessContainer.visibility = View.VISIBLE
                        activity.titleText.text =
                            activity.getString(R.string.password_successfully_updated)
                    }
                    is OnError -> {
                        activity.hideLoading()

                        activity.showToast(
                            response.exceptionModel?.message
                                ?: activity.failedRequestMessage
                        )

                    }
                    else -> {
                        // Any other status only hides the loader.
                        activity.hideLoading()
                    }
                }
            }

            else -> {
                when (response) {
                    is OnLoading -> {
                        activity.showLoading()
                    }
                    is OnSuccess -> {
                        activity.hideLoading()
                        val responseModel = response.data as BaseResponseModel<*>?
                        activity.showToast(responseModel?.message.toString())
                        // Restarts the timer only when the response reports success;
                        // the message toast has already shown by then.
                        if (responseModel?.isSuccess == true) {
                            // Clearing isTimedOut lets click action 0 accept submissions again,
                            // and cancelling the old timer first stops two countdowns from running
                            // at once. Seconds are turned into milliseconds, so 90 becomes 90000.
                            activity.isTimedOut = false
                            activity.timer?.cancel()
                            activity.startTimer(activity.otpTimeoutSeconds.toLong() * 1000)
                        }
                    }
                    is OnError -> {
                        activity.hideLoading()
                        activity.showToast(
                            response.exceptionModel?.message
                                ?: activity.failedRequestMessage
                        )
                    }
                    else -> {
                        activity.hideLoading()
                    }
                }
            }
        }

    }
}
