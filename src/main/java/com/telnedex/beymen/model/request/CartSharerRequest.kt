/*
 * Request body holding one optional cart share identifier, null by default.
 */
package com.telnedex.beymen.model.request

data class CartSharerRequest(
    val cartShareId: String? = null
)
