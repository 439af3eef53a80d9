/*
 * Carries the MasterPass payment configuration as fifteen nullable strings, each bound to a
 * PascalCase JSON key through Gson's SerializedName. The class is Parcelable so it can be passed
 * in Android Bundles and Intents, and it is also marked Serializable for kotlinx.serialization.
 */
package com.telnedex.beymen.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON stays null and callers must
 * null-check each value. kotlinx.serialization does not read SerializedName, so its encoding uses
 * the camelCase property names instead.
 */
@Suppress("unused")
@Parcelize
@Serializable
data class PaymentSettings(
    @SerializedName("MasterPassGenerateKeyServiceUrl")
    var masterPassGenerateKeyServiceUrl: String? = null,
    @SerializedName("MasterPassCommitPurchaseServiceUrl")
    var masterPassCommitPurchaseServiceUrl: String? = null,
    @SerializedName("MasterPassRefundServiceUrl")
    var masterPassRefundServiceUrl: String? = null,
    @SerializedName("MasterPassVoidServiceUrl")
    var masterPassVoidServiceUrl: String? = null,
    @SerializedName("MasterPassRewardServiceUrl")
    var masterPassRewardServiceUrl: String? = null,
    @SerializedName("MasterPassClientUrl")
    var masterPassClientUrl: String? = null,
    @SerializedName("MasterPassClientId")
    var masterPassClientId: String? = null,
    @SerializedName("MasterPassProgramOwnerNumber")
    var masterPassProgramOwnerNumber: String? = null,
    @SerializedName("MasterPassProgramOwnerName")
    var masterPassProgramOwnerName: String? = null,
    @SerializedName("MasterPassProgramSponsorNumber")
    var masterPassProgramSponsorNumber: String? = null,
    @SerializedName("MasterPassProgramSponsorName")
    var masterPassProgramSponsorName: String? = null,
    @SerializedName("MasterPassProgramParticipantNumber")
    var masterPassProgramParticipantNumber: String? = null,
    @SerializedName("MasterPassProgramParticipantName")
    var masterPassProgramParticipantName: String? = null,
    @SerializedName("MasterPassMacroMerchantId")
    var masterPassMacroMerchantId: String? = null,
    @SerializedName("MasterPassMnoId")
    var masterPassMnoId: String? = null
) : Parcelable
