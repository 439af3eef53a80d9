/*
 * Runs a two-step one-time-code check, phone then email, for existing customers, new sign-ups,
 * guest users and a one-card update flow. setupViews reads the launch extras into flags, hands the
 * customer data to the view model and sets the starting step. It then subscribes to the view
 * model's events, which redraw the step indicators, show toasts and progress, and close the
 * screen. One shared countdown timer is restarted whenever a code is sent or the flow moves to its
 * next step, and it is cancelled when the screen is destroyed.
 */
package com.telnedex.beymen.verification

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.VerificationOtpFragmentBinding
import com.telnedex.beymen.model.GuestUserCheckCustomerVerificationResponse
import com.telnedex.beymen.model.RegisterRequestMain
import com.telnedex.beymen.model.VerificationResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import com.telnedex.beymen.utils.MaskManager
import com.telnedex.beymen.utils.VerificationSteps
import com.telnedex.beymen.verification.model.VerifyUIModel
import kotlin.LazyThreadSafetyMode

/**
 * The layout binding is supplied by BaseActivity from the given layout, and every view change
 * below goes through it.
 */
class VerificationOtpActivity : BaseActivity<VerificationOtpFragmentBinding>(R.layout.verification_otp_fragment) {

    /**
     * Holds at most one running countdown; setCountDownTimer cancels the old one before replacing
     * it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Created on first access under a lock, so every observer and setup call below shares the same
     * view model instance.
     */
    val viewModel: VerificationOtpViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        VerificationOtpActivitySpecialInlinedViewModelDefaultClosure(this)
    )

    /**
     * True when the launch carried registration data; together with isOtpVerified it decides
     * isOtpFlowComplete.
     */
    private var isNewUser = false
    private var isMembershipCreation = false
    private var sendPhoneOtpForNewUser = false
    /**
     * Set only by the new-user email success handler in this file; it stays false for existing and
     * guest users unless set from outside.
     */
    var isOtpVerified = false
    var isGuestUser = false
    private var isOneCardFlow = false
    /**
     * Starts as an empty request and is replaced by the launch data for new users before it is
     * passed to the view model.
     */
    var newUserData = RegisterRequestMain()

    override fun setupViews() {
        val userData = intent?.getParcelableExtra<UserCheckCustomerVerificationResponse>(
            "UserVerification"
        )
        val newUserRequestData = intent?.getParcelableExtra<RegisterRequestMain>(
            "NewUserRequestData"
        )
        val isFromOneCard = intent?.getBooleanExtra("IsFromOneCard", false)
        // The cast is to a nullable type, so a missing extra gives null instead of throwing, and
        // isGuestUser stays false.
        val guestUserData = intent?.getSerializableExtra("GuestVerification") as GuestUserCheckCustomerVerificationResponse?

        isNewUser = newUserRequestData != null
        isGuestUser = guestUserData != null

        // isFromOneCard is null only when the intent itself is null; in that case the one-card
        // flag keeps its default of false.
        if (isFromOneCard != null) {
            isOneCardFlow = isFromOneCard
        }

        isMembershipCreation = intent.getBooleanExtra("CreateMembership", false)
        sendPhoneOtpForNewUser = intent.getBooleanExtra("NewUserSendPhoneOTP", false)

        val isFromCustomerValidate = intent.getBooleanExtra("isFromCustomerValidate", false)

        if (isMembershipCreation) {
            binding.toolbar.textTitleActivity.text = getString(R.string.signUpTitle)
        }

        // New and guest users start with the resend countdown running straight away, because their
        // first code is sent as part of this launch.
        if (isNewUser || isGuestUser) {
            setCountDownTimer()
        }

        if (newUserRequestData != null) {
            newUserData = newUserRequestData
        }

        // Existing-customer setup runs whenever verification data was passed, even for new users,
        // and receives the flags read above.
        if (userData != null) {
            setupVerificationForExistingUser(
                userData,
                isNewUser,
                newUserData,
                isMembershipCreation,
                sendPhoneOtpForNewUser
            )
        }

        // For a guest whose phone is already verified, the flow jumps straight to the email step;
        // otherwise a phone code is sent first. The UI is drawn once for the current step before
        // that choice is made.
        if (isGuestUser) {
            viewModel.apply {
                isGuest = isGuestUser
                guestCustomerCheck = guestUserData
                updateVerifyUi(currentStep)
                guestUserData?.let {
                    if (it.isPhoneVerified) {
                        setStep(VerificationSteps.EMAIL)
                    } else {
                        sendGuestUserPhoneOtp()
                    }
                }
            }
        }

        viewModel.apply {
            with(binding) {
                toolbar.ivToolbarBack.isVisible = true
                // The title set here replaces the sign-up title chosen above for membership
                // creation.
                if (isOneCardFlow) {
                    toolbar.textTitleActivity.text = getString(R.string.one_card_info_update_title)
                } else {
                    toolbar.textTitleActivity.text = getString(R.string.customer_verification)
                }
                toolbar.textTitleActivity.isVisible = true
                toolbar.ivToolbarBack.setOnClickListener(
                    VerificationOtpClickListener(
                        activity = this@VerificationOtpActivity,
                        mode = 2
                    )
                )
                cbCampaignCommunication.setOnCheckedChangeListener(
                    VerificationOtpCheckedListener(
                        activity = this@VerificationOtpActivity,
                        mode = 1
                    )
                )
                tvreSendOtp.setOnClickListener(
                    VerificationOtpClickListener(
                        activity = this@VerificationOtpActivity,
                        mode = 1
                    )
                )

                btnViewOrder.setOnClickListener(
                    VerificationOtpClickListener(
                        activity = this@VerificationOtpActivity,
                        mode = 0
                    )
                )

                // A view keeps only one checked-change listener, so in the one-card flow this
                // replaces the mode 1 listener set a few lines above.
                if (isOneCardFlow) {
                    cbCampaignCommunication.setOnCheckedChangeListener(
                        VerificationOtpCheckedListener(
                            activity = this@VerificationOtpActivity,
                            mode = 0
                        )
                    )
                }

                // Each message is shown as a toast and then closes the screen. Only a non-guest,
                // non-one-card user whose flow is not yet complete is sent back with
                // onBackPressed; every other case finishes with RESULT_OK.
                messageEvent.observe(this@VerificationOtpActivity) {
                    Toast.makeText(this@VerificationOtpActivity, it, Toast.LENGTH_SHORT).show()

                    if (isOneCardFlow) {
                        setResult(RESULT_OK)
                        this@VerificationOtpActivity.finish()
                    } else {
                        if (!isOtpFlowComplete()) {
                            if (!isGuestUser) {
                                onBackPressed()
                            } else {
                                setResult(RESULT_OK)
                                this@VerificationOtpActivity.finish()
                            }
                        } else {
                            setResult(RESULT_OK)
                            this@VerificationOtpActivity.finish()
                        }
                    }
                }

                // A true value means the flow moved on to another code, so the resend countdown
                // starts over.
                nextStepEvent.observe(this@VerificationOtpActivity) {
                    if (it) {
                        setCountDownTimer()
                    }
                }

                // Each emission first hides the remember-later button and clears the input error,
                // so nothing from the previous step carries over.
                verifyUiEvent.observe(this@VerificationOtpActivity) {
                    btnRememberLater.isVisible = false
                    textInputLayoutOtp.error = ""
                    // In the all-steps view both step markers are shown. The active phone step
                    // gets a black oval, while the email step shows phone as completed with the
                    // success shape and clears the entered code.
                    if (it.isAllView) {
                        if (isOneCardFlow) {
                            tvHeader.isVisible = false
                            updateLayoutVisibility(it)
                            toolbar.textTitleActivity.text = getString(R.string.customer_verification)
                        }

                        llVerification.isVisible = true
                        llVerificationPhone.isVisible = true
                        llVerificationEmail.isVisible = true
                        tvShapeEmail.isVisible = true
                        tvShapePhone.isVisible = true

                        if (it.isActive == VerificationSteps.PHONE) {
                            if (isGuestUser) {
                                btnRememberLater.isVisible = false
                            }
                            tvShapePhone.background = ContextCompat.getDrawable(tvShapePhone.context, R.drawable.shape_oval_black)
                            if (isOneCardFlow) {
                                tvHeader.text = getString(R.string.one_card_update_phone)
                            }
                        } else if (it.isActive == VerificationSteps.EMAIL) {
                            // The global setting must not be exactly true, so a null value counts
                            // as not required. For example, a new user who has verified an OTP,
                            // with the setting false or null and outside the one-card flow, gets
                            // the remember-later button.
                            val shouldShowRememberLater =
                                BeymenApplication.getClientPreferences().getGlobalSettings().isEmailVerificationRequiredForCustomerRegistration != true && isOtpFlowComplete() && !isOneCardFlow

                            Log.d("TAG", "shouldShowRememberLater: $shouldShowRememberLater")

                            if (shouldShowRememberLater) {
                                btnRememberLater.isVisible = true
                                btnRememberLater.setOnClickListener(
                                    VerificationOtpClickListener(
                                        activity = this@VerificationOtpActivity,
                                        mode = 3
                                    )
                                )
                            } else {
                                btnRememberLater.isVisible = false
                            }

                            etOtpCode.setText("")
                            tvShapePhone.background = ContextCompat.getDrawable(tvShapePhone.context, R.drawable.shape_check_success)
                            tvShapePhone.text = ""
                            tvShapeEmail.background = ContextCompat.getDrawable(tvShapeEmail.context, R.drawable.shape_oval_black)
                            tvShapeEmail.setTextColor(ContextCompat.getColor(tvShapeEmail.context, R.color.white))
                            if (isOneCardFlow) {
                                tvHeader.text = getString(R.string.one_card_update_email)
                            }
                        }
                    } else {
                        // In the single-step view outside the one-card flow, only the container
                        // for the active step is shown. Any step other than PHONE shows the email
                        // container.
                        if (isOneCardFlow) {
                            updateLayoutVisibility(it)
                            tvHeader.isVisible = true
                            if (it.isActive == VerificationSteps.PHONE) {
                                tvHeader.text = getString(R.string.one_card_update_phone)
                            } else if (it.isActive == VerificationSteps.EMAIL) {
                                tvHeader.text = getString(R.string.one_card_update_email)
                            }
                        } else {
                            llVerification.isVisible = true
                            tvHeader.isVisible = false

                            llVerificationPhone.isVisible = false
                            llVerificationEmail.isVisible = false
                            tvShapeEmail.isVisible = false
                            tvShapePhone.isVisible = false

                            if (it.isActive == VerificationSteps.PHONE) {
                                llVerificationPhone.isVisible = true
                            } else {
                                llVerificationEmail.isVisible = true
                            }
                        }
                    }

                    // Phone must be non-null whenever the phone step is active, because the null
                    // assertion throws otherwise.
                    if (it.isActive == VerificationSteps.PHONE) {
                        // An already masked number is shown as it is
                        tvHeaderInfo.text = if (it.Phone!!.indexOf("*") >= 0) {
                            it.Phone
                        } else {
                            // A number with no asterisk is passed to MaskManager with the bounds 3
                            // and 7 before it is shown.
                            MaskManager.maskCharacters(3, 7, it.Phone)
                        }

                        tvHeaderDesc.text = getString(R.string.customer_verification_phone_desc)
                    } else if (it.isActive == VerificationSteps.EMAIL) {
                        tvHeaderInfo.text = it.Email
                        tvHeaderDesc.text = getString(R.string.customer_verification_email_desc)
                    }
                }

                emailOtpSendStatus.observe(this@VerificationOtpActivity) {
                    when (it) {
                        is OnLoading -> showProgressDialog()
                        is OnSuccess -> {
                            hideProgressDialog()
                            it.data?.let {
                                val msg = it as BaseResponseModel?
                                if (msg?.result as VerificationResponseModel? != null) {
                                    Toast.makeText(this@VerificationOtpActivity, msg.message, Toast.LENGTH_SHORT).show()
                                    setCountDownTimer()
                                }
                            }
                        }

                        is OnError -> {
                            hideProgressDialog()
                            Toast.makeText(this@VerificationOtpActivity, "${it.msg}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                // Results of the phone, email, new-user phone, guest phone and guest email checks
                // are handled by separate observer objects, and each of them receives this
                // activity.
                phoneVerifyStatus.observe(
                    this@VerificationOtpActivity,
                    VerificationOtpActivityInitObserversClosure5(this@VerificationOtpActivity)
                )

                emailVerifyStatus.observe(
                    this@VerificationOtpActivity,
                    VerificationOtpActivityInitObserversClosure6(this@VerificationOtpActivity)
                )

                newUserPhoneVerifyStatus.observe(
                    this@VerificationOtpActivity,
                    VerificationOtpActivityInitObserversClosure8(this@VerificationOtpActivity)
                )

                guestPhoneVerifyStatus.observe(
                    this@VerificationOtpActivity,
                    VerificationOtpActivityInitObserversClosure7(this@VerificationOtpActivity)
                )

                guestEmailVerifyStatus.observe(
                    this@VerificationOtpActivity,
                    VerificationOtpActivityInitObserversClosure9(this@VerificationOtpActivity)
                )

                phoneOtpSendStatus.observe(this@VerificationOtpActivity) {
                    when (it) {
                        is OnLoading -> showProgressDialog()
                        is OnSuccess -> {
                            hideProgressDialog()
                            val msg = it.data as BaseResponseModel?
                            Toast.makeText(this@VerificationOtpActivity, msg?.message, Toast.LENGTH_SHORT).show()
                            // After half a second on the main thread, the code field and
                            // remaining-time label are cleared. This runs after the toast for the
                            // new send has been shown.
                            Handler(Looper.getMainLooper()).postDelayed( {
                                etOtpCode.setText("")
                                tvOtpRemainingTime.text = ""
                            }, 500L)
                        }

                        is OnError -> {
                            hideProgressDialog()
                            Toast.makeText(this@VerificationOtpActivity, "${it.msg}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                newUserEmailVerifyStatus.observe(this@VerificationOtpActivity) {
                    when (it) {
                        is OnLoading -> showProgressDialog()
                        is OnSuccess -> {
                            hideProgressDialog()
                            // The flag and the NONE step are set before the body is checked. A
                            // success with a null body still marks the flow complete; it just
                            // shows no toast.
                            isOtpVerified = true

                            setStep(VerificationSteps.NONE)

                            val msg = it.data ?: return@observe
                            msg.result?.let {
                                Toast.makeText(this@VerificationOtpActivity, msg.message, Toast.LENGTH_SHORT).show()
                            }
                        }

                        is OnError -> {
                            hideProgressDialog()
                            Toast.makeText(this@VerificationOtpActivity, "${it.msg}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * True only for new users whose email code succeeded. Guests and existing customers always get
     * false unless isOtpVerified is set elsewhere.
     */
    fun isOtpFlowComplete() = isNewUser && isOtpVerified

    /**
     * Copies the customer's verification state and the launch flags into the view model, chooses
     * the starting step, and sends the first code when one is needed.
     */
    private fun setupVerificationForExistingUser(
        userData: UserCheckCustomerVerificationResponse?,
        isNewUser: Boolean,
        newUserData: RegisterRequestMain,
        isMembershipCreationFlow: Boolean,
        sendNewUserPhoneOtp: Boolean
    ) {
        viewModel.apply {
            customerCheck = userData
            isVerificationDone = userData?.IsEmailVerified == true
            // The caller passes only non-null data, which this null assertion relies on.
            isCompleted = customerCheck!!.IsPhoneVerified
            this.isNewUser = isNewUser
            isResendAllowed = sendNewUserPhoneOtp
            isNewCustomer = isMembershipCreationFlow
            newUserPhoneVerificationMain = newUserData

            // A customer whose phone is verified but whose email is not starts at EMAIL. For
            // example, IsPhoneVerified true and IsEmailVerified false gives EMAIL; any other
            // combination keeps the view model's current step.
            if (!isVerificationDone && isCompleted) {
                currentStep = VerificationSteps.EMAIL
            }

            updateVerifyUi(currentStep)

            // Existing customers always get a code sent here. New users get one only when the
            // NewUserSendPhoneOTP extra was true.
            if (!this.isNewUser || isResendAllowed){
                sendOtp()
            }
        }
    }

    /**
     * Called only in the one-card flow: the shared container is shown in the all-steps view and
     * hidden for a single phone or email step. For a single step of any other value, its
     * visibility is left unchanged.
     */
    private fun updateLayoutVisibility(uiModel: VerifyUIModel) {
        if (uiModel.isAllView) {
            binding.llVerification.isVisible = true
        } else if (uiModel.isActive == VerificationSteps.PHONE) {
            binding.llVerification.isVisible = false
        } else if (uiModel.isActive == VerificationSteps.EMAIL) {
            binding.llVerification.isVisible = false
        }
    }

    /**
     * Cancelling first ensures that repeated sends never leave two timers updating the same views.
     * The resend button is re-enabled and restyled before the new timer starts.
     */
    fun setCountDownTimer() {
        countDownTimer?.cancel()
        with(binding) {
            tvreSendOtp.apply {
                isEnabled = true
                background = AppCompatResources.getDrawable(context, R.drawable.selector_accent_black_button)
            }
        }

        countDownTimer = VerificationOtpActivitySetCountDownTimerClosure2(this).apply {
            start()
        }
    }

    /**
     * Cancelling here stops further ticks from reaching the views after the activity is gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
