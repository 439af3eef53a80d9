/*
 * Holds one user address as it moves between the server, the screens and saved state. Gson reads
 * and writes the PascalCase keys given by each SerializedName, and parcelling passes the address
 * between screens. Apart from the two non-null flags that default to false, every field is
 * nullable and null by default.
 */
package com.telnedex.beymen.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * SerializedName is read only by Gson; kotlinx serialization keys each field by its Kotlin
 * property name instead.
 */
@Parcelize
@Serializable
class AddressModel(

    @JvmField
    @field:SerializedName("ID")
    var ID: String? = null,

    @field:SerializedName("Token")
    var token: String? = null,

    @field:SerializedName("Name")
    var name: String? = null,

    @field:SerializedName("Email")
    var email: String? = null,

    @field:SerializedName("Phone")
    var phone: String? = null,

    @field:SerializedName("PhoneIv")
    var phoneIv: String? = null,

    @field:SerializedName("AddressText")
    var addressText: String? = null,

    @field:SerializedName("AddressDescription")
    var addressDescription: String? = null,

    @field:SerializedName("CountryID")
    var countryID: String? = null,

    @field:SerializedName("CityID")
    var cityID: String? = null,

    @field:SerializedName("CityName")
    var cityName: String? = null,

    @field:SerializedName("DistrictID")
    var districtID: String? = null,

    @field:SerializedName("DistrictName")
    var districtName: String? = null,

    @field:SerializedName("NeighborhoodID")
    var neighborhoodID: Int? = null,

    @field:SerializedName("NeighborhoodName")
    var neighborhoodName: String? = null,

    @field:SerializedName("TaxOffice")
    var taxOffice: String? = null,

    @field:SerializedName("TaxNo")
    var taxNo: String? = null,

    @field:SerializedName("CitizenID")
    var citizenID: String? = null,

    @field:SerializedName("CitizenIDIv")
    var citizenIDIv: String? = null,

    @field:SerializedName("IsFavorite")
    var isFavorite: Boolean? = null,

    @field:SerializedName("DefaultBillingAddress")
    var defaultBillingAddress: Boolean? = null,

    @field:SerializedName("DefaultDeliveryAddress")
    var defaultDeliveryAddress: Boolean? = null,

    @field:SerializedName("IsDefaultShippingAddress")
    var isDefaultShippingAddress: Boolean = false,

    @field:SerializedName("IsBillingDefault")
    var isBillingDefault: Boolean = false,

    @field:SerializedName("IsCityActive")
    var isCityActive: Boolean? = null,

    // "Bireysel" (individual) or the corporate type; the reborn address sheet keeps individual ones.
    @field:SerializedName("AddressType")
    var addressType: String? = null,

    // Shown before the city and district in the payment address list.
    @field:SerializedName("CountryName")
    var countryName: String? = null
) : Parcelable {

    // Kotlin callers read the ID as id or getID(), Java callers through getID/setID.
    val id: String?
        get() = ID

    // With @JvmField on ID no accessor is generated for it, so this hand-written getter and setID
    // do not clash with one on the JVM.
    fun getID(): String? = ID

    // Writes the same field that id and getID read.
    fun setID(ID: String?) {
        this.ID = ID
    }
}
