/*
 * Holds one observable list of stores, each update wrapped in StatusModel and BaseResponseModel,
 * which any holder of this view model can post to.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.StoreModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.StoreDetailRepository

class StoreDetailViewModel(repository: StoreDetailRepository) : BaseViewModel() {

    val storeList = MutableLiveData<StatusModel<BaseResponseModel<List<StoreModel>>>>()
}
