package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.AddressFormRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each operation pairs a LiveData with a launcher; the launcher posts the loading state first,
 * then posts the repository's result from an IO coroutine. Calls are not cancelled or
 * deduplicated, so overlapping calls may post results in any order.
 */
class AddressFormViewModel(private val repository: AddressFormRepository) : BaseViewModel() {

    val deleteResult = MutableLiveData<StatusModel<BaseResponseModel<Any?>>>()
    fun addressDelete(addressID:String) {
        // postValue rather than setValue, so the loading state can be posted from any thread;
        // observers see it before the result.
        deleteResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            deleteResult.postValue(repository.addressDelete(addressID))
        }
    }

    val insertUpdateResult = MutableLiveData<StatusModel<BaseResponseModel<Any?>>>()
    fun addressInsertUpdate(addressModel: AddressModel, isReturned:Boolean) {
        insertUpdateResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            insertUpdateResult.postValue(repository.addressInsertUpdate(addressModel, isReturned))
        }
    }

    val cityList = MutableLiveData<StatusModel<BaseResponseModel<List<CityModel>>>>()
    // The list's getter has the same JVM name, so Java callers start the load under this one.
    @JvmName("loadCityList")
    fun getCityList() {
        cityList.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // City list is always requested with the fixed argument "1"; the caller has no way to
            // choose another.
            cityList.postValue(repository.getCityList("1"))
        }
    }

    val districtList = MutableLiveData<StatusModel<BaseResponseModel<List<CityModel>>>>()
    /**
     * District and neighborhood lists depend on the id picked at the level above, so the UI must
     * call these in city, district, neighborhood order.
     */
    // The list's getter has the same JVM name, so Java callers start the load under this one.
    @JvmName("loadDistrictList")
    fun getDistrictList(cityID: String) {
        districtList.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            districtList.postValue(repository.getDistrictList(cityID))
        }
    }

    val neighborhoodList = MutableLiveData<StatusModel<BaseResponseModel<List<CityModel>>>>()
    // The list's getter has the same JVM name, so Java callers start the load under this one.
    @JvmName("loadNeighborhoodList")
    fun getNeighborhoodList(districtID: String) {
        neighborhoodList.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            neighborhoodList.postValue(repository.getNeighborhoodList(districtID))
        }
    }
}
