/*
 * Runs a verification screen that reads the verification response from its launching intent, sets
 * up the toolbar and hands the save button to VerificationMailClickListener. It then follows the
 * view model's status LiveData. On success it opens the OTP screen with the same response and
 * leaves this screen. On error it shows the message in a toast. The intent must carry the response
 * before any success arrives, because the lateinit field is read at that point.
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
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerificationMailActivity : BaseActivity<VerificationPhoneFragmentBinding>(R.layout.verification_phone_fragment) {

    /**
     * Set only when the intent has a "UserVerification" extra, and read on success to pass it on
     * to the OTP screen.
     */
    private lateinit var verificationResponse: UserCheckCustomerVerificationResponse

    companion object {
        private const val DEFAULT_CODE = 0
    }

    val viewModel by viewModel<VerificationPhoneViewModel>()

    override fun setupViews() {
        intent?.getParcelableExtra<UserCheckCustomerVerificationResponse>("UserVerification")?.let {
            verificationResponse = it
        }
        // Lets bound views in the layout observe LiveData using this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.toolbar.ivToolbarBack.visibility = View.VISIBLE
        binding.toolbar.textTitleActivity.apply {
            text =  getString(R.string.customer_verification)
            visibility = View.VISIBLE
        }

        binding.toolbar.ivToolbarBack.setOnClickListener { onBackPressed() }

        // The screen's own click handler (mode 0) submits the entered value to the view model.
        binding.btnSave.setOnClickListener(
            VerificationMailClickListener(
                this,
                DEFAULT_CODE
            )
        )

        // The observer is tied to this activity's lifecycle, so it gets no updates once the
        // activity is destroyed.
        viewModel.status.observe(
            this
        ){ model ->
        when (model) {
            is OnLoading -> showProgressDialog()
            is OnSuccess<*> -> {
                hideProgressDialog()
                val intent = Intent(this@VerificationMailActivity, VerificationOtpActivity::class.java)
                // The value 31 is sent both as the "ReturnCode" extra and as the request code of
                // the launch.
                intent.putExtra("ReturnCode", 31)
                intent.putExtra("UserVerification" , verificationResponse)
                NavigationHelper.startActivityForResultWithAnimation(this@VerificationMailActivity, intent, 31)
                // Leaves this screen right after starting the OTP screen. The toast below only
                // needs this activity as its context.
                onBackPressed()
                val response = (model.data as BaseResponseModel<*>?)
                // A toast appears only when the response and its result are non-null, and the
                // message it shows may itself be null.
                response?.result?.let {
                    Toast.makeText(
                        this,
                        response?.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            is OnError -> {
                // Hides the progress dialog before showing the error text, so the toast is not
                // covered.
                hideProgressDialog()
                Toast.makeText(this , model.msg.toString() , Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }


    }

}
