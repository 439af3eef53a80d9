/*
 * Holds the communication preferences screen's state in one StateFlow and changes it from the
 * screen's toggles, the customer verification and the repository's responses. init starts the
 * load: the server permission fills the four channel checkboxes. Each later toggle runs a closure
 * class in viewModelScope that edits the shared _state and then calls refreshApprovalFlags.
 * updateVerificationState reads the customerVerification already in the state to set
 * verificationType and isToggleNotAllowed. onUpdateClicked uses those two either to open the
 * verification code page with a pending update or to send all four preferences.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.data.model.request.CommunicationPreferences
import com.telnedex.beymen.v2.data.model.response.account.VerificationType
import com.telnedex.beymen.v2.data.repository.CommunicationPreferencesRepository
import com.telnedex.beymen.v2.data.repository.CommunicationPreferencesRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CommunicationPreferencesViewModel @Inject constructor(
    repository: CommunicationPreferencesRepositoryImpl
) : ViewModel() {

    /**
     * Typed as the interface and internal so the closure classes can call it; the injected
     * implementation is assigned once here.
     */
    internal val repository: CommunicationPreferencesRepository = repository

    /**
     * Internal so the closure classes can write it; observers get only the read-only state below,
     * and every write goes through update on a copy of the current value.
     */
    internal val _state = MutableStateFlow(CommunicationPreferencesUiState())
    val state = _state.asStateFlow()

    /**
     * Fetching in init starts the permission load as soon as the ViewModel is created, before the
     * screen calls anything.
     */
    init {
        getCustomerPermission()
    }

    /**
     * Collects the repository flow and maps each NetworkResult onto the state; calling it again
     * launches a second, independent collection.
     */
    fun getCustomerPermission() {
        viewModelScope.launch {
            repository.getCustomerPermission().collect {
                    when(it){
                        is NetworkResult.OnLoading ->_state.update {state-> state.copy(isLoadingPermission = true, errorMessage = null) }
                        is NetworkResult.OnSuccess -> {
                            val permission = it.data
                            val isCallEflag = permission?.isCallPermission
                            val isEmailEFlag = permission?.isEmailPermission
                            val isSmsEflag = permission?.isSmsPermission
                            val isPushEflag = permission?.isPushPermission
                            // True only when all four server flags are exactly true; a null
                            // permission or any null flag gives false, e.g. call, email and sms
                            // true with push null yields false.
                            val isBothEflag = permission?.isCallPermission == true &&
                                    permission.isEmailPermission == true &&
                                    permission.isSmsPermission == true &&
                                    permission.isPushPermission == true


                            // Copies every checkbox straight from the server values, keeping nulls
                            // as null, and resets isPermissionUpdateSuccess.
                            _state.update { state->
                                state.copy(
                                    isLoadingPermission = false,
                                    errorMessage = null,
                                    customerPermission = permission,
                                    isMessageChecked = isSmsEflag,
                                    isEmailChecked = isEmailEFlag,
                                    isCallPermissionChecked = isCallEflag,
                                    isPermissionUpdateSuccess = false,
                                    isCampaignMobileNotificationsChecked = isPushEflag,
                                    isBothChecked = isBothEflag
                                )
                            }
                            // Runs after the update, so it compares the freshly copied checkboxes
                            // with that same permission, which leaves hasChanged false right after
                            // a load.
                            refreshApprovalFlags()
                            // Passes the received permission to the client preferences under a
                            // fixed key on every successful load, even when the permission is
                            // null.
                            BeymenApplication.getClientPreferences().putObject("customerPermissionResponseModel",permission)
                        }
                        is NetworkResult.OnError -> {
                            // Only the loading flag and the message change, so checkboxes from an
                            // earlier load stay as they were.
                            _state.update { state->
                                state.copy(
                                    isLoadingPermission = false,
                                    errorMessage = it.message
                                )
                            }
                        }
                    }
            }


        }
    }

    /**
     * Each toggle method launches a closure object as the coroutine body in viewModelScope, so the
     * work stops when the ViewModel is cleared and quick successive toggles run as separate
     * coroutines.
     */
    fun updateCommunicationPermission(isChecked: Boolean?) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateCommunicationPermissionClosure(this, isChecked)
        )
    }

    fun updateCallPermission(isChecked: Boolean?) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateCallPermissionClosure(this, isChecked)
        )
    }

    fun updateMessagePermission(isChecked: Boolean?) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateMessagePermissionClosure(this, isChecked)
        )
    }

    fun updateMailPermission(isChecked: Boolean?) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateMailPermissionClosure(this, isChecked)
        )
    }

    fun updateCampaignMobileNotificationsPermission(isChecked: Boolean?) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateCampaignMobileNotificationsPermissionClosure(this, isChecked)
        )
    }

    /**
     * Update button of the flow without the approval block. When a checked channel still needs
     * its contact verified, the update is kept pending and the verification code page opens; the
     * screen sends it once the verification comes back. Otherwise all four preferences (1 SMS,
     * 2 email, 3 call, 4 campaign notifications) are sent at once. The view is not needed here.
     */
    fun onUpdateClicked(context: Context, view: View) {
        // One snapshot serves both the verification decision and the values that get sent.
        val state = _state.value
        // Any other verificationType, such as VerificationTypeError, maps to null, and null always
        // takes the direct-send path below.
        val otpType = when (state.verificationType) {
            VerificationType.BothNotVerified -> OtpType.PHONE_AND_MAIL_OTP
            VerificationType.EmailNotVerified -> OtpType.MAIL_OTP
            VerificationType.PhoneNotVerified -> OtpType.PHONE_OTP
            else -> null
        }
        // Example: EmailNotVerified with the e-mail box checked makes isToggleNotAllowed true, so
        // MAIL_OTP opens; with the e-mail box unchecked, the flag is false and the preferences are
        // sent without verification.
        if (state.isToggleNotAllowed && otpType != null) {
            // The pending flags are written before navigation, so they are already in the state
            // when the verification comes back; resetCommunicationPreferenceState clears them.
            _state.update {
                it.copy(pendingUpdateAfterVerify = true, pendingVerificationType = state.verificationType)
            }
            NavigationHelper.openOtp(
                context,
                OtpPageType.CustomerVerification,
                otpType,
                context.getString(R.string.customer_verification)
            )
        } else {
            // A checkbox that was never set goes out as a null preference rather than false.
            updateCommunicationPreference(
                arrayListOf(
                    CommunicationPreferences(communicationType = 1, preference = state.isMessageChecked),
                    CommunicationPreferences(communicationType = 2, preference = state.isEmailChecked),
                    CommunicationPreferences(communicationType = 3, preference = state.isCallPermissionChecked),
                    CommunicationPreferences(communicationType = 4, preference = state.isCampaignMobileNotificationsChecked)
                )
            )
        }
    }

    fun updateCommunicationPreference(
        communicationPreferencesList: ArrayList<CommunicationPreferences>,
    ) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateCommunicationPreferenceClosure(this, communicationPreferencesList)
        )
    }

    /**
     * Both flags false gives BothNotVerified. One flag false with the other exactly true gives the
     * matching single type. Anything else gives VerificationTypeError: a null response, a null
     * flag or both verified. Example: phone false with email null falls through to
     * VerificationTypeError.
     */
    fun updateVerificationState(verifyEmailMessage : String?, verifyPhoneMessage : String?){
        val customerVerificationResponse = _state.value.customerVerification
        val verificationType = if(customerVerificationResponse?.isPhoneVerified==false &&
            customerVerificationResponse.isEmailVerified==false){
            VerificationType.BothNotVerified
        }else if(customerVerificationResponse?.isPhoneVerified==false &&
            customerVerificationResponse.isEmailVerified==true){
            VerificationType.PhoneNotVerified
        }else if(customerVerificationResponse?.isEmailVerified==false &&
            customerVerificationResponse.isPhoneVerified==true){
            VerificationType.EmailNotVerified
        }else{
            VerificationType.VerificationTypeError
        }

        // The phone message shows for PhoneNotVerified and BothNotVerified, the e-mail message for
        // EmailNotVerified and BothNotVerified; every other case clears both texts.
        _state.update { state->
            state.copy(
                messageVerificationText =  if(verificationType == VerificationType.PhoneNotVerified ||
                    verificationType == VerificationType.BothNotVerified)
                    verifyPhoneMessage else null,
                mailVerificationText =  if(verificationType == VerificationType.EmailNotVerified ||
                    verificationType == VerificationType.BothNotVerified)
                    verifyEmailMessage else null,
            )
        }
        // PhoneNotVerified looks at the SMS and call boxes, EmailNotVerified at the e-mail box and
        // BothNotVerified at all three; the campaign notification box is never considered.
        val isToggleNotAllowed = when(verificationType){
            VerificationType.BothNotVerified ->
                state.value.isEmailChecked==true ||
                        state.value.isMessageChecked==true ||
                        state.value.isCallPermissionChecked == true
            VerificationType.EmailNotVerified -> state.value.isEmailChecked==true
            VerificationType.PhoneNotVerified -> (state.value.isMessageChecked==true ||
                    state.value.isCallPermissionChecked == true)
            else -> false
        }
        // This is a second update, so observers can briefly see the new texts together with the
        // previous verificationType and isToggleNotAllowed.
        _state.update { state ->
            state.copy(
                verificationType = verificationType,
                isToggleNotAllowed = isToggleNotAllowed

            )
        }
    }

    /**
     * Sets hasChanged when at least one checkbox differs from the matching server permission,
     * turned on or off; a missing value counts as off.
     */
    internal fun refreshApprovalFlags() {
        // Example: isMessageChecked null against a false server SMS flag is unchanged, since both
        // read as off, while isMessageChecked true against a null server SMS flag counts as
        // changed.
        _state.update { current ->
            // A preference counts as changed when its checkbox differs from the server's permission
            val smsChanged = (current.isMessageChecked == true) !=
                    (current.customerPermission?.isSmsPermission == true)

            val emailChanged = (current.isEmailChecked == true) !=
                    (current.customerPermission?.isEmailPermission == true)

            val phoneChanged = (current.isCallPermissionChecked == true) !=
                    (current.customerPermission?.isCallPermission == true)

            val mobileNotificationChange = (current.isCampaignMobileNotificationsChecked == true) !=
                    (current.customerPermission?.isPushPermission == true)
            // Each per-channel toggle closure and getCustomerPermission call this after their own
            // update, so the value set here is the one hasChanged keeps.
            val anyChecked = smsChanged || emailChanged || phoneChanged || mobileNotificationChange

            current.copy(
                hasChanged = anyChecked
            )
        }
    }

    fun getCheckCustomerVerification(context: Context) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelGetCheckCustomerVerificationClosure(this, context)
        )
    }

    fun updateApprovalCheckbox(isChecked: Boolean) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateApprovalCheckboxClosure(this, isChecked)
        )
    }

    /** Clears the update that was waiting for a contact verification. */
    fun resetCommunicationPreferenceState() {
        _state.update { it.copy(pendingUpdateAfterVerify = false, pendingVerificationType = null) }
    }

    /**
     * successMessage is filled by the success branch of the preference update and stays until this
     * clears it.
     */
    fun clearSuccessMessage() {
        _state.update { it.copy(successMessage = null) }
    }
}
