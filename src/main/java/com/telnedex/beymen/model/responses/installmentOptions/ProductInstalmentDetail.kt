/*
 * One instalment row: an integer Count, with Total and Value held as strings.
 */
package com.telnedex.beymen.model.responses.installmentOptions

data class ProductInstalmentDetail(
    val Count: Int,
    val Total: String,
    val Value: String
)
