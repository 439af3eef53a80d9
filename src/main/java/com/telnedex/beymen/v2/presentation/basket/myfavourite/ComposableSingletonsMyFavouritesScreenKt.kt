/*
 * Holds one lazy-list item lambda that shows a spinner tinted with progressIndicatorColor. It is
 * built once as a static field of this object and reused wherever it is passed.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import com.telnedex.beymen.v2.presentation.ui.theme.progressIndicatorColor

internal object ComposableSingletonsMyFavouritesScreenKt {
    
    @JvmField
    val progressItem: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(color = progressIndicatorColor)
    }

}
