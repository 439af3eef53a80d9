/*
 * Holds only the repository and the OTP status LiveData, which the send-OTP closure fills from a
 * coroutine.
 */
package com.telnedex.beymen.guestorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel

class OrderTrackingViewModel(val orderTrackingRepository: OrderTrackingRepository) : ViewModel() {
    val otpStatus = MutableLiveData<StatusModel<BaseResponseModel<Number>>>()
}
