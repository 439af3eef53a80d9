/*
 * Holds one step's display title together with an integer icon value.
 */
package com.telnedex.beymen.v2.presentation.reborn.util

data class RebornStep(
    val title: String,
    val icon: Int
)
