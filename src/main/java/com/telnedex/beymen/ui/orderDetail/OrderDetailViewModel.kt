/*
 * Holds the order-detail screen's request results as LiveData and starts repository calls in
 * viewModelScope, so they are cancelled when the ViewModel is cleared. Each public method launches
 * one coroutine and posts the repository's StatusModel to its matching LiveData, which the screen
 * observes. Only getOrderDetail posts OnLoading before the request.
 */
package com.telnedex.beymen.ui.orderDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.ordertracking.OrderTrackingResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelEasyReturnRequest
import com.telnedex.beymen.model.responses.easyreturn.CancelEasyReturnResponse
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderDetailViewModel(val orderDetailRepository: OrderDetailRepository) :BaseViewModel(){
    /**
     * Receives OnLoading and then the order-detail result from getOrderDetail.
     */
    val thankYouStatus = MutableLiveData<StatusModel<BaseResponseModel<CheckoutThankYouModel>>>()
    val cancelEasyReturnStatus = MutableLiveData<StatusModel<BaseResponseModel<CancelEasyReturnResponse>>>()
    val orderTrackingStatus = MutableLiveData<StatusModel<BaseResponseModel<OrderTrackingResponseModel>>>()
    val checkoutThankYou = MutableLiveData<CheckoutThankYouModel>()
    val deeplinkStatus = MutableLiveData<StatusModel<BaseResponseModel<DeeplinkResponseModel>>>()


    fun getOrderDetail(orderID:String){
        // Both updates use postValue, so if the result is posted before the main thread delivers
        // OnLoading, observers see only the result.
        thankYouStatus.postValue(OnLoading)
        // Runs on the IO dispatcher, where postValue is needed because setValue must be called on
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            thankYouStatus.postValue(orderDetailRepository.orderDetailV2(orderID))
        }
    }

    fun getCancelEasyReturn(request: CancelEasyReturnRequest){
        // Launched on Main, yet postValue still delivers on a later main-thread pass rather than
        // immediately.
        viewModelScope.launch(Dispatchers.Main) {
            cancelEasyReturnStatus.postValue(orderDetailRepository.getCancelEasyReturn(request))
        }
    }

    fun getDeepLink(url: String){
        viewModelScope.launch(Dispatchers.Main) {
            deeplinkStatus.postValue(orderDetailRepository.getDeeplink(url))
        }
    }

}
