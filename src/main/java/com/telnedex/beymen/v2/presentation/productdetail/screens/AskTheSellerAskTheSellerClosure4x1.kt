package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.model.response.request.AskSellerQuestionRequestModel
import com.telnedex.beymen.v2.presentation.utils.navigation.productdetail.AskTheSellerDataModel

import kotlinx.coroutines.launch

class AskTheSellerAskTheSellerClosure4x1(
    private val questionText: MutableState<String>,
    private val viewModel: AskTheSellerViewModel,
    private val askTheSellerDataModel: AskTheSellerDataModel?
    ) : (String) -> Unit {

    override fun invoke(question: String) {
        // Stores the question before sending so the field keeps showing what was submitted.
        questionText.value = question
        val externalSystemCode = askTheSellerDataModel?.externalSystemCode
        val sellerCode = askTheSellerDataModel?.sellerCode
        val clientPreferences = BeymenApplication.getClientPreferences()
        val userId = clientPreferences.getUser()?.ID
        // Missing product or seller data leaves the product code and seller code null rather than stopping
        // the send; a user ID that is not numeric makes toInt() throw here.
        val request =
                AskSellerQuestionRequestModel(
                    productExternalSystemCode = externalSystemCode,
                    sellerCode = sellerCode,
                    customerId = userId?.toInt(),
                    message = question,
                    storeId = 1
                )

        // Sends the question to the seller in the view model's scope
        viewModel.viewModelScope.launch(block = AskTheSellerViewModelCreateSellerQuestionClosure(viewModel, request))
    }
}
