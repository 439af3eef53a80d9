/*
 * Maps a Creative element to its optional Linear child and ignores any other content.
 */
package com.telnedex.beymen.v2.data.model.response.gowitvideo

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Creative", strict = false)
data class Creative(
        @field:Element(name = "Linear", required = false)
        var linear: Linear? = null
)
