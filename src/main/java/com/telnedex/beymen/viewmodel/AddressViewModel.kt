/*
 * Holds the address list for the screen and runs the inherited customer verification check on
 * construction. getAddresses marks the list as loading, then fetches it on the IO dispatcher
 * inside viewModelScope.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.AddressRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddressViewModel(private val repository: AddressRepository) : VerificationBaseViewModel(repository) {

    val addresses = MutableLiveData<StatusModel<BaseResponseModel<List<AddressModel>>>>()

    val operationResult = MutableLiveData<StatusModel<BaseResponseModel<Any?>>>()

    init {
        getCheckCustomerVerification()
    }

    fun getAddresses(isReturned: Boolean) {
        addresses.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // postValue, not setValue, because this runs on an IO thread, where setValue would
            // throw.
            addresses.postValue(repository.getAddressList(isReturned))
        }
    }

}
