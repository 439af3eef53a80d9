/*
 * Cancels an easy return by order id; the tracking number and cargo code may be null.
 */
package com.telnedex.beymen.model.responses.easyreturn

data class CancelEasyReturnRequest(
    val OrderId:Int,
    val trackingNumber:String?,
    val cargoCompanyCode:String?
)
