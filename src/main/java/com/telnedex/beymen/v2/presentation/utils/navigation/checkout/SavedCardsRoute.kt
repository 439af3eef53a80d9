/*
 * Serializable bundle of an optional config response and three nullable flags for pickup and
 * package arrangement.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import kotlinx.serialization.Serializable

/**
 * None of the four arguments has a default, so callers must supply each one, even as null.
 */
@Serializable
data class SavedCardsRoute(
    val config: MasterPassConfigResponse?,
    val isPickUp: Boolean?,
    val isSinglePackage: Boolean?,
    val isMultipleGiftPackage: Boolean?
    )
