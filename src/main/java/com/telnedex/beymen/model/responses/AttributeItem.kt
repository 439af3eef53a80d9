/*
 * Holds an attribute's code name, display name, display order and value text, all nullable.
 */
package com.telnedex.beymen.model.responses

data class AttributeItem(
    var codeName: String? =  null,
    var DisplayName : String? = null,
    var DisplayOrder: Int? = null,
    var ValueText: String? = null
)
