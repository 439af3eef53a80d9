/*
 * Holds the result of an order-completion response that Gson fills using the SerializedName keys,
 * and lets that result pass between Android components as a Parcelable. writeToParcel writes every
 * field in a fixed order, and Creator.createFromParcel reads them back in exactly that order
 * through the constructor. Nullable numbers, booleans and most nested models are preceded by a 0/1
 * presence flag. Strings, the string array and garantiPayResult are written without a flag,
 * because those Parcel calls encode null themselves. Any change to field order or encoding has to
 * be made on both sides, or every later field is read from the wrong position.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.BkmTokenModel
import kotlinx.parcelize.parcelableCreator

data class OrderCompletedModel(
    @SerializedName("IsSuccess")
    var isSuccess: Boolean? = null,
    @SerializedName("OrderCode")
    var orderCode: String? = null,
    @SerializedName("OrderTotal")
    var orderTotal: String? = null,
    @SerializedName("OrderTaxTotal")
    var orderTaxTotal: String? = null,
    @SerializedName("OrderCargoTotal")
    var orderCargoTotal: String? = null,
    @SerializedName("OrderMain")
    var orderMain: OrderDetailModel? = null,

    @SerializedName("RedirectUrl")
    var redirectURL: String? = null,
    @SerializedName("Token")
    var token: String? = null,
    @SerializedName("TimeStamp")
    var timeStamp: String? = null,
    @SerializedName("Signature")
    var signature: String? = null,
    @SerializedName("BKMToken")
    var bKMToken: String? = null,
    @SerializedName("BkmTokenModel")
    var bkmTokenModel: BkmTokenModel? = null,
    @SerializedName("MasterPassToken")
    var masterPassToken: String? = null,
    @SerializedName("CampaignChoose")
    var campaignChoose: ExtraInstallmentModel? = null,

    @SerializedName("ErrorMessage")
    var errorMessage: Array<String>? = null,
    @SerializedName("AdditionalErrorMessage")
    var additionalErrorMessage: String? = null,

    @SerializedName("PreviewAmount")
    var previewAmount: Double? = null,
    @SerializedName("Amount")
    var amount: Double? = null,

    @SerializedName("OrderResultType")
    var orderResultType: Int? = null,

    // GarantiPay Özel
    @SerializedName("GarantiPayResult")
    var garantiPayResult: GarantiPayInfo? = null,

    @SerializedName("WorldPayResult")
    var worldpayPayResult: WorldPayResultResponse? = null,

    @SerializedName("Is3DPayment")
    var isIs3dPayment : Boolean? = null,

    @SerializedName("HtmlContentFor3D")
    var htmlContentFor3d : String? = null
) : Parcelable
{
    companion object
    {
        // @JvmField makes CREATOR a plain static field, which is where the Android Parcelable
        // mechanism looks for a creator when it rebuilds this type from a Parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCompletedModel> = Creator()
    }

    class Creator : Parcelable.Creator<OrderCompletedModel>
    {
        override fun createFromParcel(parcel: Parcel): OrderCompletedModel = parcel.run {

                // Kotlin evaluates these arguments left to right, so the reads follow the write
                // order in writeToParcel. For example, isSuccess=false is written as 1 then 0.
                // Here the first readInt returns 1, so the flag is set, and the second readInt
                // returns 0, which gives false.
                OrderCompletedModel(
                    if (readInt() == 0) null else readInt() != 0 ,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else OrderDetailModel.CREATOR.createFromParcel(parcel) ,

                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else BkmTokenModel.CREATOR.createFromParcel(parcel),
                    readString(),
                    if (readInt() == 0) null else parcelableCreator<ExtraInstallmentModel>().createFromParcel(parcel),

                    createStringArray(),
                    readString(),

                    if(readInt() == 0) null else readDouble(),
                    if(readInt() == 0) null else readDouble(),
                    if(readInt() == 0) null else readInt(),

                    readParcelable(OrderCompletedModel::class.java.classLoader),
                    if (readInt() == 0) null else WorldPayResultResponse.CREATOR.createFromParcel(parcel),
                    if(readInt() == 0) null else readInt() != 0 ,
                    readString()
                )
        }

        /**
         * Parcel uses this to size arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<OrderCompletedModel?> = arrayOfNulls(size)
    }

    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.run {
            // A nullable Boolean takes two ints: a presence flag, then 1 or 0 for the value. A
            // null takes only the single 0, and the reader then skips the value read.
            if (isSuccess == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isSuccess!!) 1 else 0)
            }

            writeString(orderCode)
            writeString(orderTotal)
            writeString(orderTaxTotal)
            writeString(orderCargoTotal)

            if (orderMain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested model writes its fields straight into the same parcel after the flag,
                // with no class name. The reader therefore calls OrderDetailModel.CREATOR on the
                // same parcel directly.
                orderMain?.writeToParcel(out, flags)
            }

            writeString(redirectURL)
            writeString(token)
            writeString(timeStamp)
            writeString(signature)
            writeString(bKMToken)
            if (bkmTokenModel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bkmTokenModel?.writeToParcel(out, flags)
            }
            writeString(masterPassToken)
            if (campaignChoose == null) {
                writeInt(0)
            } else {
                writeInt(1)
                campaignChoose?.writeToParcel(out, flags)
            }


            // writeStringArray records a null array itself, and createStringArray returns null for
            // it, so no presence flag is needed here.
            writeStringArray(errorMessage)
            writeString(additionalErrorMessage)

            // A value of 12.5 is written as int 1 followed by double 12.5. A null is written as a
            // single int 0, so the reader never calls readDouble for it.
            if(previewAmount == null)
            {
                writeInt(0)
            }
            else
            {
                writeInt(1)
                writeDouble(previewAmount!!)
            }
            if(amount == null)
            {
                writeInt(0)
            }
            else
            {
                writeInt(1)
                writeDouble(amount!!)
            }

            if(orderResultType == null)
            {
                writeInt(0)
            }
            else
            {
                writeInt(1)
                writeInt(orderResultType!!)
            }

            // GarantiPay Specific
            writeParcelable(garantiPayResult, flags)


            // The nested WorldPay result uses the same flag-then-inline pattern as orderMain. It
            // is read back through WorldPayResultResponse.CREATOR.
            if (worldpayPayResult == null) {
                writeInt(0)
            } else {
                writeInt(1)
                worldpayPayResult!!.writeToParcel(out, flags)
            }


            if(isIs3dPayment == null)
            {
                writeInt(0)
            }
            else
            {
                writeInt(1)
                writeInt(if (isIs3dPayment!!) 1 else 0)
            }

            // This is the last value written; it matches the final readString in createFromParcel.
            writeString(htmlContentFor3d)
        }
    }

    // This override prints the contents of errorMessage through contentToString rather than the
    // array's identity.
    override fun toString(): String {
        return "OrderCompletedModel(isSuccess=$isSuccess, orderCode=$orderCode, orderTotal=$orderTotal, orderTaxTotal=$orderTaxTotal, orderCargoTotal=$orderCargoTotal, orderMain=$orderMain, redirectURL=$redirectURL, token=$token, timeStamp=$timeStamp, signature=$signature, bKMToken=$bKMToken, bkmTokenModel=$bkmTokenModel, masterPassToken=$masterPassToken, campaignChoose=$campaignChoose, errorMessage=${errorMessage?.contentToString()}, additionalErrorMessage=$additionalErrorMessage, previewAmount=$previewAmount, amount=$amount, orderResultType=$orderResultType, garantiPayResult=$garantiPayResult, worldpayPayResult=$worldpayPayResult, isIs3dPayment=$isIs3dPayment, htmlContentFor3d=$htmlContentFor3d)"
    }
}
