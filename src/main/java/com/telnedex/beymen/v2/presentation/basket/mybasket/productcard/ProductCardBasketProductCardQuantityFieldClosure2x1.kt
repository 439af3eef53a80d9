/*
 * Draws the closed quantity field: the current quantity as text, with a dropdown arrow at the
 * trailing edge. The label reads the MutableIntState passed in, so any write to that state
 * elsewhere recomposes it with the new number.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.themeTextColor

/**
 * Quantity trigger field content: selected quantity and a dropdown arrow.
 */
internal class ProductCardBasketProductCardQuantityFieldClosure2x1(
    private val selectedProductQuantity: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // After 9dp of padding on every side, the row takes 52% of the remaining available width.
        Row(
            modifier = Modifier
                .padding(9.dp)
                .fillMaxWidth(fraction = 0.52f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows the count followed by the fixed suffix, so 3 renders as "3 Adet". The 1dp
            // offsets move only where it is drawn, not the layout.
            Medium500Text(
                text = "${selectedProductQuantity.intValue} Adet",
                modifier = Modifier
                    .offset(x = 1.dp, y = (-1).dp),
                style = TextStyle(
                    color = themeTextColor,
                    fontSize = 14.sp,
                    letterSpacing = 0.3.sp,
                ),
            )
            // The weighted spacer takes all the leftover width, which pushes the arrow to the
            // row's end.
            Spacer(
                modifier = Modifier
                    .weight(weight = 1f, fill = true),
            )
            // A decorative arrow with an empty content description. The -3dp offset moves it
            // slightly inward from the edge.
            Icon(
                painter = painterResource(id = R.drawable.ic_bottom_arrow),
                contentDescription = "",
                modifier = Modifier
                    .size(14.dp)
                    .offset(x = (-3).dp),
                tint = themeTextColor,
            )
        }
    }
}
