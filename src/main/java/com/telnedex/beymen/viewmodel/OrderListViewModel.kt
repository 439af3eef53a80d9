/*
 * Loads one page of orders for an offset into orderListResult: getOrderList marks it as loading,
 * then runs the repository call on the IO dispatcher inside viewModelScope and posts whatever
 * status the repository returns.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.OrderListModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.OrderListRepository
import com.telnedex.beymen.utils.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderListViewModel(val orderListRepository: OrderListRepository) :
    VerificationBaseViewModel(orderListRepository) {
    val orderListResult = LiveEvent<StatusModel<BaseResponseModel<OrderListModel>>>()
    val isLoading = MutableLiveData<Boolean>()
    val isError = MutableLiveData<Boolean>()
    val navigationEvent: LiveEvent<Boolean> = LiveEvent()

    fun getOrderList(offset: Int) {
        // The loading status is set directly rather than posted, so it is emitted before the
        // background request starts.
        orderListResult.setValue(OnLoading)

        viewModelScope.launch(Dispatchers.IO) {
            orderListResult.postValue(
                orderListRepository.getOrderList(offset)
            )
        }
    }
}
