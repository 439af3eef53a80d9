/*
 * Holds password-change state for the screen: changePassword posts OnLoading at once, then
 * launches the request on the IO dispatcher in viewModelScope, where a closure posts the
 * repository's result to updatePasswordResult.
 */
package com.telnedex.beymen.changePassword

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.model.request.changePassword.ChangePasswordRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.updatePassword.UpdatePasswordResponseModel
import com.telnedex.beymen.viewmodel.BaseViewModel

class ChangePasswordViewModel(val changePasswordRepository: ChangePasswordRepository) : BaseViewModel() {

    val updatePasswordResult =
        MutableLiveData<StatusModel<BaseResponseModel<UpdatePasswordResponseModel>>>()
    val userResult = MutableLiveData<StatusModel<BaseResponseModel<UserModel>>>()

    fun changePassword(changePasswordRequestModel: ChangePasswordRequestModel) {
        updatePasswordResult.postValue(OnLoading)
        // Both values go through postValue, so if the result is posted before the main thread
        // dispatches OnLoading, observers may see only the result.
        viewModelScope.launch(Dispatchers.IO, block = ChangePasswordViewModelChangePasswordClosure(this, changePasswordRequestModel))
    }
}
