/*
 * One MediaFile, with its width and height attributes parsed as Ints and the element's text
 * content taken as url. Any of the three may be missing.
 */
package com.telnedex.beymen.v2.data.model.response.gowitvideo

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "MediaFile", strict = false)
data class MediaFile(
        @field:Attribute(name = "width", required = false)
        var width: Int? = null,

        @field:Attribute(name = "height", required = false)
        var height: Int? = null,

        @field:Text(required = false)
        var url: String? = null
)
