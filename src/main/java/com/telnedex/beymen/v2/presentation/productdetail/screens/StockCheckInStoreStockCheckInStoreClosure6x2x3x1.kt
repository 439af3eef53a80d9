/*
 * Builds the search bar row for the in-store stock screen as a composable lambda: a tinted 16 dp
 * search icon, an 8 dp gap and a BasicTextField. The field is controlled. It shows only the
 * searchText passed in, so typed text appears only after the caller recomposes with a new
 * searchText. Edits go to a callback built from the view model, the stock response, the selected
 * sizes and the UI state holder. The placeholder and the inner field come from a decoration box
 * built from the same searchText.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailStockResponseModel
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.ui.theme.SearchFieldColor

/**
 * The parameters are captured when this function runs, so showing a new searchText needs a new
 * lambda from a fresh call.
 */
internal fun StockCheckInStoreStockCheckInStoreClosure6x2x3x1(
    searchText: String,
    viewModel: StockCheckInStoreViewModel,
    stock: NewProductDetailStockResponseModel?,
    selectedProductSizes: SnapshotStateList<NewSize>,
    uiStateDelegate: State<StockCheckInStoreUiState>
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = "search",
            modifier = Modifier
                .size(16.dp),
            tint = SearchFieldColor
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Passing searchText as value means the visible text is whatever the caller's state holds,
        // not what the keyboard last produced.
        BasicTextField(
            value = searchText,
            onValueChange = StockCheckInStoreStockCheckInStoreClosure6x2x3x1x1x1(
                viewModel,
                stock,
                selectedProductSizes,
                uiStateDelegate
            ),
            textStyle = TextStyle(
                color = SearchFieldColor,
                fontSize = 12.sp,
                lineHeight = 12.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_regular))
            ),
            cursorBrush = SolidColor(SearchFieldColor),
            decorationBox = StockCheckInStoreStockCheckInStoreClosure6x2x3x1x1x2(searchText)
        )
    }
}
