/*
 * Holds a parameterless composable lambda whose only content is FavoriteBadgeComponent.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.runtime.Composable
import com.telnedex.beymen.v2.presentation.accountpage.components.FavoriteBadgeComponent

val addressInformationScreenLambda: @Composable () -> Unit = {
    FavoriteBadgeComponent()
}
