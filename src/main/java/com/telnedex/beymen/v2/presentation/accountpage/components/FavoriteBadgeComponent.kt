/*
 * Shows a small rounded card with a coloured border that wraps the favourite-address row.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.v2.presentation.ui.theme.favoriteBackground
import com.telnedex.beymen.v2.presentation.ui.theme.favoriteBorder

@Composable
internal fun FavoriteBadgeComponent() {

    // The card has no fixed size, so its size comes from the padded row inside
    // `favoriteBadgeLambda`.
    Card(
        modifier = Modifier,
        shape = RoundedCornerShape(4.dp),
        backgroundColor = favoriteBackground,
        border = BorderStroke(1.dp, favoriteBorder),
        content = favoriteBadgeLambda,
    )
}
