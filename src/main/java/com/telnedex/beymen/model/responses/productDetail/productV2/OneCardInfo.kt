/*
 * Wraps a single optional Body string, null when absent.
 */
package com.telnedex.beymen.model.responses.productDetail.productV2

data class OneCardInfo(
    val Body: String? = null
)
