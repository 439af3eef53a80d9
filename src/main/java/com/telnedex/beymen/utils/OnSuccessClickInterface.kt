/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.telnedex.beymen.utils

interface OnSuccessClickInterface {}
