/*
 * Holds one customer segment entry as three optional, mutable fields: an integer id, a code and a
 * value.
 */
package com.telnedex.beymen.model.responses

data class CustomerSegmentsModel(var Id: Int? = null,
                                 var Code: String? = null,
                                 var Value: String? = null)
