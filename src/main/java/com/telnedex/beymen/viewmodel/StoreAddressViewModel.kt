/*
 * Loads addresses, the city list and the stores of one city through the repository, each into its
 * own LiveData. Each method first posts OnLoading, then runs the repository call on the IO
 * dispatcher and posts the status it returns. The three streams share no state.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectCityResponseModel
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectStoreResponseModel
import com.telnedex.beymen.repository.StoreAddressRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreAddressViewModel(
    private val storeAddressRepository: StoreAddressRepository
) : BaseViewModel() {

    val addressesLiveData: MutableLiveData<StatusModel<BaseResponseModel<List<AddressModel>>>> =
        MutableLiveData()
    val storesLiveData: MutableLiveData<StatusModel<BaseResponseModel<List<ClickCollectStoreResponseModel>>>> =
        MutableLiveData()
    val citiesLiveData: MutableLiveData<StatusModel<BaseResponseModel<List<ClickCollectCityResponseModel>>>> =
        MutableLiveData()

    fun getAddresses() {
        // Posted before the coroutine starts, so the loading state is queued ahead of the result;
        // postValue keeps only the latest pending value, so a fast result can replace it unseen.
        addressesLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            addressesLiveData.postValue(storeAddressRepository.getAddresses())
        }
    }

    fun getCities() {
        citiesLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // Cities are always requested for country ID 1
            citiesLiveData.postValue(storeAddressRepository.getCities(1))
        }
    }

    /**
     * cityID goes to the repository unchanged and only storesLiveData is updated.
     */
    fun getStores(cityID: Int) {
        storesLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            storesLiveData.postValue(storeAddressRepository.getStores(cityID))
        }
    }
}
