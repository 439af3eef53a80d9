/*
 * Draws one selectable payment option as a white row with a round checkbox, an SVG logo and a
 * caption, followed by a divider. The composable keeps no state of its own: the caller owns the
 * checked value and receives each toggle through onCheckedChange. So the row and its extra content
 * change only after the caller feeds a new checked value back in.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.digitalpayments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.Black
import com.telnedex.beymen.v2.presentation.ui.theme.White
import com.telnedex.beymen.v2.presentation.utils.initPlatformTrustImageLoader

/**
 * Item row for a digital payment option: a circular checkbox beside a logo and optional text, with
 * extra content shown below while checked (by default none; the caller passes the credit's
 * description list).
 */
@Composable
fun ShoppingCreditItemComponent(
    imgUrl: String?,
    text: String? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    content: @Composable () -> Unit = {},
) {
    // One context is read per composition and used both to build the image request and to create
    // its image loader.
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = White, shape = RectangleShape)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checked value goes into CheckBox as given, and every toggle goes straight to the
            // caller's callback.
            CheckBox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                shape = CircleShape
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Every request uses SvgDecoder, so the logo URL is expected to serve SVG. The 100
                // by 21 dp box is fixed, and ContentScale.Fit keeps the logo's proportions inside
                // it.
                AsyncImage(
                    modifier = Modifier.size(100.dp, 21.dp),
                    model = ImageRequest.Builder(context)
                        .data(imgUrl)
                        .decoderFactory(SvgDecoder.Factory())
                        .build(),
                    contentDescription = "",
                    imageLoader = initPlatformTrustImageLoader(context),
                    contentScale = ContentScale.Fit
                )
                // When text is null it becomes an empty string, so the caption is still composed
                // and spacedBy(4.dp) still leaves a gap under the logo.
                Regular400Text(
                    text = text ?: "",
                    fontSize = 12.sp,
                    color = Black,
                    lineHeight = 18.sp
                )
            }
        }
        // The divider sits inside the outer Column, so it always follows the row whether or not
        // the item is checked.
        Divider()
    }
    // The extra content is placed below the whole item, only while it is checked
    if (checked) {
        // The content is emitted after the Column into the caller's layout, so it stacks below the
        // item only when the parent arranges its children vertically.
        content()
    }
}
