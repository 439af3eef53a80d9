/*
 * Completes a Masterpass 3D Secure payment through Craftgate as a suspend block that reports
 * through the LiveDataScope it receives. invoke emits loading, calls the Craftgate Masterpass
 * endpoint, parses the reply straight from a character stream with the shared Gson instance and
 * emits success. Failures are mapped by exception type and HTTP status into exactly one error
 * Resource, matching the handling in the other two completion blocks.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope
import com.example.contactlesspaymentapp.model.request.CompleteCraftgateMasterpassRequestModel
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import retrofit2.HttpException
import java.net.SocketTimeoutException

/** Masterpass 3D Secure completion via Craftgate: emits loading, then the parsed response or an error. */
internal class CompleteViewModelCompleteMasterpassThreeDsViaCraftgateClosure(
    private val prepareToCompleteRequestModel: PrepareToCompleteRequestModel,
    private val completeMasterpassRequestBodyModel: CompleteCraftgateMasterpassRequestModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        scope.emit(Resource.loading())

        try {
            // Only customerGuid, client and clientVersion are sent here, with no code value;
            // charStream() lets Gson read the body incrementally instead of building a whole
            // String first.
            val jsonString = TransactionServiceRepository.transactionApiHelper.transactionApiService.completeCraftgateMasterpass(
                prepareToCompleteRequestModel.customerGuid,
                prepareToCompleteRequestModel.client,
                prepareToCompleteRequestModel.clientVersion,
                completeMasterpassRequestBodyModel
            ).charStream()

            // use closes the reader whether parsing succeeds or throws, so a failed parse still
            // releases the response body before the catch runs.
            val resp: CompleteTransactionResponseModel =
                jsonString.use { reader ->
                    IntentUtil.gson.fromJson(
                        reader,
                        CompleteTransactionResponseModel::class.java
                    )
                }

            scope.emit(Resource.success(resp))
        } catch (exception: Exception) {
            // HttpException covers non-2xx replies, and the timeout check sits before the generic
            // branch so a timeout with no message gets its own fallback text.
            when (exception) {
                is HttpException -> {
                    when (exception.code()) {
                        // Status 400 is mapped through badRequestError with the exception, separately from
                        // 422 and 500.
                        400 -> {
                            scope.emit(Resource.badRequestError(exception))
                        }
                        422, 500 -> {
                            scope.emit(Resource.unprocessableOrServerError(exception))
                        }
                        else -> {
                            // Statuses outside 400, 422 and 500 get the fixed retry message with
                            // no data attached.
                            scope.emit(Resource.error(
                                data = null,
                                message = "Hata oluştu lütfen tekrar deneyiniz.")
                            )
                        }
                    }
                }
                is SocketTimeoutException -> scope.emit(Resource.error(data = null, message = (exception.message ?: "Bağlantı Hatası")))
                else -> scope.emit(Resource.error(data = null, message = (exception.message ?: "Hata oluştu lütfen tekrar deneyiniz.")))
            }
        }

    }
}
