/*
 * Holds the resell settings that Gson reads from a JSON response, with each property bound to its
 * JSON key through @SerializedName, so Kotlin names may differ from the keys (PhotoUploadMaxCount
 * fills preOwnedPhotoUploadMaxCount). It groups photo upload limits, image width, height and
 * quality, display texts and content URLs, and lists of default images and payment settings, some
 * of them per category. It has no logic of its own; as a data class it gets equals, hashCode,
 * toString, copy and componentN functions from its constructor properties.
 */
package com.telnedex.beymen.model.responses.preowned

import com.google.gson.annotations.SerializedName

/**
 * The defaults 8, 1 and 10, and the trailing null defaults, apply only when a Kotlin call leaves
 * that argument out: ResellSettings(...) without preOwnedPhotoUploadMaxCount yields 8, while
 * passing null explicitly stores null. Every parameter from preownedPriceGuideContentUrl through
 * photoUploadAllowedExtensions has no default, so Kotlin callers must supply each one. The four
 * list properties up to paymentSettingsWithCategory are declared non-null, and
 * photoUploadAllowedExtensions is the only nullable list.
 */
data class ResellSettings(
    @SerializedName("PhotoUploadMaxCount")
    val preOwnedPhotoUploadMaxCount: Int? = 8,
    @SerializedName("PhotoUploadMinCount")
    val preOwnedPhotoUploadMinCount: Int? = 1,
    @SerializedName("PhotoUploadSizePerPhoto")
    val photoUploadSizePerPhoto: Int? = 10,
    @SerializedName("PreownedPriceGuideContentUrl")
    val preownedPriceGuideContentUrl: String?,
    @SerializedName("MobileProductUsageContentUrl")
    val mobileProductUsageContentUrl: String?,
    @SerializedName("PreownedPriceGuideText")
    val preownedPriceGuideText: String?,
    @SerializedName("PreownedPriceGuideTitle")
    val preownedPriceGuideTitle: String?,
    @SerializedName("PreownedAgreementUrl")
    val preownedAgreementUrl: String?,
    @SerializedName("PreownedLandingContentUrl")
    val preownedLandingContentUrl: String?,
    @SerializedName("ResellAddressText")
    val resellAddressText: String?,
    @SerializedName("DonationInformation")
    val donationInformation: String?,
    @SerializedName("DonationTitle")
    val donationTitle: String?,
    @SerializedName("PersonalInformationText")
    val personalInformationText: String?,
    @SerializedName("SampleImageText")
    val sampleImageText: String?,
    @SerializedName("SalePriceCardText")
    val salePriceCardText: String?,
    @SerializedName("SalePriceMoneyTransferText")
    val salePriceMoneyTransferText: String?,
    @SerializedName("SalePriceDonationText")
    val salePriceDonationText: String?,
    @SerializedName("ProductUsageNoteTitle")
    val productUsageNoteTitle: String?,
    @SerializedName("ProductUsageNotePlaceHolder")
    val productUsageNotePlaceholder: String?,
    @SerializedName("ProductUsageNoteMaxCharacterCount")
    val productUsageNoteMaxCharacterCount: Int?,
    @SerializedName("InvoiceAndOrderNumberText")
    val invoiceAndOrderNumberText: String?,
    @SerializedName("ImageQuality")
    val imageQuality: Float?,
    @SerializedName("ImageMaxWidth")
    val imageMaxWidth: Int?,
    @SerializedName("ImageMaxHeight")
    val imageMaxHeight: Int?,
    @SerializedName("DefaultImageUrls")
    val defaultImageUrls: ArrayList<DefaultImageModel>,
    @SerializedName("DefaultImageUrlsWithCategory")
    val defaultImageUrlsWithCategory: ArrayList<DefaultImageUrlsWithCategory>,
    @SerializedName("PaymentSettings")
    val paymentSettings: ArrayList<PaymentSettings>,
    @SerializedName("PaymentSettingsWithCategory")
    val paymentSettingsWithCategory: ArrayList<PaymentSettingsWithCategory>,
    @SerializedName("PhotoUploadAllowedExtensions")
    val photoUploadAllowedExtensions: ArrayList<String>?,
    @SerializedName("PreownedProductSizeContentUrl")
    val preownedProductSizeContentUrl: String? = null,
    @SerializedName("IsEnabled")
    val isEnabled: Boolean? = null,
    @SerializedName("PreownedProductSizeContentTitle")
    val preownedProductSizeContentTitle: String? = null,
    @SerializedName("CategorySelectionText")
    val categorySelectionText: String? = null,
    @SerializedName("IsPreownedProductSizeMandatory")
    val isPreownedProductSizeMandatory: Boolean? = null,
    @SerializedName("PaymentInformation")
    val paymentInformation: String? = null,
    @SerializedName("TrasureCardInformation")
    val trasureCardInformation: String? = null,
    @SerializedName("IbanInformation")
    val ibanInformation: String? = null,
    @SerializedName("DiscountApprovalStatusMessage")
    val discountApprovalStatusMessage: String? = null
)
