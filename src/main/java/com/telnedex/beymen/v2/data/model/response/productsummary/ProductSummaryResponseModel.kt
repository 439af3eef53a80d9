/*
 * Describes a product summary that Gson fills from JSON, with nullable pricing, size, badge,
 * promotion and review fields. The two top-level extensions turn Sizes into NewSize objects, and
 * the list version calls the single one once per element. convertToBigDataEventModel builds an
 * analytics event from the summary plus a variant, quantity, source and step supplied by the
 * caller. toProductPriceTypeAndPropertiesModel copies the price fields into a
 * ProductPriceTypeAndPropertiesModel. Both mappers only read the summary, so they can be called in
 * any order.
 */
package com.telnedex.beymen.v2.data.model.response.productsummary

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.extensions.toAbsoluteUrl
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventModel
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeListDeserializer
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeModel
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel

/**
 * Stock becomes 1 when inStock is true and 0 when it is false or null. The third, fourth and sixth
 * arguments are always two empty strings and false, so a NewSize made here never carries those
 * values from a Sizes.
 */
fun Sizes.toNewSize(): NewSize {
    return NewSize(
        if (inStock == true) 1 else 0,
        sizeName,
        "",
        "",
        variantId,
        false
    )
}

fun List<Sizes>.toNewSizeList(): ArrayList<NewSize> {
    // Keeps the input order, and an empty list gives an empty ArrayList.
    val list = arrayListOf<NewSize>()
    forEach {
        list.add(it.toNewSize())
    }
    return list
}

/**
 * Every field has a default, so the JSON may omit any of them. topBadges is the only non-nullable
 * field: it is read from any of four key spellings through TopBadgeListDeserializer, which also
 * receives JSON nulls because nullSafe is false.
 */
data class ProductSummaryResponseModel(

    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("otherColorList") val otherColorList: List<ColorOption>? = emptyList(),
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("brandName") val brandName: String? = null,
    @SerializedName("actualPriceText") val actualPriceText: String? = null,//Pricing
    @SerializedName("originalPriceText") val originalPriceText: String? = null,
    @SerializedName("originalPrice") val originalPrice: Double? = null,
    @SerializedName("secondPriceText") val secondPriceText: String? = null,
    @SerializedName("discountRateText") val discountRateText: String? = null,
    @SerializedName("newDiscountRateText") val newDiscountRateText: String? = null,
    @SerializedName("showDefaultDiscountRate") val showDefaultDiscountRate: Boolean? = null,
    @SerializedName("productPromotion") val productPromotion: ProductPromotionsModel? = null,//Pricing
    @SerializedName("bottomBadge") val bottomBadge: BottomBadgeModel? = null,//Pricing
    @SerializedName("sizes") val sizes: List<Sizes>? = emptyList(),//Sizes
    @SerializedName("image") val image: String? = null,//Image
    @SerializedName("variant") val variant: String? = null,
    @SerializedName("showSizeVariantArea") val showSizeVariantArea: Boolean? = null,
    @SerializedName("actualPrice") val actualPrice: Double? = null,
    @SerializedName("strikeThroughPrice") val strikeThroughPrice: Double? = null,
    @SerializedName("secondPrice") val secondPrice: Double? = null,
    @SerializedName("discountRate") val discountRate: Double? = null,
    @SerializedName("newDiscountRate") val newDiscountRate: Double? = null,
    @JsonAdapter(TopBadgeListDeserializer::class, nullSafe = false)
    @SerializedName(value = "TopBadge", alternate = ["TopBadges", "topBadges", "topBadge"])
    val topBadges: List<TopBadgeModel> = emptyList(),
    @SerializedName("hasDiscount") val hasDiscount: Boolean? = null,
    @SerializedName("sizeInfo") val sizeInfo: String? = null,
    @SerializedName("ProductUrl") val productUrl: String? = null,
    @SerializedName("estimatedSupplyDate") val estimatedSupplyDate: String? = null,
    @SerializedName("sellerTitle") val sellerTitle: String? = null,
    @SerializedName("season") val season: String? = null,
    @SerializedName("productPromotions") var productPromotions: List<ProductPromotionsModel>? = null,
    @SerializedName("showBackInStockFeatureWhenStockOut") val showBackInStockFeatureWhenStockOut: Boolean? = null,
    @SerializedName("isOutOfStock") val isOutOfStock: Boolean? = null,
    @SerializedName("selectedReviewChoiceText") val selectedReviewChoiceText :String? = null,//Review
    @SerializedName("productReviewSizeIcon") val productReviewSizeIcon :String? = null,//Review


    ){

    // variantID and selectedProductQuantity become null when they are absent or not integers, so
    // "3" gives 3 and "abc" gives null. campaignID and campaignPrice both come from the first
    // element of productPromotions, not from productPromotion. The unnamed argument after
    // campaignPrice is always null, and a missing productUrl is passed to toAbsoluteUrl as an
    // empty string.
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

        lowstockAlert = when (val quantity = selectedProductQuantity?.toIntOrNull()) {
            // A missing, non-numeric or zero quantity gives no alert value. Otherwise the
            // threshold is 2: a quantity of 2 gives "true" and 3 gives "false".
            null, 0 -> null
            else -> if (quantity <= 2) "true" else "false"
        },

        eventSource = eventSourceType.name,

        oldPrice = secondPrice,
        actualPrice = actualPrice,
        initialPrice = when {
            // Uses the first of originalPrice and then strikeThroughPrice that is neither null nor
            // NaN, and falls back to actualPrice, which may itself be null. For example, an
            // originalPrice of NaN with a strikeThroughPrice of 120.0 gives 120.0.
            originalPrice != null && !originalPrice!!.isNaN() -> originalPrice
             strikeThroughPrice != null && !strikeThroughPrice!!.isNaN() ->  strikeThroughPrice
            else -> actualPrice
        },

        campaignPrice = productPromotions.orEmpty().let { listOfProductPromotionModel ->
            if (listOfProductPromotionModel.isNotEmpty())
                // Only the first promotion's promotedPrice is reported, and a null or empty list
                // gives null.
                listOfProductPromotionModel[0].promotedPrice
            else
                null
        },

        null,

        pageUrl = (productUrl ?: "").toAbsoluteUrl()
    )

    // Copies the price fields one to one, with hasDiscount setting the strike-through flag and
    // strikeThroughPrice paired with originalPriceText.
    fun toProductPriceTypeAndPropertiesModel() :
            ProductPriceTypeAndPropertiesModel{

    return ProductPriceTypeAndPropertiesModel(
        isStrikeThroughPriceExists = hasDiscount,
        strikeThroughPriceToShowOnScreen = strikeThroughPrice,
        strikeThroughPriceToShowOnScreenText = originalPriceText,


        actualPriceToShowOnScreen = actualPrice,
        actualPriceToShowOnScreenText = actualPriceText,

        secondPrice = secondPrice,
        secondPriceText = secondPriceText,

        newDiscountRate = newDiscountRate,
        newDiscountRateText = newDiscountRateText,
        showDefaultDiscountRate = showDefaultDiscountRate,
        productPromotions = listOf(

            productPromotion?.let {
                // The list always has exactly one element: productPromotion copied with showPrice
                // set to true, or a default ProductPromotionsModel when it is null. The
                // productPromotions field is not used here.
                it.copy(showPrice = true)
            } ?: ProductPromotionsModel()

        ),
        bottomBadge=bottomBadge
    )
}
}
