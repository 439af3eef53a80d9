/*
 * A product read from an Extension, with sku, name, brand, price, imageUrl and pdpUrl each taken
 * from a child element's text. price stays a String, so any numeric use needs parsing first. Every
 * element is optional and left null when absent.
 */
package com.telnedex.beymen.v2.data.model.response.gowitvideo

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Product", strict = false)
data class Product(
        @field:Element(name = "sku", required = false)
        var sku: String? = null,

        @field:Element(name = "name", required = false)
        var name: String? = null,

        @field:Element(name = "brand", required = false)
        var brand: String? = null,

        @field:Element(name = "price", required = false)
        var price: String? = null,

        @field:Element(name = "imageUrl", required = false)
        var imageUrl: String? = null,

        @field:Element(name = "pdpUrl", required = false)
        var pdpUrl: String? = null
)
