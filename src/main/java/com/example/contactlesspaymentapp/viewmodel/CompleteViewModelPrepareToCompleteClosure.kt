/*
 * Runs the prepare-to-complete request as a suspend function object over a LiveDataScope. Each
 * step is pushed to observers through that scope: first loading, then either success or one error
 * resource. The five fields of the request model are passed to the transaction API helper. The raw
 * response body is parsed with Gson into PrepareToCompleteResponseModel. Any thrown exception is
 * sorted by type into the matching error resource, so the call never fails outward.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.PrepareToCompleteResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Emits loading, then the prepare-to-complete result or an error resource.
 */
internal class CompleteViewModelPrepareToCompleteClosure(
    private val prepareToCompleteRequestModel: PrepareToCompleteRequestModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    /**
     * Loading is emitted before the network call, so observers can show progress while the request
     * suspends.
     */
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        val model = prepareToCompleteRequestModel
        scope.emit(Resource.loading())
        try {
            // A non-2xx status from this Retrofit call is thrown as HttpException and handled in
            // the catch below.
            val body = TransactionServiceRepository.transactionApiHelper.prepareCreditCardToComplete(
                model.code,
                model.store,
                model.customerGuid,
                model.client,
                model.clientVersion
            )
            scope.emit(
                Resource.success(
                    body.use {
                        IntentUtil.gson.fromJson(
                            it.charStream(),
                            PrepareToCompleteResponseModel::class.java
                        )
                    }
                )
            )
        } catch (exception: Exception) {
            // This fixed text is used when an exception carries no message, and for HTTP statuses
            // other than 500, 422 and 400.
            val defaultErrorMessage = "Hata oluştu lütfen tekrar deneyiniz."
            when (exception) {
                is HttpException -> {
                    // Both 500 and 422 go to unprocessableOrServerError, while 400 goes to badRequestError; any other
                    // status loses the exception and gets only the fixed message.
                    if (exception.code() == 500 || exception.code() == 422)
                        scope.emit(Resource.unprocessableOrServerError(exception))
                    else if (exception.code() == 400)
                        scope.emit(Resource.badRequestError(exception))
                    else {
                        scope.emit(Resource.error(null, defaultErrorMessage))
                    }
                }
                is SocketTimeoutException -> {
                    // A timeout keeps its own message when present; only a null message falls back
                    // to the fixed connection text.
                    scope.emit(
                        Resource.error(
                            null,
                            exception.message ?: "Bağlantı Hatası"
                        )
                    )
                }
                else -> {
                    // This branch catches everything not matched above, such as parse errors or
                    // other I/O failures. Each carries its message when non-null.
                    scope.emit(Resource.error(null, exception.message ?: defaultErrorMessage))
                }
            }
        }
    }
}
