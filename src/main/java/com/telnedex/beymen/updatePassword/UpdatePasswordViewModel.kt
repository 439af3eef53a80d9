/*
 * Exposes three LiveData streams for the screen to observe. Each method runs its repository call
 * on the IO dispatcher in viewModelScope and posts the StatusModel that call returns.
 * updatePassword and reAgainOTP post OnLoading first; login does not.
 */
package com.telnedex.beymen.updatePassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.request.updatePassword.OtpRequestModel
import com.telnedex.beymen.model.request.updatePassword.UpdatePasswordRequestModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.updatePassword.UpdatePasswordResponseModel
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdatePasswordViewModel(
    private val repository: UpdatePasswordRepository,
) : BaseViewModel() {
    /**
     * Status of the password update request.
     */
    val updatePasswordResult =
        MutableLiveData<StatusModel<BaseResponseModel<UpdatePasswordResponseModel>>>()
    val loginResult =
        MutableLiveData<StatusModel<BaseResponseModel<UserModel>>>()
    /**
     * Status of an OTP resend; it uses the same response type as the password update.
     */
    val otpResult =
        MutableLiveData<StatusModel<BaseResponseModel<UpdatePasswordResponseModel>>>()

    fun updatePassword(updatePasswordRequestModel: UpdatePasswordRequestModel) {
        // postValue keeps only the latest pending value, so if the result is posted before the
        // main thread delivers OnLoading, observers may never see the loading state.
        this.updatePasswordResult.postValue(OnLoading)
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared and its result is then not posted.
        viewModelScope.launch(Dispatchers.IO) {
            this@UpdatePasswordViewModel.updatePasswordResult.postValue(
                repository.updatePassword(updatePasswordRequestModel)
            )
        }
    }


    /**
     * No OnLoading is posted here, so observers of loginResult see only the final result.
     */
    fun login(userEmail: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            this@UpdatePasswordViewModel.loginResult.postValue(
                repository.login(userEmail, password)
            )
        }
    }

    fun reAgainOTP(otpRequestModel: OtpRequestModel) {
        this.otpResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            this@UpdatePasswordViewModel.otpResult.postValue(
                repository.reAgainOTP(otpRequestModel)
            )
        }
    }

}
