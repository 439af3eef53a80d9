/*
 * Models one product in a list. Gson fills it from JSON, and it moves between Android components
 * as a Parcelable. It can also be turned into a ProductPriceTypeAndPropertiesModel or a
 * BigDataEventModel for analytics. writeToParcel and CREATOR.createFromParcel share one
 * field-by-field layout. Nullable primitives and nullable lists are preceded by an int presence
 * flag, and lists by their size, so the two methods must change together. Two top-level extensions
 * also convert Size objects into NewSize objects.
 */
package com.telnedex.beymen.model.responses.productListResponse

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.productDetail.BottomBadge
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventModel
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeAdapter
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeModel
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel

/**
 * inStock is nullable, so both null and false map to 0 and only true maps to 1. Only sizeName and
 * variantId come from the Size; the other arguments are fixed.
 */
fun Size.toNewSize() = NewSize(if (inStock == true) 1 else 0, sizeName, "", "", variantId,  false)

/**
 * Keeps the source order and always returns a new ArrayList, which is empty for an empty input.
 */
fun List<Size>.toNewSizeList() = ArrayList<NewSize>().apply {
    this@toNewSizeList.forEach {
        add(it.toNewSize())
    }
}

/**
 * showDefaultDiscountRate, newDiscountRate and sizeList have no defaults, so every direct
 * constructor call must supply them. topBadge is derived from topBadges and is not parcelled on
 * its own.
 */
