/*
 * Wraps a nullable cancel response so that its two easy return success messages can be drawn as
 * one item of the success screen's lazy list.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.v2.presentation.returnrequest.components.showSuccessMessage

// List item showing the success messages of the return request
internal class ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1x1(
    private val cancelReturnOrderItemResponse: CancelReturnOrderItemResponse?,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null response passes two nulls; how they are displayed is decided inside
        // showSuccessMessage.
        showSuccessMessage(
            cancelReturnOrderItemResponse?.easyReturnSuccessMessageInfo,
            cancelReturnOrderItemResponse?.easyReturnSuccessMessageInfo2,
        )
    }
}
