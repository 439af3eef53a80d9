/*
 * Maps an Extension element to its type attribute and an optional Product child. That child is
 * this package's Product, not the banner one.
 */
package com.telnedex.beymen.v2.data.model.response.gowitvideo

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Extension", strict = false)
data class Extension(
        @field:Attribute(name = "type", required = false)
        var type: String? = null,

        @field:Element(name = "Product", required = false)
        var product: Product? = null
)
