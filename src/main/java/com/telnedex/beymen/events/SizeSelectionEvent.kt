/*
 * Marker event with no data; only its type carries meaning.
 */
package com.telnedex.beymen.events

class SizeSelectionEvent {
}
