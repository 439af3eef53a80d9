/*
 * Handles clicks on the customer-validation screen, with the kind choosing the action. Kind 0
 * submits the chosen contact method, kinds 1 and 2 select phone or email, and any other kind goes
 * back. Submission reads the radio buttons and the view model's customerValidateResponse. It then
 * fills the view model's shared ValidateOTPModel and posts it through otpValidatedEvent, or posts
 * loginEvent instead when redirectToLogin is set.
 */
package com.telnedex.beymen.ui.customervalidate

import android.view.View
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import com.telnedex.beymen.model.responses.ValidateOTPModel

class CustomerValidateClickListener(private val activity: CustomerValidateActivity,
                                    private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(kind) {
            0 -> {
                // Phone is tested first and returns, so if both buttons were checked the email
                // branch would not run.
                if (activity.binding.radioPhone.isChecked) {
                    if (activity.viewModel.redirectToLogin) {
                        // The posted Any() is only a signal and carries no data.
                        activity.viewModel.loginEvent.postValue(Any())
                    } else {
                        // The phone path sends MdmEmail as the email, while the email path below
                        // sends Email. Both send false for the two verified flags.
                        val checkCustomerResponse = UserCheckCustomerVerificationResponse(
                                IsPhoneVerified = false,
                                IsEmailVerified = false,
                                Phone = activity.viewModel.customerValidateResponse.Phone,
                                Email = activity.viewModel.customerValidateResponse.MdmEmail
                        )
                        // This is the view model's own instance, changed in place, so each post
                        // sends the same object holding the latest values.
                        val validateOtpModel: ValidateOTPModel = activity.viewModel.validateOtpModel
                        validateOtpModel.userCheckCustomerVerificationResponse = checkCustomerResponse
                        // createMembership is false on the phone path and true on the email path.
                        validateOtpModel.createMembership = false
                        activity.viewModel.otpValidatedEvent.postValue(validateOtpModel)
                    }
                    return
                }
                if (activity.binding.radioEmail.isChecked) {
                    val checkCustomerResponse = UserCheckCustomerVerificationResponse(
                            IsPhoneVerified = false,
                            IsEmailVerified = false,
                            Phone = activity.viewModel.customerValidateResponse.Phone,
                            Email = activity.viewModel.customerValidateResponse.Email
                    )
                    val validateOtpModel: ValidateOTPModel = activity.viewModel.validateOtpModel
                    validateOtpModel.userCheckCustomerVerificationResponse = checkCustomerResponse
                    validateOtpModel.createMembership = true
                    activity.viewModel.otpValidatedEvent.postValue(validateOtpModel)
                }
                // When neither button is checked, the click does nothing.
                return
            }
            1 -> {
                // Kinds 1 and 2 set both buttons directly, so the pair always ends up with exactly
                // one checked.
                activity.binding.radioEmail.isChecked = false
                activity.binding.radioPhone.isChecked = true
                return
            }
            2 -> {
                activity.binding.radioEmail.isChecked = true
                activity.binding.radioPhone.isChecked = false
                return
            }
            else -> {
                // Any kind other than 0, 1 or 2 acts as a back press.
                activity.onBackPressed()
                return
            }
        }
    }
}
