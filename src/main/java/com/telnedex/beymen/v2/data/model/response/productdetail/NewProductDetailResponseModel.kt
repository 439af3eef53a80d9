/*
 * Models a product-detail response that is filled field by field from JSON keys. From it the code
 * derives the shapes other layers need: an analytics event, a gift-wrap model, a price model, and
 * lists of resized image URLs and gallery media. Two top-level extensions map lists of
 * ProductAttributes one-to-one into colour and size models. The image helpers take, for each image
 * or media item, the entry with size code "cdn-resize" and ask CDNImageResizer for a 900 by 1254
 * version. Each of those lists keeps one entry per source item, and the media gallery depends on
 * that alignment when it looks up each item's URL by index.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.telnedex.beymen.model.responses.productDetail.ProductAttributes
import com.telnedex.beymen.model.responses.productDetail.toProductDetailOtherColorModel
import com.telnedex.beymen.model.responses.productDetail.toSize
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.productListResponse.CustomBadge
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventModel
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMedia
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel
import kotlinx.serialization.Serializable

/**
 * Maps each attribute through toProductDetailOtherColorModel, keeping order and size, so an empty
 * list gives an empty list.
 */
fun List<ProductAttributes>.toProductDetailOtherColorModelList(): List<ProductDetailOtherColorModel> =
    map { it.toProductDetailOtherColorModel() }

/**
 * Does the same one-to-one mapping through toSize, giving one NewSize per attribute in order.
 */
fun List<ProductAttributes>.toSizeList(): List<NewSize> = map { it.toSize() }

/**
 * Each property is read from the JSON key in its SerializedName, and each one is either nullable
 * or has a default. topBadges goes through TopBadgeAdapter and also accepts the keys TopBadge,
 * topBadges and topBadge, all feeding this one property. customBadges is the only var, so it can
 * be reassigned after parsing.
 */
