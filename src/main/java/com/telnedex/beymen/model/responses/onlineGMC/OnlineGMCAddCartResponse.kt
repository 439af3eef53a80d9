/*
 * Holds one nullable, mutable CartGuid string.
 */
package com.telnedex.beymen.model.responses.onlineGMC

data class OnlineGMCAddCartResponse(
    var CartGuid:String?

)
