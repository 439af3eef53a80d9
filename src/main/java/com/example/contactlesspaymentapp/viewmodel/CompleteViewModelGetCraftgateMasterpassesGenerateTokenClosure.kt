/*
 * Runs Masterpass token generation as a suspending block for a LiveData builder, emitting loading
 * first and then one result. It sends the prepare model's customer fields as separate arguments
 * and the token request model as a further argument. The body is decoded from a character stream
 * into a GenerateMasterpassTokenResponse. Errors are sorted by HTTP status or timeout, as in the
 * sibling closures. Unlike them, every non-HTTP, non-timeout failure here emits a fixed message
 * instead of the exception's own text.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope

import com.example.contactlesspaymentapp.model.request.GenerateMasterpassTokenRequestModel
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.GenerateMasterpassTokenResponse
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource

import java.net.SocketTimeoutException

import retrofit2.HttpException

/**
 * Emits a loading state, then the parsed Masterpass token response or an error resource.
 */
internal class CompleteViewModelGetCraftgateMasterpassesGenerateTokenClosure(
    private val model: PrepareToCompleteRequestModel?,
    private val requestModel: GenerateMasterpassTokenRequestModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    /**
     * The prepare model may be null; its null fields are passed through to the call as they are
     * rather than rejected here.
     */
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        scope.emit(Resource.loading())
        try {
            // Safe calls on model mean a null prepare model sends null for all three of its
            // fields.
            val response = TransactionServiceRepository.transactionApiHelper.transactionApiService
                .generateMasterpassToken(
                    model?.customerGuid,
                    model?.client,
                    model?.clientVersion,
                    requestModel
                )

            // use closes the response body once parsing ends, whether Gson returns normally or
            // throws.
            scope.emit(
                Resource.success(
                    response.use {
                        // Parsing from charStream avoids building the whole body as one string
                        // first.
                        IntentUtil.gson.fromJson(
                            it.charStream(),
                            GenerateMasterpassTokenResponse::class.java
                        )
                    }
                )
            )
        } catch (e: Exception) {
            // A parse error is not an HttpException, so it skips this block and reaches the last
            // branch.
            if (e is HttpException) {
                when (e.code()) {
                    // For 422 and 500 the error is read from the server response.
                    422, 500 -> scope.emit(
                        Resource.unprocessableOrServerError(e)
                    )
                    // A 400 carries the message of the error body.
                    400 -> scope.emit(
                        Resource.badRequestError(e)
                    )
                    else -> {
                        // Unlisted status codes always get the fixed text, never the exception
                        // message.
                        scope.emit(
                            Resource.error(
                                null,
                                "Hata oluştu lütfen tekrar deneyiniz."
                            )
                        )
                    }
                }
            } else if (e is SocketTimeoutException) {
                // Only a timeout may surface the exception message; a null message falls back to
                // the connection-error text.
                scope.emit(
                    Resource.error(
                        null, e.message
                            ?: "Bağlantı Hatası"
                    )
                )
            } else {
                // Any other failure, parse errors included, hides its message behind the same
                // fixed text.
                scope.emit(Resource.error(null, "Hata oluştu lütfen tekrar deneyiniz."))
            }
        }
    }
}
