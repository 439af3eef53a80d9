package com.telnedex.beymen.v2.presentation.utils.webview

import com.telnedex.beymen.model.AboutUsModel

/** The content web view's state: loading, the loaded page and the last error. */
data class ContentWebViewUiState(
    val isLoading: Boolean = false,
    val aboutUsModel: AboutUsModel? = null,
    val errorMessage: String? = null
)
