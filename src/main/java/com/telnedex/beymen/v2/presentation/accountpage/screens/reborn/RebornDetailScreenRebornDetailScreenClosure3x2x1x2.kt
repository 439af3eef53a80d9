/*
 * A click handler that opens a web view titled with the agreement string resource and shows the
 * agreement data from the detail state.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import android.content.Context
import androidx.compose.runtime.State
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper

internal class RebornDetailScreenRebornDetailScreenClosure3x2x1x2(
    private val context: Context,
    private val uiState: State<RebornDetailUiModel>,
) : () -> Unit {
    override fun invoke() {
        NavigationHelper.openWebViewWithData(
            context,
            context.getString(R.string.agreement_title),
            uiState.value.agreementData,
            null,
            true,
        )
    }
}
