/*
 * Single-flag value whose clicked field defaults to true when built without arguments.
 */
package com.telnedex.beymen.events

data class NextEvent(val clicked : Boolean = true)
