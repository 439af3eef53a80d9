/*
 * Holds app settings that Gson reads from a JSON object, each property bound to the key in its
 * SerializedName. Most values are nullable. orderOption is a list of string maps,
 * backInStockTargetSegments a list of strings, and abIntegrationEvents a nested object parsed the
 * same way.
 */
package com.telnedex.beymen.model.responses.settingsResponse

import com.google.gson.annotations.SerializedName

/**
 * isAgreementsActive has no default, so any Kotlin call must pass it; the other parameters may be
 * omitted and take their listed defaults.
 */
class SettingsResponse(
    @SerializedName("OrderOption")
    var orderOption: List<Map<String, String>>? = null,

    @SerializedName("SplashUrl")
    var splashUrl: String? = null,

    @SerializedName("SessionCountForGenderAsking")
    var genderForUser: String? = null,

    @SerializedName("SessionCountForGuestGenderAsking")
    var genderForGuest: String? = null,

    @SerializedName("GuestFavoriteMaxItemCount")
    var guestFavoriteMaxItemCount: Int = 10,

    @SerializedName("FirstBannerBgWhite")
    var firstBannerBgWhite: Boolean? = true,

    @SerializedName("AskQuestionContractFriendlyUrl")
    var askQuestionContractFriendlyUrl: String? = null,

    @SerializedName("TwentyFourHoursCargoDisplayName")
    var twentyFourHoursCargoDisplayName: String? = null,

    @SerializedName("AgreementDisplayInterval")
    var agreementDisplayInterval: Int? = null,

    @SerializedName("IsAgreementsActive")
    var isAgreementsActive: Boolean?,

    @SerializedName("ProductReviewSizeIcon")
    var productReviewSizeIcon: String? = null,

    @SerializedName("AbIntegrationEvents")
    var abIntegrationEvents: AbIntegrationEvents? = null,

    @SerializedName("SelectAllMinOptionLimit")
    var selectAllMinOptionLimit: Int? = null,

    @SerializedName("IsBackInStockFeatureActive")
    var isBackInStockFeatureActive: Boolean? = null,

    @SerializedName("BackInStockTargetSegments")
    val backInStockTargetSegments: List<String>? = null
) {
    /**
     * Only orderOption appears in the string; the other settings are left out.
     */
    override fun toString(): String {
        return "SettingsResponse{" +
                "orderOption = '" + orderOption + '\'' +
                "}"
    }
}
