/*
 * Holds a user's account fields, which Gson fills from JSON by the SerializedName keys. The
 * unannotated fields are mapped by Gson under their own names. The phone accessors build on each
 * other. getCellPhoneNumberWithCode prefixes the result of getCellPhones. That method passes
 * cellPhone and cellPhoneIv to CryptoManager.decrypt when an IV is set, and otherwise returns
 * cellPhone unchanged.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.utils.CryptoManager

class UserModel : Parcelable {

    @SerializedName("ID")
    var ID: String? = null

    @SerializedName("GUID")
    var guID: String? = null

    @SerializedName("FirstName")
    var firstName: String? = null

    @SerializedName("LastName")
    var lastName: String? = null

    @SerializedName("Birthday")
    var birthday: String? = null

    @SerializedName("Email")
    var email: String? = null

    @SerializedName("CellPhone")
    var cellPhone: String? = null

    @SerializedName("CellPhoneIv")
    var cellPhoneIv: String? = null

    // The phone number is stored encrypted whenever an IV is present
    fun getCellPhones() : String? {
        // Only the IV is checked, so a null cellPhone that has an IV is still passed to decrypt.
        return if (cellPhoneIv != null) {
            CryptoManager.decrypt(cellPhone, cellPhoneIv!!)
        }
        else{
            cellPhone
        }
    }

    //Password,EmployeeID,MdmId,GenderID,IdentityNumber,IsIdentityNumberValid,ExternalSystemCode
    var oneCardTimeLineShow: Boolean? = null

    var userLocation: String? = null

    var resellPhone: String? = null

    var resellIdentifierNo: String? = null

    @SerializedName("Password")
    var password: String? = null

    @SerializedName("EmployeeID")
    var employeeID: Int? = null

    @SerializedName("MdmId")
    var mdmId: Int? = null

    @SerializedName("GenderID")
    var genderID: String? = null

    @SerializedName("IdentityNumber")
    var identityNumber: String? = null

    fun getCellPhoneNumberWithCode(): String{
        // Plain concatenation with no separator, so 5321234567 becomes 905321234567, and a null
        // phone gives the text 90null.
        return  "90" +  getCellPhones()
    }


    @SerializedName("IsIdentityNumberValid")
    var isIdentityNumberValid: Boolean? = null

    @SerializedName("ExternalSystemCode")
    var externalSystemCode: String? = null


    /**
     * Writes only the int 1 and none of the fields. createFromParcel reads that one int and
     * returns a new UserModel with every field null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            parcel.readInt()
            return UserModel()
        }

        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
