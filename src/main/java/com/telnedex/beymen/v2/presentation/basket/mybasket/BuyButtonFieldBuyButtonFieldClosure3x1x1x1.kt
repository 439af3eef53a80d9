/*
 * Renders the order summary panel of a bottom sheet as a composable lambda object: a handle bar, a
 * header with the item count and a details link, a divider, then a scrollable list built from
 * priceSummary. The caller-owned isVisibleDetails state links the header and the list: tapping the
 * link flips it, and the recomposition that follows shows or hides the nested sub items. Rows
 * whose first value style is "Bold" skip the shared MainSummaryRow layout and never show sub
 * items.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.v2.presentation.basket.components.MainSummaryRow
import com.telnedex.beymen.v2.presentation.basket.components.SubInSubItems
import com.telnedex.beymen.v2.presentation.basket.components.SubSummaryRow
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.SheetHandle
import com.telnedex.beymen.v2.presentation.ui.theme.TextLink
import com.telnedex.beymen.v2.presentation.ui.theme.TextPrimary
import com.telnedex.beymen.v2.presentation.ui.theme.TextSecondary

/**
 * Holds the values for one sheet render: basketCount may be null, detailIcon is text put before
 * the details link, and priceSummary is drawn in list order.
 */
internal class BuyButtonFieldBuyButtonFieldClosure3x1x1x1(
    private val basketCount: Int?,
    private val detailIcon: String,
    private val isVisibleDetails: MutableState<Boolean>,
    private val priceSummary: List<CartSummaryModel>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // White full-width container that wraps its content height, so the sheet grows with the
        // summary list.
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // Drag handle of the sheet
            Surface(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .width(38.dp)
                    .height(5.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(3.dp),
                color = SheetHandle
            ) {

            }
            // Padded content area holding the header, the divider and the summary rows.
            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 24.dp,
                    bottom = 8.dp
                )
            ) {

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Medium500Text(text = "Sipariş Özeti", color = TextPrimary, fontSize = 16.sp)
                    Spacer(modifier = Modifier.width(4.dp))
                    // A null count hides only the count label; the title and the details link
                    // still show.
                    if (basketCount != null) {
                        Regular400Text(
                            text = "(" + basketCount + "ürün)",
                            color = TextSecondary,
                            fontSize = 12.sp
                        )
                    }
                    // Weighted spacer takes the leftover row width, pushing the details link to
                    // the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Medium500Text(
                        text = detailIcon + " Detaylar",
                        modifier = Modifier.clickable {
                            // Writing the shared state recomposes this lambda and any caller that
                            // reads it, so the sub items below expand or collapse on each tap.
                            isVisibleDetails.value = !isVisibleDetails.value
                        },
                        color = TextLink,
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.Underline
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Divider()
                Spacer(modifier = Modifier.height(8.dp))

                // Scrolls on its own when the rows are taller than the space the sheet gives them.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                ) {
                    // Each entry yields one row block followed by an 8 dp gap, including after the
                    // last entry.
                    priceSummary.forEach { summary ->
                        val isBold = summary.summaryValue?.summaryValueStyles?.firstOrNull() == "Bold"
                        // Only the first style counts: styles ["Bold", "X"] make a bold row, while
                        // ["X", "Bold"], an empty list or a null summaryValue do not. Bold rows
                        // show title and value only and ignore sub items and the details toggle.
                        if (isBold) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Missing title or value text falls back to an empty string, so
                                // the row still lays out.
                                Medium500Text(
                                    text = summary.summaryTitle?.titleText ?: "",
                                    color = TextPrimary,
                                    fontSize = 14.sp,
                                    lineHeight = 20.sp
                                )
                                // Weighted spacer pushes the value text to the right edge,
                                // opposite its title.
                                Spacer(modifier = Modifier.weight(1f))
                                Medium500Text(
                                    text = summary.summaryValue?.summmaryValueText ?: "",
                                    color = TextPrimary,
                                    fontSize = 14.sp,
                                    lineHeight = 20.sp
                                )
                            }
                        } else {
                            Column {
                                // Main row
                                MainSummaryRow(item = summary)
                                // Sub items
                                val subItems = summary.summarySubItems
                                // Sub items appear only when the list is non-null, non-empty and
                                // details are expanded; otherwise just the main row is drawn.
                                if (!subItems.isNullOrEmpty() && isVisibleDetails.value) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    subItems.forEach { sub ->
                                        Column(modifier = Modifier.padding(start = 8.dp)) {
                                            SubSummaryRow(sub = sub)
                                            // Every sub item but the last gets a 10 dp gap; the
                                            // check uses equality, so an earlier item equal to the
                                            // last one also gets none.
                                            if (sub != subItems.lastOrNull()) {
                                                Spacer(modifier = Modifier.height(10.dp))
                                            }
                                            // Sub-sub items
                                            val subSubItems = sub.summarySubItems
                                            // Each sub item may carry its own nested list, drawn
                                            // below it after a 6 dp gap inside the 8 dp start
                                            // padding.
                                            if (!subSubItems.isNullOrEmpty() && isVisibleDetails.value) {
                                                Spacer(modifier = Modifier.height(6.dp))
                                                SubInSubItems(summarySubItems = subSubItems)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
        }
    }
}
