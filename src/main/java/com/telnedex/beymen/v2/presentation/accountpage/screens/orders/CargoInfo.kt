/*
 * Gson fills a shipment's carrier code, name, logo and shipment date as nullable strings that stay
 * null when missing; getters expose code, logo and name, while the shipment date has none.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import com.google.gson.annotations.SerializedName

data class CargoInfo(@SerializedName("CompanyCode") private val companyCode: String? = null,
                     @SerializedName("CompanyName") private val companyName: String? = null,
                     @SerializedName("CompanyLogo") private val companyLogo: String? = null,
                     @SerializedName("ShipmentDate") private val shipmentDate: String? = null
) {
    fun getCompanyCode(): String? {
        return companyCode
    }

    fun getCompanyLogo(): String? {
        return companyLogo
    }

    fun getCompanyName(): String? {
        return companyName
    }
}