class ProductListItem(
    @SerializedName("BrandName")
    var brandName: String? = null,

    @SerializedName("ActualPriceToShowOnScreen")
    var actualPriceToShowOnScreen: Double? = null,

    @SerializedName("ActualPriceToShowOnScreenText")
    var actualPriceToShowOnScreenText: String? = null,

    @SerializedName("StrikeThroughPriceToShowOnScreen")
    var strikeThroughPriceToShowOnScreen: Double? = null,

    @SerializedName("Price")
    var price: Double? = null,

    @SerializedName("DisplayName")
    var displayName: String? = null,

    @SerializedName("ImageUrl")
    var imageUrl: String? = null,

    @SerializedName("ImageUrls")
    var imageUrls: List<String?>? = null,

    @SerializedName("ProductId")
    var productId: Int? = null,

    @SerializedName("StrikeThroughPriceToShowOnScreenText")
    var strikeThroughPriceToShowOnScreenText: String? = null,

    @SerializedName("IsStrikeThroughPriceExists")
    var isIsStrikeThroughPriceExists: Boolean? = null,

    @SerializedName("DiscountRate")
    var discountRate: Double? = null,

    @SerializedName("CdnResizedImageUrl")
    var cdnResizedImageUrl: String? = null,

    @SerializedName("SecondPrice")
    var secondPrice: Double? = null,

    @SerializedName("SecondPriceText")
    var secondPriceText: String? = null,

    @SerializedName("ShowDefaultDiscountRate")
    var showDefaultDiscountRate: Boolean,

    @SerializedName("NewDiscountRateText")
    var newDiscountRateText: String? = null,

    @SerializedName("NewDiscountRate")
    var newDiscountRate: Double,

    @SerializedName("SizeList")
    var sizeList: List<Size>,

    @SerializedName("MatchedVariantId")
    var matchedVariantId:String?=null,

    @SerializedName("Color")
    var color:String?=null,

    @SerializedName("ProductPromotions")
    var productPromotions: List<ProductPromotionsModel>? = null,

    @SerializedName("SizeSystem")
    var sizeSystem: String?=null,

    @SerializedName("BottomBadge")
    var bottomBadge: BottomBadge? = null,



    @SerializedName(value="TopBadge", alternate=["TopBadges","topBadges","topBadge"])
    @JsonAdapter(TopBadgeAdapter::class)
    val topBadges: List<TopBadgeModel> = emptyList(),

    @SerializedName("TwentyFourHoursCargoIsActive")
    val twentyFourHoursCargoIsActive: Boolean? = null,

    @SerializedName("IsAdProduct")
    var isAdProduct: Boolean? = null,

    @SerializedName("ProductAdId")
    var productAdId: String? = null,

    @SerializedName("ProductAdvertiserId")
    var productAdvertiserId: String? = null,

    @SerializedName("EvvinixDisplayText")
    var evvinixDisplayText: String? = null,

    @SerializedName("ColorCount")
    var colorCount: Int? = null,

    @SerializedName("DeliveryDate")
    val deliveryDate: String?  = null,

    @SerializedName("BrandCategoryName")
    val brandCategoryName: String?  = null,

    @SerializedName("CustomBadges")
    var customBadges:MutableList<CustomBadge?>? = null,

    @SerializedName("ShowBackInStockFeatureWhenStockOut")
    val showBackInStockFeatureWhenStockOut: Boolean? = null,

    var isAdded: Boolean = false,

    var isBigViewProduct: Boolean = false

) : Parcelable {

    /**
     * The first of the top badges (e.g. the "24Kargo" badge that the list cells show), or null.
     */
    val topBadge: TopBadgeModel?
        get() = topBadges.firstOrNull()

    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in a fixed order that createFromParcel mirrors with one read per write. If a
    // field is added, removed or moved here, the same change must be made there at the same
    // position, or every later read misaligns.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.brandName)
        // Nullable numbers use a flag: a price of 149.9 writes 1 and then the double, while null
        // writes only 0. The !! is needed because a var property cannot be smart cast.
        if (this.actualPriceToShowOnScreen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.actualPriceToShowOnScreen!!)
        }
        parcel.writeString(this.actualPriceToShowOnScreenText)
        if (this.strikeThroughPriceToShowOnScreen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.strikeThroughPriceToShowOnScreen!!)
        }
        if (this.price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.price!!)
        }
        parcel.writeString(this.displayName)
        parcel.writeString(this.imageUrl)
        // writeStringList accepts a null list and createStringArrayList returns null for it, so
        // imageUrls needs no separate presence flag.
        parcel.writeStringList(this.imageUrls)
        if (this.productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.productId!!)
        }
        parcel.writeString(this.strikeThroughPriceToShowOnScreenText)
        if (this.isIsStrikeThroughPriceExists == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isIsStrikeThroughPriceExists!!) 1 else 0)
        }
        if (this.discountRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.discountRate!!)
        }
        parcel.writeString(this.cdnResizedImageUrl)
        if (this.secondPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.secondPrice!!)
        }
        parcel.writeString(this.secondPriceText)
        // showDefaultDiscountRate and newDiscountRate are non-null, so they are written without a
        // flag.
        parcel.writeInt(if (this.showDefaultDiscountRate) 1 else 0)
        parcel.writeString(this.newDiscountRateText)
        parcel.writeDouble(this.newDiscountRate)


        // sizeList is non-nullable, so only its count is written before the items. An empty list
        // writes 0 and reads back empty.
        val sizeList = sizeList
        parcel.writeInt(sizeList.size)
        for (item in sizeList) {
            item.writeToParcel(parcel, flags)
        }

        parcel.writeString(matchedVariantId)
        parcel.writeString(color)

        // The local copy lets the compiler smart cast the var. Null writes 0, while an empty list
        // writes 1 and then 0, so the reader can tell the two apart.
        val productPromotions = this.productPromotions
        if (productPromotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productPromotions.size)
            for (promotion in productPromotions) {
                promotion.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(sizeSystem)

        if (this.bottomBadge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // BottomBadge writes its own contents after this flag, and BottomBadge.CREATOR must
            // read back exactly those contents.
            this.bottomBadge!!.writeToParcel(parcel, flags)
        }

        // topBadges is non-null with an empty default, so it carries a count but no presence flag.
        parcel.writeInt(topBadges.size)
        for (badge in topBadges) {
            badge.writeToParcel(parcel, flags)
        }

        // Nullable Booleans take two ints when set (true writes 1,1 and false writes 1,0) and a
        // single 0 when null.
        if (this.twentyFourHoursCargoIsActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.twentyFourHoursCargoIsActive!!) 1 else 0)
        }
        if (this.isAdProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isAdProduct!!) 1 else 0)
        }
        parcel.writeString(this.productAdId)
        parcel.writeString(this.productAdvertiserId)
        parcel.writeString(this.evvinixDisplayText)
        if (this.colorCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.colorCount!!)
        }
        parcel.writeString(this.deliveryDate)
        parcel.writeString(this.brandCategoryName)
        val customBadges = this.customBadges
        if (customBadges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customBadges.size)
            // each entry carries its own presence flag, null entries are kept
            for (badge in customBadges) {
                if (badge == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    badge.writeToParcel(parcel, flags)
                }
            }
        }
        if (this.showBackInStockFeatureWhenStockOut == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.showBackInStockFeatureWhenStockOut!!) 1 else 0)
        }
        // isAdded and isBigViewProduct have no SerializedName but are still parcelled, so their
        // current values survive the trip.
        parcel.writeInt(if (this.isAdded) 1 else 0)
        parcel.writeInt(if (this.isBigViewProduct) 1 else 0)
    }

    // Arguments are passed by position, so their order must match the
    // ProductPriceTypeAndPropertiesModel constructor. price and discountRate are not passed.
    fun toProductPriceTypeAndPropertiesModel(): ProductPriceTypeAndPropertiesModel {

        return ProductPriceTypeAndPropertiesModel(
            isIsStrikeThroughPriceExists,
            strikeThroughPriceToShowOnScreen,
            strikeThroughPriceToShowOnScreenText,
            actualPriceToShowOnScreen,
            actualPriceToShowOnScreenText,
            secondPrice,
            secondPriceText,
            newDiscountRate,
            newDiscountRateText,
            showDefaultDiscountRate,
            productPromotions,
            bottomBadge?.let {
                // Copies the badge type, display name and variant ids into a BottomBadgeModel.
                // When bottomBadge is null, null is passed instead.
                BottomBadgeModel(
                    bottomBadge?.BadgeType,
                    bottomBadge?.BadgeDisplayName,
                    bottomBadge?.VariantIds
                )
            })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductListItem> = object : Parcelable.Creator<ProductListItem> {
                // Named arguments are evaluated in the order written at this call site, not in
                // constructor order, so this list must follow writeToParcel exactly. Each flag
                // read decides whether the value after it is read at all.
                override fun createFromParcel(parcel: Parcel): ProductListItem {
                    return ProductListItem(
                        brandName = parcel.readString(),
                        actualPriceToShowOnScreen = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        actualPriceToShowOnScreenText = parcel.readString(),
                        strikeThroughPriceToShowOnScreen = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        price = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        displayName = parcel.readString(),
                        imageUrl = parcel.readString(),
                        imageUrls = parcel.createStringArrayList(),
                        productId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        strikeThroughPriceToShowOnScreenText = parcel.readString(),
                        isIsStrikeThroughPriceExists = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        discountRate = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        cdnResizedImageUrl = parcel.readString(),
                        secondPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        secondPriceText = parcel.readString(),
                        showDefaultDiscountRate = parcel.readInt() != 0,
                        newDiscountRateText = parcel.readString(),
                        newDiscountRate = parcel.readDouble(),
                        sizeList = mutableListOf<Size>().apply {
                            // The count is read once before the loop. Size.CREATOR must consume
                            // exactly what Size.writeToParcel wrote, or the fields after the sizes
                            // misalign.
                            repeat(parcel.readInt()) {
                                add(Size.CREATOR.createFromParcel(parcel))
                            }
                        },
                        matchedVariantId = parcel.readString(),
                        color = parcel.readString(),
                        productPromotions = if (parcel.readInt() == 0) null else mutableListOf<ProductPromotionsModel>().apply {
                            // Reached only after a non-zero flag, so a null list written as a
                            // single 0 reads no count.
                            repeat(parcel.readInt()) {
                                add(ProductPromotionsModel.CREATOR.createFromParcel(parcel))
                            }
                        },
                        sizeSystem = parcel.readString(),
                        bottomBadge = if (parcel.readInt() == 0) null else BottomBadge.CREATOR.createFromParcel(
                            parcel
                        ),

                        topBadges = mutableListOf<TopBadgeModel>().apply {
                            // No flag is read before this count, which matches writeToParcel
                            // writing topBadges.size directly.
                            repeat(parcel.readInt()) {
                                add(TopBadgeModel.CREATOR.createFromParcel(parcel))
                            }
                        },


                        twentyFourHoursCargoIsActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isAdProduct = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        productAdId = parcel.readString(),
                        productAdvertiserId = parcel.readString(),
                        evvinixDisplayText = parcel.readString(),
                        colorCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                        deliveryDate = parcel.readString(),
                        brandCategoryName = parcel.readString(),
                        customBadges = if (parcel.readInt() == 0) null else mutableListOf<CustomBadge?>().apply {
                            // Each entry reads its own flag. For example, [badge, null] is written
                            // as 1,2,1,<badge>,0 and reads back with the null kept in second
                            // place.
                            repeat(parcel.readInt()) {
                                add(
                                    if (parcel.readInt() == 0) null else CustomBadge.CREATOR.createFromParcel(parcel)
                                )
                            }
                        },
                        showBackInStockFeatureWhenStockOut = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isAdded = parcel.readInt() != 0,
                        isBigViewProduct = parcel.readInt() != 0
                    )
                }

                // Builds an array of the requested length with every slot null.
                override fun newArray(size: Int): Array<ProductListItem?> {
                    return arrayOfNulls(size)
                }
            }
    }


    // Builds an analytics event. Strings that do not parse as Int become null rather than
    // throwing. For quantity "3", variantId "abc", strikeThrough null and actual 150.0, the result
    // is quantity 3, productVariantId null, lowstockAlert "false" and initialPrice 150.0.
    // campaignID and campaignPrice come from the first promotion and are null when the list is
    // null or empty.
    fun convertToBigDataEventModel(
        selectedProductQuantity: String?,
        variantId: String?,
        eventSourceType: BigDataEventSourceType,
        steps: BasketSteps,
        pageUrl: String? = null
    ) =
        BigDataEventModel(
            step = steps.stepName,
            productId = productId,
            productVariantId = variantId?.toIntOrNull(),
            quantity = selectedProductQuantity?.toIntOrNull(),
            campaignID = productPromotions?.takeIf { it.isNotEmpty() }?.get(0)?.campaignId,
            // "true" for a selected quantity of at most 2, none for 0
            lowstockAlert = selectedProductQuantity?.toIntOrNull()
                ?.let { if (it == 0) null else if (it <= 2) "true" else "false" },
            eventSource = eventSourceType.name,
            oldPrice = secondPrice,
            actualPrice = actualPriceToShowOnScreen,
            initialPrice = strikeThroughPriceToShowOnScreen
                ?: actualPriceToShowOnScreen,
            campaignPrice = productPromotions?.takeIf { it.isNotEmpty() }
                ?.get(0)?.promotedPrice,
            pageUrl = pageUrl
        )

    // Prints only the brand, display name, image URL, product id and the main price fields. Sizes,
    // badges, ad and delivery fields are left out, and null values print as 'null'.
    override fun toString(): String {
        return "ProductListItem{" +
                "brandName = '" + brandName + '\'' +
                ",actualPriceToShowOnScreen = '" + actualPriceToShowOnScreen + '\'' +
                ",actualPriceToShowOnScreenText = '" + actualPriceToShowOnScreenText + '\'' +
                ",strikeThroughPriceToShowOnScreen = '" + strikeThroughPriceToShowOnScreen + '\'' +
                ",price = '" + price + '\'' +
                ",displayName = '" + displayName + '\'' +
                ",imageUrl = '" + imageUrl + '\'' +
                ",productId = '" + productId + '\'' +
                ",strikeThroughPriceToShowOnScreenText = '" + strikeThroughPriceToShowOnScreenText + '\'' +
                ",isStrikeThroughPriceExists = '" + isIsStrikeThroughPriceExists + '\'' +
                ",discountRate = '" + discountRate + '\'' +
                "}"
    }
}
