/*
 * Shows a password-change form that needs a one-time code. Setup inflates the layout and checks
 * it, reads the access key, email, code lifetime and return code from the launching intent, and
 * starts a countdown for the code. Clicks go to UpdatePasswordClickListener and view-model results
 * go to UpdatePasswordObserver, each built with this activity and a small index. The timer writes
 * the remaining seconds to tvReminingTime and sets isTimedOut when it ends, and onDestroy cancels
 * it.
 */
package com.telnedex.beymen.updatePassword

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.databinding.ActivityUpdatePasswordBinding
import com.telnedex.beymen.databinding.ToolBarBinding
import org.koin.java.KoinJavaComponent

class UpdatePasswordActivity : BaseActivity() {

    companion object {
        const val DEFAULT_RETURN_CODE = 0
    }

    /**
     * Koin resolves this only when it is first read, which happens when setupActivity registers
     * the observers.
     */
    val viewModel: UpdatePasswordViewModel by KoinJavaComponent.inject<UpdatePasswordViewModel>(UpdatePasswordViewModel::class.java)

    lateinit var binding: ActivityUpdatePasswordBinding
    var timer: CountDownTimer? = null
    /**
     * Only the timer's onFinish sets this to true, and nothing in this class sets it back.
     */
    var isTimedOut: Boolean = false
    var accessKey: String = ""
    var userEmail: String = ""
    /**
     * setupActivity replaces this with the intent extra and uses 120.0 when the extra is absent.
     */
    var otpTimeoutSeconds: Double = 120.0
    /**
     * This stays -1 unless the launching intent carries an activityReturnCode extra.
     */
    var activityReturnCode: Int? = -1
    /**
     * The three observers differ only by the index passed along with the activity.
     */
    val updatePasswordObserver = UpdatePasswordObserver(this, 0)
    val loginObserver = UpdatePasswordObserver(this, 1)
    val otpObserver = UpdatePasswordObserver(this, 2)


    override fun getLayoutResId(): Int {
        return R.layout.activity_update_password
    }

    override fun setupActivity(savedInstanceState: Bundle?) {
        // The layout is inflated without a parent so that its root can be passed to setContentView
        // through the binding below.
        val view = this.layoutInflater.inflate(getLayoutResId(), null, false);

        // A missing view aborts with the name of its resource id
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views whose results are thrown away are still looked up, so a layout that lacks one
        // fails here at startup instead of later.
        requireView<AppBarLayout>(R.id.app_bar_layout)
        val btnChangePassword = requireView<AppCompatButton>(R.id.btnChangePassword)
        val btnGoShopping = requireView<AppCompatButton>(R.id.btnGoShopping)
        val clChangePassword = requireView<ConstraintLayout>(R.id.clChangePassword)
        val clSuccessContainer = requireView<ConstraintLayout>(R.id.clSuccessContainer)
        val etOtp = requireView<AppCompatEditText>(R.id.etOtp)
        val etPassword = requireView<AppCompatEditText>(R.id.etPassword)
        val etPasswordAgain = requireView<AppCompatEditText>(R.id.etPasswordAgain)
        requireView<AppCompatImageView>(R.id.ivSuccess)
        val toolBar = requireView<View>(R.id.result_toolbar)
        val toolBarBinding = ToolBarBinding.bind(toolBar)
        requireView<TextInputLayout>(R.id.tilConfirmPassword)
        requireView<TextInputLayout>(R.id.tilPassword)

        requireView<AppCompatTextView>(R.id.tvNewPasswordTitle)
        requireView<AppCompatTextView>(R.id.tvOtpTitle)
        requireView<AppCompatTextView>(R.id.tvPassswordAgainTitle)
        requireView<AppCompatTextView>(R.id.tvPassswordTitle)
        val tvReagainOTP = requireView<AppCompatTextView>(R.id.tvReagainOTP)
        val tvReminingTime = requireView<AppCompatTextView>(R.id.tvReminingTime)
        requireView<AppCompatTextView>(R.id.tvReminingTimeTitle)
        requireView<AppCompatTextView>(R.id.tvSuccessMessage)

        // The binding keeps only the root and the views used afterwards, and the cast requires the
        // layout root to be a ConstraintLayout.
        this.binding = com.telnedex.beymen.databinding.ActivityUpdatePasswordBinding(
            view as ConstraintLayout,
            btnChangePassword,
            btnGoShopping,
            clChangePassword,
            clSuccessContainer,
            etOtp,
            etPassword,
            etPasswordAgain,
            tvReagainOTP,
            tvReminingTime
        )
        setContentView(this.binding.root)
        showLoading()
        toolBarBinding.ivToolbarBack.visibility = View.VISIBLE
        toolBarBinding.textTitleActivity.visibility = View.VISIBLE
        titleText = toolBarBinding.textTitleActivity // the header title UpdatePasswordObserver sets on success
        toolBarBinding.textTitleActivity.text = getString(R.string.password_update)
        toolBarBinding.ivToolbarBack.setOnClickListener(UpdatePasswordClickListener(this, 3))
        hideLoading()

        // If an extra is missing, the field keeps its initial value.
        intent.getStringExtra("accessKey")?.let { accessKey = it }
        intent.getStringExtra("userEmail")?.let { userEmail = it }
        // The fraction is dropped when converting, so 90.7 seconds gives 90 and a 90000 ms
        // countdown.
        otpTimeoutSeconds = intent.getDoubleExtra("otpMessageTimeoutInSeconds", 120.0)
        startTimer(otpTimeoutSeconds.toLong() * 1000L)

        if (intent.hasExtra("activityReturnCode")) {
            val rawCode = intent.getIntExtra("activityReturnCode", 0)
            // An Int extra of 99 gives 99. Any other Int extra, such as 5, comes from the second
            // read and gives 5.
            activityReturnCode = if (rawCode == 99) {
                99
            } else {
                intent.getIntExtra("activityReturnCode", -1)
            }
        }

        // OR-ing with the existing flags adds the underline while keeping the current paint flags.
        binding.tvReagainOTP.setPaintFlags(binding.tvReagainOTP.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        // Each observer is registered with this activity as its lifecycle owner, so results are
        // delivered according to the activity's lifecycle.
        viewModel.updatePasswordResult.observe(this, updatePasswordObserver)
        viewModel.loginResult.observe(this, loginObserver)
        viewModel.otpResult.observe(this, otpObserver)

        binding.btnChangePassword.setOnClickListener(UpdatePasswordClickListener(this, 0))
        binding.btnGoShopping.setOnClickListener(UpdatePasswordClickListener(this, 2))
        binding.tvReagainOTP.setOnClickListener(UpdatePasswordClickListener(this, 1))
    }


    /** Starts the OTP countdown; when it runs out the code counts as expired. */
    fun startTimer(millisInFuture: Long) {
        // The timer ticks every 1000 ms until millisInFuture has passed.
        timer = object : CountDownTimer(
            millisInFuture,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 119500 ms left shows 119.
                binding.tvReminingTime.setText((millisUntilFinished / 1000L).toString())
            }

            override fun onFinish() {
                isTimedOut = true
                showToast(getString(R.string.error_otp_timeout))
            }
        }
        timer?.start()
    }

    override fun onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to the
        // binding and show a toast after the activity is gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    /**
     * Back presses go through NavigationHelper and then finish the activity, and the default back
     * handling is not called.
     */
    override fun onBackPressed() {
        NavigationHelper.navigateBack(this)
        finish()
    }

}
