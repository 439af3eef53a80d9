/*
 * An event type with no fields, so only its type carries meaning.
 */
package com.telnedex.beymen.events

class GuestBillingAddressEvent
