/*
 * Sends a password-reset request for an email address on the IO dispatcher and publishes its
 * progress in forgotPasswordState: OnLoading first, then the repository's result, whose body type
 * is left as Any.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.ForgotPasswordRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(val repository: ForgotPasswordRepository) : BaseViewModel() {

    val forgotPasswordState = MutableLiveData<StatusModel<BaseResponseModel<Any>>>()


    /**
     * The email goes to the repository as given, with no validation here.
     */
    fun forgotPassword(email: String) {
        forgotPasswordState.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            forgotPasswordState.postValue(repository.forgotPassword(email))
        }
    }

}
