package com.telnedex.beymen.utils

/**
 * onOrderDetailClicked passes the order id as a string. onTrackingSiteClicked takes no arguments.
 */
interface OnLinkOrderClickInterface {
    fun onOrderDetailClicked(orderId: String)

    fun onTrackingSiteClicked()
}
