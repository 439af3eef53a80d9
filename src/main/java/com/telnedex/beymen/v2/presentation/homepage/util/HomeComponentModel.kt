package com.telnedex.beymen.v2.presentation.homepage.util

import com.telnedex.beymen.v2.data.model.response.homepage.HomePageResponseModel

/**
 * One row of the home page: its content, its kind and, once its first image is measured, the
 * image's width to height ratio.
 */
data class HomeComponentModel(
    val data: HomePageResponseModel,
    val subType: HomeComponentTypes = HomeComponentTypes.from(data),
    val ratio: Float? = null
)
