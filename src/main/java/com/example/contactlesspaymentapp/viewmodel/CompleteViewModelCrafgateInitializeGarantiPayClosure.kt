/*
 * Starts a GarantiPay payment and delivers the result through a LiveDataScope as loading followed
 * by success or error. Unlike the two completion closures, it sends no request body: the prepare
 * model supplies only the code, customerGuid, client and clientVersion arguments. The JSON reply
 * is streamed into PrepareGarantiPayToCompleteResponseModel with the shared Gson instance.
 * Failures go through the same status- and type-based mapping to Resource errors as the other
 * closures.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.PrepareGarantiPayToCompleteResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import retrofit2.HttpException

internal class CompleteViewModelCrafgateInitializeGarantiPayClosure(
        private val prepareToCompleteRequestModel: PrepareToCompleteRequestModel
) : suspend (LiveDataScope<Resource<PrepareGarantiPayToCompleteResponseModel>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<PrepareGarantiPayToCompleteResponseModel>>) {
        // Observers get loading first, so a slow initialization can be shown as in progress.
        scope.emit(Resource.loading())
        // Failures while emitting the result are reported the same way as request failures
        try {
            // use closes the response body once it is parsed, on both success and failure.
            scope.emit(
                    Resource.success(
                            TransactionServiceRepository.transactionApiHelper.transactionApiService.initGarantiPay(
                                    prepareToCompleteRequestModel.code,
                                    prepareToCompleteRequestModel.customerGuid,
                                    prepareToCompleteRequestModel.client,
                                    prepareToCompleteRequestModel.clientVersion
                            ).use { body ->
                                IntentUtil.gson.fromJson(body.charStream(), PrepareGarantiPayToCompleteResponseModel::class.java)
                            }
                    )
            )
        } catch (exception: Exception) {
            scope.emit(when (exception) {
                is HttpException -> {
                    // 400 goes to badRequestError, 500 or 422 to unprocessableOrServerError, and
                    // any other status to a generic error with null data.
                    when (exception.code()) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            Resource.badRequestError(exception)
                        }
                        HttpURLConnection.HTTP_INTERNAL_ERROR, 422 -> {
                            Resource.unprocessableOrServerError(exception)
                        }
                        else -> {
                            Resource.error(null, "Hata oluştu lütfen tekrar deneyiniz.")
                        }
                    }
                }
                is SocketTimeoutException -> {
                    // A timeout without a message falls back to a fixed text that differs from the
                    // generic one.
                    Resource.error(null, exception.message ?: "Bağlantı Hatası")
                }
                else -> {
                    // Remaining exceptions, such as a malformed JSON reply, keep their own message
                    // when there is one.
                    Resource.error(null, exception.message ?: "Hata oluştu lütfen tekrar deneyiniz.")
                }
            })
        }
    }
}