@Serializable
data class NewProductDetailResponseModel(
    @SerializedName("ProductId") val productId: Int? = null,
    @SerializedName("ExternalSystemCode") val externalSystemCode: String? = null,
    @SerializedName("DisplayName") val displayName: String? = null,
    @SerializedName("DescriptionSummary") val descriptionSummary: String? = null,
    @SerializedName("ProductProperties") val productProperties: List<ProductProperties>? = null,
    @SerializedName("RichTextDescription") val richTextDescription: String? = null,
    @SerializedName("RichTextUrl") val richTextUrl: String? = null,
    @SerializedName("GiftWrapAvailableText") val giftWrapAvailableText: String? = null,
    @SerializedName("GiftWrapAvailableIcon") val giftWrapAvailableIcon: String? = null,
    @SerializedName("EstimatedSupplyDate") val estimatedSupplyDate: String? = null,
    @SerializedName("BrandName") val brandName: String? = null,
    @SerializedName("ActualPriceText") val actualPriceText: String? = null,
    @SerializedName("ActualPrice") val actualPrice: Double? = null,
    @SerializedName("IsStrikeThroughPriceExist") val isStrikeThroughPriceExist: Boolean? = null,
    @SerializedName("StrikeThroughPriceText") val strikeThroughPriceText: String? = null,
    @SerializedName("StrikeThroughPrice") val strikeThroughPrice: Double? = null,
    @SerializedName("DiscountRateText") val discountRateText: String? = null,
    @SerializedName("IsVatIncluded") val isVatIncluded: Boolean? = null,
    @SerializedName("VatRate") val vatRate: Double? = null,
    @SerializedName("IsPreOrder") val isPreOrder: Boolean? = null,
    @SerializedName("HasQuantitySelector") val hasQuantitySelector: Boolean? = null,
    @SerializedName("IsCosmeticProduct") val isCosmeticProduct: Boolean? = null,
    @SerializedName("IsBanned") val isBanned: Boolean? = null,
    @SerializedName("IsGiftCard") val isGiftCard: Boolean? = null,
    @SerializedName("Images") val images: List<ProductImageAndOrderModel>? = null,
    @SerializedName("Media") val mediaList: List<Media>? = null,
    @SerializedName("OtherColorList") val otherColorList: List<ProductDetailOtherColorModel>? = null,
    @SerializedName("TagAttributes") val tagAttributes: List<ProductTagPropertiesModel>? = null,
    @SerializedName("Installment") val installment: ProductDetailInstallment? = null,
    @SerializedName("ContentUrl") val contentUrl: ProductDetailContentUrlModel? = null,
    @SerializedName("CategoryLink") val categoryLink: ProductDetailCategoryLinkModel? = null,
    @SerializedName("BrandLink") val brandLink: ProductDetailBrandLinkModel? = null,
    @SerializedName("ShareUrl") val shareUrl: String? = null,
    @SerializedName("SizeSystem") val sizeSystem: String? = null,
    @SerializedName("LoyaltyPointUrl") val loyaltyPointUrl: String? = null,
    @SerializedName("GtmModel") val gtmModel: ProductDetailGtmModel? = null,
    @SerializedName("CategoryId") val categoryId: Int? = null,
    @SerializedName("CategoryName") val categoryName: String? = null,
    @SerializedName("BreadcrumbCategory") val breadcrumbCategory: String? = null,
    @SerializedName("List") val list: String? = null,
    @SerializedName("IsProductViewTypeStandard") val isProductViewTypeStandard: Boolean? = null,
    @SerializedName("StyleNote") val styleNote: String? = null,
    @SerializedName("DeliveryDate") val deliveryDate: String? = null,
    @SerializedName("SecondPrice") val secondPrice: Double? = null,
    @SerializedName("SecondPriceText") val secondPriceText: String? = null,
    @SerializedName("ShowDefaultDiscountRate") val showDefaultDiscountRate: Boolean? = null,
    @SerializedName("NewDiscountRateText") val newDiscountRateText: String? = null,
    @SerializedName("NewDiscountRate") val newDiscountRate: Double? = null,
    @SerializedName("SensAI") val isSensAI: Boolean = false,
    @SerializedName("IsAppWidgetNotShown") val isAppWidgetNotShown: Boolean = false,
    @SerializedName("IsPromotionProduct") val isPromotionProduct: Boolean = false,
    @SerializedName("GiftInfo") val giftInfo: String? = null,
    @SerializedName("IsReturnMandatory") val isReturnMandatory: Boolean = false,
    @SerializedName("Seller") val seller: ProductDetailSellerModel? = null,
    @SerializedName("ProductPreOwnedStatus") val productPreOwnedStatus: String? = null,
    @SerializedName("IsPreOwned") val isPreOwned: Boolean = false,
    @SerializedName("ProductPromotions") val productPromotions: List<ProductPromotionsModel>? = null,
    @SerializedName("MaxProductQuantityCanSold") val maxProductQuantityCanSold: Int? = null,
    @SerializedName("PreownedAttributeOptionList") val preownedAttributeOptionList: List<ProductDetailPreOwnedAttributeOption>? = null,
    @SerializedName("SizeConstant") val sizeConstant: String? = null,
    @SerializedName("VariantTypeText") val variantTypeText: String? = null,
    @SerializedName("TwentyFourHoursCargoIsActive") val twentyFourHoursCargoIsActive: Boolean? = false,
    @SerializedName("CombinedAttributeList") val combinedAttributeList: List<ProductDetailCombinedAttribute>? = null,
    @SerializedName("IsReturnForbidden") val isReturnForbidden: Boolean? = false,
    @JsonAdapter(TopBadgeAdapter::class)
    @SerializedName(
        value = "TopBadges",
        alternate = ["TopBadge", "topBadges", "topBadge"]
    )
    val topBadges: List<TopBadgeModel>? = emptyList(),
    @SerializedName("BottomBadge") val bottomBadge: BottomBadgeModel? = null,
    @SerializedName("MaxProductQuantityCanSoldText") val maxProductQuantityCanSoldText: String? = null,
    @SerializedName("PulpoArLink") val pulpoArLink: String? = null,
    @SerializedName("IsProductQuestionEnabled") val isProductQuestionEnabled: Boolean = false,
    @SerializedName("ProductCombineRelations") val productCombineRelations: List<Int>? = null,
    @SerializedName("IsSpecialCosmeticShown") val isSpecialCosmeticShown: Boolean = false,
    @SerializedName("BeautyCard") val beautyCard: String? = null,
    @SerializedName("TheOneBeauty") val theOneBeauty: TheOneBeauty? = null,
    @SerializedName("IsTheOneBeauty") val isTheOneBeauty: Boolean? = false,
    @SerializedName("Recommendation") val recommendation: Recommendation? = null,
    @SerializedName("RetailEquivalentProduct") val retailEquivalentProduct: RetailEquivalentProduct? = null,
    @SerializedName("CustomBadges") var customBadges: List<CustomBadge?>? = null,
    @SerializedName("ShowBackInStockFeatureWhenStockOut") val showBackInStockFeatureWhenStockOut: Boolean? = null
) {
    // Builds the analytics event for a basket step. The step name comes from steps. The variant
    // and quantity strings are parsed to Int and become null when they are not numeric, and
    // campaignID is the first promotion's campaign id. initialPrice falls back to actualPrice when
    // strikeThroughPrice is null or 0.0: a strike-through of 0.0 with an actual price of 250.0
    // gives 250.0, while a strike-through of 300.0 gives 300.0.
    fun convertToBigDataEventModel(
        variantID: String?,
        selectedProductQuantity: String?,
        eventSourceType: BigDataEventSourceType,
        steps: BasketSteps
    ) = BigDataEventModel(
        step = steps.stepName,
        productId = productId,
        productVariantId = variantID?.toIntOrNull(),
        quantity = selectedProductQuantity?.toIntOrNull(),
        campaignID = productPromotions?.firstOrNull()?.campaignId,
        lowstockAlert = selectedProductQuantity?.toIntOrNull()?.let { quantity ->
            if (quantity != 0) {
                // A nonzero quantity of at most 2 flags low stock as the string "true": "2" gives
                // "true" and "5" gives "false".
                if (quantity <= 2) {
                    "true"
                } else {
                    "false"
                }
            } else {
                // A zero quantity sends no alert value. An unparsable quantity also ends as null,
                // because the outer let never runs.
                null
            }
        },
        eventSource = eventSourceType.name,
        oldPrice = secondPrice,
        actualPrice = actualPrice,
        initialPrice = if (strikeThroughPrice != null && strikeThroughPrice != 0.0) strikeThroughPrice
        else actualPrice,
        campaignPrice = productPromotions?.let {
            // Takes the first promotion's promotedPrice, or null when there are no promotions,
            // whether the list is null or empty.
            if (it.isNotEmpty()) it.firstOrNull()?.promotedPrice
            else null
        },
        null,
        pageUrl = shareUrl,
    )


    // Passes the gift wrap text and icon through unchanged, in that positional order.
    fun createGiftPackageModel() = GiftPackageModel(
        giftWrapAvailableText,
        giftWrapAvailableIcon
    )

    // Every image is requested at 900 by 1254 from its "cdn-resize" URL; an image without one
    // gives an empty entry.
    fun setProductImagesUrls() =
        ArrayList<String>().apply {
            // A null images list returns an empty ArrayList; otherwise the result has exactly one
            // entry per image, in image order.
            images?.forEach {
                // Takes the first size entry coded "cdn-resize". A missing entry or a null URL
                // skips the resizer, and orEmpty then stores an empty entry.
                add(
                    it.imagesSizeCodeAndUrlList?.firstOrNull { imageSizeCodeAndUrl ->
                        imageSizeCodeAndUrl.sizeCode == "cdn-resize"
                    }?.imageUrl?.let { url ->
                        CDNImageResizer.getResizedImageUrl(url, "900", "1254")
                    }.orEmpty()
                )
            }
        }

    // Copies the price fields, the promotions and the bottom badge one-to-one into
    // ProductPriceTypeAndPropertiesModel. Only the actual and strike-through names change, and no
    // value is computed here.
    fun toProductPriceTypeAndPropertiesModel() = ProductPriceTypeAndPropertiesModel(
        isStrikeThroughPriceExists = isStrikeThroughPriceExist,
        strikeThroughPriceToShowOnScreen = strikeThroughPrice,
        strikeThroughPriceToShowOnScreenText = strikeThroughPriceText,
        actualPriceToShowOnScreen = actualPrice,
        actualPriceToShowOnScreenText = actualPriceText,
        secondPrice = secondPrice,
        secondPriceText = secondPriceText,
        newDiscountRate = newDiscountRate,
        newDiscountRateText = newDiscountRateText,
        showDefaultDiscountRate = showDefaultDiscountRate,
        productPromotions = productPromotions,
        bottomBadge = bottomBadge
    )

    // Builds one ZoomGalleryMedia per media item, in order; a null mediaList gives an empty list.
    fun toZoomGalleryMediaList() =
        ArrayList<ZoomGalleryMedia>().apply {
            // The image URL is looked up by index in the list from setMediaImagesUrls. That list
            // is rebuilt on each pass and holds one entry per media item, so the index stays in
            // range. itemType falls back to 1 when it is absent, and the video and poster URLs
            // stay null for media without a video.
            mediaList?.forEachIndexed { index, media ->
                add(
                    ZoomGalleryMedia(
                        itemType = media.itemType ?: 1,
                        imageUrl = setMediaImagesUrls()[index],
                        videoUrl = media.video?.videoUrl,
                        posterUrl = media.video?.posterUrl
                    )
                )
            }
        }

    // Media without images gets an empty entry so indexes stay aligned with mediaList
    private fun setMediaImagesUrls() =
        ArrayList<String>().apply {
            // The null-images branch works because add returns true. The let therefore never
            // yields null for a present list, and the elvis adds an empty entry only when images
            // itself is null.
            mediaList?.forEach { media ->
                media.let { infos ->
                    infos.images?.let {
                        // An item whose images have none with size code "cdn-resize" (or no URL),
                        // or an empty images list, gets an empty entry like a null list, without
                        // calling the resizer.
                        add(
                            it.firstOrNull { imageSizeCodeAndUrl ->
                                imageSizeCodeAndUrl.sizeCode == "cdn-resize"
                            }?.imageUrl?.let { url ->
                                CDNImageResizer.getResizedImageUrl(url, "900", "1254")
                            }.orEmpty()
                        )
                    } ?: add("")
                }
            }
        }
}
