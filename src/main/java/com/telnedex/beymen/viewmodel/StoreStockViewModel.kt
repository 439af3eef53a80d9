package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.ProductStockStoreItem
import com.telnedex.beymen.v2.data.repository.StoreCheckInStoreRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.launch

/**
 * Loads the stores holding stock for one barcode through the store stock endpoint.
 */
class StoreStockViewModel(val repository: StoreCheckInStoreRepositoryImpl) : BaseViewModel() {

    @JvmField
    val storeStockResponse = MutableLiveData<List<ProductStockStoreItem>>()

    // This screen has no seller, so the seller code is sent as empty, as StockCheckInStoreViewModel does for a missing one.
    fun fetchStoreStock(barcode: String) {
        viewModelScope.launch {
            repository.getBarcodeStock(barcode, "").collect { result ->
                if (result is NetworkResult.OnSuccess) storeStockResponse.postValue(result.data)
            }
        }
    }
}
