/*
 * Lays out seller legal details as a scrollable column of label/value rows under a centered
 * header. SellerInfoSheet resolves each label from string resources and passes it, with a nullable
 * value, to KeyValueRow. KeyValueRow emits nothing for a null or blank value, so a missing field
 * leaves no gap in the list. The caller's modifier is applied first, then full width, padding and
 * vertical scrolling.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.basket

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

@Composable
fun KeyValueRow(
    label: String,
    value: String?,
    topPadding: Float = 0f
) {
    // Returning before any layout means a skipped row also drops its 12dp trailing spacer and its
    // top padding. On a rendered row, a topPadding of 8f becomes 8.dp of space above it.
    if (value.isNullOrBlank()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Regular400Text(
                text = "$label: ",
                color = PrimaryTextColor,

                fontSize = 14.sp
            )
            // weight(1f) gives the value whatever row width the label leaves. A long value wraps
            // beside the label for up to 5 lines and then ends in an ellipsis.
            Normal450Text(
                text = value,
                color = PrimaryTextColor,
                modifier = Modifier.weight(1f, fill = true),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
fun SellerInfoSheet(
    sellerName: String?,
    city: String?,
    taxNumber: String?,
    mersisNo: String?,
    kepEmail: String?,
    modifier: Modifier = Modifier,
) {
    // Padding comes before verticalScroll, so the padding sits outside the scrolling area and
    // stays fixed while the rows scroll.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Medium500Text(
                text = "Satıcı Detay Bilgileri",
                color = PrimaryTextColor,
                fontSize = 15.sp
            )
        }

        // This 24dp gap follows the header even when every row below is skipped, so the sheet can
        // show only the header.
        Spacer(modifier = Modifier.height(24.dp))

        // Seller Details
        KeyValueRow(
            label = stringResource(R.string.seller_detail_name),
            value = sellerName,
        )
        KeyValueRow(
            label = stringResource(R.string.seller_detail_city),
            value = city,
        )
        KeyValueRow(
            label = stringResource(R.string.seller_detail_tax_number),
            value = taxNumber,
        )
        KeyValueRow(
            label = stringResource(R.string.seller_detail_mersis),
            value = mersisNo,
        )
        // The rows always appear in this fixed order. None of them passes topPadding, so each one
        // uses the 0f default and relies only on the previous row's spacer.
        KeyValueRow(
            label = stringResource(R.string.seller_detail_email),
            value = kepEmail,
        )
    }
}
