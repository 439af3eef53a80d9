/*
 * Holds an optional payment method name with its content and settings; every field defaults to
 * null.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.v2.data.model.response.Content
import com.telnedex.beymen.v2.data.model.response.Settings

data class SettingsPaymentResponseModelForUI(
    val paymentMethod: String? = null,
    val content: Content? = null,
    val settings: Settings? = null
)
