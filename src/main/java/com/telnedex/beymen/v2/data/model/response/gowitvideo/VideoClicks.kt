/*
 * Binds a VideoClicks XML element to its ClickThrough and ClickTracking texts; either one may be
 * absent and then stays null.
 */
package com.telnedex.beymen.v2.data.model.response.gowitvideo

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "VideoClicks", strict = false)
data class VideoClicks(
        @field:Element(name = "ClickThrough", required = false)
        var clickThrough: String? = null,

        @field:Element(name = "ClickTracking", required = false)
        var clickTracking: String? = null
)
