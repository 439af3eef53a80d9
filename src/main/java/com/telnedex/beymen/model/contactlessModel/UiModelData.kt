/*
 * Holds UI settings: application name and id, font, three payment option flags and client version.
 * Each field is tagged with the local SerializedName annotation.
 */
package com.telnedex.beymen.model.contactlessModel

import java.io.Serializable

@IgnoreExtraProperties
data class UiModelData
(
    @SerializedName("applicationName")
    var applicationName: String = "Beymen",
    @SerializedName("applicationId")
    var applicationId: Int = 1,
    @SerializedName("font")
    var font: String?,
    @SerializedName("garantiPaySelected")
    var garantiPaySelected: Boolean? = false,
    @SerializedName("bkmSelected")
    var bkmSelected: Boolean? = false,
    @SerializedName("masterpassSelected")
    var masterpassSelected: Boolean? = false,
    @SerializedName("clientVersion")
    var clientVersion: String? = ""
) : Serializable {

    // The font parameter has no default, so this constructor provides a no-argument form. It sets
    // font to "tt" and clientVersion to an empty string.
    constructor( ) : this("Beymen",1,"tt",false,false,false,"")
}
