/*
 * Holds ready-made composable lambdas as fields of a singleton object, so each lambda is built
 * once when the object loads and the same instance is reused wherever it is passed. @JvmField
 * exposes each one as a plain static field rather than a getter. dividerContent runs inside an
 * AnimatedVisibility scope, while the other three are lazy-list item bodies for loading cards, a
 * spinner and the empty state.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.progressIndicatorColor

internal object ComposableSingletonsMyFavouriteScreenKt {
    @JvmField
    val dividerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Divider()
    }

    // Four placeholder cards shown while the favourites are first loading
    @JvmField
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // With 16.dp spacing, the four cards get three gaps (48.dp in all), inside 16.dp of
            // padding on every side.
            repeat(4) {
                ItemLoadingCard()
            }
        }
    }

    @JvmField
    val progressItem: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(color = progressIndicatorColor)
    }

    @JvmField
    val emptyFavouriteItem: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier) {
            // An 8.dp full-width band in backgroundColor, placed first in the column so it sits
            // above the empty layout.
            Spacer(
                modifier = Modifier
                    .background(backgroundColor, RectangleShape)
                    .height(8.dp)
                    .fillMaxWidth()
            )
            EmptyFavouriteLayout()
        }
    }

}
