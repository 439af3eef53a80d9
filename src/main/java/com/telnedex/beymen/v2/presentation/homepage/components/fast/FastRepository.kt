/*
 * Marker interface for the fast repository; it declares no members.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.fast

interface FastRepository
