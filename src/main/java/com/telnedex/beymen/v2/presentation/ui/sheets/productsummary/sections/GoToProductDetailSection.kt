/*
 * Shows a full-width, centred, tappable row with an underlined localized label and a small
 * right-arrow icon. Tapping anywhere in the row closes the dialog held by ComposableDialogManager
 * and then opens the product detail for the given productId through NavigationHelper, using the
 * Context taken from the composition.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

@Composable
fun GoToProductDetailSection(
    productId: String
) {
    // The Context is read here during composition because the click lambda is not composable and
    // cannot read LocalContext itself.
    val context = LocalContext.current
    // A remembered interaction source with a null indication makes the whole row respond to taps
    // without drawing a ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // On each tap the sheet is dismissed first and navigation starts after it.
                ComposableDialogManager.dismiss()
                NavigationHelper.openProductDetail(context, productId)
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.go_product_detail),
            color = Color(0xFF373D3F),
            fontSize = 15.sp,
            textDecoration = TextDecoration.Underline,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Both text and icon use the same tint. The 16dp icon is shifted down by 1dp on top of the
        // row's vertical centring.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = "",
            modifier = Modifier
                .size(16.dp)
                .offset(y = 1.dp),
            tint = Color(0xFF373D3F),
        )
    }
}
