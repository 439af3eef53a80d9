/*
 * Draws a tappable row of underlined link text and a right arrow. Tapping anywhere in it closes
 * the current dialog and then opens the product detail page for the given product ID.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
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
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

@Composable
fun GoToProductDetailSection(productId: String) {
    // The context is read during composition so that the click handler, which runs outside
    // composition, can pass it to navigation.
    val context = LocalContext.current
    // The row fills its parent and carries the click, so the whole area is the tap target. A null
    // indication removes the press ripple, and the remembered interaction source keeps one
    // instance across recompositions.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    ComposableDialogManager.dismiss()
                    NavigationHelper.openProductDetail(context, productId)

                },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Medium500Text(
            text = stringResource(id = R.string.go_product_detail),
            fontSize = 15.sp,
            lineHeight = 20.sp,
            color = Color(0xFF373D3F),
            textDecoration = TextDecoration.Underline,
        )
        // Leaves a 4 dp gap between the text and the arrow.
        Spacer(
            modifier = Modifier.size(4.dp)
        )
        // Unspecified tint keeps the arrow's own colours. The 1 dp offset moves it down when drawn
        // without changing the row's layout.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = "",
            modifier = Modifier
                .size(15.dp)
                .offset(y = 1.dp),
            tint = Color.Unspecified
        )
    }
}
