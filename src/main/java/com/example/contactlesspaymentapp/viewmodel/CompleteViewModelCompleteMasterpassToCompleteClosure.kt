/*
 * Sends the Masterpass completion request for one payment and reports its progress through a
 * LiveDataScope: observers first get a loading state, then either the parsed response or an error.
 * The constructor holds the prepare model, which supplies the code, customerGuid, client and
 * clientVersion values, and the request body. invoke sends these through the shared transaction
 * API service and parses the JSON reply with the shared Gson instance. Every exception is turned
 * into a Resource error chosen by its type and HTTP status.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope
import com.example.contactlesspaymentapp.model.request.CompleteMasterpassRequestBodyModel
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Because it implements the suspend function type, an instance can be passed wherever such a block
 * is expected, such as the block of the liveData builder.
 */
internal class CompleteViewModelCompleteMasterpassToCompleteClosure(
        private val prepareToCompleteRequestModel: PrepareToCompleteRequestModel,
        private val completeMasterpassRequestBodyModel: CompleteMasterpassRequestBodyModel
) : suspend (LiveDataScope<Resource<CompleteTransactionResponseModel>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<CompleteTransactionResponseModel>>) {
        // Loading is emitted before the call, so the observer can show progress while the request
        // is suspended.
        scope.emit(Resource.loading())
        // Failures while emitting the result are reported the same way as request failures
        try {
            // The body is parsed straight from its character stream inside use, which closes the
            // body after Gson reads it, even if parsing throws.
            scope.emit(
                    Resource.success(
                            TransactionServiceRepository.transactionApiHelper.transactionApiService.completeMasterpass(
                                    prepareToCompleteRequestModel.code,
                                    prepareToCompleteRequestModel.customerGuid,
                                    prepareToCompleteRequestModel.client,
                                    prepareToCompleteRequestModel.clientVersion,
                                    completeMasterpassRequestBodyModel
                            ).use { responseBody ->
                                IntentUtil.gson.fromJson(responseBody.charStream(), CompleteTransactionResponseModel::class.java)
                            }
                    )
            )
        } catch (exception: Exception) {
            scope.emit(when (exception) {
                is HttpException -> {
                    // Retrofit throws HttpException for non-2xx replies, and the status picks the
                    // variant: 400 gives badRequestError, 500 or 422 gives
                    // unprocessableOrServerError, and any other code, such as 404, gives a generic
                    // error with no data.
                    when (exception.code()) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            Resource.badRequestError(exception)
                        }
                        // 422 is written as a literal because HttpURLConnection has no constant
                        // for it.
                        HttpURLConnection.HTTP_INTERNAL_ERROR, 422 -> {
                            Resource.unprocessableOrServerError(exception)
                        }
                        else -> {
                            Resource.error(null, "Hata oluştu lütfen tekrar deneyiniz.")
                        }
                    }
                }
                is SocketTimeoutException -> {
                    // A timeout keeps its own message when it has one and otherwise uses a
                    // fallback text of its own.
                    Resource.error(null, exception.message ?: "Bağlantı Hatası")
                }
                else -> {
                    // Any other failure, including a Gson parse error, shows its own message, or
                    // the same fixed text used for unlisted HTTP codes.
                    Resource.error(null, exception.message ?: "Hata oluştu lütfen tekrar deneyiniz.")
                }
            })
        }
    }
}
