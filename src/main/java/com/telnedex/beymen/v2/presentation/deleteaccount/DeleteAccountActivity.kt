package com.telnedex.beymen.v2.presentation.deleteaccount

import android.os.Bundle
import androidx.activity.compose.setContent
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opened by the delete-account deep link; hosts the delete-account page and closes with it.
 */
@AndroidEntryPoint
class DeleteAccountActivity : Hilt_DeleteAccountActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BeymenAndroidTheme {
                DeleteAccountScreen(navigateBack = { finish() })
            }
        }
    }
}
