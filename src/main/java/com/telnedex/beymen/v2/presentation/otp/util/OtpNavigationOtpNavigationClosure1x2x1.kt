/*
 * Has the shape of a suspend effect body that takes a coroutine scope, and reads the UI state
 * through its holder so each run sees the latest value.
 */
package com.telnedex.beymen.v2.presentation.otp.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import com.telnedex.beymen.v2.presentation.otp.OtpViewModel
import kotlinx.coroutines.CoroutineScope

// Runs on the mail screen once verification succeeds: either returns the result to the calling activity or goes back.
internal class OtpNavigationOtpNavigationClosure1x2x1(
    private val viewModel: OtpViewModel,
    private val context: Context,
    private val onBackClick: () -> Unit,
    private val uiStateHolder: State<OtpUiState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is the same test the phone step uses: verified with no success message. Any other
        // state does nothing.
        if (uiStateHolder.value.isVerified && uiStateHolder.value.successMessage.isNullOrBlank()) {
            viewModel.resetUiState()
            // Customer verification reports success to the caller through an OK result carrying
            // the isVerifiedForStockout extra. Other page types only call the back callback.
            if (viewModel.getPageType() is OtpPageType.CustomerVerification) {
                viewModel.getCustomerPermission()
                val resultIntent = Intent().apply {
                    putExtra("isVerifiedForStockout", true)
                }
                // If the context is not an Activity, no result is set and nothing is finished.
                val activity = context as? Activity
                activity?.setResult(Activity.RESULT_OK, resultIntent)
                activity?.finish()
            } else onBackClick.invoke()
        }
    }
}
