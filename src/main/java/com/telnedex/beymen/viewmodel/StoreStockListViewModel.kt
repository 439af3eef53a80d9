/*
 * Holds the store list for a screen in one LiveData. It moves from OnLoading to whatever
 * StatusModel the repository returns for getStores.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.StoreListModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.StoreStockListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreStockListViewModel(val repository: StoreStockListRepository) : BaseViewModel() {

    val storeStockList = MutableLiveData<StatusModel<BaseResponseModel<StoreListModel>>>()

    /**
     * Posts OnLoading first, then fetches on Dispatchers.IO and posts the repository result. Each
     * call starts a separate fetch.
     */
    fun getStores() {
        storeStockList.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            storeStockList.postValue(
                repository.getStores()
            )
        }
    }
}
