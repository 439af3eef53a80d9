/*
 * Immutable UI state snapshot: loaded detail, agreement text, loading flag and error; the defaults
 * describe an idle, empty state.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import com.telnedex.beymen.v2.data.model.response.reborn.RebornDetailResponse

data class RebornDetailUiModel(
    val rebornDetail: RebornDetailResponse? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val agreementData:String?=null
)
