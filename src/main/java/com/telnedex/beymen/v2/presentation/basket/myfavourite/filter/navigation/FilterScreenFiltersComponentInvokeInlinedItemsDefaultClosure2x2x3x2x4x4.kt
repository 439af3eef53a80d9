/*
 * A composable item renderer for a lazy list of filter options. For a given index it draws a
 * full-width clickable row with the option text and, when the option is checked, a check icon,
 * followed by a divider. Clicking the row runs a SelectFilterOptionAction built from the view
 * model, the filter list and that option.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.favorite.AttributeOption
import com.telnedex.beymen.v2.data.model.response.favorite.Filter
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

class FilterScreenFiltersComponentInvokeInlinedItemsDefaultClosure2x2x3x2x4x4(
    private val viewModel: FavouriteViewModel,
    private val items: List<AttributeOption>,
    private val filters: List<Filter>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, because an out-of-range index throws.
        val item = items[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = SelectFilterOptionAction(viewModel, filters, item)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null valueText renders as an empty label instead of failing.
            Regular400Text(
                text = item.valueText.orEmpty(),
                modifier = Modifier.padding(16.dp),
                color = textColor,
                fontSize = 13.sp,
                letterSpacing = 0.sp,
                lineHeight = 16.sp,
            )
            // isChecked is nullable, and both null and false leave the check icon out.
            if (item.isChecked == true) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check_gold),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(end = 16.dp),
                    tint = textColor
                )
            }
        }
        // The divider sits outside the Row, so it is drawn below each option and is not part of
        // the clickable area.
        Divider()
    }
}
