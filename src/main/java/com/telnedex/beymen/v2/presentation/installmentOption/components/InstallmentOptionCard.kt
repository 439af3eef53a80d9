/*
 * Draws one card of installment plans: an 88 by 24 dp image loaded from the model's image, a
 * header row with three labels, then one row per entry in productInstalmentDetails. The three
 * labels and the three values in each row share the row width in equal thirds, so every value sits
 * under its label. Nullable detail fields fall back to zero instead of dropping the row, and a
 * null detail list leaves only the image and the header. The highlight flag changes nothing but
 * the background, which is white when set and transparent otherwise.
 */
package com.telnedex.beymen.v2.presentation.installmentOption.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.InstallmentOptionResponseModel
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.TextPrimary

/**
 * A highlighted card is white and an unhighlighted one lets the parent show through, so the
 * difference is visible only when the surrounding surface is not white.
 */
@Composable
fun InstallmentOptionCard(
    installmentItem: InstallmentOptionResponseModel,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier
) {
    // The card always spans the full width; the caller's modifier is not applied here.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = if (isHighlighted) Color.White else Color.Transparent,
                shape = RectangleShape
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Width and height are both fixed and FillBounds scales each axis on its own, so an
            // image of a different aspect ratio is stretched rather than cropped; the same
            // placeholder drawable is shown while loading and when loading fails.
            AsyncImage(
                model = installmentItem.image,
                contentDescription = "",
                modifier = Modifier
                    .width(88.dp)
                    .height(24.dp),
                placeholder = painterResource(R.drawable.beymen_home_placeholder),
                error = painterResource(R.drawable.beymen_home_placeholder),
                contentScale = ContentScale.FillBounds
            )

            // Sets the gap between the image and the header row at 16 dp.
            Spacer(modifier = Modifier.height(16.dp))

            // Each label has weight 1f, so the row is split into three equal columns; the detail
            // rows below use the same weights, which keeps their cells aligned under these
            // headers.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Medium500Text(
                    text = stringResource(R.string.installment_number),
                    modifier = Modifier.weight(1f),
                    color = TextPrimary,
                    fontSize = 13.sp,
                    lineHeight = 20.sp
                )
                Medium500Text(
                    text = stringResource(R.string.monthly_payment),
                    modifier = Modifier.weight(1f),
                    color = TextPrimary,
                    fontSize = 13.sp,
                    lineHeight = 20.sp
                )
                Medium500Text(
                    text = stringResource(R.string.total_payment),
                    modifier = Modifier.weight(1f),
                    color = TextPrimary,
                    fontSize = 13.sp,
                    lineHeight = 20.sp
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // When the list is null, nothing is drawn after the header and the 8 dp spacer, and an
            // empty list gives the same result.
            installmentItem.productInstalmentDetails?.let { details ->
                details.forEachIndexed { index, detail ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The installment count fills the installment_text format string; a
                        // missing count is shown as 0 rather than skipping the row.
                        Regular400Text(
                            text = stringResource(
                                R.string.installment_text,
                                detail.count ?: 0
                            ),
                            modifier = Modifier.weight(1f),
                            color = TextPrimary,
                            fontSize = 13.sp,
                            lineHeight = 20.sp
                        )
                        // The monthly amount and, in the next cell, the total both go through the
                        // installment_turkish_lira format string, each shown as 0.0 when missing,
                        // so every row still has three cells.
                        Regular400Text(
                            text = stringResource(
                                R.string.installment_turkish_lira,
                                detail.value ?: 0.0
                            ),
                            modifier = Modifier.weight(1f),
                            color = TextPrimary,
                            fontSize = 13.sp,
                            lineHeight = 20.sp
                        )
                        Regular400Text(
                            text = stringResource(
                                R.string.installment_turkish_lira,
                                detail.total ?: 0.0
                            ),
                            modifier = Modifier.weight(1f),
                            color = TextPrimary,
                            fontSize = 13.sp,
                            lineHeight = 20.sp
                        )
                    }
                    // The spacer goes only between rows. With 3 details, indices 0 and 1 are
                    // followed by a gap and index 2 is not, so the space after the last row comes
                    // only from the column's 24 dp bottom padding.
                    if (index < details.size - 1) {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
        }
    }
}
