/*
 * Pairs each product-list page kind with its pageType string.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

enum class ProductListPageType(val pageType: String) {
    PRODUCT_LIST("product_list"),
    SEARCH_RESULT("search_results"),
    CATEGORY("Category")
}
