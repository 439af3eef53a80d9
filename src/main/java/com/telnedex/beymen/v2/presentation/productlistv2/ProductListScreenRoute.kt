/*
 * Holds optional category, title, link and search values as a serializable data class.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import kotlinx.serialization.Serializable

/**
 * isSearch defaults to false but still accepts null.
 */
@Serializable
data class ProductListScreenRoute(
    val categoryId: String? = null,
    val title: String? = null,
    val link: String? = null,
    val isSearch: Boolean? = false,
)
