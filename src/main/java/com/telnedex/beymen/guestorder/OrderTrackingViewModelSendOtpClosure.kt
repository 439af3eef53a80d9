package com.telnedex.beymen.guestorder

import com.telnedex.beymen.data.safeApiCall
import kotlinx.coroutines.CoroutineScope

// Requests an OTP for the given order number and mail and posts the result to the view model's OTP status.
internal class OrderTrackingViewModelSendOtpClosure(
        private val viewModel: OrderTrackingViewModel,
        private val orderNo: String,
        private val mail: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // postValue lets the closure run on any dispatcher; safeApiCall wraps failures into the
        // posted status.
        viewModel.otpStatus.postValue(safeApiCall {
            viewModel.orderTrackingRepository.sendOtpForOrderDetail(orderNo, mail)
        })
    }
}
