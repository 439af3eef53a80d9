package com.telnedex.beymen.v2.presentation.utils.navigation.productdetail

import kotlinx.serialization.Serializable

/** What the ask-the-seller screens need of the product: its image, codes and id. */
@Serializable
data class AskTheSellerDataModel(
    val imagePath: String? = null,
    val externalSystemCode: String? = null,
    val sellerCode: String? = null,
    val productId: String? = null
)

@Serializable
data class AskTheSellerRoute(val askTheSellerDataModel: AskTheSellerDataModel?)

@Serializable
data class AskTheSellerSuccessRoute(val askTheSellerDataModel: AskTheSellerDataModel?)
