/*
 * Fetches the user's saved addresses off the main thread and publishes the repository's status
 * result through addressesLiveData, which the fragment observes.
 */
package com.telnedex.beymen.preowned

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.SelectOwnAddressRepository
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomerInformationPreOwnedViewModel(
    private val selectOwnAddressRepository: SelectOwnAddressRepository
) : BaseViewModel() {
    val addressesLiveData = MutableLiveData<StatusModel<BaseResponseModel<List<AddressModel>>>>()

    fun getAddresses() {
        // postValue is needed because this runs on Dispatchers.IO; the fragment posts OnLoading
        // itself before calling.
        viewModelScope.launch(Dispatchers.IO) {
            addressesLiveData.postValue(selectOwnAddressRepository.getAddressList())
        }
    }
}
