/*
 * Maps an InLine element to its Creatives and Extensions children. Either may be absent, and that
 * property is then left null.
 */
package com.telnedex.beymen.v2.data.model.response.gowitvideo

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "InLine", strict = false)
data class InLine(
        @field:Element(name = "Creatives", required = false)
        var creatives: Creatives? = null,

        @field:Element(name = "Extensions", required = false)
        var extensions: Extensions? = null
)
