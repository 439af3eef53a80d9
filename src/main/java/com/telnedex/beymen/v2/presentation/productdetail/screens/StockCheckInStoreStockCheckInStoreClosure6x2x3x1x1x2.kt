/*
 * Returns a text-field decoration that shows a 12sp hint while the search text is empty and always
 * draws the inner field after it.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.SearchHintColor

/**
 * `searchText` is captured when the lambda is built, so the hint only hides once a new lambda is
 * built with non-empty text.
 */
internal fun StockCheckInStoreStockCheckInStoreClosure6x2x3x1x1x2(
    searchText: String
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    if (searchText.isEmpty())
        Regular400Text(
            text = "İl, İlçe veya mağaza adı yazın",
            fontSize = 12.sp,
            color = SearchHintColor,
            lineHeight = 12.sp
        )

    innerTextField()
}
