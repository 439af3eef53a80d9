/*
 * Builds a facet key string from one Attribute.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.responses.productListResponse.Attribute

/** Attribute nesnesinden "friendlyUrl_id" biçiminde facet key üretir */
internal object ProductListViewModelGetCurrentFacetsClosure2 : (Attribute) -> String {
    /**
     * A null id becomes 1, so friendlyUrl "shoes" with id null gives "shoes_1".
     */
    override fun invoke(attribute: Attribute): String =
        "${attribute.friendlyUrl ?: ""}_${attribute.id ?: 1}"
}
