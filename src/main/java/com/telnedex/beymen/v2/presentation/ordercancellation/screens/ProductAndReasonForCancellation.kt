package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import kotlinx.serialization.Serializable

/**
 * One chosen product of a cancellation or return: its position in the list, the item, the picked
 * reason, the customer's explanation and the photos (content URIs) added for it.
 */
@Serializable
data class ProductAndReasonForCancellation(
    val index: Int? = 0,
    val orderItem: CancellableOrderItem? = null,
    val reason: CancelReasonsItem? = null,
    val reasonExplanation: String? = null,
    val photos: List<String> = emptyList(),
    val isSelected: Boolean = true
)
