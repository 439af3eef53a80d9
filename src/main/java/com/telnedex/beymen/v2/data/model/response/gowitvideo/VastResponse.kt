/*
 * Binds the root VAST XML element with Simple XML, reading its version attribute and the Ad
 * elements that sit directly under it with no wrapper.
 */
package com.telnedex.beymen.v2.data.model.response.gowitvideo

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "VAST", strict = false)
data class VastResponse(
        @field:Attribute(name = "version", required = false)
        var version: String? = null,

        @field:ElementList(entry = "Ad", inline = true, required = false)
        var ad: List<Ad>? = null
)
