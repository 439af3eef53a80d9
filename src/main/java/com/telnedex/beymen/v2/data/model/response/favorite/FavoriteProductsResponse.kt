/*
 * Gson-mapped favorites listing that holds one page of FavProduct entries and the total item and
 * page counts, plus filter, custom filter and listing-order data returned alongside them.
 */
package com.telnedex.beymen.v2.data.model.response.favorite

import com.google.gson.annotations.SerializedName

data class FavoriteProductsResponse(
    @SerializedName("products")
    val products: List<FavProduct>? = null,
    @SerializedName("filters")
    val filters: List<Filter>? = null,
    @SerializedName("totalItemCount")
    val totalItemCount: Int? = null,
    @SerializedName("totalPageCount")
    val totalPageCount: Int? = null,
    @SerializedName("customFilters")
    val customFilters: CustomFilters? = null,
    @SerializedName("productListingOrders")
    val productListingOrders: List<ProductListingOrder>? = null
)
