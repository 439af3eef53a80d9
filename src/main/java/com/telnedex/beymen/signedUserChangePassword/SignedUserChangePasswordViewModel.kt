/*
 * Holds the three password fields and the change-password status for the screen. validateInput
 * checks the fields in a fixed order and reports the first failure as a string resource id.
 * changePassword runs the repository call on the IO dispatcher and posts its result to
 * changePasswordStatus for the activity to observe.
 */
package com.telnedex.beymen.signedUserChangePassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.R
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.request.signedUserChangePassword.SignedUserChangePasswordRequest
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.signedUserChangedPassword.SignedUserChangePasswordResponseContainer
import com.telnedex.beymen.utils.LiveEvent
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignedUserChangePasswordViewModel(
    val signedUserChangePasswordRepository: SignedUserChangePasswordRepository
) : BaseViewModel() {

    /**
     * The fields start as empty strings, so the == "" checks catch fields the user never touched.
     */
    val oldPassword: MutableLiveData<String> = MutableLiveData("")
    val newPassword: MutableLiveData<String> = MutableLiveData("")
    val confirmPassword: MutableLiveData<String> = MutableLiveData("")

    val changePasswordStatus: LiveEvent<StatusModel<BaseResponseModel<SignedUserChangePasswordResponseContainer>>> = LiveEvent()

    /**
     * The first value is the pass flag, and the second is a string resource id, or null when the
     * input is valid.
     */
    fun validateInput(): Pair<Boolean, Int?> {
        return when {
            oldPassword.value == "" -> {
                Pair(false, R.string.please_enter_old_password)
            }

            newPassword.value == "" -> {
                Pair(false, R.string.please_enter_new_password)
            }

            confirmPassword.value == "" -> {
                Pair(false, R.string.please_enter_confirm_password)
            }

            // This runs after the empty checks, so fewer than 6 characters are rejected: "abcde"
            // fails and "abcdef" passes.
            newPassword.value!!.length <= 5 -> {
                Pair(false, R.string.please_check_password_count)
            }

            // Because this check comes last, a short mismatched pair reports the length message
            // rather than the mismatch message.
            newPassword.value != confirmPassword.value -> {
                Pair(false, R.string.please_check_confirm_password)
            }

            else ->{
                Pair(true, null)
            }
        }
    }

    fun changePassword(changePasswordRequest: SignedUserChangePasswordRequest){

        // The coroutine is cancelled when the view model is cleared, and postValue is used because
        // this code runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            changePasswordStatus.postValue(
                signedUserChangePasswordRepository.changePassword(changePasswordRequest)
            )
        }
    }

}
