/*
 * Composable body of one lazy-list item: a 16dp spacer followed by a full-width row holding an
 * icon and the returnable_document text. Tapping anywhere on the row runs
 * OrderReturnScreenOrderReturnScreenClosure5x1x1x2x1, built from the same uiState and viewModel
 * this item receives. The LazyItemScope passed to invoke is not used.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.TextColor

internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x2(
    private val uiState: State<OrderReturnUiState>,
    private val viewModel: OrderReturnViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The spacer is emitted as a sibling before the row, so the 16dp gap sits outside the
        // row's background and click area.
        Spacer(modifier = Modifier.height(16.dp))
        // Modifier order matters: background and clickable come before padding, so the coloured
        // area and the touch target both include the 16dp inner padding. Moving padding first
        // would leave an uncoloured, untappable margin around the row.
        val modifier =
            Modifier.fillMaxWidth()
                .background(BackgroundColor, RectangleShape)
                .clickable(onClick = OrderReturnScreenOrderReturnScreenClosure5x1x1x2x1(uiState, viewModel))
                .padding(16.dp)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services,
            // leaving the text beside it to describe the row.
            Image(
                painter =
                    painterResource(
                        R.drawable.ic_return_conditions,
                    ),
                contentDescription = null,
            )
            Normal450Text(
                text = stringResource(R.string.returnable_document),
                color = TextColor,
                fontSize = 14.sp,
                lineHeight = 16.sp,
            )
        }
    }
}
