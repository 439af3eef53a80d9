/*
 * Backs an address form. Each operation first posts OnLoading to its own LiveData, then runs the
 * repository call on the IO dispatcher in viewModelScope and posts the returned status to that
 * same LiveData, so observers see loading followed by the result. City, district and neighborhood
 * lists load separately, and districts and neighborhoods take the ID chosen one level above, so
 * callers request them in that order. Pending calls stop when the ViewModel is cleared.
 */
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

class AddAddressViewModel(val repository: AddressFormRepository) : BaseViewModel() {


    val deleteResult: MutableLiveData<StatusModel<BaseResponseModel<Any?>>> =
        MutableLiveData()

    fun deleteAddress(addressID:String) {
        // postValue is needed because the result is set from a background thread. If loading and
        // result are both posted before the main thread runs, LiveData delivers only the result.
        deleteResult.postValue(OnLoading)

        viewModelScope.launch(Dispatchers.IO) {
            deleteResult.postValue(repository.addressDelete(addressID))
        }
    }

    val saveResult: MutableLiveData<StatusModel<BaseResponseModel<Any?>>> =
        MutableLiveData()

    fun insertOrUpdateAddress(addressModel: AddressModel) {
        saveResult.postValue(OnLoading)

        viewModelScope.launch(Dispatchers.IO) {
            // One call serves both insert and update: they share one endpoint, and the address ID in the
            // model tells them apart.
            saveResult.postValue(repository.addressInsertUpdate(addressModel, false))
        }
    }

    val cityList: MutableLiveData<StatusModel<BaseResponseModel<List<CityModel>>>> =
        MutableLiveData()
    val districtList: MutableLiveData<StatusModel<BaseResponseModel<List<CityModel>>>> =
        MutableLiveData()
    val neighborhoodList: MutableLiveData<StatusModel<BaseResponseModel<List<CityModel>>>> =
        MutableLiveData()

    fun getCityList() {
        cityList.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            cityList.postValue(repository.getCityList("1"))
        }
    }

    /**
     * Each call starts its own coroutine without cancelling earlier ones, so with quick successive
     * city changes the last request to finish decides the list, not the last one made.
     */
    fun getDistrictList(cityID:String) {
        districtList.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            districtList.postValue(repository.getDistrictList(cityID))
        }
    }

    fun getNeighborhoodList(districtID:String) {
        neighborhoodList.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            neighborhoodList.postValue(repository.getNeighborhoodList(districtID))
        }
    }

    val booleanStatus = MutableLiveData<Boolean>()


}
