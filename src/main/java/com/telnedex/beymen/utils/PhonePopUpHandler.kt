/*
 * Callback asking to show or hide a popup for a given phone number.
 */
package com.telnedex.beymen.utils

interface PhonePopUpHandler {
    fun showPhonePopup(phoneNumber: String, isShow: Boolean)
}
