/*
 * Holds the MediaFile elements found directly inside MediaFiles. The field stays null when there
 * are none.
 */
package com.telnedex.beymen.v2.data.model.response.gowitvideo

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "MediaFiles", strict = false)
data class MediaFiles(
        @field:ElementList(entry = "MediaFile", inline = true, required = false)
        var mediaFiles: List<MediaFile>? = null
)
