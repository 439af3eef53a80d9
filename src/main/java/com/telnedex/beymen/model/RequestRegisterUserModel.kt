/*
 * Holds registration user data that Gson serializes under capitalized keys. It is Parcelable, so
 * it can be passed inside a Bundle or Intent. ID defaults to 0 and every other field to null.
 */
package com.telnedex.beymen.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
open class RequestRegisterUserModel(
    @SerializedName("ID")
    var ID : Int = 0,
    @SerializedName("Password")
    var password : String? = null,
    @SerializedName("Birthday")
    var birthday : String? = null,
    @SerializedName("CellPhone")
    var cellPhone : String? = null,
    @SerializedName("Email")
    var email : String? = null,
    @SerializedName("FirstName")
    var firstName : String? = null,
    @SerializedName("GenderID")
    var genderID : String? = null,
    @SerializedName("LastName")
    var lastName : String? = null,
    @SerializedName("ReceiveCampaignMessages")
    var receiveCampaignMessages : Boolean?= null,
    @SerializedName("ReceiveAymarkaCampaignMessages")
    var receiveAymarkaCampaignMessages : Boolean?= null,

    ) : Parcelable
