/*
 * Text-change callback that copies each edit into the local question text state and into the view
 * model's current UI message.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.runtime.MutableState

class AskTheSellerAskTheSellerClosure4x2(
    private val questionText: MutableState<String>,
    private val viewModel: AskTheSellerViewModel,

    ) : (String) -> Unit {
    override fun invoke(updatedText: String) {
        questionText.value = updatedText
        viewModel.uiState.value.message = updatedText
    }
}
