/*
 * Holds observable state for a return flow: cancellable order items, the result of submitting a
 * return, order payment info and a resolved deeplink, each in its own MutableLiveData. Every fetch
 * method launches a coroutine in viewModelScope on Dispatchers.IO, wraps a repository call in
 * safeApiCall and posts the resulting StatusModel to its LiveData. Three fetches delegate to
 * closure classes that receive this model and read its repository, and the deeplink fetch does the
 * same inline. Repeated calls are not coordinated, so they run in parallel and the last result
 * posted wins.
 */
package com.telnedex.beymen.ui.returnable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.model.responses.easyreturn.ShipmentInfoData
import com.telnedex.beymen.utils.LiveEvent
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class ReturnableSuccessViewModel(val repository: ReturnableSuccessRepository) :
    BaseViewModel() {
    val successEvent = LiveEvent<Boolean>()
    val errorEvent = LiveEvent<Boolean>()
    val loadingEvent = LiveEvent<Boolean>()
    val navigateEvent = LiveEvent<Boolean>()
    val dismissEvent = LiveEvent<Boolean>()

    val cancellableOrderItems =
        MutableLiveData<StatusModel<BaseResponseModel<CancellableOrderItemsResponse>?>>()

    fun getReturnableOrderItems(orderID: String, sellerCode: String) {
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(
            Dispatchers.IO,
            block = ReturnableSuccessViewModelGetReturnableOrderItemsClosure(this, orderID, sellerCode),
        )
    }

    val returnOrderItems =
        MutableLiveData<StatusModel<BaseResponseModel<CancelReturnOrderItemResponse>>>()

    /**
     * The RequestBody is passed through unchanged and is neither built nor inspected here.
     */
    fun getReturnableOrder(requestBody: RequestBody) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = ReturnableSuccessViewModelGetReturnableOrderClosure(this, requestBody),
        )
    }


    val orderPaymentInfo = MutableLiveData<StatusModel<BaseResponseModel<OrderPaymetInfoResponse>?>>()


    fun getOrderPaymentInfo(request: OrderPaymentInfoRequest) {
       viewModelScope.launch(
           Dispatchers.IO,
           block = ReturnableSuccessViewModelGetOrderPaymentInfoClosure(this, request),
       )
    }
    val shipmentInfo = MutableLiveData<ShipmentInfoData?>()

    val deeplink =
        MutableLiveData<StatusModel<BaseResponseModel<DeeplinkResponseModel>?>>()

    fun getDeepLink(url: String) {
        // postValue is needed because this runs on an IO thread; if several results arrive before
        // the main thread handles them, observers see only the latest.
        viewModelScope.launch(Dispatchers.IO) {
            deeplink.postValue(
                safeApiCall(
                    ReturnableSuccessRepositoryGetDeeplinkClosure2(repository, url)
                )
            )
        }
    }


    /**
     * The init block runs after this initializer, so the empty ArrayList is replaced by the
     * BeymenApplication list, and changes made here go to that list.
     */
    var selectedCancelReturnItems: MutableList<CancelReturnItem> = java.util.ArrayList()
    init {
        selectedCancelReturnItems = BeymenApplication.selectedCancelReturnItems
    }
}
