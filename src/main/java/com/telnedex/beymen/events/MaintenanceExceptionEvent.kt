/*
 * Empty class with no state, so its instances carry no data and compare by identity.
 */
package com.telnedex.beymen.events

class MaintenanceExceptionEvent {
}
