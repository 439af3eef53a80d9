/*
 * Each request posts OnLoading first, then runs safeApiCall on the IO dispatcher and posts the
 * result to its own LiveData for the screen to observe. The closure objects passed to safeApiCall
 * capture the arguments for the repository call. The cancel result is written to
 * cancelReturnResultLiveData by CancellableSuccessViewModelCancelReturnItemsClosure.
 */
package com.telnedex.beymen.ui.cancellable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.utils.LiveEvent
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Backs the cancellation summary: the items picked on the list screen, their payment info and the
 * cancel request. The three events are set by the layout's buttons.
 */
class CancellableSuccessViewModel(val repository: CancellableSuccessRepository) : BaseViewModel() {

    /**
     * Holds the items chosen for cancellation. Callers fill it; this class only exposes it.
     */
    val selectedCancelReturnItems = arrayListOf<CancelReturnItem>()

    val seeOpenOrdersEvent = LiveEvent<Boolean>()
    val continueShoppingEvent = LiveEvent<Boolean>()
    val continueWithShopierEvent = LiveEvent<Boolean>()

    /**
     * All three hold StatusModel states: OnLoading first, then whatever safeApiCall returns.
     */
    val cancellableOrderItemsLiveData = MutableLiveData<StatusModel<BaseResponseModel<CancellableOrderItemsResponse>>>()
    val orderPaymentInfoLiveData = MutableLiveData<StatusModel<BaseResponseModel<OrderPaymetInfoResponse>>>()
    val cancelReturnResultLiveData = MutableLiveData<StatusModel<BaseResponseModel<CancelReturnOrderItemResponse>>>()

    fun getCancellableOrderItems(orderID: String, sellerCode: String) {
        // postValue delivers only the latest value. If the result is posted before the main thread
        // handles this one, observers may never see OnLoading.
        cancellableOrderItemsLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // orderID and sellerCode are captured in the closure object, which safeApiCall runs on
            // the IO thread.
            cancellableOrderItemsLiveData.postValue(
                safeApiCall(CancellableSuccessRepositoryGetCancellableOrderItemsClosure2(repository, orderID, sellerCode))
            )
        }
    }

    /**
     * Follows the same steps as getCancellableOrderItems; the request object is passed on
     * unchanged.
     */
    fun getOrderPaymentInfo(request: OrderPaymentInfoRequest) {
        orderPaymentInfoLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            orderPaymentInfoLiveData.postValue(
                safeApiCall(CancellableSuccessRepositoryGetOrderPaymentInfoClosure2(repository, request))
            )
        }
    }
}
