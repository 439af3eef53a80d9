/*
 * Holds order tracking results as LiveData. sendOtp posts a loading state, then runs the
 * repository call on the IO dispatcher and posts the wrapped outcome.
 */
package com.telnedex.beymen.guestorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.ordertracking.OrderTrackingResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderTrackingOtpViewModel(val orderTrackingRepository: OrderTrackingRepository) : ViewModel() {
    /**
     * Nothing in this class writes this value; the detail closure posts into it.
     */
    val orderDetail = MutableLiveData<StatusModel<BaseResponseModel<OrderTrackingResponseModel>>>()
    val otpStatus = MutableLiveData<StatusModel<BaseResponseModel<Number>>>()

    fun sendOtp(orderNo: String, mail: String) {
        otpStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed off the main thread; if the result lands before the loading post
            // is applied, observers may see only the result.
            otpStatus.postValue(safeApiCall { orderTrackingRepository.sendOtpForOrderDetail(orderNo, mail) })
        }
    }
}
