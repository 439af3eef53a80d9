/*
 * Loads the address list: getAddresses posts OnLoading to addressesResult, then calls the
 * repository on the IO dispatcher within viewModelScope and posts the returned StatusModel, which
 * replaces the loading value for observers.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.SelectOwnAddressRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectOwnAddressViewModel(val selectOwnAddressRepository: SelectOwnAddressRepository) :
    BaseViewModel() {

    /**
     * The value type is nullable, so observers must handle null.
     */
    val addressesResult =
        MutableLiveData<StatusModel<BaseResponseModel<List<AddressModel>>>?>()

    fun getAddresses() {
        addressesResult.postValue(OnLoading)

        viewModelScope.launch(Dispatchers.IO) {
            addressesResult.postValue(
                selectOwnAddressRepository.getAddressList()
            )
        }
    }
}
