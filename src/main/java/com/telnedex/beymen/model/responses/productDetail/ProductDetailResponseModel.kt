/*
 * Holds the product-detail response as a data class of mostly nullable fields and implements
 * Parcelable by hand, so instances can be passed between Android components. writeToParcel writes
 * every field in declaration order, and CREATOR.createFromParcel reads them back in that same
 * order and passes the values positionally to the constructor, so the two must change in lockstep.
 * Nullable values carry an int presence flag (0 for null, 1 followed by the value), lists add a
 * size before their elements, strings rely on the parcel's own null handling, and defaulted
 * non-null fields are written bare. The model can also turn itself into an analytics event model
 * and a gift-package model.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventModel
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.productdetail.GiftPackageModel

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

/**
 * Parameter order is part of the parcel format, because createFromParcel calls this constructor
 * with positional arguments read in sequence. Adding, removing or reordering a parameter needs the
 * matching change in writeToParcel and in the read sequence, or every later field is read from the
 * wrong bytes. Five parameters (IsAppWidgetNotShown, IsPromotionProduct, IsPreOwned, SensAI,
 * MaxProductQuantityCanSold) are non-null with defaults and are parcelled without a presence flag.
 */
data class ProductDetailResponseModel(
    val ActualPrice: Double? = null,
    val ActualPriceText: String? = null,
    val BrandName: String? = null,
    val ContentUrl: ContentUrl? = null,
    val Description: Description? = null,
    val DiscountRateText: String? = null,
    val DisplayName: String? = null,
    val EstimatedSupplyDate: String? = null,
    val ExternalSystemCode: String? = null,
    val GtmModel: GtmModel? = null,
    val HasHopiParacik: Boolean? = null,
    val HasQuantitySelector: Boolean? = null,
    val HopiParacikText: String? = null,
    val Images: List<Image>? = null,
    val Installment: Installment? = null,
    val IsBanned: Boolean? = null,
    val IsCosmeticProduct: Boolean? = null,
    val IsGiftCard: Boolean? = null,
    val IsPreOrder: Boolean? = null,
    val IsStrikeThroughPriceExist: Boolean? = null,
    val IsVatIncluded: Boolean? = null,
    val OtherColorList: List<OtherColor>? = null,
    val ProductId: Int? = null,
    val RelatedProductList: List<RelatedProductResponse>? = null,
    val ShareUrl: String? = null,
    val StrikeThroughPriceText: String? = null,
    val StrikeThroughPrice: Double? = null,
    val VatRate: Double? = null,
    val SizeSystem: String? = null,
    val BrandLink: BrandLink? = null,
    val CategoryLink: CategoryLink? = null,
    val CategoryName: String? = null,
    val ProductProperties: List<ProductPropertiesModel>? = null,
    val RichTextDescription: String? = null,
    val GiftWrapAvailableText: String? = null,
    val GiftWrapAvailableIcon: String? = null,
    val DescriptionSummary: String? = null,
    val BreadcrumbCategory: String? = null,
    val CategoryId: Int? = null,
    val List: String? = null,
    val IsProductViewTypeStandard: Boolean? = null,
    val LoyaltyPointUrl: String? = null,
    val variantValueText: String? = null,
    val StyleNote: String? = null,
    val DeliveryDate: String? = null,
    val Seller: Seller? = null,
    val SecondPrice: Double? = null,
    val SecondPriceText: String? = null,
    val ShowDefaultDiscountRate: Boolean? = null,
    val NewDiscountRateText: String? = null,
    val NewDiscountRate: Double? = null,
    val TagAttributes: List<ProductTagPropertiesModel>? = null,
    val RichTextUrl: String? = null,
    val IsAppWidgetNotShown: Boolean =false,
    val ProductPromotions: List<ProductPromotionsModel>? = null,
    val IsPromotionProduct:Boolean=false,
    val ProductPreOwnedStatus: String? = null,
    val PreownedAttributeOptionList: List<PreownedAttributeOption>? = null,
    val BottomBadge: BottomBadge? = null,
    val IsPreOwned: Boolean = false,
    val TopBadge: TopBadge? = null,
    val CombinedAttributeList: List<CombinedAttributeList>? = null,
    val SizeConstant: String? = null,
    val SensAI: Boolean = false,
    val MaxProductQuantityCanSold: Int = 0,
    val FullDescription: String? = null,
    val PulpoArLink: String? = null,
    val MaxProductQuantityCanSoldText: String? = null
    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductDetailResponseModel> {
            // Each `if (readInt() == 0) null else ...` consumes one presence flag and reads the
            // value only when the flag is non-zero. A Boolean? therefore costs two ints: IsBanned
            // = false is written as 1, 0 and read back as false, while null is written as a single
            // 0. GtmModel is rebuilt through kotlinx.parcelize's parcelableCreator, and the other
            // nested objects use their own CREATOR.
            override fun createFromParcel(source: Parcel) = source.run {
                // Arguments are positional and follow the declaration order, so each read must sit
                // at the same index as its matching write.
                ProductDetailResponseModel(
                    if (readInt() == 0) null else readDouble(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else ContentUrl.CREATOR.createFromParcel(source),
                    if (readInt() == 0) null else Description.CREATOR.createFromParcel(source),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else parcelableCreator<GtmModel>().createFromParcel(source),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    if (readInt() == 0) null else {
                        // The element count is read only after the presence flag. A two-image list
                        // is laid out as 1, 2, image, image. An empty list is written as 1, 0 and
                        // comes back as an empty list, not null.
                        val size = readInt()
                        // The ArrayList is sized up front, and each Image.CREATOR call consumes
                        // exactly the bytes that one Image.writeToParcel wrote, so the elements
                        // must be read one after another.
                        ArrayList<Image>(size).also { list -> repeat(size) { list.add(Image.CREATOR.createFromParcel(source)) } }
                    },
                    if (readInt() == 0) null else Installment.CREATOR.createFromParcel(source),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else {
                        val size = readInt()
                        // Same flag, size and elements layout as Images, here rebuilding the
                        // other-colour entries.
                        ArrayList<OtherColor>(size).also { list -> repeat(size) { list.add(OtherColor.CREATOR.createFromParcel(source)) } }
                    },
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else {
                        val size = readInt()
                        // Related products are rebuilt one at a time with
                        // RelatedProductResponse.CREATOR, in the order they were written.
                        ArrayList<RelatedProductResponse>(size).also { list -> repeat(size) { list.add(RelatedProductResponse.CREATOR.createFromParcel(source)) } }
                    },
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readDouble(),
                    if (readInt() == 0) null else readDouble(),
                    readString(),
                    if (readInt() == 0) null else BrandLink.CREATOR.createFromParcel(source),
                    if (readInt() == 0) null else CategoryLink.CREATOR.createFromParcel(source),
                    readString(),
                    if (readInt() == 0) null else {
                        val size = readInt()
                        // Product properties use the same layout. A size that disagrees with what
                        // was written would shift every field read after this list.
                        ArrayList<ProductPropertiesModel>(size).also { list -> repeat(size) { list.add(ProductPropertiesModel.CREATOR.createFromParcel(source)) } }
                    },
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else Seller.CREATOR.createFromParcel(source),
                    if (readInt() == 0) null else readDouble(),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    if (readInt() == 0) null else readDouble(),
                    if (readInt() == 0) null else {
                        val size = readInt()
                        // Tag attributes are read with the same flag, size and elements pattern.
                        ArrayList<ProductTagPropertiesModel>(size).also { list -> repeat(size) { list.add(ProductTagPropertiesModel.CREATOR.createFromParcel(source)) } }
                    },
                    readString(),
                    readInt() != 0,
                    if (readInt() == 0) null else {
                        val size = readInt()
                        // The promotions list is read just after the bare IsAppWidgetNotShown int,
                        // which has no presence flag.
                        ArrayList<ProductPromotionsModel>(size).also { list -> repeat(size) { list.add(ProductPromotionsModel.CREATOR.createFromParcel(source)) } }
                    },
                    readInt() != 0,
                    readString(),
                    if (readInt() == 0) null else {
                        val size = readInt()
                        // The pre-owned option list is read after the bare IsPromotionProduct int
                        // and the ProductPreOwnedStatus string.
                        ArrayList<PreownedAttributeOption>(size).also { list -> repeat(size) { list.add(PreownedAttributeOption.CREATOR.createFromParcel(source)) } }
                    },
                    if (readInt() == 0) null else BottomBadge.CREATOR.createFromParcel(source),
                    readInt() != 0,
                    if (readInt() == 0) null else TopBadge.CREATOR.createFromParcel(source),
                    if (readInt() == 0) null else {
                        val size = readInt()
                        // Combined attributes are read after the bare IsPreOwned int and the
                        // optional TopBadge. After this list, only SizeConstant, two bare values
                        // and three strings remain.
                        ArrayList<CombinedAttributeList>(size).also { list -> repeat(size) { list.add(CombinedAttributeList.CREATOR.createFromParcel(source)) } }
                    },
                    readString(),
                    readInt() != 0,
                    readInt(),
                    readString(),
                    readString(),
                    readString()
                )
            }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int) = arrayOfNulls<ProductDetailResponseModel>(size)
        }
    }

    // Returns 0 because the parcel carries no special objects such as file descriptors.
    override fun describeContents() =
        0

    // `with(dest)` routes each bare write call to dest, so inside the nested blocks `this` is the
    // destination parcel passed on to child writeToParcel calls.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writes the flag and then the raw double. The null check smart-casts ActualPrice to a
        // non-null Double for writeDouble. The reader mirrors this with `if (readInt() == 0) null
        // else readDouble()`.
        if (ActualPrice == null) writeInt(0) else {
            writeInt(1)
            writeDouble(ActualPrice)
        }
        // Strings need no separate flag, because writeString accepts null and readString gives it
        // back.
        writeString(ActualPriceText)
        writeString(BrandName)
        // The nested object writes its fields inline into the same parcel, so its own write and
        // read order forms part of this parcel's layout.
        if (ContentUrl == null) writeInt(0) else {
            writeInt(1)
            ContentUrl.writeToParcel(
                this,
                flags
            )
        }
        if (Description == null) writeInt(0) else {
            writeInt(1)
            Description.writeToParcel(
                this,
                flags
            )
        }
        writeString(DiscountRateText)
        writeString(DisplayName)
        writeString(EstimatedSupplyDate)
        writeString(ExternalSystemCode)
        // Written through GtmModel's own writeToParcel but read back with
        // parcelableCreator<GtmModel>(), so both sides depend on GtmModel keeping one consistent
        // format.
        if (GtmModel == null) writeInt(0) else {
            writeInt(1)
            GtmModel.writeToParcel(
                this,
                flags
            )
        }
        // A nullable Boolean takes two ints: the presence flag, then 1 or 0 for the value.
        if (HasHopiParacik == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (HasHopiParacik) 1 else 0)
        }
        if (HasQuantitySelector == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (HasQuantitySelector) 1 else 0)
        }
        writeString(HopiParacikText)
        // Writes the flag, then the size, then each image in list order. The reader relies on the
        // size to know how many Image records follow.
        if (Images == null) writeInt(0) else {
            writeInt(1)
            writeInt(Images.size)
            Images.forEach { it.writeToParcel(this, flags) }
        }
        if (Installment == null) writeInt(0) else {
            writeInt(1)
            Installment.writeToParcel(
                this,
                flags
            )
        }
        if (IsBanned == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (IsBanned) 1 else 0)
        }
        if (IsCosmeticProduct == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (IsCosmeticProduct) 1 else 0)
        }
        if (IsGiftCard == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (IsGiftCard) 1 else 0)
        }
        if (IsPreOrder == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (IsPreOrder) 1 else 0)
        }
        if (IsStrikeThroughPriceExist == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (IsStrikeThroughPriceExist) 1 else 0)
        }
        if (IsVatIncluded == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (IsVatIncluded) 1 else 0)
        }
        if (OtherColorList == null) writeInt(0) else {
            writeInt(1)
            writeInt(OtherColorList.size)
            OtherColorList.forEach { it.writeToParcel(this, flags) }
        }
        // ProductId is an Int?, stored as the flag followed by the int. CategoryId below uses the
        // same pattern.
        if (ProductId == null) writeInt(0) else {
            writeInt(1)
            writeInt(ProductId)
        }
        if (RelatedProductList == null) writeInt(0) else {
            writeInt(1)
            writeInt(RelatedProductList.size)
            RelatedProductList.forEach { it.writeToParcel(this, flags) }
        }
        writeString(ShareUrl)
        writeString(StrikeThroughPriceText)
        if (StrikeThroughPrice == null) writeInt(0) else {
            writeInt(1)
            writeDouble(StrikeThroughPrice)
        }
        if (VatRate == null) writeInt(0) else {
            writeInt(1)
            writeDouble(VatRate)
        }
        writeString(SizeSystem)
        if (BrandLink == null) writeInt(0) else {
            writeInt(1)
            BrandLink.writeToParcel(
                this,
                flags
            )
        }
        if (CategoryLink == null) writeInt(0) else {
            writeInt(1)
            CategoryLink.writeToParcel(
                this,
                flags
            )
        }
        writeString(CategoryName)
        if (ProductProperties == null) writeInt(0) else {
            writeInt(1)
            writeInt(ProductProperties.size)
            ProductProperties.forEach { it.writeToParcel(this, flags) }
        }
        writeString(RichTextDescription)
        writeString(GiftWrapAvailableText)
        writeString(GiftWrapAvailableIcon)
        writeString(DescriptionSummary)
        writeString(BreadcrumbCategory)
        if (CategoryId == null) writeInt(0) else {
            writeInt(1)
            writeInt(CategoryId)
        }
        // List here is a String property, so it is written like any other nullable string.
        writeString(List)
        if (IsProductViewTypeStandard == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (IsProductViewTypeStandard) 1 else 0)
        }
        writeString(LoyaltyPointUrl)
        writeString(variantValueText)
        writeString(StyleNote)
        writeString(DeliveryDate)
        if (Seller == null) writeInt(0) else {
            writeInt(1)
            Seller.writeToParcel(
                this,
                flags
            )
        }
        if (SecondPrice == null) writeInt(0) else {
            writeInt(1)
            writeDouble(SecondPrice)
        }
        writeString(SecondPriceText)
        // ShowDefaultDiscountRate is a Boolean? and keeps the two-int layout, unlike the non-null
        // Booleans further down.
        if (ShowDefaultDiscountRate == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (ShowDefaultDiscountRate) 1 else 0)
        }
        writeString(NewDiscountRateText)
        if (NewDiscountRate == null) writeInt(0) else {
            writeInt(1)
            writeDouble(NewDiscountRate)
        }
        if (TagAttributes == null) writeInt(0) else {
            writeInt(1)
            writeInt(TagAttributes.size)
            TagAttributes.forEach { it.writeToParcel(this, flags) }
        }
        writeString(RichTextUrl)
        // A non-null Boolean with a default is written as one int with no flag. Its read
        // counterpart is a bare `readInt() != 0`, so adding a flag on one side only would shift
        // every later field.
        writeInt(if (IsAppWidgetNotShown) 1 else 0)

        if (ProductPromotions == null) writeInt(0) else {
            writeInt(1)
            writeInt(ProductPromotions.size)
            ProductPromotions.forEach { it.writeToParcel(this, flags) }
        }
        writeInt(if (IsPromotionProduct) 1 else 0)
        writeString(ProductPreOwnedStatus)
        if (PreownedAttributeOptionList == null) writeInt(0) else {
            writeInt(1)
            writeInt(PreownedAttributeOptionList.size)
            PreownedAttributeOptionList.forEach { it.writeToParcel(this, flags) }
        }
        if (BottomBadge == null) writeInt(0) else {
            writeInt(1)
            BottomBadge.writeToParcel(
                this,
                flags
            )
        }
        writeInt(if (IsPreOwned) 1 else 0)
        if (TopBadge == null) writeInt(0) else {
            writeInt(1)
            TopBadge.writeToParcel(
                this,
                flags
            )
        }
        if (CombinedAttributeList == null) writeInt(0) else {
            writeInt(1)
            writeInt(CombinedAttributeList.size)
            CombinedAttributeList.forEach { it.writeToParcel(this, flags) }
        }
        writeString(SizeConstant)
        writeInt(if (SensAI) 1 else 0)
        // Written as a bare int with no flag, because the property is a non-null Int defaulting to
        // 0.
        writeInt(MaxProductQuantityCanSold)
        writeString(FullDescription)
        writeString(PulpoArLink)
        // This is the last value in the parcel and must stay the last value read.
        writeString(MaxProductQuantityCanSoldText)
    }

    // Builds the analytics event from this product and the caller's selection. variantId and
    // selectedProductQuantity are parsed with toIntOrNull, so null or non-numeric text yields a
    // null field instead of an exception. campaignID and campaignPrice come only from the first
    // promotion and are null when the list is null or empty. initialPrice falls back to
    // ActualPrice when StrikeThroughPrice is null.
    fun convertToBigDataEventModel(
        selectedProductQuantity: String?,
        variantId: String?,
        eventSourceType: BigDataEventSourceType,
        steps: BasketSteps
    ) = BigDataEventModel(
        step = steps.stepName,
        productId = ProductId,
        productVariantId = variantId?.toIntOrNull(),
        quantity = selectedProductQuantity?.toIntOrNull(),
        campaignID = if (ProductPromotions.isNullOrEmpty())
            null
        else
            ProductPromotions[0].CampaignId,
        lowstockAlert = selectedProductQuantity?.toIntOrNull()?.let {
            // The low-stock flag depends on the parsed quantity. "0" gives null, "1" or "2" gives
            // "true", "5" gives "false", and unparsable text gives null before this branch is
            // reached. A negative value such as "-1" also satisfies `<= 2` and gives "true".
            if (it == 0)
                null
            else if (it <= 2)
                "true"
            else "false"
        },
        eventSource = eventSourceType.name,
        oldPrice = SecondPrice,
        actualPrice = ActualPrice,
        initialPrice = StrikeThroughPrice ?: ActualPrice,
        campaignPrice = if (ProductPromotions.isNullOrEmpty())
            null
        else
            ProductPromotions[0].PromotedPrice
    )

    // Copies only the two gift-wrap fields into a new GiftPackageModel. Both may be null if the
    // response did not include them.
    fun createGiftPackageModel()= GiftPackageModel(GiftWrapAvailableText =GiftWrapAvailableText,GiftWrapAvailableIcon = GiftWrapAvailableIcon)

}
