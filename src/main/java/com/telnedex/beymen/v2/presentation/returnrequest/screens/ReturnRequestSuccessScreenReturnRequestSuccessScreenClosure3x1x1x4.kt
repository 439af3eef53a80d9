/*
 * Builds a full-width tappable row with a conditions icon and the returnable-document label. A tap
 * reads the conditions content URL from the response. Only when that URL is present does it launch
 * a coroutine in the view model's scope that runs the deep-link closure with it. A null response
 * or URL makes the tap do nothing.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.ReturnConditionsBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.ReturnConditionsTextColor
import kotlinx.coroutines.launch

internal fun ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1x4(
    cancelReturnOrderItemResponse: CancelReturnOrderItemResponse?,
    viewModel: ReturnRequestSuccessViewModel
): @Composable LazyItemScope.() -> Unit = {
    Row(
        Modifier.fillMaxWidth()
            .background(ReturnConditionsBackgroundColor).clickable {
                // Because clickable comes after background and before padding, the whole coloured
                // row, padding included, takes the tap.
                cancelReturnOrderItemResponse?.easyReturnGuideUrls?.easyReturnConditionsContentUrl?.let {
                    // Launching in viewModelScope ties the work to the view model's lifetime
                    // rather than to this item's composition.
                    viewModel.viewModelScope.launch(
                        block = ReturnRequestSuccessViewModelGetDeepLinkClosure(viewModel, it)
                    )
                }
            }
            .padding(16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)
    ) {
        // A null content description marks the icon as decorative, leaving the label to carry the
        // meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_return_conditions),
            contentDescription = null
        )
        Normal450Text(
            text = stringResource(id = R.string.returnable_document),
            fontSize = 14.sp,
            color = ReturnConditionsTextColor,
            lineHeight = 16.sp
        )
    }
}
