/*
 * Holds the return-success screen's state: a loading flag, optional error text and two optional
 * response payloads, all false or null by default.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse

data class ReturnRequestSuccessUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val deeplinkResponseModel: DeeplinkResponseModel? = null,
    val cancelReturnOrderItemResponse: CancelReturnOrderItemResponse? = null,
)
