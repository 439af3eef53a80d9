/*
 * Holds an application name, id, font, three Boolean flags and a client version as a Serializable
 * record, tagged with this package's own runtime annotations rather than Gson's.
 */
package com.example.contactlesspaymentapp.model

import java.io.Serializable

@IgnoreExtraProperties
data class UiModelData(
    @SerializedName("applicationName")
    var applicationName: String = "Sample Store",
    @SerializedName("applicationId")
    var applicationId: Int = 1,
    @SerializedName("font")
    var font: String?,
    @SerializedName("garantiPaySelected")
    var garantiPaySelected: Boolean? = true,
    @SerializedName("bkmSelected")
    var bkmSelected: Boolean? = true,
    @SerializedName("masterpassSelected")
    var masterpassSelected: Boolean? = true,
    @SerializedName("clientVersion")
    var clientVersion: String? = ""
):Serializable {
    /**
     * The primary constructor gives font no default, so this one supplies it; it also sets
     * applicationName to empty text instead of the primary default.
     */
    constructor() : this("", 1, "ttnorms_medium", true, true, true, "")
}
