/*
 * Holds one product's detail data as Gson fills it from the JSON keys named in @SerializedName,
 * and lets the same object travel through an Android Parcel. writeToParcel flattens the properties
 * in a fixed order, and Creator.createFromParcel reads them back in that same order to rebuild the
 * object through the primary constructor. The two methods therefore share one layout that must
 * change in step. Nested list elements are written by their own writeToParcel and read by their
 * types' creators. otherColorOfProductList holds further ProductDetailModel objects that pass
 * through this same code, and the companion's CREATOR field is how Parcel finds the Creator.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is a nullable var defaulting to null, so a key missing from the JSON leaves it
 * null and the parcel code must encode null for each one. Parcelable is implemented by hand here,
 * so adding or reordering a constructor parameter also means updating writeToParcel,
 * createFromParcel and toString to match.
 */
data class ProductDetailModel(
    @SerializedName("ID")
    var iD: String? = null,
    @SerializedName("ActualPriceToShowOnScreen")
    var actualPriceToShowOnScreen: Double? = null,
    @SerializedName("BrandName")
    var brandName: String? = null,
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("DisplayName")
    var displayName: String? = null,
    @SerializedName("ExternalSystemCode")
    var externalSystemCode: String? = null,
    @SerializedName("IsStrikeThroughPriceExists")
    var strikeThroughPriceExists: Boolean? = null,
    @SerializedName("PageTitle")
    var pageTitle: String? = null,
    @SerializedName("FirstProductImageURL")
    var firstProductImageURL: String? = null,
    @SerializedName("StrikeThroughPriceToShowOnScreen")
    var strikeThroughPriceToShowOnScreen: Double? = null,
    @SerializedName("ShareUrl")
    var shareUrl: String? = null,
    @SerializedName("YearSeason")
    var yearSeason: String? = null,
    @SerializedName("VisibleAttributeList")
    var visibleAttributeList: ArrayList<VisibleAttributeModel>? = null,
    @SerializedName("OtherColorOfProductList")
    var otherColorOfProductList: ArrayList<ProductDetailModel>? = null,
    @SerializedName("CustomValueAttributeList")
    var customValueAttributeList: ArrayList<CustomValueAttributeModel>? = null,
    @SerializedName("SelectionList")
    var selectionList: ArrayList<SelectionModel>? = null,
    @SerializedName("ImageSetList")
    var imageSetList: ArrayList<ImageListModel>? = null,
    @SerializedName("MatchedVariantID")
    var matchedVariantID: String? = null,
    @SerializedName("IsOutOfStock")
    var outOfStock: Boolean? = null,
    @SerializedName("IsPreOrder")
    var preOrder: Boolean? = null,
    @SerializedName("EstimatedSupplyDate")
    var estimatedSupplyDate: String? = null,
    @SerializedName("SizeTableContentFriendlyUri")
    var sizeTableUri: String? = null,
    @SerializedName("Pseas")
    var Pseas: String? = null,
    @SerializedName("Pgen")
    var Pgen: String? = null,
    @SerializedName("Pdsct")
    var Pdsct: String? = null,
    @SerializedName("Pother")
    var Pother: String? = null,
    @SerializedName("Pproductgroup")
    var Pproductgroup: String? = null,
    @SerializedName("Pmaingroup")
    var Pmaingroup: String? = null,
    @SerializedName("Pconsignment")
    var Pconsignment: String? = null,
    @SerializedName("HopiParacik")
    var hopiParacik: HopiParacik? = null,
    @SerializedName("VariantList")
    var variantList: ArrayList<VariantModel>? = null,
    @SerializedName("DiscountRate")
    var discountRate: Int? = null
) : Parcelable {

    // Builds the text by hand from every property in declaration order. Nested lists print through
    // their elements' own toString, and otherColorOfProductList prints whole nested products, so a
    // product with many other colours yields long output.
    override fun toString(): String {
        return "ProductDetailModel(iD=$iD, actualPriceToShowOnScreen=$actualPriceToShowOnScreen, " +
                "brandName=$brandName, description=$description, displayName=$displayName, " +
                "externalSystemCode=$externalSystemCode, strikeThroughPriceExists=$strikeThroughPriceExists, " +
                "pageTitle=$pageTitle, firstProductImageURL=$firstProductImageURL, " +
                "strikeThroughPriceToShowOnScreen=$strikeThroughPriceToShowOnScreen, " +
                "shareUrl=$shareUrl, yearSeason=$yearSeason, " +
                "visibleAttributeList=$visibleAttributeList, otherColorOfProductList=$otherColorOfProductList, " +
                "customValueAttributeList=$customValueAttributeList, " +
                "selectionList=$selectionList, imageSetList=$imageSetList, " +
                "matchedVariantID=$matchedVariantID, outOfStock=$outOfStock, " +
                "preOrder=$preOrder, estimatedSupplyDate=$estimatedSupplyDate, " +
                "sizeTableUri=$sizeTableUri, " +
                "Pseas=$Pseas, " +
                "Pgen=$Pgen, " +
                "Pdsct=$Pdsct, " +
                "Pother=$Pother, " +
                "Pproductgroup=$Pproductgroup, " +
                "Pmaingroup=$Pmaingroup, " +
                "Pconsignment=$Pconsignment, " +
                "hopiParacik=$hopiParacik, " +
                "variantList=$variantList, " +
                "discountRate=$discountRate)"
    }

    // Returns no flags, meaning nothing in this parcel is marked as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading 0/1 presence flag; lists also carry their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString records null itself, so String fields need no separate presence flag
        // and pair with a plain readString on the other side.
        parcel.writeString(iD)
        // Copied into a local because a var property cannot be smart cast to non-null. For 199.9
        // this writes 1 then 199.9, and for null it writes only 0.
        val actualPriceToShowOnScreen = this.actualPriceToShowOnScreen
        if (actualPriceToShowOnScreen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(actualPriceToShowOnScreen)
        }
        parcel.writeString(brandName)
        parcel.writeString(description)
        parcel.writeString(displayName)
        parcel.writeString(externalSystemCode)
        // A Boolean takes two ints: the presence flag and then 1 or 0, so true is written as 1, 1,
        // false as 1, 0 and null as a single 0.
        val strikeThroughPriceExists = this.strikeThroughPriceExists
        if (strikeThroughPriceExists == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (strikeThroughPriceExists) 1 else 0)
        }
        parcel.writeString(pageTitle)
        parcel.writeString(firstProductImageURL)
        val strikeThroughPriceToShowOnScreen = this.strikeThroughPriceToShowOnScreen
        if (strikeThroughPriceToShowOnScreen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(strikeThroughPriceToShowOnScreen)
        }
        parcel.writeString(shareUrl)
        parcel.writeString(yearSeason)
        val visibleAttributeList = this.visibleAttributeList
        if (visibleAttributeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list still writes flag 1 and size 0, so it reads back as an empty list
            // rather than null. A list of three writes 1, 3 and then three records.
            parcel.writeInt(visibleAttributeList.size)
            for (item in visibleAttributeList) {
                // Elements are written without any type tag, so the reader must use exactly this
                // element type's creator for each record.
                item.writeToParcel(parcel, flags)
            }
        }
        val otherColorOfProductList = this.otherColorOfProductList
        if (otherColorOfProductList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otherColorOfProductList.size)
            // Each other colour is a full ProductDetailModel, so this recurses and also writes
            // that product's own nested lists and colours.
            for (item in otherColorOfProductList) {
                item.writeToParcel(parcel, flags)
            }
        }
        val customValueAttributeList = this.customValueAttributeList
        if (customValueAttributeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customValueAttributeList.size)
            for (item in customValueAttributeList) {
                item.writeToParcel(parcel, flags)
            }
        }
        val selectionList = this.selectionList
        if (selectionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectionList.size)
            for (item in selectionList) {
                item.writeToParcel(parcel, flags)
            }
        }
        val imageSetList = this.imageSetList
        if (imageSetList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageSetList.size)
            for (item in imageSetList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(matchedVariantID)
        val outOfStock = this.outOfStock
        if (outOfStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (outOfStock) 1 else 0)
        }
        val preOrder = this.preOrder
        if (preOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (preOrder) 1 else 0)
        }
        parcel.writeString(estimatedSupplyDate)
        parcel.writeString(sizeTableUri)
        parcel.writeString(Pseas)
        parcel.writeString(Pgen)
        parcel.writeString(Pdsct)
        parcel.writeString(Pother)
        parcel.writeString(Pproductgroup)
        parcel.writeString(Pmaingroup)
        parcel.writeString(Pconsignment)
        val hopiParacik = this.hopiParacik
        if (hopiParacik == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Unlike the lists, a present hopiParacik writes no size: just the flag followed by
            // its own fields.
            hopiParacik.writeToParcel(parcel, flags)
        }
        val variantList = this.variantList
        if (variantList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variantList.size)
            for (item in variantList) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Keeps null apart from zero: null writes only 0, while a rate of 0 writes 1, 0.
        val discountRate = this.discountRate
        if (discountRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountRate)
        }
    }

    // Reads fields in exactly the order writeToParcel wrote them. The parcel holds no field names,
    // so one read out of step shifts every later value into the wrong property.
    class Creator : Parcelable.Creator<ProductDetailModel> {
        override fun createFromParcel(parcel: Parcel): ProductDetailModel {
            val iD = parcel.readString()
            // Any non-zero flag counts as present, which matches the 1 written for a value; 0
            // means nothing follows for this field.
            val actualPriceToShowOnScreen = if (parcel.readInt() == 0) null else parcel.readDouble()
            val brandName = parcel.readString()
            val description = parcel.readString()
            val displayName = parcel.readString()
            val externalSystemCode = parcel.readString()
            // The second int turns back into a Boolean through != 0, so 1, 0 gives false and 1, 1
            // gives true.
            val strikeThroughPriceExists = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val pageTitle = parcel.readString()
            val firstProductImageURL = parcel.readString()
            val strikeThroughPriceToShowOnScreen = if (parcel.readInt() == 0) null else parcel.readDouble()
            val shareUrl = parcel.readString()
            val yearSeason = parcel.readString()
            val visibleAttributeList: ArrayList<VisibleAttributeModel>?
            if (parcel.readInt() == 0) {
                visibleAttributeList = null
            } else {
                // The list is sized up front from the written count and then filled by calling the
                // element creator that many times. A count of 0 gives an empty list.
                val size = parcel.readInt()
                visibleAttributeList = ArrayList(size)
                repeat(size) { visibleAttributeList.add(VisibleAttributeModel.CREATOR.createFromParcel(parcel)) }
            }
            val otherColorOfProductList: ArrayList<ProductDetailModel>?
            if (parcel.readInt() == 0) {
                otherColorOfProductList = null
            } else {
                val size = parcel.readInt()
                otherColorOfProductList = ArrayList(size)
                // Goes back into this same Creator for each nested product, consuming that
                // product's whole record before the next one.
                repeat(size) { otherColorOfProductList.add(ProductDetailModel.CREATOR.createFromParcel(parcel)) }
            }
            val customValueAttributeList: ArrayList<CustomValueAttributeModel>?
            if (parcel.readInt() == 0) {
                customValueAttributeList = null
            } else {
                val size = parcel.readInt()
                customValueAttributeList = ArrayList(size)
                repeat(size) { customValueAttributeList.add(CustomValueAttributeModel.CREATOR.createFromParcel(parcel)) }
            }
            val selectionList: ArrayList<SelectionModel>?
            if (parcel.readInt() == 0) {
                selectionList = null
            } else {
                val size = parcel.readInt()
                selectionList = ArrayList(size)
                // The creator here comes from the kotlinx.parcelize parcelableCreator helper for
                // SelectionModel rather than a CREATOR reference. It must still read the layout
                // that SelectionModel.writeToParcel produced.
                repeat(size) { selectionList.add(parcelableCreator<SelectionModel>().createFromParcel(parcel)) }
            }
            val imageSetList: ArrayList<ImageListModel>?
            if (parcel.readInt() == 0) {
                imageSetList = null
            } else {
                val size = parcel.readInt()
                imageSetList = ArrayList(size)
                repeat(size) { imageSetList.add(ImageListModel.CREATOR.createFromParcel(parcel)) }
            }
            val matchedVariantID = parcel.readString()
            val outOfStock = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val preOrder = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val estimatedSupplyDate = parcel.readString()
            val sizeTableUri = parcel.readString()
            // These locals are lower-case, yet they feed the capitalised Pseas to Pconsignment
            // properties by position in the constructor call below.
            val pseas = parcel.readString()
            val pgen = parcel.readString()
            val pdsct = parcel.readString()
            val pother = parcel.readString()
            val pproductgroup = parcel.readString()
            val pmaingroup = parcel.readString()
            val pconsignment = parcel.readString()
            // A present flag is followed directly by the object's fields, with no size int in
            // between.
            val hopiParacik = if (parcel.readInt() == 0) null else HopiParacik.CREATOR.createFromParcel(parcel)
            val variantList: ArrayList<VariantModel>?
            if (parcel.readInt() == 0) {
                variantList = null
            } else {
                val size = parcel.readInt()
                variantList = ArrayList(size)
                repeat(size) { variantList.add(VariantModel.CREATOR.createFromParcel(parcel)) }
            }
            // A flag of 0 gives null; otherwise the next int is the rate, so the pair 1, 0 yields
            // 0 rather than null.
            val discountRate = if (parcel.readInt() == 0) null else parcel.readInt()
            // Arguments are positional and must follow the primary constructor's declaration
            // order. Swapping two values of the same type, such as two Strings, would still
            // compile but put values into the wrong properties.
            return ProductDetailModel(
                iD,
                actualPriceToShowOnScreen,
                brandName,
                description,
                displayName,
                externalSystemCode,
                strikeThroughPriceExists,
                pageTitle,
                firstProductImageURL,
                strikeThroughPriceToShowOnScreen,
                shareUrl,
                yearSeason,
                visibleAttributeList,
                otherColorOfProductList,
                customValueAttributeList,
                selectionList,
                imageSetList,
                matchedVariantID,
                outOfStock,
                preOrder,
                estimatedSupplyDate,
                sizeTableUri,
                pseas,
                pgen,
                pdsct,
                pother,
                pproductgroup,
                pmaingroup,
                pconsignment,
                hopiParacik,
                variantList,
                discountRate
        )
        }

        /**
         * Lets Parcel build a typed array of this model, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<ProductDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailModel> = Creator()
    }
}
