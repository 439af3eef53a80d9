package com.telnedex.beymen.utils

/**
 * onLinkClick passes the link as a string. onLinkDismiss takes no arguments.
 */
interface OnLinkOrderClickInterface {
    fun onLinkClick(urlString: String)

    fun onLinkDismiss()
}
