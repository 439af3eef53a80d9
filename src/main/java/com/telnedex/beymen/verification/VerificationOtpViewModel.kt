/*
 * Runs a phone-then-e-mail one-time-code verification for three kinds of user: a new user signing
 * up, a guest and an existing customer, chosen by isNewUser first and isGuest second. sendOtp and
 * verifyOtp branch on currentStep and the user kind. Each request posts OnLoading to its own
 * status LiveData, then posts the repository result from an IO coroutine, so every kind and step
 * has separate send and verify streams. setStep and setUserData move between steps, refresh the
 * screen through updateVerifyUi and send the e-mail code. Any step other than EMAIL ends in NONE,
 * which only posts a completion message.
 */
package com.telnedex.beymen.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.GuestUserCheckCustomerVerificationResponse
import com.telnedex.beymen.model.GuestVerifyOtpModel
import com.telnedex.beymen.model.RegisterRequestMain
import com.telnedex.beymen.model.RegisterRequestVerificationEmail
import com.telnedex.beymen.model.RegisterRequestVerificationPhone
import com.telnedex.beymen.model.SignUpNewUserVerification
import com.telnedex.beymen.model.VerificationResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import com.telnedex.beymen.utils.LiveEvent
import com.telnedex.beymen.utils.VerificationSteps
import com.telnedex.beymen.verification.model.VerifyUIModel
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All flags start false, so unless isNewUser or isGuest is set every request takes the
 * existing-customer branch.
 */
class VerificationOtpViewModel(val verificationRepository: VerificationRepository) : BaseViewModel() {

    /**
     * When true, setStep skips the e-mail step and finishes, and the non-guest UI model gets
     * isAllView false.
     */
    var isVerificationDone = false
    var isCompleted = false
    var isNewUser = false
    var isGuest = false
    var guestCustomerCheck: GuestUserCheckCustomerVerificationResponse? = null
    /**
     * Only matters for new users: setStep sends their e-mail code automatically only when this is
     * true.
     */
    var isResendAllowed = false
    /**
     * Every new-user send and verify call reads this, so reading it before assignment throws; its
     * main, firstName, email and cellPhone must also be non-null there.
     */
    lateinit var newUserPhoneVerificationMain: RegisterRequestMain
    /**
     * Customer id from setUserData; the new-user e-mail verify treats 0 or less as a new customer.
     */
    var userId: Int = 0
    var lastOtp: String? = null
    var customerCheck: UserCheckCustomerVerificationResponse? = null
    var isNewCustomer: Boolean = true
    /**
     * PHONE, EMAIL or NONE picks the branch in sendOtp and verifyOtp; NONE makes verifyOtp only
     * post a message.
     */
    var currentStep: VerificationSteps = VerificationSteps.PHONE
    val verifyUiEvent: LiveEvent<VerifyUIModel> = LiveEvent()
    val messageEvent: LiveEvent<String> = LiveEvent()
    val nextStepEvent: LiveEvent<Boolean> = LiveEvent()
    val emailOtpSendStatus = MutableLiveData<StatusModel<BaseResponseModel<VerificationResponseModel?>>>()
    val emailVerifyStatus = MutableLiveData<StatusModel<BaseResponseModel<Any>>>()
    val newUserEmailVerifyStatus = MutableLiveData<StatusModel<BaseResponseModel<Any>>>()
    val newUserPhoneOtpStatus = MutableLiveData<StatusModel<BaseResponseModel<VerificationResponseModel?>>>()
    val newUserEmailOtpStatus = MutableLiveData<StatusModel<BaseResponseModel<VerificationResponseModel?>>>()
    val phoneOtpSendStatus = MutableLiveData<StatusModel<BaseResponseModel<VerificationResponseModel?>>>()
    val phoneVerifyStatus = MutableLiveData<StatusModel<BaseResponseModel<Any>>>()
    val newUserPhoneVerifyStatus = MutableLiveData<StatusModel<BaseResponseModel<SignUpNewUserVerification>>>()
    val guestPhoneVerifyStatus = MutableLiveData<StatusModel<BaseResponseModel<Any>>>()
    val guestEmailVerifyStatus = MutableLiveData<StatusModel<BaseResponseModel<Any>>>()
    val guestPhoneOtpStatus = MutableLiveData<StatusModel<BaseResponseModel<VerificationResponseModel?>>>()
    val guestEmailOtpStatus = MutableLiveData<StatusModel<BaseResponseModel<VerificationResponseModel?>>>()

