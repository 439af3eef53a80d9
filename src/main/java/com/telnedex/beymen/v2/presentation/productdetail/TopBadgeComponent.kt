package com.telnedex.beymen.v2.presentation.productdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeModel
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.TopBadge

/** The sizes whose variant is listed in [variantIds]; none when there is no list. */
fun filterSizesByVariantIds(sizes: List<NewSize>?, variantIds: List<Int>?): List<NewSize> =
    sizes.orEmpty().filter { variantIds?.contains(it.variantId) == true }

/** A delivery badge (fast or quick delivery) with the sizes it applies to beside it. */
@Composable
fun TopBadgeComponent(modifier: Modifier, topBadge: TopBadgeModel?, text: String, sizes: List<NewSize>) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TopBadge(text = topBadge?.badgeDisplayName ?: text)
        if (sizes.isNotEmpty()) {
            Regular400Text(text = sizes.mapNotNull { it.valueText }.joinToString(", "), fontSize = 12.sp)
        }
    }
}

/** The estimated supply (delivery) date of the product. */
@Composable
fun EstimatedSupplyDateComponent(modifier: Modifier, estimatedSupplyDate: String) {
    Regular400Text(text = estimatedSupplyDate, modifier = modifier, fontSize = 12.sp)
}
