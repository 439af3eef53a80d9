/*
 * Builds a full-width sort-and-filter bar in Jetpack Compose: two clickable icon-and-label cells
 * of equal width, separated by a thin vertical divider. The cells use RowScope.weight, so they can
 * only be called inside a Row. The sort cell shows the supplied title, or the localized sort
 * string when none is given. The filter cell adds the active filter count when it is positive and
 * registers itself as a tooltip target under "FILTER", passing its position and size to
 * onFilterVisible. The favourite variant has no background and sizes its divider from the row's
 * intrinsic height.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.tutorialtooltip.tooltipTarget
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.DividerColor
import com.telnedex.beymen.v2.presentation.ui.theme.IconTintColor
import com.telnedex.beymen.v2.presentation.ui.theme.SectionBackgroundColor

/**
 * Two of these cells in one Row split its width evenly through weight(1f). Because padding comes
 * before clickable in the chain, the outer 16dp lies outside the tap area.
 */
@Composable
fun RowScope.IconableTextComponent(
    modifier: Modifier = Modifier,
    text: String?,
    icon: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(16.dp)
            .weight(1f)
            .clickable(onClick = onClick),
        verticalAlignment =  Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = IconTintColor
        )

        Spacer(modifier = Modifier.size(8.dp))

        // A null text becomes an empty label, so only the icon and spacer remain visible.
        Normal450Text(
            text = text ?: "",
            fontSize = 14.sp,
            lineHeight = 16.sp,
        )
    }
}

@Composable
fun SortAndFilterSection(
    countOfFilter: Int,
    sortTitle : String? = null,
    onSortClick: () -> Unit = {},
    onClickFilter: () -> Unit,
    onFilterVisible: ((String, IntOffset, IntSize) -> Unit) = { _, _, _ -> },

) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(SectionBackgroundColor, RectangleShape),
    ) {
        // With sortTitle null, the label falls back to R.string.sort.
        IconableTextComponent(
            text = sortTitle ?: stringResource(id = R.string.sort),
            icon = R.drawable.ic_new_sort,
            onClick = onSortClick,
        )
        // The divider has a fixed 16dp height and is centred vertically, so it does not stretch to
        // the cells' padded height.
        Divider(
            modifier = Modifier
                .height(16.dp)
                .align(Alignment.CenterVertically),
            thickness = 1.dp,
            color = DividerColor
        )
        // With countOfFilter 3 the label reads "Filtrele (3)". With 0 or a negative count it reads
        // "Filtrele".
        IconableTextComponent(
            modifier = Modifier.tooltipTarget("FILTER", onPositionChanged = onFilterVisible),
            text = if (countOfFilter > 0)
                "Filtrele ($countOfFilter)"
            else
                "Filtrele",
            icon =R.drawable.ic_new_filter,
            onClick = onClickFilter,
        )
    }
}


/**
 * Same body as IconableTextComponent. Only the sort cell of the favourite bar uses it.
 */
@Composable
fun RowScope.IconableTextComponentForFavourite(
    modifier: Modifier = Modifier,
    text: String?,
    icon: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(16.dp)
            .weight(1f)
            .clickable(onClick = onClick),
        verticalAlignment =  Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = IconTintColor
        )

        Spacer(modifier = Modifier.size(8.dp))

        Normal450Text(
            text = text ?: "",
            fontSize = 14.sp,
            lineHeight = 16.sp,
        )
    }
}
@Composable
fun SortAndFilterSectionForFavourite(
    countOfFilter: Int,
    sortTitle : String? = null,
    onSortClick: () -> Unit = {},
    onClickFilter: () -> Unit,
    onFilterVisible: ((String, IntOffset, IntSize) -> Unit) = { _, _, _ -> },

    ) {
    // IntrinsicSize.Min gives the row a bounded height taken from its children, so the divider's
    // fillMaxHeight matches the cells instead of growing to the full available height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        IconableTextComponentForFavourite(
            modifier = Modifier,
            text = sortTitle ?: stringResource(id = R.string.sort),
            icon = R.drawable.ic_new_sort,
            onClick = onSortClick,
        )
        // The divider fills the row height minus 6dp at the top and 16dp at the bottom, so it sits
        // off-centre despite the CenterVertically alignment.
        Divider(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(top = 6.dp, bottom = 16.dp)
                .fillMaxHeight(),
            thickness = 1.dp,
            color = DividerColor
        )
        // This filter cell uses IconableTextComponent, not the ForFavourite variant. The lambda
        // passes key, offset and size to onFilterVisible unchanged.
        IconableTextComponent(
            modifier = Modifier.tooltipTarget(
                "FILTER",
                onPositionChanged = { key, offset, size -> onFilterVisible(key, offset, size) }
            ),
            text = if (countOfFilter > 0)
                "Filtrele ($countOfFilter)"
            else
                "Filtrele",
            icon =R.drawable.ic_new_filter,
            onClick = onClickFilter,
        )
    }
}
