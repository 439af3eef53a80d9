/*
 * Immutable screen snapshot; the defaults describe an idle screen with no error, no warning and no
 * data.
 */
package com.telnedex.beymen.v2.presentation.installmentOption

import com.telnedex.beymen.model.responses.InstallmentOptionResponseModel

data class InstallmentOptionUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val installmentWarningText: String? = null,
    val isShowEmptyView: Boolean = false,
    val data: List<InstallmentOptionResponseModel>? = null
)
