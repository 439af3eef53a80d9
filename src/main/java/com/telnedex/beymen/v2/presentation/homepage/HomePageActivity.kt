/*
 * Shows the Compose home page screen, wrapped in the app theme, as this activity's content.
 */
package com.telnedex.beymen.v2.presentation.homepage

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.telnedex.beymen.v2.data.repository.HomePageActions
import com.telnedex.beymen.v2.presentation.ui.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Marks the activity as a Hilt injection entry point.
 */
@AndroidEntryPoint
class HomePageActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Theme {
                HomePageScreen { _: HomePageActions -> }
            }
        }
    }
}
