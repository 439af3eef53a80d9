package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util

import kotlinx.serialization.Serializable

/**
 * The city picked on the return-from-home location screens, with the district (and its
 * neighbourhood) picked after it; carried between the screens as a JSON navigation argument.
 */
@Serializable
data class SelectedAvailableCity(
    val id: Int,
    val name: String,
    val district: SelectedAvailableDistrict? = null
)

@Serializable
data class SelectedAvailableDistrict(
    val id: Int,
    val name: String,
    val neighborhood: SelectedAvailableNeighborhood? = null
)

@Serializable
data class SelectedAvailableNeighborhood(
    val id: Int,
    val name: String
)
