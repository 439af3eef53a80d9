/*
 * Forwards both order tracking calls, the OTP request and the detail fetch, to the factory
 * unchanged; their return types come from the factory.
 */
package com.telnedex.beymen.guestorder

import com.telnedex.beymen.data.remote.factories.OrderTrackingFactory

class OrderTrackingRepository(val orderTrackingFactory: OrderTrackingFactory) {
    suspend fun sendOtpForOrderDetail(orderNo: String, mail: String) = orderTrackingFactory.sendOtpForOrderDetail(orderNo, mail)
    suspend fun getOrderTrackingDetail(orderNo: String, mail: String, otp: String) = orderTrackingFactory.getOrderTrackingDetail(orderNo, mail, otp)
}
