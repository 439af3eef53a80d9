/*
 * Carries a cart response. Gson's @SerializedName annotations map each JSON key onto a property,
 * and the cart itself is nested as a CartResultModel.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.CartResultModel

/**
 * Every property is nullable and defaults to null except showPreferenceToUseCampaign, which is
 * non-null and starts false. IsGiftImfLoyaltySuitable is the only val, so it cannot be reassigned
 * after construction. totalHopiEarnings arrives as text rather than a number.
 */
data class CartResponseModel(
    @SerializedName(value = "IsHopiActive")
    var isHopiActive: Boolean? = null,

    @SerializedName(value = "Cart")
    var cart: CartResultModel? = null,

    @SerializedName(value = "TotalHopiEarnings")
    var totalHopiEarnings: String? = null,

    @SerializedName("IsClickCollectEnabledForMarketplaceSellers")
    var isClickCollectEnabledForMarketplaceSellers: Boolean? = null,

    @SerializedName("ClickCollectDisabledForMarketplaceSellersMessage")
    var ClickCollectDisabledForMarketplaceSellersMessage: String? = null,

    @SerializedName("ShowPreferenceToUseCampaign")
    var showPreferenceToUseCampaign: Boolean = false,

    @SerializedName("CampaignUsagePreferenceButtonText")
    var campaignUsagePreferenceButtonText: String? = null,

    @SerializedName("CampaignUsagePreferenceInfoText")
    var campaignUsagePreferenceInfoText: String? = null,

    @SerializedName("IsGiftImfLoyaltySuitable")
    val IsGiftImfLoyaltySuitable: Boolean? = null,

    @SerializedName("VariantStockOutText")
    var variantStockOutText: String? = null,

    @SerializedName("IsVariantStockOut")
    var isVariantStockOut: Boolean? = null
)
