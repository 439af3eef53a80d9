/*
 * Draws one row of a lazy list of filter options, picked from items by the index the list passes
 * in. The row shows either plain dark-gray text or, for a disabled option, grayed text plus its
 * filter message. A gold check mark is added for a checked option, and a divider follows the row.
 * Clicks go to a FilterScreenFilterListComponentClosure3x2x2x2x2x1 built from the exclusion flag,
 * the option, the view model and attributes. The option whose id equals filterFastId is also
 * registered as a tooltip target.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.tutorialtooltip.tooltipTarget
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productListResponse.Attribute
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.theme.colorGold
import com.telnedex.beymen.v2.presentation.ui.theme.textColorDarkGray
import com.telnedex.beymen.v2.presentation.ui.theme.textColorDisabled

/**
 * items supplies the option to draw, while attributes is only passed on to the click handler and
 * is never read here.
 */
class FilterScreenFilterListComponentInvokeInlinedItemsDefaultClosure3x2x2x2x4(
    private val items: List<AttributeOptionListItem>,
    private val filterFastId: Int,
    private val filterValuePosition: (String, IntOffset, IntSize) -> Unit,
    private val isSelectedExcluding: Boolean?,
    private val viewModel: ProductListViewModel,
    private val attributes: List<AttributeOptionListItem>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index comes from the lazy list and must be within items, or this access throws.
        val attribute = items[index]
        // SpaceBetween, together with the weighted text, pushes the check mark to the end. The
        // tooltip key is added only for a non-null id equal to filterFastId, so the other rows get
        // a plain Modifier. Clicking is enabled only when isDisabled is exactly false, so a null
        // isDisabled also blocks clicks.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (attribute.id != null && attribute.id == filterFastId) Modifier.tooltipTarget("FILTER_BEYMEN_FAST", filterValuePosition) else Modifier)
                .clickable(
                    enabled = attribute.isDisabled == false,
                    onClick = FilterScreenFilterListComponentClosure3x2x2x2x2x1(
                        isSelectedExcluding,
                        attribute,
                        viewModel,
                        attributes
                    )
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only an explicit true selects the two-line grayed layout; false and null both fall
            // through to the plain text.
            if (attribute.isDisabled == true) {
                // The weight lets the column take all width left over after the optional check
                // mark, so long text wraps instead of pushing the icon out.
                Column(
                    modifier = Modifier
                        .weight(weight = 1.0f, fill = true)
                        .padding(all = 16.dp)
                ) {
                    // A null valueText is shown as empty text rather than being skipped.
                    Text(
                        text = attribute.valueText ?: "",
                        color = textColorDisabled,
                        fontSize = 13.sp,
                        lineHeight = 16.sp
                    )
                    // The message explaining why the option is disabled; when it is null, an empty
                    // second line is still laid out.
                    Text(
                        text = attribute.filterMessage ?: "",
                        color = textColorDisabled,
                        fontSize = 13.sp,
                        lineHeight = 16.sp
                    )
                }
            } else {
                // Same weight and padding as the disabled column, so enabled and disabled rows
                // line up.
                Text(
                    text = attribute.valueText ?: "",
                    modifier = Modifier.weight(weight = 1.0f, fill = true).padding(all = 16.dp),
                    color = textColorDarkGray,
                    fontSize = 13.sp,
                    lineHeight = 16.sp
                )
            }
            // Only an explicit true shows the mark; null counts as unchecked.
            if (attribute.isChecked == true) {
                // The end padding matches the 16 dp used around the text.
                Image(
                    painter = painterResource(id = R.drawable.ic_check_gold),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp),
                    colorFilter = ColorFilter.tint(colorGold)
                )
            }
        }
        // The divider sits outside the Row, so it spans the item's full width apart from the 16 dp
        // start inset, which lines it up with the text.
        Divider(
            modifier = Modifier.padding(start = 16.dp)
        )
    }
}
