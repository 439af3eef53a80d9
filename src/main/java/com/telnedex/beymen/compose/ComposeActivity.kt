package com.telnedex.beymen.compose

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme

class ComposeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BeymenAndroidTheme() {
                // Back is routed through the dispatcher, so any registered back callbacks run
                // before the activity closes.
                ComposeView(onBack = { onBackPressedDispatcher.onBackPressed() })
            }
        }
    }
}
