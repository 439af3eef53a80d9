/*
 * Lets the user confirm a phone number for customer verification, then hands off to the OTP screen
 * once the update succeeds. The verification response arrives as a parcelable extra. The toolbar
 * back arrow and the save button get click listeners. The view model's status LiveData drives the
 * progress dialog, the navigation and the toasts.
 */
package com.telnedex.beymen.verification

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.VerificationPhoneFragmentBinding
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerificationPhoneActivity: BaseActivity<VerificationPhoneFragmentBinding>(R.layout.verification_phone_fragment) {

    val viewModel: VerificationPhoneViewModel  by viewModel()
    lateinit var verificationResponse: UserCheckCustomerVerificationResponse

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    override fun setupViews() {
        // The extra must be present; otherwise the lateinit field stays unset and the success
        // branch throws when it passes the field on.
        intent?.getParcelableExtra<UserCheckCustomerVerificationResponse>("UserVerification")?.apply {
            verificationResponse = this
        }
        binding.apply {
            toolbar.ivToolbarBack.visibility = View.VISIBLE
            toolbar.textTitleActivity.text = getString(R.string.customer_verification)
            toolbar.textTitleActivity.visibility = View.VISIBLE
            // The back arrow and the save button share one listener class, told apart only by the
            // integer 1 or 0.
            toolbar.ivToolbarBack.setOnClickListener(
                VerificationPhoneClickListener(
                    this@VerificationPhoneActivity,
                    1
                )
            )
            btnSave.setOnClickListener(VerificationPhoneClickListener(this@VerificationPhoneActivity, 0))

        }

        // Loading and outcome arrive as separate statuses, so the dialog shown for OnLoading is
        // hidden by whichever outcome follows.
        viewModel.status.observe(this@VerificationPhoneActivity, { statusModel ->
            when (statusModel) {
                is OnLoading -> {
                    showProgressDialog()
                }
                is OnSuccess -> {
                    hideProgressDialog()
                    // Opens the OTP screen for a result and closes this one
                    val otpIntent = Intent(this@VerificationPhoneActivity, VerificationOtpActivity::class.java)
                    // The same number, 31, goes both into the ReturnCode extra and in as the
                    // request code below.
                    otpIntent.putExtra("ReturnCode", 31)
                    otpIntent.putExtra("UserVerification", verificationResponse)
                    NavigationHelper.startActivityForResultWithAnimation(this@VerificationPhoneActivity, otpIntent, 31)
                    // Runs right after the OTP screen is launched, so this screen leaves the stack
                    // while OTP stays on top.
                    onBackPressed()

                    val data = statusModel.data
                    // The message toast appears only when the response carries a non-null result.
                    data?.result?.let {
                        Toast.makeText(this@VerificationPhoneActivity, data.message, Toast.LENGTH_SHORT).show()
                    }
                }
                is OnError -> {
                    hideProgressDialog()
                    Toast.makeText(this@VerificationPhoneActivity, statusModel.msg.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
