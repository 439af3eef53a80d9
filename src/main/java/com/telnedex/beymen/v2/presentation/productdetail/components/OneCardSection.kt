/*
 * Renders a card-points section that tells the customer how many points they earn when paying in
 * cash or in installments with their segment's card. One composable decides whether anything is
 * drawn at all, then stacks a title row with a navigation action, an intro sentence, two
 * label/value rows and two notes from string resources. The numeric point values only decide
 * whether the section appears; the amounts on screen come from the separate preformatted text
 * parameters.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.accentTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.primaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.rowBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.secondaryTextColor

/**
 * Callers pass the numeric points and their display texts separately, and the Doubles are read
 * only by the visibility check, never displayed, so the two can disagree. With the defaults
 * (isFromProductDetail true and a no-op click handler), a caller passing only the required values
 * always gets the section.
 */
@Composable
fun OneCardSection(
    customerSegment: String,
    nonInstallmentPointText: String?,
    installmentPointText: String?,
    nonInstallmentPoint: Double?,
    installmentPoint: Double?,
    isFromProductDetail:Boolean = true,
    onNavigationClick: () -> Unit = {},
) {
    // Shown on the product detail page, or elsewhere only when both point values are present and non-zero
    if (installmentPoint != 0.0 && nonInstallmentPoint != 0.0 &&
        installmentPoint != null && nonInstallmentPoint != null || isFromProductDetail
    ) {
        // Example of the gate: with isFromProductDetail false, installmentPoint 12.5 and
        // nonInstallmentPoint 0.0, the && chain fails and the function emits no UI, so the section
        // takes no space in its parent.
        Column(
            modifier = Modifier.background(backgroundColor, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title comes from a string resource while the navigation label is a fixed
            // literal; isFromProductDetail and the click callback are forwarded unchanged, so any
            // difference in how the title row behaves per screen is decided there.
            TitleAndNavigationText(
                title = stringResource(R.string.one_card_info_title),
                navigationText = "Devamını Göster",
                isFromProductDetail = isFromProductDetail,
                onNavigationTextClick = onNavigationClick
            )
            // The 8dp spacedBy gap is placed between every child of this column, the Spacer below
            // included.
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The sentence switches on isFromProductDetail between a product-purchase
                    // phrasing and an order-completion phrasing, and both interpolate
                    // customerSegment exactly as passed in.
                    Regular400Text(
                        text = if (isFromProductDetail) {
                            "$customerSegment kartınız ile bu ürünü satın aldığınızda "
                        } else {
                            "$customerSegment kartınız ile bu siparişi tamamladığınızda"
                        },
                        style = TextStyle(
                            color = primaryTextColor,
                            fontSize = 12.sp
                        )
                    )
                }
                // SpaceBetween puts the label at the start and the value at the end. Because
                // background comes before padding in the modifier chain, the tinted area covers
                // the 10dp padding too.
                Row(
                    modifier = Modifier
                        .background(rowBackgroundColor, RectangleShape)
                        .fillMaxWidth()
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Medium500Text(
                        text = "Peşin Ödemeleriniz",
                        style = TextStyle(
                            color = secondaryTextColor,
                            fontSize = 13.sp,
                            lineHeight = 20.sp
                        )
                    )
                    // A null nonInstallmentPointText renders as an empty text; this row does not
                    // hide itself when the value is missing.
                    Medium500Text(
                        text = nonInstallmentPointText.orEmpty(),
                        style = TextStyle(
                            color = secondaryTextColor,
                            fontSize = 13.sp,
                            lineHeight = 20.sp
                        )
                    )
                }
                // Same layout as the cash row, but both texts use accentTextColor so the
                // installment row stands apart from the cash row.
                Row(
                    modifier = Modifier
                        .background(rowBackgroundColor, RectangleShape)
                        .fillMaxWidth()
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Medium500Text(
                        text = "Taksit Ödemelerinizde",
                        style = TextStyle(
                            color = accentTextColor,
                            fontSize = 13.sp
                        )
                    )
                    // As with the cash row, a null installmentPointText shows an empty text, and on
                    // the product detail page the section renders even when both point values are
                    // null or zero.
                    Medium500Text(
                        text = installmentPointText.orEmpty(),
                        style = TextStyle(
                            color = accentTextColor,
                            fontSize = 13.sp
                        )
                    )
                }
                Regular400Text(
                    text = stringResource(R.string.one_card_point_saving),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    style = TextStyle(
                        color = primaryTextColor,
                        fontSize = 12.sp
                    )
                )
                // Combined with the column's spacing, this gives 8 + 2 + 8 = 18dp between the
                // point-saving text and the campaign note, against 8dp everywhere else.
                Spacer(modifier = Modifier.height(2.dp))
                // The campaign note passes fontSize, letterSpacing and lineHeight as separate
                // arguments rather than a TextStyle, and sets no color, unlike the other texts in
                // this section.
                Medium500Text(
                    text = stringResource(R.string.discount_campaign_point),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    fontSize = 11.sp,
                    letterSpacing = 0.sp,
                    lineHeight = 14.sp,
                )
            }
        }
    }
}
