/*
 * Runs the login screen's requests. Each public method first posts a loading state to its own
 * LiveData, then calls the matching repository method on the IO dispatcher inside viewModelScope.
 * It posts that method's StatusModel to the same LiveData, so observers see loading and then the
 * result. The coroutines are cancelled when the view model is cleared.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CustomerPermissionResponseModel
import com.telnedex.beymen.repository.LoginRepository
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel(private val loginRepository: LoginRepository) : BaseViewModel() {

    val loginStatus = MutableLiveData<StatusModel<BaseResponseModel<UserModel>>>()
    val addressesStatus = MutableLiveData<StatusModel<BaseResponseModel<List<AddressModel>>>>()
    val customerPermissionStatus = MutableLiveData<StatusModel<BaseResponseModelV2<CustomerPermissionResponseModel>>>()

    fun getAddresses() {
        // The main thread may not have delivered the loading value yet when the result arrives. In
        // that case postValue keeps only the newer value, and observers see just the result.
        addressesStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            addressesStatus.postValue(loginRepository.getAddressList())
        }
    }

    fun getCustomerPermission() {
        customerPermissionStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            customerPermissionStatus.postValue(loginRepository.getCustomerPermission())
        }
    }

    /**
     * Each call starts a new coroutine without cancelling an earlier one. Two quick logins
     * therefore post two results, and the one that finishes last wins.
     */
    fun login(email: String, password: String) {
        loginStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            loginStatus.postValue(loginRepository.login(email, password))
        }
    }

}
