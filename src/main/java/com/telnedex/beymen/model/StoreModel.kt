/*
 * Holds one store record whose annotated fields map to JSON keys through Gson, plus client-side
 * fields for distance, stock text, selection and a cached Location. The whole record can be passed
 * between Android components as a Parcelable. Two computed properties read those fields:
 * distanceFormatted builds a distance label, and location parses the coordinate text into the
 * cached storeLocation, changing that field each time it is read.
 */
package com.telnedex.beymen.model

import android.location.Location
import android.location.LocationManager
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties, so storeLocation is carried across but the
 * computed getters are not. Every parameter has a default, which gives Gson a no-argument
 * constructor.
 */
@Parcelize
data class StoreModel(
    @SerializedName("ID") var ID: String? = null,
    @SerializedName("StoreID") var storeID: String? = null,
    @SerializedName("StoreCode") var storeCode: String? = null,
    @SerializedName("StoreName") var storeName: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Description") var description: String? = null,
    @SerializedName("HowToGo") var howToGo: String? = null,
    @SerializedName("Phone") var phone: String? = null,
    @SerializedName("Address") var address: String? = null,
    @SerializedName("CountryID") var countryID: String? = null,
    @SerializedName("CountryName") var countryName: String? = null,
    @SerializedName("CityID") var cityID: String? = null,
    @SerializedName("CityName") var cityName: String? = null,
    @SerializedName("DistrictID") var districtID: String? = null,
    @SerializedName("DistrictName") var districtName: String? = null,
    @SerializedName("Coordinate") var coordinate: String? = null,
    @SerializedName("WorkingTime") var workingTime: String? = null,
    @SerializedName("IsActive") var isActive: String? = null,
    @SerializedName("DefaultImageUrl") var defaultImageUrl: String? = null,
    @SerializedName("IsCarDeliveryEnabled") var isCarDeliveryEnabled: Boolean? = null,
    @SerializedName("IsCarDelivery") var isCarDelivery: Boolean? = null,
    var distance: Float? = null,
    var storeLocation: Location? = null,
    var stockInfo: String? = null,
    var checkDistance: Boolean? = null,
    var isSelected: Boolean? = false,
) : Parcelable {
    // Distances above 1000 are divided by 1000 and labelled km, otherwise m, both with one
    // decimal. String.format uses the default locale, so the decimal separator may be a comma.
    val distanceFormatted: String get() =
        if (distance!=null && distance!! >= 0) {
            // Example: 1534.0 gives "1.5 km", 850.0
            // gives "850.0 m", and null or negative gives "". Exactly 1000 stays in metres.
            if (distance!! > 1000) {
                "${
                    String.format(
                        "%.1f", distance!! / 1000
                    )
                } km"
            } else {
                "${
                    String.format(
                        "%.1f", distance
                    )
                } m"
            }
        } else {
            ""
        }

    // Parses a "lat,lng" coordinate string (degree sign and N/S/E/W letters stripped) into storeLocation.
    val location: Location?
        get() {
            // With no coordinate or no comma this returns null even if storeLocation already holds
            // a value.
            if (!coordinate.isNullOrEmpty() && coordinate!!.contains(",")) {
                // The same Location instance is reused, so holders of an earlier result see the
                // new values.
                if (storeLocation == null)
                    storeLocation = Location(LocationManager.PASSIVE_PROVIDER)
                coordinate?.split(",")?.toTypedArray()
                    ?.apply {
                        storeLocation!!.latitude = get(0).replace("[°NSEW]".toRegex(), "").trim().toDouble()
                        storeLocation!!.longitude = get(1).replace("[°NSEW]".toRegex(), "").trim().toDouble()
                    }

                // Returns the cached object itself, not a copy.
                return storeLocation
            }
            else
                return null
        }
}
