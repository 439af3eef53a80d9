/*
 * Two constants marking a price as the minimum or the maximum.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

enum class PriceType {
    MIN, MAX
}
