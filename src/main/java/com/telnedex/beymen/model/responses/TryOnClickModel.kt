/*
 * Groups an id, brand names, category and screen name for one try-on click, with no JSON key
 * mapping.
 */
package com.telnedex.beymen.model.responses

/**
 * Every field is mutable and defaults to null.
 */
data class TryOnClickModel (
    var id              : Int?      = null,
    var brandName       : String?   = null,
    var brand           : String?   = null,
    var category        : String?   = null,
    var screenName      : String?   = null
)
