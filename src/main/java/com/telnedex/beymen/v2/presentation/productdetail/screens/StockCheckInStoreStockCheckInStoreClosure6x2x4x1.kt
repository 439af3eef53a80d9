/*
 * Draws a search row: a 16 dp search icon, an 8 dp gap and a single-line text field, all in one
 * colour. The field shows searchText, passes every edit to a separate closure built from the view
 * model, the selected sizes list and the UI state, and takes its decoration from another closure
 * built from searchText.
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
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.ui.theme.SearchFieldContentColor

/**
 * Holds only values the row reads or forwards; nothing here is changed directly, so any state
 * change happens inside the edit callback.
 */
internal class StockCheckInStoreStockCheckInStoreClosure6x2x4x1(
    private val searchText: String,
    private val viewModel: StockCheckInStoreViewModel,
    private val selectedProductSizes: SnapshotStateList<NewSize>,
    private val uiState: State<StockCheckInStoreUiState>
) :
    @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = "search",
                modifier = Modifier.size(16.dp),
                tint = SearchFieldContentColor
            )
            Spacer(Modifier.width(8.dp))
            // Line height equals the 12 sp font size, so the line gets no extra leading.
            val style = TextStyle(
                color = SearchFieldContentColor,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                lineHeight = 12.sp
            )
            val builderBrush = SolidColor(SearchFieldContentColor)
            // The field is controlled: its value always comes from searchText, so typed text shows
            // only after the caller recomposes this closure with a new searchText. The cursor uses
            // the same colour as the text.
            BasicTextField(
                value = searchText,
                onValueChange = StockCheckInStoreStockCheckInStoreClosure6x2x4x1x1x1(
                    viewModel,
                    selectedProductSizes,
                    uiState
                ),
                textStyle = style,
                cursorBrush = builderBrush,
                decorationBox = StockCheckInStoreStockCheckInStoreClosure6x2x4x1x1x2(searchText)
            )
        }
    }
}
