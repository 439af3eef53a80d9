/*
 * Completes a credit card transaction and reports it through a LiveDataScope in two steps: a
 * loading state, then either the decoded CompleteTransactionResponseModel or an error. The
 * header-and-path model supplies the code, customerGuid, client and clientVersion arguments, and
 * the body model is sent as the request payload. The reply is read in full as text and then
 * decoded with the shared Gson instance. Every exception raised in between is mapped to a Resource
 * error by its type and HTTP status.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope
import com.example.contactlesspaymentapp.model.request.CompleteTransactionHeaderAndPathRequestModel
import com.example.contactlesspaymentapp.model.request.CompleteTransactionRequestBodyModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Holds both request models for one call. The same instance can be invoked again, and each run
 * sends a new request with the same values.
 */
internal class CompleteViewModelCompleteTransactionClosure(
        private val completeTransactionHeaderAndPathRequestModel: CompleteTransactionHeaderAndPathRequestModel,
        private val completeTransactionRequestBodyModel: CompleteTransactionRequestBodyModel
) : suspend (LiveDataScope<Resource<CompleteTransactionResponseModel>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<CompleteTransactionResponseModel>>) {
        // This first emission comes before any network work, so observers always see loading
        // before any outcome.
        scope.emit(Resource.loading())
        // Failures while emitting the result are reported the same way as request failures
        try {
            // string() reads the whole response body into one String before Gson parses it, unlike
            // the streamed parse in the Masterpass closure, so large replies are held fully in
            // memory.
            scope.emit(
                    Resource.success(
                            IntentUtil.gson.fromJson(
                                    TransactionServiceRepository.transactionApiHelper.transactionApiService.completeCreditCardTransaction(
                                            completeTransactionHeaderAndPathRequestModel.code,
                                            completeTransactionHeaderAndPathRequestModel.customerGuid,
                                            completeTransactionHeaderAndPathRequestModel.client,
                                            completeTransactionHeaderAndPathRequestModel.clientVersion,
                                            completeTransactionRequestBodyModel
                                    ).string(), CompleteTransactionResponseModel::class.java
                            )
                    )
            )
        } catch (exception: Exception) {
            scope.emit(when (exception) {
                is HttpException -> {
                    // The HTTP status decides the error shape. For example, a 400 reply goes to
                    // badRequestError with the exception attached, and a 503 falls through to the
                    // generic message.
                    when (exception.code()) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            Resource.badRequestError(exception)
                        }
                        // Server failures (500) and validation failures (422) share one Resource
                        // variant, which receives the whole exception.
                        HttpURLConnection.HTTP_INTERNAL_ERROR, 422 -> {
                            Resource.unprocessableOrServerError(exception)
                        }
                        else -> {
                            // Unlisted status codes drop the exception and its message, so the
                            // observer gets only this fixed text and null data.
                            Resource.error(null, "Hata oluştu lütfen tekrar deneyiniz.")
                        }
                    }
                }
                is SocketTimeoutException -> {
                    // A SocketTimeoutException is not an HttpException, so it reaches this branch
                    // and not the status switch.
                    Resource.error(null, exception.message ?: "Bağlantı Hatası")
                }
                else -> {
                    // The catch-all also covers failures from the emit in the try block, so the
                    // observer gets an error in place of the missing success.
                    Resource.error(null, exception.message ?: "Hata oluştu lütfen tekrar deneyiniz.")
                }
            })
        }
    }
}
