/*
 * Carries checkout product data as three nullable lists of cart items plus precomputed counts and
 * flags, with no logic of its own. Every field defaults to null, so a caller can set any subset.
 * The class never derives the counts or flags from the lists, so whoever builds it must keep them
 * consistent.
 */
package com.telnedex.beymen.v2.presentation.checkout.components

import com.telnedex.beymen.model.CartItemModel
import kotlinx.serialization.Serializable

/**
 * The kotlinx serialization plugin generates the serializer here. This only compiles if
 * CartItemModel is itself serializable. Because every property has a default, a key missing from
 * the input decodes to null instead of failing.
 */
@Serializable
data class CheckoutProductsProperties(
    val beymenProducts: List<CartItemModel>? = null,
    val giftProducts: List<CartItemModel>? = null,
    val beymenGiftProducts: List<CartItemModel>? = null,
    val allBeymenProductsCount: Int? = null,
    val beymenFastDeliveryProductCount: Int? = null,
    val beymenGiftPackageCount: Int? = null,
    val beymenGiftAndFastDeliveryProductCount: Int? = null,
    val beymenClassicDeliveryTypeProductCount: Int? = null,
    val giftPackageCountForDifferentSeller: Int? = null,
    val isAllBeymenProductsFastDelivery: Boolean? = null,
    val isAllBeymenProductsGiftPackages: Boolean? = null,
    val isAllBeymenFastDeliveryProductsAndGiftPackages: Boolean? = null,
    val isFastDeliveryAndClassicBeymenGiftAvailable: Boolean? = null,
    val isHasMixDeliveryTypeBeymenProducts: Boolean? = null,
    val isHasNotFastDeliveryBeymenProducts: Boolean? = null,
    val isSuitableForMultipleGiftPackage: Boolean? = null,
    val isMultipleGiftPackageAvailable: Boolean? = null
)
