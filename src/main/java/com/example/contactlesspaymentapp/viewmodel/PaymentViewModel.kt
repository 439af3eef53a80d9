/*
 * Fetches the payment methods for a store and customer and exposes the outcome as a LiveData
 * stream of Resource states. The request runs in a liveData builder on the IO dispatcher. It emits
 * a loading state first, then either a success holding the Gson-parsed body or an error chosen by
 * the kind of exception that was caught.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.example.contactlesspaymentapp.model.request.PaymentMethodRequestModel
import com.example.contactlesspaymentapp.model.response.PaymentMethodResponseModel
import com.example.contactlesspaymentapp.repository.PaymentMethodServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import java.net.SocketTimeoutException

class PaymentViewModel : BaseViewModel() {

    companion object {
        /**
         * Each call builds a new LiveData, so the request only starts once that instance gains an
         * active observer. No state is shared between calls or with the enclosing view model
         * instance.
         */
        fun getPaymentMethods(paymentMethodRequest : PaymentMethodRequestModel): LiveData<Resource<PaymentMethodResponseModel>> {
            // The 5000 ms timeout keeps the block running for five seconds after the last observer
            // leaves, for example across a configuration change. If it is cancelled before
            // finishing, a later observer restarts it from the loading emission.
            return liveData(Dispatchers.IO, 5000) {
                emit(Resource.loading())
                try {
                    val paymentMethodResult =
                        PaymentMethodServiceRepository.paymentMethodApiHelper.getPaymentMethods(paymentMethodRequest.store, paymentMethodRequest.customerGuid, paymentMethodRequest.client, paymentMethodRequest.clientVersion)
                    // The raw body is parsed here rather than by the API helper. A body that does
                    // not match PaymentMethodResponseModel therefore fails in Gson and lands in
                    // the generic error branch.
                    val response =
                        IntentUtil.gson
                            .fromJson(
                                paymentMethodResult.charStream(),
                                PaymentMethodResponseModel::class.java
                            )
                    emit(Resource.success(response))
                } catch (httpException: Exception) {
                    val errorMessage = "Hata oluştu lütfen tekrar deneyiniz."
                    // HttpException is tested first. Timeouts get their own fallback text, and
                    // every other failure uses the general one. Status codes outside 400, 422 and
                    // 500, such as 404, use the exception message.
                    emit(
                        when (httpException) {
                            is HttpException -> {
                                // 400, 422 and 500 responses are turned into errors from the error body
                                val errorModel = when (httpException.code()) {
                                    400 -> Resource.badRequestError(httpException)
                                    500, 422 -> Resource.unprocessableOrServerError(httpException)
                                    else -> Resource.error(null, httpException.message ?: errorMessage)
                                }
                                errorModel
                            }
                            is SocketTimeoutException -> Resource.error(null, httpException.message ?: "Bağlantı Hatası")
                            else -> {
                                Resource.error(null, httpException.message ?: errorMessage)
                            }
                        }
                    )
                }
            }
        }

    }
}
