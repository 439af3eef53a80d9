/*
 * Holds one store's name, address, contact details, stock variants and visibility flag, filled by
 * Gson from the capitalized JSON keys in the annotations. It also lets a list of stores be
 * filtered by a text query against the name, city and district.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.VariantResponseModel

data class ProductStockStoreItem(
    @SerializedName("Name")
    var lokasyonAdi: String?=null,
    @SerializedName("Address")
    var address: String?=null,
    @SerializedName("DistrictName")
    var districtName: String?=null,
    @SerializedName("CityName")
    var cityName: String?=null,
    @SerializedName("Phone")
    var phone: String?=null,
    @SerializedName("WorkingTime")
    var workingTime: String?=null,
    @SerializedName("Coordinate")
    var coordinate: String?=null,
    @SerializedName("Variants")
    var variants:List<VariantResponseModel>,
    @SerializedName("IsVisible")
    var isVisible: Boolean=false,
) {
    fun doesMatchSearchQuery(query: String): Boolean {
        val matchingCombinations = listOf(
            "$lokasyonAdi",
            "$cityName",
            "$districtName"
        )
        // Matching is a case-insensitive substring test on any of the three fields. An empty query
        // is contained in every string, so it matches every item, and "ist" matches a city
        // "Istanbul".
        return matchingCombinations.any {
            it.contains(query, ignoreCase = true)
        }
    }
}
