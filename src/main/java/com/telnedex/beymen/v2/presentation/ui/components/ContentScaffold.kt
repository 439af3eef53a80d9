package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackgroundColor

/**
 * A screen with a top bar ([topComponentTitle], back icon) over [body], inside a modal bottom
 * sheet driven by [scaffoldState] that shows whatever [modalBottomSheetContent] holds.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContentScaffold(
    body: @Composable ColumnScope.() -> Unit,
    topComponentTitle: String,
    onBackIconClick: () -> Unit,
    backIconRes: Int = R.drawable.ic_back,
    bodyBackgroundColor: Color = ScreenBackgroundColor,
    scaffoldState: ModalBottomSheetState,
    modalBottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>,
) {
    ModalBottomSheetLayout(
        sheetState = scaffoldState,
        sheetContent = {
            // The sheet needs some content to measure even while nothing is set
            modalBottomSheetContent.value?.invoke(this) ?: Spacer(Modifier.height(1.dp))
        }
    ) {
        Content(
            title = topComponentTitle,
            backgroundColor = bodyBackgroundColor,
            navigationIcon = backIconRes,
            onBackClick = onBackIconClick,
            content = body
        )
    }
}
