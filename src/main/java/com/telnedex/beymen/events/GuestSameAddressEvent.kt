/*
 * Pairs two required flags, and data-class equality compares both of them.
 */
package com.telnedex.beymen.events

data class GuestSameAddressEvent(val isGuestCO : Boolean,val isSameAddress : Boolean)
