/*
 * Holds an order item id with optional promotion text, parcelable between Android components.
 */
package com.telnedex.beymen.model.responses.easyreturn

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelReturnPromotionItem(
    var orderItemId: Int,
    var promotionInfo: String? = null
): Parcelable
