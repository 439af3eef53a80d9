package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/** The detail's "Installment" (as the legacy model's Installment): what the installment options page opens with. */
@Serializable
class ProductDetailInstallment(
    @SerializedName("HasInstallmentWarning") val hasInstallmentWarning: Boolean? = null,
    @SerializedName("InstallmentWarningText") val installmentWarningText: String? = null,
    @SerializedName("Url") val url: String? = null,
    @SerializedName("InstallmentCount") val installmentCount: Int? = null
)
