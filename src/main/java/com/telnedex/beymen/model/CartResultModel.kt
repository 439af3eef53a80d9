/*
 * Holds a cart result whose fields are named after JSON keys through Gson's SerializedName, and
 * lets it pass between Android components as a Parcelable with a hand-written format.
 * writeToParcel writes every field in one fixed order, and CREATOR.createFromParcel reads them
 * back in that same order, so adding, removing or reordering a field means editing both sides the
 * same way. Nullable numbers, nullable booleans and lists start with an int flag, 0 for null and 1
 * for present, and the value follows only when present. Non-null booleans are a single int. The
 * computed couponMessage is written but dropped on read.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments.
 * Nullable fields default to null, except isCouponApplied, which defaults to false. The four
 * non-null booleans default as declared, so isCanBePurchased is true unless a value is given. All
 * fields are var and can be changed after construction.
 */
data class CartResultModel(
    @SerializedName("Guid") var guid: String? = null,
    @SerializedName("VatExcludedTotal") var vatExcludedTotal: String? = null,
    @SerializedName("SubTotal") var subTotal: String? = null,
    @SerializedName("Cargo") var cargo: String? = null,
    @SerializedName("TotalCampaignDiscount") var totalCampaignDiscount: String? = null,
    @SerializedName("CampaignAppliedPrice") var campaignAppliedPrice: String? = null,
    @SerializedName("BonusAmount") var bonusAmount: String? = null,
    @SerializedName("BonusKey") var bonusKey: String? = null,
    @SerializedName("CouponCode") var couponCode: String? = null,
    @SerializedName("Status") var status: String? = null,
    @SerializedName("StatusNote") var statusNote: String? = null,
    @SerializedName("AppliedCampaignID") var appliedCampaignID: String? = null,
    @SerializedName("LoyaltyDiscountAmount") var loyaltyDiscountAmount: Double? = null,
    @SerializedName("LoyaltyCampaignAmount") var loyaltyCampaignAmount: Double? = null,
    @SerializedName("MaxLoyaltyAmount") var maxLoyaltyAmount: Double? = null,
    @SerializedName("NoMatchWarningNote") var noMatchWarningNote: String? = null,
    @SerializedName("CustomerInformationNote") var customerInformationNote: String? = null,
    @SerializedName("IsCouponApplied") var isCouponApplied: Boolean? = false,
    @SerializedName("TotalAmountToBePaid") var totalAmountToBePaid: Double? = null,
    @SerializedName("TotalDiscountToShowOnScreen") var totalDiscountToShowOnScreen: Double? = null,
    @SerializedName("FailedCampaignConditionNote") var failedCampaignConditionNote: String? = null,
    @SerializedName("PaymentConditionInfoNote") var paymentConditionInfoNote: String? = null,
    @SerializedName("GroupedProducts") var groupProducts: ArrayList<GroupProductItemModel>? = null,
    @SerializedName("PromotionProducts") var promotionProducts: ArrayList<CartItemModel>? = null,
    @SerializedName("GroupedPromotionProducts") var groupedPromotionProducts: ArrayList<GroupProductItemModel>? = null,
    @SerializedName("MasterPassTotalAmount") var masterpassTotalAmount: String? = null,
    @SerializedName("TagDiscount") var tagDiscount: Double? = null,
    @SerializedName("TotalOneCardDiscount") var totalOneCardDiscount: Double? = null,
    @SerializedName("IsSuitableForMultipleGiftPackage") var isSuitableForMultipleGiftPackage: Boolean? = null,
    @SerializedName("IsMultipleGiftPackage") var isMultipleGiftPackage: Boolean? = null,
    @SerializedName("CanBePurchased") var isCanBePurchased: Boolean = true,
    @SerializedName("IsShowShippingNoteActive") var isShowShippingNoteActive: Boolean = false,
    @SerializedName("CustomerWantsToUseCampaign") var customerWantsToUseCampaign: Boolean = false,
    @SerializedName("IsImfAndGiftApplicable") var isImfAndGiftApplicable: Boolean = false,
    @SerializedName("TotalCount") var totalCount: Int? = null,
    @SerializedName("TwentyFourHourTotalCount") var twentyFourHourTotalCount: Int? = null,
    @SerializedName("FastDeliveryCount") var fastDeliveryCount: Int? = null,
    @SerializedName("IsInstallmentAvailable") var isInstallmentAvailable: Boolean? = null,
) : Parcelable {
    // Prefers the customer information note, then the no-match warning note, as they are when read
    val couponMessage: String? get() = if (!customerInformationNote.isNullOrEmpty()) customerInformationNote else if (!noMatchWarningNote.isNullOrEmpty()
    ) noMatchWarningNote else ""

    // Returns 0, so no special objects such as file descriptors are declared for the parcel
    // contents, including the nested item models written into the same parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The creator lives in the companion object so the Parcelable machinery can find it as a
    // static member of the class.
    companion object {
        /**
         * JvmField exposes CREATOR as a real static Java field rather than a getter on the
         * companion, which is how Android looks up a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CartResultModel> = object : Parcelable.Creator<CartResultModel> {
            // Reads each field into a local in writeToParcel's order, then builds the model in one
            // constructor call. Every read moves the parcel position, so a single skipped or extra
            // read shifts every field after it.
            override fun createFromParcel(parcel: Parcel): CartResultModel {
                val guid = parcel.readString()
                val vatExcludedTotal = parcel.readString()
                val subTotal = parcel.readString()
                val cargo = parcel.readString()
                val totalCampaignDiscount = parcel.readString()
                val campaignAppliedPrice = parcel.readString()
                val bonusAmount = parcel.readString()
                val bonusKey = parcel.readString()
                val couponCode = parcel.readString()
                val status = parcel.readString()
                val statusNote = parcel.readString()
                val appliedCampaignID = parcel.readString()


                // A flag of 0 means null and nothing else follows, while any non-zero flag means a
                // double follows. For example, 12.5 is stored as int 1 then double 12.5, and null
                // is stored as int 0 alone, so the next read is already loyaltyCampaignAmount's
                // flag.
                val loyaltyDiscountAmountNull = parcel.readInt() == 0
                val loyaltyDiscountAmount = if (loyaltyDiscountAmountNull) null else parcel.readDouble()
                val loyaltyCampaignAmountNull = parcel.readInt() == 0
                val loyaltyCampaignAmount =
                    if (loyaltyCampaignAmountNull) null else parcel.readDouble()
                val maxLoyaltyAmountNull = parcel.readInt() == 0
                val maxLoyaltyAmount = if (maxLoyaltyAmountNull) null else parcel.readDouble()

                val noMatchWarningNote = parcel.readString()
                val customerInformationNote = parcel.readString()
                // A nullable Boolean takes two ints: the presence flag, then 1 or 0 for the value.
                // For example, false is stored as 1, 0, true as 1, 1, and null as a single 0.
                val isCouponAppliedNull = parcel.readInt() == 0
                val isCouponApplied =
                    if (isCouponAppliedNull) null else parcel.readInt() != 0
                val totalAmountToBePaidNull = parcel.readInt() == 0
                val totalAmountToBePaid =
                    if (totalAmountToBePaidNull) null else parcel.readDouble()
                val totalDiscountToShowOnScreenNull = parcel.readInt() == 0
                val totalDiscountToShowOnScreen =
                    if (totalDiscountToShowOnScreenNull) null else parcel.readDouble()
                val failedCampaignConditionNote = parcel.readString()
                val paymentConditionInfoNote = parcel.readString()

                // A list is stored as the presence flag, then its size, then each element in turn.
                // For example, two items are stored as 1, 2, item, item. An empty list is stored
                // as 1, 0 and comes back as an empty ArrayList, not null. mapTo fills an ArrayList
                // so the result matches the declared field type.
                val groupProductsNull = parcel.readInt() == 0
                val groupProducts =
                    if (groupProductsNull) null else {
                        (0 until parcel.readInt()).mapTo(arrayListOf()) {
                            // parcelableCreator looks up the element type's Parcelable creator.
                            // Each element's creator must read exactly what that element's
                            // writeToParcel wrote, or the next element and all later fields read
                            // from the wrong position.
                            parcelableCreator<GroupProductItemModel>().createFromParcel(parcel)
                        }
                    }
                // Uses the same flag, size and elements layout as groupProducts, but with
                // CartItemModel elements.
                val promotionProductsNull = parcel.readInt() == 0
                val promotionProducts =
                    if (promotionProductsNull) null else {
                        (0 until parcel.readInt()).mapTo(arrayListOf()) {
                            parcelableCreator<CartItemModel>().createFromParcel(parcel)
                        }
                    }

                // Uses the same layout again, with the same element type as groupProducts.
                val groupedPromotionProductsNull = parcel.readInt() == 0
                val groupedPromotionProducts =
                    if (groupedPromotionProductsNull) null else {
                        (0 until parcel.readInt()).mapTo(arrayListOf()) {
                            parcelableCreator<GroupProductItemModel>().createFromParcel(parcel)
                        }
                    }

                val masterpassTotalAmount = parcel.readString()
                val tagDiscountNull = parcel.readInt() == 0
                val tagDiscount = if (tagDiscountNull) null else parcel.readDouble()
                val totalOneCardDiscountNull = parcel.readInt() == 0
                val totalOneCardDiscount =
                    if (totalOneCardDiscountNull) null else parcel.readDouble()
                val isSuitableForMultipleGiftPackageNull = parcel.readInt() == 0
                val isSuitableForMultipleGiftPackage =
                    if (isSuitableForMultipleGiftPackageNull) null else parcel.readInt() != 0
                val isMultipleGiftPackageNull = parcel.readInt() == 0
                val isMultipleGiftPackage =
                    if (isMultipleGiftPackageNull) null else parcel.readInt() != 0
                // These four non-null booleans were written without a presence flag, so each takes
                // one int, and any non-zero value reads as true.
                val isCanBePurchased = parcel.readInt() != 0
                val isShowShippingNoteActive = parcel.readInt() != 0
                val customerWantsToUseCampaign = parcel.readInt() != 0
                val isImfAndGiftApplicable = parcel.readInt() != 0
                // couponMessage is written from the two notes read above, so its string is only
                // skipped here: the restored copy computes it from those notes.
                parcel.readString()

                // Counts use the same flag-then-value layout as the nullable doubles, but with an
                // int as the value.
                val totalCountNull = parcel.readInt() == 0
                val totalCount = if (totalCountNull) null else parcel.readInt()
                val twentyFourHourTotalCountNull = parcel.readInt() == 0
                val twentyFourHourTotalCount =
                    if (twentyFourHourTotalCountNull) null else parcel.readInt()
                val fastDeliveryCountNull = parcel.readInt() == 0
                val fastDeliveryCount =
                    if (fastDeliveryCountNull) null else parcel.readInt()
                val isInstallmentAvailableNull = parcel.readInt() == 0
                val isInstallmentAvailable = if (isInstallmentAvailableNull) null else parcel.readInt() != 0

                // couponMessage is not a constructor parameter, because it is a getter over the
                // two notes. After restore it gives the same result as before writing, as long as
                // those notes came back unchanged.
                return CartResultModel(
                    guid = guid,
                    vatExcludedTotal = vatExcludedTotal,
                    subTotal = subTotal,
                    cargo = cargo,
                    totalCampaignDiscount = totalCampaignDiscount,
                    campaignAppliedPrice = campaignAppliedPrice,
                    bonusAmount = bonusAmount,
                    bonusKey = bonusKey,
                    couponCode = couponCode,
                    status = status,
                    statusNote = statusNote,
                    appliedCampaignID = appliedCampaignID,
                    loyaltyDiscountAmount = loyaltyDiscountAmount,
                    loyaltyCampaignAmount = loyaltyCampaignAmount,
                    maxLoyaltyAmount = maxLoyaltyAmount,
                    noMatchWarningNote = noMatchWarningNote,
                    customerInformationNote = customerInformationNote,
                    isCouponApplied = isCouponApplied,
                    totalAmountToBePaid = totalAmountToBePaid,
                    totalDiscountToShowOnScreen = totalDiscountToShowOnScreen,
                    failedCampaignConditionNote = failedCampaignConditionNote,
                    paymentConditionInfoNote = paymentConditionInfoNote,
                    groupProducts = groupProducts,
                    promotionProducts = promotionProducts,
                    groupedPromotionProducts = groupedPromotionProducts,
                    masterpassTotalAmount = masterpassTotalAmount,
                    tagDiscount = tagDiscount,
                    totalOneCardDiscount = totalOneCardDiscount,
                    isSuitableForMultipleGiftPackage = isSuitableForMultipleGiftPackage,
                    isMultipleGiftPackage = isMultipleGiftPackage,
                    isCanBePurchased = isCanBePurchased,
                    isShowShippingNoteActive = isShowShippingNoteActive,
                    customerWantsToUseCampaign = customerWantsToUseCampaign,
                    isImfAndGiftApplicable = isImfAndGiftApplicable,
                    totalCount = totalCount,
                    twentyFourHourTotalCount = twentyFourHourTotalCount,
                    fastDeliveryCount = fastDeliveryCount,
                    isInstallmentAvailable = isInstallmentAvailable
                )
            }

            // Returns an array of the requested size filled with nulls. The Parcelable machinery
            // calls this when it needs an array of this type.
            override fun newArray(size: Int): Array<CartResultModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    // parcel.run makes each write below target the parcel. Each flags value passed in is handed on
    // to the nested item models.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(guid)
        writeString(vatExcludedTotal)
        writeString(subTotal)
        writeString(cargo)
        writeString(totalCampaignDiscount)
        writeString(campaignAppliedPrice)
        writeString(bonusAmount)
        writeString(bonusKey)
        writeString(couponCode)
        writeString(status)
        writeString(statusNote)
        writeString(appliedCampaignID)

        // The !! is needed even after the null check, because Kotlin does not smart-cast a mutable
        // class property. Only a non-null value reaches this branch.
        if (loyaltyDiscountAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(loyaltyDiscountAmount!!)
        }
        if (loyaltyCampaignAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(loyaltyCampaignAmount!!)
        }
        if (maxLoyaltyAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(maxLoyaltyAmount!!)
        }

        writeString(noMatchWarningNote)
        writeString(customerInformationNote)
        // Writes 1 as the presence flag, then 1 for true or 0 for false, matching the two reads in
        // createFromParcel.
        if (isCouponApplied == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isCouponApplied == true) 1 else 0)
        }
        if (totalAmountToBePaid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(totalAmountToBePaid!!)
        }
        if (totalDiscountToShowOnScreen == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(totalDiscountToShowOnScreen!!)
        }
        writeString(failedCampaignConditionNote)
        writeString(paymentConditionInfoNote)

        // The size is written before the elements so the reader knows how many element creators to
        // call. Each element writes itself into this same parcel.
        if (groupProducts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(groupProducts!!.size)
            groupProducts!!.forEach {
                it.writeToParcel(this, flags)
            }
        }
        // Uses the same layout as groupProducts, but with cart items.
        if (promotionProducts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(promotionProducts!!.size)
            promotionProducts!!.forEach {
                it.writeToParcel(this, flags)
            }
        }
        // Uses the same layout as groupProducts.
        if (groupedPromotionProducts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(groupedPromotionProducts!!.size)
            groupedPromotionProducts!!.forEach {
                it.writeToParcel(this, flags)
            }
        }

        // The string is written without a flag, because writeString and readString already keep
        // null apart from text.
        writeString(masterpassTotalAmount)
        if (tagDiscount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(tagDiscount!!)
        }
        if (totalOneCardDiscount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(totalOneCardDiscount!!)
        }
        if (isSuitableForMultipleGiftPackage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isSuitableForMultipleGiftPackage == true) 1 else 0)
        }
        if (isMultipleGiftPackage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isMultipleGiftPackage == true) 1 else 0)
        }
        // The non-null booleans are written with no presence flag. They must stay in this order to
        // match the four reads after isMultipleGiftPackage.
        writeInt(if (isCanBePurchased) 1 else 0)
        writeInt(if (isShowShippingNoteActive) 1 else 0)
        writeInt(if (customerWantsToUseCampaign) 1 else 0)
        writeInt(if (isImfAndGiftApplicable) 1 else 0)
        // Writes whatever the getter returns at this moment. For example, if
        // customerInformationNote is empty and noMatchWarningNote is "x", it writes "x". If both
        // are null or empty, it writes an empty string rather than null.
        writeString(couponMessage)

        // Each present count is written as int 1 and then its own int. For example, 3 is stored as
        // 1, 3.
        if (totalCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(totalCount!!)
        }
        if (twentyFourHourTotalCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(twentyFourHourTotalCount!!)
        }
        if (fastDeliveryCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(fastDeliveryCount!!)
        }
        // This is the last value written, and createFromParcel stops right after reading it. Any
        // new field must go after this point on both the write and the read side.
        if (isInstallmentAvailable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isInstallmentAvailable == true) 1 else 0)
        }
    }
}
