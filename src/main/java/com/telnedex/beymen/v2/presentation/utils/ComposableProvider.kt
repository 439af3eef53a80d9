/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.telnedex.beymen.v2.presentation.utils

interface ComposableProvider {
}
