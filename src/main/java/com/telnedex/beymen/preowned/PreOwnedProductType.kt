package com.telnedex.beymen.preowned

/** The product type the sale falls back to when the chosen category names no payment type. */
enum class PreOwnedProductType {
    TypeA
}
