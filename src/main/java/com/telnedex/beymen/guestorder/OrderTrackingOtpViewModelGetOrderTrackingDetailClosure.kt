package com.telnedex.beymen.guestorder

import com.telnedex.beymen.data.safeApiCall
import kotlinx.coroutines.CoroutineScope

// Loads the order detail for the given order number, mail and OTP into the view model's order detail data.
internal class OrderTrackingOtpViewModelGetOrderTrackingDetailClosure(
        private val viewModel: OrderTrackingOtpViewModel,
        private val orderNo: String,
        private val mail: String,
        private val otp: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; the request runs in whatever coroutine invokes this closure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue keeps this valid from any dispatcher the closure runs on.
        viewModel.orderDetail.postValue(safeApiCall {
            viewModel.orderTrackingRepository.getOrderTrackingDetail(orderNo, mail, otp)
        })
    }
}
