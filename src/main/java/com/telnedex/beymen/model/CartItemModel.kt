/*
 * A cart line item read from JSON (through Gson names, some with an alternate spelling), which can
 * also be passed as a Parcelable or through kotlinx serialization. Its methods map the current
 * field values into other models: a price-display model, two product-detail models, an edited
 * attribute list and an analytics event. Nothing is cached. Each call reads the mutable fields as
 * they stand, so any change made before a call shows up in its result.
 */
package com.telnedex.beymen.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.productDetail.GtmModel
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.model.responses.productDetail.Seller
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventModel
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailSellerModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.presentation.utils.formatCurrency
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The properties with an alternate name accept either spelling from the payload, such as "ID" or
 * "Id". deliveryDate, showDefaultDiscountRate, breadCrumbCategory and season have no default, so
 * code that builds an instance directly must pass all four.
 */
@Serializable
@Parcelize
data class CartItemModel(

    @SerializedName(value = "ID", alternate = ["Id"])
    var id: String? = null,

    @SerializedName(value = "VariantID", alternate = ["VariantId"])
    var variantID: String? = null,

    @SerializedName("ProductID")
    var productID: String? = null,

    @SerializedName("DisplayName")
    var displayName: String? = null,

    @SerializedName("BrandName")
    var brandName: String? = null,

    @SerializedName(value = "CartItemPictureUrl", alternate = ["ImageUrl"])
    var cartItemPictureUrl: String? = null,

    @SerializedName("ActualPriceToShowOnScreen")
    var actualPriceToShowOnScreen: Double? = null,

    @SerializedName("Quantity")
    var quantity: String? = null,

    @SerializedName("ItemTotalToShowOnScreen")
    var itemTotalToShowOnScreen: Double? = null,

    @SerializedName("VisibleAttributeList")
    var attributes: ArrayList<AttributeModel>? = null,

    @SerializedName("VariantStockNotEnoughText")
    var variantStockNotEnoughText: String? = null,

    @SerializedName("InManyCartsAndLastItemText")
    var inManyCartsAndLastItemText: String? = null,

    @SerializedName("IsPreOrder")
    var isPreOrder: Boolean? = null,

    @SerializedName("IsGift")
    var isGift: Boolean? = null,

    @SerializedName("IsPreOwned")
    var isPreOwned: Boolean? = null,

    @SerializedName("IsStrikeThroughPriceExists")
    var isStrikeThroughPriceExists: Boolean? = null,

    @SerializedName("StrikeThroughPrice")
    var strikeThroughPrice: Double? = null,

    @SerializedName("TotalStrikeThroughPrice")
    var totalStrikeThroughPrice: Double? = null,

    @SerializedName("DiscountRate")
    var discountRate: Int? = null,

    @SerializedName("AvailableStock")
    var availableStock: Int? = null,

    @SerializedName("CategoryName")
    var categoryName: String? = null,

    @SerializedName("CategoryId")
    var categoryId: Int? = null,

    @SerializedName("SellerName")
    var sellerName: String? = null,

    @SerializedName("IsGiftWrapAvailable")
    var isGiftWrapAvailable: Boolean? = null,

    @SerializedName("DeliveryDate")
    val deliveryDate: String?,

    @SerializedName("SecondPrice")
    var secondPrice: Double? = null,

    @SerializedName("TotalSecondPrice")
    var totalSecondPrice: Double? = null,

    @SerializedName("SecondPriceText")
    var secondPriceText: String? = null,

    @SerializedName("ShowDefaultDiscountRate")
    var showDefaultDiscountRate: Boolean,

    @SerializedName("NewDiscountRateText")
    var newDiscountRateText: String? = null,

    @SerializedName("NewDiscountRate")
    var newDiscountRate: Double? = null,

    @SerializedName("SellerType")
    var sellerType: Int = 0,

    @SerializedName("CampaignDescription")
    var campaignDescription: String? = null,

    @SerializedName("BreadcrumbCategory")
    val breadCrumbCategory: String?,

    @SerializedName("Season")
    val season: String?,

    @SerializedName("IsSameDay")
    val isSameDay : Boolean = false,

    @SerializedName("TwentyFourHoursCargoInformation")
    val TwentyFourHoursCargoInformation: TwentyFourHoursCargoInformation? = null,

    @SerializedName("TopDeliveryInformation")
    val topDeliveryInformation: TopDeliveryInformation? = null,

    @SerializedName("InstallmentCount")
    var installmentCount: Int? = null,

    @SerializedName("MaxItemQuantity")
    var maxItemQuantity: Int = 0,

    @SerializedName("IsLimitExceeded")
    var isLimitExceeded: Boolean = false,

    @SerializedName("VariantDisplayName")
    var variantDisplayName: String? = null,

    @SerializedName("VariantStockOutText")
    var variantStockOutText: String? = null,

    @SerializedName("PreviousDeliveryInformationMessage")
    var previousDeliveryInformationMessage: String? = null,

    @SerializedName("ProductPromotions")
    var productPromotions: List<ProductPromotionsModel>? = null

) : Parcelable {

    // Numeric prices come from the per-unit fields, but the texts are formatted from the totals.
    // With unit price 100 and item total 200, actualPriceToShowOnScreen is 100 while its text is
    // the formatted 200. newDiscountRate is the integer discountRate widened to Double (25 becomes
    // 25.0), not the newDiscountRate property. productPromotions is always a one-element list,
    // even when campaignDescription is null.
    fun toProductPriceTypeAndPropertiesModel() = ProductPriceTypeAndPropertiesModel(
        isStrikeThroughPriceExists = isStrikeThroughPriceExists,
        strikeThroughPriceToShowOnScreen = strikeThroughPrice,
        strikeThroughPriceToShowOnScreenText = totalStrikeThroughPrice?.formatCurrency(),
        actualPriceToShowOnScreen = actualPriceToShowOnScreen,
        actualPriceToShowOnScreenText = itemTotalToShowOnScreen?.formatCurrency(),
        secondPrice = secondPrice,
        secondPriceText = totalSecondPrice?.formatCurrency(),
        newDiscountRate = discountRate?.toDouble(),
        newDiscountRateText = newDiscountRateText,
        showDefaultDiscountRate = showDefaultDiscountRate,
        productPromotions = listOf(
            ProductPromotionsModel(
                campaignDesc = campaignDescription
            )
        ),
        bottomBadge = null
    )

    // Builds the product-detail model from the subset of fields a cart item holds. productID must
    // be numeric or null: toInt throws NumberFormatException on any other text, while null passes
    // through as null. sellerName fills both the seller name and title. season goes into the
    // seventh GtmModel slot and every other slot stays null. variantValueText receives the variant
    // id.
    fun convertProductModel() : ProductDetailResponseModel = ProductDetailResponseModel(
        ProductId = productID?.toInt(),
        DisplayName = displayName,
        ActualPrice = actualPriceToShowOnScreen,
        CategoryName = categoryName,
        BreadcrumbCategory = breadCrumbCategory,
        BrandName = brandName,
        GtmModel = GtmModel(null, null, null, null, null, null, season, null),
        Seller = Seller(
            SellerName = sellerName,
            SellerTitle = sellerName
        ),
        SecondPrice = secondPrice,
        variantValueText = variantID
    )

    // Same mapping as convertProductModel for the newer detail model, without Gtm data or the
    // variant. It has the same numeric precondition on productID, and sellerCode is always null.
    fun convertNewProductModel(): NewProductDetailResponseModel = NewProductDetailResponseModel(
        productId = productID?.toInt(),
        displayName = displayName,
        actualPrice = actualPriceToShowOnScreen,
        categoryName = categoryName,
        breadcrumbCategory = breadCrumbCategory,
        secondPrice = secondPrice,
        brandName = brandName,
        seller = ProductDetailSellerModel(
            sellerTitle = sellerName,
            sellerName = sellerName,
            sellerCode = null
        )
    )

    // Returns a new list of copies in the original order, leaving attributes unchanged. The list
    // is empty when attributes is null and no quantity entry is added.
    fun toEditedAttributeModel(isAddQuantity: Boolean = false): ArrayList<AttributeModel> {
        val attributeList = arrayListOf<AttributeModel>()
        // Each entry is copied field by field. The only difference between the two branches is the
        // display name.
        attributes?.forEach {
            // Exact, case-sensitive match. Only a "size" entry takes variantDisplayName as its
            // label, and every other entry keeps its own displayName.
            if (it.attributeCode == "size")
                attributeList.add(
                    AttributeModel(
                        iD = it.iD,
                        isChecked = it.isChecked,
                        isDisabled = it.isDisabled,
                        valueText = it.valueText,
                        displayName = variantDisplayName,
                        attributeCode = it.attributeCode,
                        isSort = it.isSort
                    )
                )
            else
                attributeList.add(
                    AttributeModel(
                        iD = it.iD,
                        isChecked = it.isChecked,
                        isDisabled = it.isDisabled,
                        valueText = it.valueText,
                        displayName = it.displayName,
                        attributeCode = it.attributeCode,
                        isSort = it.isSort
                    )
                )
        }
        // The quantity row is appended last, and only when it is requested and quantity is neither
        // null nor empty. For quantity "3" the extra entry has valueText "3", the label "Adet" and
        // null for all other fields.
        if (isAddQuantity && !quantity.isNullOrEmpty())
            attributeList.add(
                AttributeModel(
                    iD = null,
                    isChecked = null,
                    isDisabled = null,
                    valueText = quantity.toString(),
                    displayName = "Adet",
                    attributeCode = null,
                    isSort = null
                )
            )
        // The caller owns this list. Mutating it does not touch attributes.
        return attributeList
    }

    // Builds a basket analytics event from the quantity chosen on screen rather than the stored
    // quantity. Unlike the product conversions, it parses ids with toIntOrNull, so a non-numeric
    // id becomes null instead of throwing.
    fun convertToBigDataEventModel(
        selectedProductQuantity: String?,
        eventSourceType: BigDataEventSourceType,
        steps: BasketSteps
    ): BigDataEventModel {

        // A non-numeric or null selection becomes null, which sets both the event quantity and the
        // low-stock flag to null.
        val productQuantity = selectedProductQuantity?.toIntOrNull()
        // campaignID and campaignPrice come from the first promotion only, and are null when the
        // list is null or empty. initialPrice falls back to the actual price when there is no
        // strike-through price. The last two positional arguments are always null.
        return BigDataEventModel(
            step = steps.stepName,
            productId = productID?.toIntOrNull(),
            productVariantId = variantID?.toIntOrNull(),
            quantity = productQuantity,
            campaignID = productPromotions?.firstOrNull()?.campaignId,
            lowstockAlert = when {
                // The flag depends on the selected quantity, not on availableStock. Null or 0
                // gives null, 1 or 2 gives "true", and 3 or more gives "false". A negative value
                // also falls into the "true" branch. The flag is sent as a string, not a Boolean.
                productQuantity == 0 || productQuantity == null -> null
                productQuantity <= 2 -> "true"
                else -> "false"
            },
            eventSource = eventSourceType.name,
            oldPrice = secondPrice,
            actualPrice = actualPriceToShowOnScreen,
            initialPrice = strikeThroughPrice ?: actualPriceToShowOnScreen,
            campaignPrice = productPromotions?.firstOrNull()?.promotedPrice,
            null,
            null
        )
    }
}
