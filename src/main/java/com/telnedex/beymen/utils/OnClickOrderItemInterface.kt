/*
 * Callbacks for order item actions; only tracking, quantity change and code copying receive
 * arguments.
 */
package com.telnedex.beymen.utils

interface OnClickOrderItemInterface {
    fun onDetailsClick()

    fun onTrackShipment(cargoCompany : String, shipmentCode : String)

    fun onCancelOrder()

    fun onReturnOrder()

    fun onQuantityChange(pos: Int)

    fun onCopyCode(path: String)
}
