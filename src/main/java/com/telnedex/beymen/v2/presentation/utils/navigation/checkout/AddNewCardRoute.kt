package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import kotlinx.serialization.Serializable

/**
 * The add-new-card screen; isMasterPass says whether the card is saved to MasterPass.
 */
@Serializable
data class AddNewCardRoute(
    val masterPassConfig: MasterPassConfigResponse?,
    val isMasterPass: Boolean
)