    fun sendGuestUserPhoneOtp() {
        // Both values go through postValue, so if the result is posted before the main thread
        // dispatches OnLoading, observers see only the result; the same holds for every send and
        // verify below.
        guestPhoneOtpStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            guestPhoneOtpStatus.postValue(verificationRepository.sendOtpMessageForGuestPhoneVerification())
        }
    }

    fun sendGuestUserEmailOtp() {
        guestEmailOtpStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            guestEmailOtpStatus.postValue(verificationRepository.sendOtpMessageForGuestEmailVerification())
        }
    }

    fun sendOtp() {
        if (currentStep == VerificationSteps.PHONE) {
            if (isNewUser) {
                // These are read before the coroutine starts, so a missing value throws on the
                // caller's thread rather than inside the IO coroutine.
                val firstNameNewUser = newUserPhoneVerificationMain.main!!.firstName!!
                val emailNewUser = newUserPhoneVerificationMain.main!!.email!!
                val cellPhoneNewUser = newUserPhoneVerificationMain.main!!.cellPhone!!
                newUserPhoneOtpStatus.postValue(OnLoading)
                viewModelScope.launch(Dispatchers.IO) {
                    newUserPhoneOtpStatus.postValue(
                        verificationRepository.sendOtpMessageForNewCustomerPhoneVerification(
                            firstNameNewUser,
                            emailNewUser,
                            cellPhoneNewUser
                        )
                    )
                }
            } else if (isGuest) {
                sendGuestUserPhoneOtp()

            } else {
                phoneOtpSendStatus.postValue(OnLoading)
                viewModelScope.launch(Dispatchers.IO) {
                    phoneOtpSendStatus.postValue(verificationRepository.sendOtpMessageForPhoneVerification())
                }
            }
        } else if (currentStep == VerificationSteps.EMAIL) {
            if (isNewUser) {
                val firstNameNewUser = newUserPhoneVerificationMain.main!!.firstName!!
                val emailNewUser = newUserPhoneVerificationMain.main!!.email!!
                val cellPhoneNewUser = newUserPhoneVerificationMain.main!!.cellPhone!!
                newUserEmailOtpStatus.postValue(OnLoading)
                viewModelScope.launch(Dispatchers.IO) {
                    newUserEmailOtpStatus.postValue(
                        verificationRepository.sendOtpMailForNewCustomerEmailVerification(
                            firstNameNewUser,
                            emailNewUser,
                            cellPhoneNewUser
                        )
                    )
                }
            } else if (isGuest) {
                // The guest e-mail code is sent only once guestCustomerCheck reports the phone as
                // verified; returning here also skips nextStepEvent.
                if (guestCustomerCheck?.isPhoneVerified != true) return
                guestEmailOtpStatus.postValue(OnLoading)
                viewModelScope.launch(Dispatchers.IO) {
                    guestEmailOtpStatus.postValue(
                        verificationRepository.sendOtpMessageForGuestEmailVerification()
                    )
                }
            } else {
                emailOtpSendStatus.postValue(OnLoading)
                viewModelScope.launch(Dispatchers.IO) {
                    emailOtpSendStatus.postValue(verificationRepository.sendOtpMailForEmailVerification())
                }
            }
        }
        // Posted after every branch that did not return early, including when currentStep is NONE
        // and no request was made.
        nextStepEvent.postValue(true)
    }

    fun verifyOtp(otp: String) {
        if (currentStep == VerificationSteps.PHONE) {
            if (isNewUser) {
                // isNewCustomer fills both the first and fourth arguments; it keeps the value from
                // the last new-user e-mail verify, or true if none has run.
                val model =
                    RegisterRequestVerificationPhone(isNewCustomer, otp, newUserPhoneVerificationMain, isNewCustomer)
                newUserPhoneVerifyStatus.postValue(OnLoading)
                viewModelScope.launch(Dispatchers.IO) {
                    newUserPhoneVerifyStatus.postValue(verificationRepository.verifyPhoneNewUser(model))
                }
            } else if (isGuest) {
                val guestVerifyOtpModel = GuestVerifyOtpModel(
                    otp = otp
                )
                guestPhoneVerifyStatus.postValue(OnLoading)
                viewModelScope.launch(Dispatchers.IO) {
                    guestPhoneVerifyStatus.postValue(verificationRepository.verifyPhoneGuest(guestVerifyOtpModel))
                }
            } else {
                phoneVerifyStatus.postValue(OnLoading)
                viewModelScope.launch(Dispatchers.IO) {
                    phoneVerifyStatus.postValue(verificationRepository.verifyPhone(otp))
                }
            }
        } else if (currentStep == VerificationSteps.EMAIL) {
            if (isNewUser) {
                newUserPhoneVerificationMain.main!!.ID = userId
                // Example: userId 0 gives isNewCustomer true and userId 1523 gives false; the
                // value also stays for any later phone verify.
                isNewCustomer = userId <= 0
                val model = RegisterRequestVerificationEmail(isNewCustomer, otp, newUserPhoneVerificationMain)
                newUserEmailVerifyStatus.postValue(OnLoading)
                viewModelScope.launch(Dispatchers.IO) {
                    newUserEmailVerifyStatus.postValue(verificationRepository.verifyEmailNewUser(model))
                }
            } else if (isGuest) {
                val guestVerifyOtpModel = GuestVerifyOtpModel(
                    otp = otp
                )
                guestEmailVerifyStatus.postValue(OnLoading)
                viewModelScope.launch(Dispatchers.IO) {
                    guestEmailVerifyStatus.postValue(verificationRepository.verifyEmailGuest(guestVerifyOtpModel))
                }
            } else {
                emailVerifyStatus.postValue(OnLoading)
                viewModelScope.launch(Dispatchers.IO) {
                    emailVerifyStatus.postValue(verificationRepository.verifyEmail(otp))
                }
            }
        } else {
            // Reached when currentStep is NONE, which setStep sets before calling verifyOtp with
            // an empty code, so that code is ignored.
            messageEvent.postValue("Doğrulama tamamlandı")
        }
    }

    /**
     * Keeps the customer id and the e-mail that the phone verification returned, for the e-mail
     * verification request that follows, then moves to the given step.
     */
    fun setUserData(step: VerificationSteps, customerId: Int, mdmEmail: String?) {
        userId = customerId
        // The isInitialized check lets flows that never set the register request call this without
        // throwing.
        if (mdmEmail != null && ::newUserPhoneVerificationMain.isInitialized) {
            newUserPhoneVerificationMain.main?.email = mdmEmail
        }
        setStep(step)
    }

    fun setStep(isStep: VerificationSteps) {
        currentStep = isStep
        // Guests get the UI refreshed here and, on the e-mail step, a second time below.
        if (isGuest) updateVerifyUi(isStep)
        // Example: EMAIL with isVerificationDone false shows the e-mail step, while PHONE, NONE,
        // or EMAIL after verification is done all fall to the else branch and end the flow.
        if (currentStep == VerificationSteps.EMAIL && !isVerificationDone) {
            updateVerifyUi(currentStep)
            // A new user without isResendAllowed gets only the UI update, and no e-mail code is
            // sent here.
            if (!isNewUser || isResendAllowed) sendOtp()
        } else {
            // Forcing NONE makes verifyOtp take its final branch and post the completion message.
            currentStep = VerificationSteps.NONE
            verifyOtp("")
        }
    }

    fun updateVerifyUi(isActive: VerificationSteps) {
        if (isGuest) {
            // These are null when guestCustomerCheck is not set, so the model then carries null
            // Phone and Email.
            val guestPhone: String? = guestCustomerCheck?.guestPhone
            val guestEmail: String? = guestCustomerCheck?.guestEmail
            verifyUiEvent.postValue(
                VerifyUIModel(
                    isAllView = true,
                    isActive = isActive,
                    Phone = guestPhone,
                    Email = guestEmail,
                )
            )
        } else {
            // Example: if verification is done or completed, isAllView is false; if both flags are
            // false, it is true.
            val showBg = !isVerificationDone && !isCompleted
            verifyUiEvent.postValue(
                VerifyUIModel(
                    isAllView = showBg,
                    isActive = isActive,
                    Phone = customerCheck!!.Phone,
                    Email = customerCheck!!.Email
                )
            )
        }
    }
}
