/*
 * Carries the details of a cart view, such as screen, product, price and list fields, in one
 * value.
 */
package com.telnedex.beymen.model.responses

/**
 * Only screenName and quantity must be given, with quantity as text; the other fields start null
 * and may be set later.
 */
data class ViewCartModel(
    val screenName: String,
    val quantity: String,
    var productMainCategory: String? = null,
    var breadCrumbCategory: String? = null,
    var brandName: String? = null,
    var productSeller: String? = null,
    var productSeason: String? = null,
    var price: Double? = null,
    var itemId: String?  = null,
    var itemVariant: String? = null,
    var itemColor: String? = null,
    var displayName: String? = null,
    var previousScreen: String? = null,
    var category: String? = null,
    var itemListId : String? =null,
    var itemListName : String? =null
)
