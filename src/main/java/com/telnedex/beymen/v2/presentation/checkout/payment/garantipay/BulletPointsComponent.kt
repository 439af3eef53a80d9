/*
 * Draws a column of three bullet rows, each a small black circle beside a 13sp text taken from
 * string resources, spaced 10dp apart both between rows and between dot and text. The rows are
 * written out in full rather than generated in a loop, so they differ only in the string resource
 * id, and any change to dot or text styling has to be made in all three. The caller's modifier is
 * applied to each row, not to the column.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.garantipay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.theme.AdditionalBlack

/**
 * Takes no text arguments, because the bullet content is fixed by the resource ids inside, so
 * wording and translations change in the string resources.
 */
@Composable
internal fun BulletPointsComponent(
    modifier: Modifier = Modifier
) {
    // The column itself gets no modifier, so padding passed by the caller lands on every row; for
    // example, padding(8.dp) widens each gap between rows from 10dp to 10 + 8 + 8 = 26dp.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Padding comes before size, so the dot's slot is 8 + 4 + 8 = 20dp tall, matching the
            // text's 20sp line height at default font scale, while the drawn circle stays 4dp
            // because background follows size.
            Box(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .size(4.dp)
                    .background(
                        color = Color.Black,
                        shape = CircleShape
                    )
            )
            // Text is the app's own component from its ui.components package, not the Material
            // one; color and metrics are repeated in each row.
            Text(
                text = stringResource(id = R.string.text_garanti_pay_2),
                color = AdditionalBlack,
                fontSize = 13.sp,
                lineHeight = 20.sp
            )
        }
        // Second row, same layout as the first, with the next resource id.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Box(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .size(4.dp)
                    .background(
                        color = Color.Black,
                        shape = CircleShape
                    )
            )
            Text(
                text = stringResource(id = R.string.text_garanti_pay_3),
                color = AdditionalBlack,
                fontSize = 13.sp,
                lineHeight = 20.sp
            )
        }
        // Third and last row; adding a bullet means copying a whole Row block with a new resource
        // id.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Box(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .size(4.dp)
                    .background(
                        color = Color.Black,
                        shape = CircleShape
                    )
            )
            Text(
                text = stringResource(id = R.string.text_garanti_pay_4),
                color = AdditionalBlack,
                fontSize = 13.sp,
                lineHeight = 20.sp
            )
        }
    }
}
