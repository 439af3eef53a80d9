/*
 * Keeps a composable lambda on an object, so it is created once and every caller reuses the same
 * instance. The lambda draws a padded row with an info icon, a gap, and a text from resources
 * about the store stock check.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.ColorBlack60

// Singleton composables
object ComposableSingletons {
    val stockCheckInStoreLambda: @Composable () -> Unit = {
        androidx.compose.foundation.layout.Row(
            modifier = androidx.compose.ui.Modifier.padding(16.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            // The 14dp icon is drawn 7dp lower than its laid-out position. offset moves only the
            // drawing and does not change the space the row reserves for it.
            Icon(
                painter = painterResource(id = R.drawable.ic_info_basket),
                contentDescription = "",
                modifier = androidx.compose.ui.Modifier
                    .size(14.dp)
                    .offset(x = 0.dp, y = 7.dp)
            )
            // Row adds no spacing of its own, so this spacer creates the 8dp gap.
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
            // The string resource is resolved on each composition, so the text follows the current
            // locale and configuration.
            Normal450Text(
                text = androidx.compose.ui.res.stringResource(R.string.text_choose_size_for_store_stock_control),
                fontSize = 13.sp,
                lineHeight = 16.sp,
                color = ColorBlack60
            )
        }
    }
}
