/*
 * Maps a Linear element to its MediaFiles and VideoClicks children. Both are optional, and other
 * children are ignored because strict is false.
 */
package com.telnedex.beymen.v2.data.model.response.gowitvideo

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Linear", strict = false)
data class Linear(
        @field:Element(name = "MediaFiles", required = false)
        var mediaFiles: MediaFiles? = null,

        @field:Element(name = "VideoClicks", required = false)
        var videoClicks: VideoClicks? = null
)
