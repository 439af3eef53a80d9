/*
 * Gson models the product detail response, reading each field under either its lowerCamel or its
 * PascalCase JSON key. sortSafetyDocuments orders the held document files by display order and
 * hands back the same object.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName

/**
 * Detail page AKA PDP response
 */
data class DetailProductAndDocumentResponse(
    @SerializedName(alternate = ["SafetyImages"], value = "safetyImages")
    val safetyImages: SafetyImages? = null,
    @SerializedName(alternate = ["SupplierInformations"], value = "supplierInformations")
    val supplierInformations: List<SupplierInformation>? = null,
    @SerializedName(alternate = ["SafetyDocuments"], value = "safetyDocuments")
    val safetyDocuments: SafetyDocuments? = null
) {
    /**
     * Replaces the files list on the held object with a copy sorted by displayOrder; nulls come
     * first, and equal orders keep their input order. Returns null when no safety documents
     * arrived.
     */
    fun sortSafetyDocuments(): SafetyDocuments? {
        safetyDocuments?.files = safetyDocuments?.files?.sortedBy { it.displayOrder }
        return safetyDocuments
    }
}
