/*
 * Holds the content screen's state: internal helpers fetch through the repository and write
 * mutableUiState, while observers read only the read-only uiState.
 */
package com.telnedex.beymen.v2.presentation.utils.webview

import androidx.lifecycle.ViewModel
import com.telnedex.beymen.v2.data.repository.WebViewRepository
import com.telnedex.beymen.v2.data.repository.WebViewRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ContentWebViewViewModel @Inject constructor(webViewRepository: WebViewRepositoryImpl) :
    ViewModel() {

    /**
     * Exposed as the interface type, although the concrete implementation is what gets injected.
     */
    internal val repository: WebViewRepository = webViewRepository

    internal val mutableUiState = MutableStateFlow(ContentWebViewUiState())
    val uiState = mutableUiState.asStateFlow()
}
