/*
 * Renders one selectable digital payment row: a circular checkbox beside a logo and caption on a
 * grey, padded background, then a divider. Selection is hoisted. The row keeps no state, shows
 * checked as given and forwards toggles to onCheckedChange, so the caller must recompose with the
 * new value. Extra content follows the row and divider only while checked is true.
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
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.ColorDarkGrey
import com.telnedex.beymen.v2.presentation.ui.theme.ColorLightGrey
import com.telnedex.beymen.v2.presentation.utils.initPlatformTrustImageLoader

/**
 * @param content shown below the item while it is checked.
 */
@Composable
fun DigitalPaymentItemComponent(
    imgUrl: String?,
    text: String?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    content: @Composable () -> Unit = {}
) {
    // This is read once here because both the image loader and the image request below need a
    // Context.
    val context = LocalContext.current
    Column {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = ColorLightGrey, shape = RectangleShape
                )
                .padding(16.dp)
        ) {
            CheckBox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                shape = CircleShape
            )
            // fillMaxWidth here takes the width left after the checkbox and the 16 dp gap, and it
            // stacks the logo and caption 4 dp apart.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Loads the logo as SVG through the loader from initPlatformTrustImageLoader, fitted
                // into a fixed 92 by 22 dp box. A null imgUrl still builds a request.
                AsyncImage(
                    imageLoader = initPlatformTrustImageLoader(context),
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.size(width = 92.dp, height = 22.dp),
                    model = ImageRequest.Builder(context)
                        .data(imgUrl)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                )
                // A null text becomes an empty caption rather than removing the caption line.
                Normal450Text(
                    text = text.orEmpty(),
                    color = ColorDarkGrey,
                    fontSize = 12.sp,
                    lineHeight = 18.sp
                )
            }
        }
        // The divider is inside the outer Column, so it always follows the row whether or not
        // content is shown.
        Divider()
    }
    // This is outside the Column, so the content is emitted into the caller's layout after this
    // component rather than stacked inside its column.
    if (checked) {
        content()
    }
}
