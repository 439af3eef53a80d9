/*
 * Two-flag value where the first flag defaults to false, so construction can name only
 * isGuestBillingAddress.
 */
package com.telnedex.beymen.events

data class GuestAddAddressEvent(val boolean : Boolean = false,val isGuestBillingAddress : Boolean)
