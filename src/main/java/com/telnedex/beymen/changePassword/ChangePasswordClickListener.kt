/*
 * Handles taps on the change-password screen, with one listener per button told apart by the
 * action number it is built with. On submit it reads both password fields from the activity's
 * binding, shows a toast and stops if either is blank or they differ, and otherwise sends a
 * request carrying the activity's guid to the view model. The listener does not wait for that
 * call's outcome.
 */
package com.telnedex.beymen.changePassword

import android.view.View

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.request.changePassword.ChangePasswordRequestModel

class ChangePasswordClickListener(private val activity: ChangePasswordActivity, val action: Int) : View.OnClickListener {

    // action 0 submits the new password, 1 leaves the screen after success, anything else goes back
    override fun onClick(view: View) {

        when (action) {

            0 -> {
                // Both fields must hold text before they are compared, so an empty field always
                // gets the enter-password message rather than the mismatch message.
                if (activity.binding.etPassword.text.isNullOrEmpty()
                        .not() && activity.binding.etPasswordAgain.text.isNullOrEmpty().not()
                ) {
                    // The comparison is exact, with no trimming, so "abc" and "abc " count as
                    // different and show the check-password toast.
                    if (activity.binding.etPassword.text.toString() == activity.binding.etPasswordAgain.text.toString()) {
                        activity.viewModelLazy.value.changePassword(
                            ChangePasswordRequestModel(
                                activity.guid,
                                activity.binding.etPassword.text.toString(),
                                activity.binding.etPasswordAgain.text.toString()
                            )
                        )
                        return
                    } else {
                        activity.showToast(activity.getString(R.string.please_check_password))
                        return
                    }
                } else {
                    activity.showToast(activity.getString(R.string.please_enter_password))
                    return

                }
            }

            1 -> {

                // Whether a user is stored in the client preferences decides where to go: home as
                // a new task when one is stored, the login screen otherwise.
                if (BeymenApplication.clientPreferences.user != null)
                {
                    NavigationHelper.openHomeNewTask(activity)
                    // Finishing the activity keeps the change-password screen off the back stack
                    // on both paths.
                    activity.finish()
                }else{
                    NavigationHelper.openLoginWithCode(activity, 5)
                    activity.finish()
                }

            }

            else -> {
                activity.onBackPressed()
            }
        }
    }

}
