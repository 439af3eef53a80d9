/*
 * Gson-mapped key, displayName and value strings; each is null when its JSON key is absent.
 */
package com.telnedex.beymen.v2.data.model.response.reborn

import com.google.gson.annotations.SerializedName

data class RebornKeyValueField(
    @SerializedName("key") val key: String?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("value") val value: String?
)
