/*
 * Records which contact channels a customer allows, one nullable flag each, plus a derived
 * all-granted check.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerPermissionResponseModel(
    @Expose
    @SerializedName("isCallPermission")
    var isCallPermission: Boolean? = null,
    @Expose
    @SerializedName("isSmsPermission")
    var isSmsPermission: Boolean? = null,
    @Expose
    @SerializedName("isEmailPermission")
    var isEmailPermission: Boolean? = null,
    @Expose
    @SerializedName("isPushPermission")
    var isPushPermission: Boolean? = null
) {
    /**
     * Recomputed on each read, and null counts as not granted: call, SMS and push true with email
     * null gives false.
     */
    val isAllCustomerPermission: Boolean
        get() = (isCallPermission == true && isSmsPermission == true
                && isEmailPermission == true && isPushPermission == true)
}
