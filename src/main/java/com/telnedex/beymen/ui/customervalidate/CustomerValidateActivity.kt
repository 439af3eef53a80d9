/*
 * Reads the validation response and the sign-up request from the intent, hands both to the view
 * model and shows the phone and email on record. The controls share two listener classes that are
 * told apart only by a kind number. Two view model events drive what happens next: one opens
 * login, the other the OTP screen. This screen then waits for the OTP result.
 */
package com.telnedex.beymen.ui.customervalidate

import android.content.Intent
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.databinding.CustomerValidateFragmentBinding
import com.telnedex.beymen.model.RegisterRequestMain
import com.telnedex.beymen.model.responses.CustomerValidateResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Opened by sign-up (request 32) when the entered details match an existing customer: the user
 * picks the phone or the email on record, and the OTP screen verifies it. A verified OTP ends this
 * screen with result 311 (sign-up finished).
 */
class CustomerValidateActivity : BaseActivity<CustomerValidateFragmentBinding>(R.layout.customer_validate_fragment) {

    /**
     * Koin supplies the view model, so it survives configuration changes with the activity.
     */
    val viewModel: CustomerValidateViewModel by viewModel()
    private var registerRequest: RegisterRequestMain? = null

    override fun setupViews() {
        // The screen cannot start without the "CustomerValidate" extra, because the non-null
        // assertion throws during setup if it is absent.
        val response = intent.getParcelableExtra<CustomerValidateResponse>("CustomerValidate")!!
        // This may be null; it is passed on to the OTP screen unchanged.
        registerRequest = intent.getParcelableExtra("RegisterRequestMain")
        viewModel.customerValidateResponse = response
        viewModel.redirectToLogin = response.RedirectToLoginPage
        binding.viewModel = viewModel
        binding.tvPhoneLabel.text = response.Phone
        binding.tvEmailLabel.text = response.MdmEmail

        // The click kinds 0 to 3 and the checked kinds 0 and 1 are separate numberings, one for
        // each listener class.
        binding.submitButton.setOnClickListener(CustomerValidateClickListener(this, 0))
        binding.phoneLayout.setOnClickListener(CustomerValidateClickListener(this, 1))
        binding.emailLayout.setOnClickListener(CustomerValidateClickListener(this, 2))
        binding.toolbar.ivToolbarBack.setOnClickListener(CustomerValidateClickListener(this, 3))
        binding.radioPhone.setOnCheckedChangeListener(CustomerValidateCheckedListener(this, 0))
        binding.radioEmail.setOnCheckedChangeListener(CustomerValidateCheckedListener(this, 1))

        // Finishing after opening login takes this screen off the back stack, so going back from
        // login does not return here.
        viewModel.loginEvent.observe(this) {
            NavigationHelper.openLogin(this)
            finish()
        }
        // The screen stays open here, so the OTP screen's result arrives in onActivityResult
        // below.
        viewModel.otpValidatedEvent.observe(this) { model ->
            NavigationHelper.openVerificationOtp(
                this, model.userCheckCustomerVerificationResponse, registerRequest,
                model.createMembership, true, true
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result under request code 31 ends the screen. Any other request code,
        // or a cancelled result, leaves it open.
        if (requestCode == 31 && resultCode == RESULT_OK) {
            setResult(311)
            finish()
        }
    }
}
