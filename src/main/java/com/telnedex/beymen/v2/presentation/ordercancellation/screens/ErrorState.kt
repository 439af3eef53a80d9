/*
 * Pairs an optional row index with an optional error message; either may be null.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

data class ErrorState(val index: Int?, val errorText: String?)
