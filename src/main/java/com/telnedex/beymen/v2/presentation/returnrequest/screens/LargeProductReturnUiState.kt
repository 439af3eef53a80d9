package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse

/**
 * UI state of the large product return screen
 */

data class LargeProductReturnUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,

    val deeplinkResponseModel: DeeplinkResponseModel? = null,
    val cancelReturnOrderItemResponse: CancelReturnOrderItemResponse? = null,
)
