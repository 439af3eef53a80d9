/*
 * Hosts the rebate card screen inside the app theme, as a Hilt-injected activity.
 */
package com.telnedex.beymen.v2.presentation.imfrebatecard

import android.os.Bundle
import androidx.activity.compose.setContent
import com.telnedex.beymen.v2.presentation.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImfRebateCardActivity : Hilt_ImfRebateCardActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                // Back clicks go through the dispatcher, so any registered back callbacks run
                // before default back handling.
                ImfRebateCardScreen(
                    onBackClick = { onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }
}
