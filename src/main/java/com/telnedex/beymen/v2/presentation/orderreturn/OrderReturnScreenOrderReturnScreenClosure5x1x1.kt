/*
 * Builds the order-return screen's body when invoked on a LazyListScope. It adds four items in
 * order: an 8 dp spacer, two sections from companion closure classes, and a white footer with an
 * info text and a continue button. All values are captured once in the constructor and passed
 * along, so the items share the same MutableState flag, UI state holder and view model. The button
 * label is chosen from the current UI state and the view model's product reasons, and its click
 * handler is another closure built from all nine captured values.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor

/**
 * Implements the function type (LazyListScope) -> Unit, so an instance can be passed wherever lazy
 * list content is expected; it keeps no state beyond the captured references.
 */
internal class OrderReturnScreenOrderReturnScreenClosure5x1x1(
    private val activity: Activity,
    private val context: Context,
    private val isButtonClicked: MutableState<Boolean>,
    private val uiState: State<OrderReturnUiState>,
    private val navController : NavHostController,
    private val viewModel: OrderReturnViewModel,
    private val orderId: String,
    private val sellerCode: String,
    private val sellerName: String
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        scope.item {
            Spacer(Modifier.height(8.dp))
        }

        // Each section closure is created inside the item's composable content and applied at once
        // to the item scope through this; only this first one also receives the activity and the
        // clicked flag.
        scope.item(
            content = { OrderReturnScreenOrderReturnScreenClosure5x1x1x1(uiState, viewModel, activity, isButtonClicked)(this) }
        )

        scope.item(
            content = { OrderReturnScreenOrderReturnScreenClosure5x1x1x2(uiState, viewModel).invoke(this) }
        )

        // continue button
        scope.item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Regular400Text(
                    text = stringResource(R.string.easy_return_info1),
                    color = SecondaryTextColor,
                    fontSize = 12.sp,
                    lineHeight = 15.sp
                )
                // enabled is fixed to true, so the button accepts every press and the click
                // handler alone decides what follows.
                BeymenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    text = when {
                        // This check comes first, so a response with exactly one order item shows
                        // the single-item label even when product reasons exist; a null response
                        // or item list makes the comparison false. Example: 3 items and 2 reasons
                        // give the count label with 2, while 3 items and no reasons fall to the
                        // string resource.
                        uiState.value.cancellableOrderItemsResponse?.OrderItems?.size == 1 ->
                            "1 ÜRÜN İLE DEVAM ET"
                        viewModel.productReasons.size > 0 ->
                            "${viewModel.productReasons.size} ÜRÜN İLE DEVAM ET"
                        else -> stringResource(R.string.text_pay_continue)
                    },
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.sp
                    ),
                    enabled = true,
                    onClick = OrderReturnScreenOrderReturnScreenClosure5x1x1x3x1x1(
                        activity,
                        context,
                        isButtonClicked,
                        uiState,
                        navController,
                        viewModel,
                        orderId,
                        sellerCode,
                        sellerName
                    )
                )
            }
        }
    }
}
