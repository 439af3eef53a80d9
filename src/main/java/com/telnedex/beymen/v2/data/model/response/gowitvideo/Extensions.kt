/*
 * Gathers the Extension elements listed directly under Extensions. A missing list leaves the field
 * null.
 */
package com.telnedex.beymen.v2.data.model.response.gowitvideo

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "Extensions", strict = false)
data class Extensions(
        @field:ElementList(entry = "Extension", inline = true, required = false)
        var extension: List<Extension>? = null
)
