/*
 * Loads two store collections, all stores and pickup stores. Each load posts OnLoading, then posts
 * the repository's StatusModel from an IO coroutine in viewModelScope.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.StoreListModel
import com.telnedex.beymen.model.StoreModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.StoreLocationsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreLocationsViewModel(private val repository: StoreLocationsRepository) : BaseViewModel() {

    val storeListResult = MutableLiveData<StatusModel<BaseResponseModel<StoreListModel>>>()
    val pickupStores = MutableLiveData<StatusModel<BaseResponseModel<List<StoreModel>>>>()

    /**
     * Pickup stores have their own LiveData, separate from storeListResult, so this load and
     * loadStores can run together without overwriting each other's state.
     */
    fun loadPickupStores() {
        pickupStores.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            pickupStores.postValue(repository.getPickupStores())
        }
    }

    fun loadStores() {
        storeListResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            storeListResult.postValue(repository.getStores())
        }
    }
}
