/*
 * Updates the customer's mobile phone off the main thread and reports progress and outcome through
 * one LiveData that the phone screen observes.
 */
package com.telnedex.beymen.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerificationPhoneViewModel(val verificationRepository: VerificationRepository): BaseViewModel() {

    val status = MutableLiveData<StatusModel<BaseResponseModel<Any>>>()

    fun updateCustomerMobilePhone(phone: String) {
        // Posted before the coroutine starts, so loading reaches observers ahead of the result;
        // postValue allows posting from the IO thread.
        status.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            val updatePhoneResult = safeApiCall(VerificationRepositoryUpdateCustomerMobilephoneClosure2(verificationRepository, phone))
            status.postValue(updatePhoneResult)
        }
    }
}
