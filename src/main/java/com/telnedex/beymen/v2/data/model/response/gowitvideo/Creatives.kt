/*
 * Collects the Creative elements that sit directly inside Creatives. inline = true means there is
 * no wrapper element around the entries.
 */
package com.telnedex.beymen.v2.data.model.response.gowitvideo

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "Creatives", strict = false)
data class Creatives(
        @field:ElementList(entry = "Creative", inline = true, required = false)
        var creatives: List<Creative>? = null
)
