package com.telnedex.beymen.v2.presentation.basket

import android.os.Bundle
import androidx.activity.compose.setContent
import com.telnedex.beymen.v2.presentation.ui.theme.AppTheme
import com.telnedex.beymen.v2.presentation.utils.navigation.basket.BasketNavigation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BasketActivity : Hilt_BasketActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // Opened on its own, outside the home tabs, so the basket shows no bottom bar.
                BasketNavigation(
                    onBackPressed = { onBackPressedDispatcher.onBackPressed() },
                    isVisibleBottomBar = false
                )
            }
        }
    }
}
