/*
 * Bundles a checkout's delivery choices into one immutable, serializable value: pickup or
 * shipping, addresses, packaging, gift and shipping notes, pickup city and store, and product
 * properties.
 */
package com.telnedex.beymen.model

import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.checkout.components.StorePickupDropdownItem
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding tolerates missing keys; billing is assumed equal to
 * shipping unless set false, and hasGift is nullable so unset differs from false.
 */
@Serializable
data class DeliveryToPaymentModel(
    val isPickUp: Boolean = false,
    val shippingAddress: AddressModel? = null,
    val billingAddress: AddressModel? = null,
    val isBillingSameAsShipping: Boolean = true,
    val isBeymenProductsGetTogether: Boolean = false,
    val packetType: PacketType? = null,
    val giftNote: String? = null,
    val hasGift: Boolean? = null,
    val shippingNote: String? = null,
    val selectedCity: StorePickupDropdownItem? = null,
    val selectedStore: StorePickupDropdownItem? = null,
    val checkoutProductsProperties: CheckoutProductsProperties = CheckoutProductsProperties(),
)
