/*
 * Holds one order's details as parsed from JSON by Gson under the @SerializedName keys, and copies
 * them across Android Parcels by hand. writeToParcel and CREATOR.createFromParcel share one fixed
 * field order: writeToParcel writes every field in constructor declaration order, and
 * createFromParcel reads them back in that order, passing the values positionally to the primary
 * constructor. Strings go straight through writeString/readString, while each nullable number,
 * boolean and list is preceded by an int flag, 0 for null and 1 for present. Nested order items
 * are written with their own writeToParcel and read back through the creator that
 * parcelableCreator returns, so those classes must keep their own write and read in step as well.
 * Any change to a field's position, type or presence has to be made in the constructor,
 * writeToParcel and createFromParcel together, or every later value is read from the wrong bytes.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every field is a nullable var defaulting to null, so Gson leaves any key missing from the JSON
 * as null and the class can also be built with no arguments. As a data class, its equals,
 * hashCode, toString and copy cover every constructor parameter. The property items is bound to
 * the JSON key GroupedOrderItemList, not to a key called Items.
 */
data class OrderDetailModel(
    @SerializedName("ID") var iD: String? = null,
    @SerializedName("OrderItemList") var orderItemList: ArrayList<OrderItemModel>? = null,
    @SerializedName("GroupedOrderItemList") var items: ArrayList<GroupedOrderItemModel?>? = null,
    @SerializedName("IsGift") var gift: Boolean? = null,
    @SerializedName("OrderNote") var orderNote: String? = null,
    @SerializedName("GiftNote") var giftNote: String? = null,
    @SerializedName("PaymentMethodCode") var paymentMethodCode: String? = null,
    @SerializedName("BillingName") var billingName: String? = null,
    @SerializedName("BillingTaxNo") var billingTaxNo: String? = null,
    @SerializedName("BillingTaxOffice") var billingTaxOffice: String? = null,
    @SerializedName("BillingCitizenID") var billingCitizenID: String? = null,
    @SerializedName("BillingPhone") var billingPhone: String? = null,
    @SerializedName("BillingCountry") var billingCountry: String? = null,
    @SerializedName("BillingCity") var billingCity: String? = null,
    @SerializedName("BillingDistrict") var billingDistrict: String? = null,
    @SerializedName("BillingAddress") var billingAddress: String? = null,
    @SerializedName("IsPickup") var pickup: Boolean? = null,
    @SerializedName("PickupLocationID") var pickupLocationID: String? = null,
    @SerializedName("ShippingName") var shippingName: String? = null,
    @SerializedName("ShippingEmail") var shippingEmail: String? = null,
    @SerializedName("ShippingPhone") var shippingPhone: String? = null,
    @SerializedName("ShippingCountry") var shippingCountry: String? = null,
    @SerializedName("ShippingCity") var shippingCity: String? = null,
    @SerializedName("ShippingDistrict") var shippingDistrict: String? = null,
    @SerializedName("ShippingAddress") var shippingAddress: String? = null,
    @SerializedName("StoreID") var storeID: Int? = null,
    @SerializedName("LanguageID") var languageID: Int? = null,
    @SerializedName("CustomerID") var customerID: Int? = null,
    @SerializedName("CustomerIP") var customerIP: String? = null,
    @SerializedName("OrderStatusCode") var orderStatusCode: String? = null,
    @SerializedName("CouponCode") var couponCode: String? = null,
    @SerializedName("OrderCode") var orderCode: String? = null,
    @SerializedName("CartGUID") var cartGUID: String? = null,
    @SerializedName("TotalAmount") var totalAmount: Double? = null,
    @SerializedName("ShipmentTotal") var shipmentTotal: Double? = null,
    @SerializedName("IsShipmentFree") var shipmentFree: Boolean? = null,
    @SerializedName("TotalDiscount") var totalDiscount: Double? = null,
    @SerializedName("CustomerPhone") var customerPhone: String? = null,
    @SerializedName("CustomerEmail") var customerEmail: String? = null,
    @SerializedName("CustomerName") var customerName: String? = null,
    @SerializedName("CustomerExternalSystemCode") var customerExternalSystemCode: String? = null,
    @SerializedName("TotalVAT") var totalVAT: Double? = null,
    @SerializedName("IsPlacedSuccessfully") var placedSuccessfully: Boolean? = null,
    @SerializedName("IsStartedSupply") var startedSupply: Boolean? = null,
    @SerializedName("CreateTime") var createTime: String? = null,
    @SerializedName("CreateTimeToDisplay") var createTimeToDisplay: String? = null,
    @SerializedName("ShippingAddressID") var shippingAddressID: String? = null,
    @SerializedName("ShippingCountryID") var shippingCountryID: Int? = null,
    @SerializedName("ShippingCityID") var shippingCityID: Int? = null,
    @SerializedName("ShippingDistrictID") var shippingDistrictID: Int? = null,
    @SerializedName("BillingAddressID") var billingAddressID: String? = null,
    @SerializedName("BillingCountryID") var billingCountryID: Int? = null,
    @SerializedName("BillingCityID") var billingCityID: Int? = null,
    @SerializedName("BillingDistrictID") var billingDistrictID: Int? = null,
    @SerializedName("PaymentMethodType") var paymentMethodType: Int? = null,
    @SerializedName("CargoCompanyID") var cargoCompanyID: Int? = null,
    @SerializedName("AppliedCampaignID") var appliedCampaignID: Int? = null,
    @SerializedName("EarnedCouponCode") var earnedCouponCode: String? = null,
    @SerializedName("RewardAmount") var rewardAmount: Int? = null,
    @SerializedName("LoyaltyAmount") var loyaltyAmount: Double? = null,
    @SerializedName("LoyaltyCardNumber") var loyaltyCardNumber: String? = null,
    @SerializedName("LoyaltyPin") var loyaltyPin: String? = null,
    @SerializedName("LoyaltyKey") var loyaltyKey: String? = null,
    @SerializedName("LoyaltyPhoneNumber") var loyaltyPhoneNumber: String? = null,
    @SerializedName("IsCheckoutSuccessfullyFromLoyaltyCard") var isCheckoutSuccessfullyFromLoyaltyCard: Boolean? = null,
    @SerializedName("IsLoyaltyCardUsed") var loyaltyCardUsed: Boolean? = null,
    @SerializedName("BonusAmount") var bonusAmount: Double? = null,
    @SerializedName("BillingNeighborhood") var billingNeighborhood: String? = null,
    @SerializedName("ShippingNeighborhood") var shippingNeighborhood: String? = null,
    @SerializedName("BillingNeighborhoodID") var billingNeighborhoodID: Int? = null,
    @SerializedName("ShippingNeighborhoodID") var shippingNeighborhoodID: Int? = null
) : Parcelable {
    // Returns 0, meaning the parcel carries no file descriptors; none of the fields holds one.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every field in constructor order; flags plays no part for the scalar fields and is
    // only handed on to the nested items' writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and records it itself, so String fields need no presence flag,
        // unlike the numbers, booleans and lists below.
        parcel.writeString(iD)
        // The list is written as a flag, then its size, then each element's own fields with no
        // per-element marker, so a null list (0) and an empty one (1, 0) stay distinct. Example:
        // two items write 1, 2, then item one's fields, then item two's.
        if(orderItemList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // orderItemList is a mutable property, so Kotlin cannot smart-cast it after the null
            // check, and !! restates that it is non-null on this branch.
            parcel.writeInt(orderItemList!!.size)
            orderItemList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Unlike orderItemList, this list may hold null entries, so each element gets its own 0/1
        // marker before its fields. Example: [null, g] writes 1, 2, 0, 1, then g's fields.
        if(items == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            items!!.forEach {
                if(it == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // A present nullable Boolean takes two ints: the flag, then 1 for true or 0 for false. So
        // true writes 1, 1; false writes 1, 0; null writes only 0.
        if(gift == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(gift!!) 1 else 0)
        }
        parcel.writeString(orderNote)
        parcel.writeString(giftNote)
        parcel.writeString(paymentMethodCode)
        parcel.writeString(billingName)
        parcel.writeString(billingTaxNo)
        parcel.writeString(billingTaxOffice)
        parcel.writeString(billingCitizenID)
        parcel.writeString(billingPhone)
        parcel.writeString(billingCountry)
        parcel.writeString(billingCity)
        parcel.writeString(billingDistrict)
        parcel.writeString(billingAddress)
        if(pickup == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(pickup!!) 1 else 0)
        }
        parcel.writeString(pickupLocationID)
        parcel.writeString(shippingName)
        parcel.writeString(shippingEmail)
        parcel.writeString(shippingPhone)
        parcel.writeString(shippingCountry)
        parcel.writeString(shippingCity)
        parcel.writeString(shippingDistrict)
        parcel.writeString(shippingAddress)
        // Nullable Int fields follow the same pattern: a lone 0 for null, or 1 followed by the
        // value, so storeID = 5 writes 1, 5.
        if(storeID == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(storeID!!)
        }
        if(languageID == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(languageID!!)
        }
        if(customerID == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(customerID!!)
        }
        parcel.writeString(customerIP)
        parcel.writeString(orderStatusCode)
        parcel.writeString(couponCode)
        parcel.writeString(orderCode)
        parcel.writeString(cartGUID)
        // Doubles use an int flag followed by writeDouble, so a totalAmount of 149.9 writes int 1
        // then double 149.9, and the reader must call readDouble, not readInt, at this position.
        if(totalAmount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount!!)
        }
        if(shipmentTotal == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(shipmentTotal!!)
        }
        if(shipmentFree == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(shipmentFree!!) 1 else 0)
        }
        if(totalDiscount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(totalDiscount!!)
        }
        parcel.writeString(customerPhone)
        parcel.writeString(customerEmail)
        parcel.writeString(customerName)
        parcel.writeString(customerExternalSystemCode)
        if(totalVAT == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(totalVAT!!)
        }
        if(placedSuccessfully == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(placedSuccessfully!!) 1 else 0)
        }

        if(startedSupply == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(startedSupply!!) 1 else 0)
        }
        // Both creation times travel as strings, so no date parsing or formatting happens during
        // parcelling.
        parcel.writeString(createTime)
        parcel.writeString(createTimeToDisplay)
        parcel.writeString(shippingAddressID)
        // Each address group mixes a String ID (shippingAddressID, billingAddressID) with flagged
        // Int IDs, so createFromParcel must switch between readString and the flagged readInt at
        // exactly these points.
        if(shippingCountryID == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(shippingCountryID!!)
        }
        if(shippingCityID == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(shippingCityID!!)
        }
        if(shippingDistrictID == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(shippingDistrictID!!)
        }
        parcel.writeString(billingAddressID)
        if(billingCountryID == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(billingCountryID!!)
        }
        if(billingCityID == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(billingCityID!!)
        }
        if(billingDistrictID == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(billingDistrictID!!)
        }
        if(paymentMethodType == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(paymentMethodType!!)
        }
        if(cargoCompanyID == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(cargoCompanyID!!)
        }
        if(appliedCampaignID == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(appliedCampaignID!!)
        }
        // rewardAmount is an Int while loyaltyAmount and bonusAmount are Doubles; the write call
        // used for each must match the read used at the same position in createFromParcel.
        parcel.writeString(earnedCouponCode)
        if(rewardAmount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(rewardAmount!!)
        }
        if(loyaltyAmount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(loyaltyAmount!!)
        }
        parcel.writeString(loyaltyCardNumber)
        parcel.writeString(loyaltyPin)
        parcel.writeString(loyaltyKey)
        parcel.writeString(loyaltyPhoneNumber)
        if(isCheckoutSuccessfullyFromLoyaltyCard == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(isCheckoutSuccessfullyFromLoyaltyCard!!) 1 else 0)
        }
        if(loyaltyCardUsed == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(loyaltyCardUsed!!) 1 else 0)
        }
        if(bonusAmount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(bonusAmount!!)
        }
        // The neighbourhood fields come last in the constructor and so are written last; a new
        // field added after them must be appended at the same position in the constructor, here
        // and in createFromParcel.
        parcel.writeString(billingNeighborhood)
        parcel.writeString(shippingNeighborhood)
        if(billingNeighborhoodID == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(billingNeighborhoodID!!)
        }
        // This is the final value in the parcel, consumed by createFromParcel's last argument, so
        // anything written after it needs a matching read.
        if(shippingNeighborhoodID == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(shippingNeighborhoodID!!)
        }
    }

    // Naming the companion CREATOR makes its static field on the class be called CREATOR, the
    // field Android looks up to rebuild a Parcelable of this type.
    companion object CREATOR : Parcelable.Creator<OrderDetailModel> {
        /**
         * Reads values in exactly the order writeToParcel wrote them: the two lists are rebuilt
         * first into locals, then every remaining field is read inline as a constructor argument.
         */
        override fun createFromParcel(parcel: Parcel): OrderDetailModel {
            val iD = parcel.readString()
            // Stays null when the flag read next is 0, matching the null-list case in
            // writeToParcel; the size is read only when the flag is nonzero.
            var orderItemList: ArrayList<OrderItemModel>? = null
            if(parcel.readInt() != 0){
                val size = parcel.readInt()
                var i = 0
                orderItemList = arrayListOf()
                // Reads exactly size elements, each through OrderItemModel's creator; since no
                // class name is written, every element is rebuilt as an OrderItemModel. A size of
                // 0 leaves an empty, non-null list.
                while (i != size){
                    orderItemList.add(parcelableCreator<OrderItemModel>().createFromParcel(parcel))
                    i++
                }
            }
            // Mirrors the per-element markers written for items: a 0 marker puts null at that
            // index and no further bytes are read for that element.
            var items: ArrayList<GroupedOrderItemModel?>? = null
            if(parcel.readInt() != 0){
                val size = parcel.readInt()
                items = arrayListOf()
                for(i in 0 until size){
                    items.add(if(parcel.readInt() == 0) null else parcelableCreator<GroupedOrderItemModel>().createFromParcel(parcel))
                }
            }
            // Kotlin evaluates arguments left to right, so each read here consumes the next value
            // in write order, and its position in the list also binds it to the matching
            // constructor parameter. Each if(parcel.readInt() == 0) null else ... reads a presence
            // flag and, only when it is nonzero, the value; booleans are then turned back from int
            // by != 0. Moving, adding or dropping one argument shifts every later read.
            return OrderDetailModel(iD, orderItemList, items,
                if(parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                if(parcel.readInt() == 0) null else (parcel.readInt() != 0), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(), if(parcel.readInt() == 0) null else parcel.readInt(), if(parcel.readInt() == 0) null else parcel.readInt()
                , parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if(parcel.readInt() == 0) null else parcel.readDouble()
                , if(parcel.readInt() == 0) null else parcel.readDouble(), if(parcel.readInt() == 0) null else (parcel.readInt() != 0), if(parcel.readInt() == 0) null else parcel.readDouble()
                ,parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if(parcel.readInt() == 0) null else parcel.readDouble()
                , if(parcel.readInt() == 0) null else (parcel.readInt() != 0), if(parcel.readInt() == 0) null else (parcel.readInt() != 0), parcel.readString(),
                parcel.readString(), parcel.readString(), if(parcel.readInt() == 0) null else parcel.readInt()
                , if(parcel.readInt() == 0) null else parcel.readInt()
                , if(parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(), if(parcel.readInt() == 0) null else parcel.readInt()
                , if(parcel.readInt() == 0) null else parcel.readInt(), if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(), if(parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readDouble(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                if(parcel.readInt() == 0) null else (parcel.readInt() != 0), if(parcel.readInt() == 0) null else (parcel.readInt() != 0), if(parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(), parcel.readString(), if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt())
        }
        /**
         * Lets the framework allocate typed arrays when reading arrays of this type; entries start
         * as null and are filled one by one with createFromParcel.
         */
        override fun newArray(size: Int): Array<OrderDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
