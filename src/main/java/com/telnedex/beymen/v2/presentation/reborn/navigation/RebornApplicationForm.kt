/*
 * Groups four field-less serializable data objects under a sealed class, each a singleton key
 * naming one form step.
 */
package com.telnedex.beymen.v2.presentation.reborn.navigation

import kotlinx.serialization.Serializable

sealed class RebornApplicationForm {

    @Serializable
    data object RebornCustomerInformation

    @Serializable
    data object RebornProductInformation

    @Serializable
    data object RebornCheckAndApproval

    @Serializable
    data object RebornSubmissionSuccess
}
