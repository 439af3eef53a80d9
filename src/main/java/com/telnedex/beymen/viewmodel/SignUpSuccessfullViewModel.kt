/*
 * Logs a user in through SignUpSuccesfulRepository on Dispatchers.IO and posts OnLoading, then the
 * repository's result, to signUpResult.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.SignUpSuccesfulRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignUpSuccessfullViewModel(val signUpSuccessfullRepository: SignUpSuccesfulRepository) : BaseViewModel() {


    val signUpResult = MutableLiveData<StatusModel<BaseResponseModel<UserModel>>>()


    fun login(email: String,password:String?) {
        signUpResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // The password must not be null: the !! throws inside the coroutine, and no result is
            // posted.
            signUpResult.postValue(signUpSuccessfullRepository.login(email, password!!))
        }
    }

}
