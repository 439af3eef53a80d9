/*
 * A click handler that opens the product tracking URL from the current detail state. It does
 * nothing if the detail, product, tracking URL or its value is null.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import android.content.Context
import androidx.compose.runtime.State
import com.telnedex.beymen.utils.Utils

internal class RebornDetailScreenRebornDetailScreenClosure3x2x1x1(
    private val context: Context,
    private val uiState: State<RebornDetailUiModel>,
) : () -> Unit {
    override fun invoke() {
        uiState.value.rebornDetail?.product?.trackingUrl?.value?.let { trackingUrl ->
            Utils.openUrl(context, trackingUrl)
        }
    }
}
