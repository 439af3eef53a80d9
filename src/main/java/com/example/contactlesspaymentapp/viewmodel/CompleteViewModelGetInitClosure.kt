/*
 * Requests payment initialisation through InitServiceRepository, wrapped as a suspending LiveData
 * block. It emits loading, then passes the init request's customer fields plus the literal 1 to
 * initPayment. The streamed body is parsed into an InitResponseModel and emitted as success.
 * Failures map to error Resources by HTTP status or exception type. Unlike the Garantipay closure,
 * unlisted HTTP codes here expose the exception's message.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope

import com.example.contactlesspaymentapp.model.request.InitRequestModel
import com.example.contactlesspaymentapp.model.response.InitResponseModel
import com.example.contactlesspaymentapp.repository.InitServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource

import java.net.SocketTimeoutException

import retrofit2.HttpException

/**
 * Emits a loading state, then the parsed init response or an error resource.
 */
internal class CompleteViewModelGetInitClosure(
    private val initRequestModel: InitRequestModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        scope.emit(Resource.loading())
        try {
            // The fourth argument is fixed at 1 for every call; only the first three come from the
            // request model.
            val response = InitServiceRepository.initApiHelper.initPayment(
                initRequestModel.customerGuid,
                initRequestModel.client,
                initRequestModel.clientVersion,
                1
            )
            // Gson reads straight from charStream; a malformed body throws here and is handled by
            // the last catch branch.
            scope.emit(
                Resource.success(
                    IntentUtil.gson.fromJson(
                        response.charStream(),
                        InitResponseModel::class.java
                    )
                )
            )
        } catch (e: Exception) {
            if (e is HttpException) {
                // Retrofit builds an HttpException's message from the status line, so for a 404
                // the else branch shows text starting with "HTTP 404" rather than the fallback.
                when (e.code()) {
                    // For 422 and 500 the error comes from the response body.
                    422, 500 -> scope.emit(
                        Resource.unprocessableOrServerError(e)
                    )
                    // A 400 carries the message of the error body.
                    400 -> scope.emit(
                        Resource.badRequestError(e)
                    )
                    else -> scope.emit(
                        Resource.error(
                            null, e.message
                                ?: "Hata oluştu lütfen tekrar deneyiniz."
                        )
                    )
                }
            } else if (e is SocketTimeoutException) {
                // A timeout prefers its own message, else the fixed connection-error text.
                scope.emit(
                    Resource.error(
                        null, e.message
                            ?: "Bağlantı Hatası"
                    )
                )
            } else {
                // Any remaining exception shows its message when it has one, otherwise the general
                // fallback text.
                scope.emit(
                    Resource.error(
                        null, e.message
                            ?: "Hata oluştu lütfen tekrar deneyiniz."
                    )
                )
            }
        }
    }
}
