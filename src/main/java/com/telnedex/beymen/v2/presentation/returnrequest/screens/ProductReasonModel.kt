/*
 * Carries one product row for the return-reason screen: display data, the chosen reason, images
 * and description, and flags for which inputs the row shows.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

/**
 * Only the two component flags have defaults (false). Every other property, nullable or not, has
 * to be passed in every construction.
 */
data class ProductReasonModel(
    val productId: Int?,
    val productImage: String?,
    val brandName: String?,
    val displayName: String?,
    val priceType: PriceType,
    val attributeValue1: String?,
    val attributeValue2: String?,
    val variantDisplayName: String?,
    val isReturnReasonImagesComponent: Boolean = false,
    val isReturnReasonExplanationComponent: Boolean = false,
    val orderItemID: Int?,
    val reason: String?,
    val reasonId: Int?,
    val imagesToUpload: List<String>?,
    val customReasonDescription: String?,
    val cargoCode: String?,
    val isReturnable: Boolean?,
    val isAdd: Boolean?,
    val shouldCustomDescription: Boolean?,
    val shouldImageToUpload: Boolean?,
    val IsFreeOfCharge: Boolean?,
    val mainItemIds: List<Int>?
)
