/*
 * Holds a nullable MasterPass config and an optional title and sub text as one serializable value,
 * without the flag that MpOtpRoute carries.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import kotlinx.serialization.Serializable

@Serializable
data class OtpScreenMasterPassRoute(
    val config: MasterPassConfigResponse?,
    val title : String?,
    val subText : String?
)
