/*
 * Shows the empty state of the product review list: a thumbnail image, a headline chosen by the
 * active ReviewType filter, a fixed description and a full-width shopping button. These are
 * stacked from the top and centred on a white, padded surface that fills the available space. The
 * composable keeps no state; the button only forwards taps to the onStartShoppingClick callback
 * supplied by the caller.
 */
package com.telnedex.beymen.v2.presentation.productReview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.productReview.ReviewType
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text

@Composable
fun ProductPreviewEmptyState(
    status: ReviewType,
    onStartShoppingClick: () -> Unit
) {
    // The when is used as an expression over the enum with no else branch, so it must cover every
    // ReviewType value; adding a new value stops this from compiling until that value gets its own
    // message.
    val message = when (status) {
        ReviewType.ALL -> stringResource(R.string.no_product_reviews_message)
        ReviewType.NOT_REVIEWED -> stringResource(R.string.no_pending_product_reviews_message)
        ReviewType.REVIEWED -> stringResource(R.string.no_reviewed_products_message)
    }
    // The background comes before the padding, so the white fill also covers the 16dp side and
    // 24dp top and bottom insets, not just the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription means screen readers skip the image and announce only the
        // texts below it.
        Image(
            painter = painterResource(id = R.drawable.ic_preview_thumb),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(16.dp))

        Medium500Text(
            text = message,
            fontSize = 15.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(8.dp))

        Regular400Text(
            text = stringResource(R.string.product_review_description),
            fontSize = 13.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The button is always enabled and spans the full padded width at a fixed 50dp height. Its
        // text style sets the font, size, letter spacing and line height explicitly.
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            text = stringResource(R.string.go_to_shopping),
            textStyle = TextStyle(
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                letterSpacing = 1.sp,
                lineHeight = 20.sp
            ),
            enabled = true,
            onClick = onStartShoppingClick
        )
    }
}
