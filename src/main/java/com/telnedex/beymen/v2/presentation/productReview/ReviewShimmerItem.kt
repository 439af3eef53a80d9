package com.telnedex.beymen.v2.presentation.productReview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryBackground

/** A grey row that stands in for a review while the list loads. */
@Composable
fun ReviewShimmerItem() {
    Box(Modifier.fillMaxWidth().height(120.dp).background(SecondaryBackground))
}
