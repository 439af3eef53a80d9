/*
 * Builds a text field decoration that shows a grey hint while searchText is empty. It always calls
 * innerTextField, which BasicTextField needs so that the editable text is drawn.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.SearchFieldColor

internal fun StockCheckInStoreStockCheckInStoreClosure6x2x4x1x1x2(
    searchText: String
): @Composable (innerTextField: @Composable () -> Unit) -> Unit =
    { innerTextField ->
        // Placeholder content
        if (searchText.isEmpty()) {
            // The emptiness check uses the searchText captured when the decoration was built, not
            // the field's live input.
            Regular400Text(
                text = "İl, İlçe veya mağaza adı yazın",
                fontSize = 12.sp,
                lineHeight = 12.sp,
                color = SearchFieldColor,
            )
        }
        // Inner text field
        innerTextField()
    }
