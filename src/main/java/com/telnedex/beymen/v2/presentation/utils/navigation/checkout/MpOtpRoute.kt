/*
 * Holds a nullable MasterPass config, an optional title and sub text, and a required
 * returnToListCardsPage flag as one serializable value.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import kotlinx.serialization.Serializable

/**
 * The serialization plugin needs a serializer for MasterPassConfigResponse.
 */
@Serializable
data class MpOtpRoute(
    val config: MasterPassConfigResponse?,
    val returnToListCardsPage: Boolean,
    val title: String?,
    val subText : String?
)
