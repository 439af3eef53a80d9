package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName
import com.example.contactlesspaymentapp.model.TransferClientToContactlessModel
import pelriren.masterpass.data.MasterPassCard

/**
 * Every property has a default, so Kotlin generates a no-argument constructor and Gson keeps these
 * defaults for keys missing from the JSON.
 */
data class PrepareToMasterpassResponseModel(
        @SerializedName("token")
        var token: String = "",
        @SerializedName("referenceNo")
        var referenceNo: String = "",
        @SerializedName("clientId")
        var clientId: Int = 0,
        @SerializedName("macroMerchantId")
        var macroMerchantId: String = "",
        @SerializedName("clientUrl")
        var clientUrl: String = "",
        /** The customer's Masterpass state, when the reply carries it. */
        @SerializedName("masterPassInfo")
        var masterPassInfo: PrepareMasterPassInfo? = null,
        /** The customer as the server holds it, when the reply carries it. */
        @SerializedName("userModel")
        var userModel: TransferClientToContactlessModel? = null,
        /** The cards of a linked Masterpass account, when the reply carries them. */
        @SerializedName("linkedCardInfo")
        var linkedCardInfo: ArrayList<MasterPassCard>? = null) {

        /**
         * String fields are wrapped in quotes, so an empty value prints as '' instead of
         * vanishing.
         */
        override fun toString(): String {
                return "PrepareToMasterpassResponseModel(token='$token', referenceNo='$referenceNo', clientId=$clientId, macroMerchantId='$macroMerchantId', clientUrl='$clientUrl')"
        }
}

/**
 * Whether the customer's phone number has a Masterpass account (engaged) and whether that account
 * is linked to this shop.
 */
data class PrepareMasterPassInfo(
        @SerializedName("isMasterPassEngaged")
        var isMasterPassEngaged: Boolean? = null,
        @SerializedName("isLinked")
        var isLinked: Boolean? = null
)
