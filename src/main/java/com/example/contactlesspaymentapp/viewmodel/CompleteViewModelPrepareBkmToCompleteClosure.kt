/*
 * Asks the transaction API, through prepareBkmToComplete, to prepare a payment for completion and
 * publishes the result on a LiveDataScope as Resource values. The call sends no body, only the
 * code, customer GUID, client and client version from one prepare model. Loading is emitted first,
 * then either the parsed response model or one error built from the HTTP status or the exception.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.PrepareBkmToCompleteResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import java.net.SocketTimeoutException
import retrofit2.HttpException

internal class CompleteViewModelPrepareBkmToCompleteClosure(
    private val prepareToCompleteRequestModel: PrepareToCompleteRequestModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    /**
     * The scope sees loading before the API call runs, even when that call fails at once.
     */
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        scope.emit(Resource.Companion.loading())
        try {
            // Reading the body with charStream lets Gson parse straight from the stream, without
            // building the whole text as a String first.
            val response =
                TransactionServiceRepository.transactionApiHelper.transactionApiService.prepareBkmToComplete(
                    prepareToCompleteRequestModel.code,
                    prepareToCompleteRequestModel.customerGuid,
                    prepareToCompleteRequestModel.client,
                    prepareToCompleteRequestModel.clientVersion,
                ).charStream()
            scope.emit(
                Resource.Companion.success(
                    IntentUtil.gson
                        .fromJson(response, PrepareBkmToCompleteResponseModel::class.java)
                )
            )
        } catch (exception: Exception) {
            if (exception is HttpException) {
                // For example, a 422 response reaches unprocessableOrServerError together with the
                // HttpException, so that factory gets the status code to work from.
                when (exception.code()) {
                    400 -> {
                        scope.emit(Resource.badRequestError(exception))
                    }

                    422, 500 -> {
                        scope.emit(Resource.unprocessableOrServerError(exception))
                    }

                    else -> {
                        scope.emit(Resource.error(null, "Hata oluştu lütfen tekrar deneyiniz."))
                    }
                }
            } else if (exception is SocketTimeoutException) {
                val errorMessage = exception.message ?: "Bağlantı Hatası"
                scope.emit(Resource.error(null, errorMessage))
            } else {
                // Any other exception, such as a JSON parse failure, shows its own message when it
                // has one and the fixed retry message otherwise.
                val errorMessage = exception.message ?: "Hata oluştu lütfen tekrar deneyiniz."
                scope.emit(Resource.error(null, errorMessage))
            }
        }
    }
}
