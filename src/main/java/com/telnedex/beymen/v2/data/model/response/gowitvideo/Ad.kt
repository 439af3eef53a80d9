/*
 * Simple XML mapping of an Ad element, with an optional id attribute and an optional InLine child.
 * strict = false lets unmapped content pass without error.
 */
package com.telnedex.beymen.v2.data.model.response.gowitvideo

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Ad", strict = false)
data class Ad(
        @field:Attribute(name = "id", required = false)
        var id: String? = null,

        @field:Element(name = "InLine", required = false)
        var inLine: InLine? = null
)
