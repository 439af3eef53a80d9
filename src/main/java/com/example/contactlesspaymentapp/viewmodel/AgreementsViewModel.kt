/*
 * Provides three agreement documents to the UI as LiveData streams of Resource states. Each
 * function starts a coroutine on the IO dispatcher and emits loading first. It then fetches a raw
 * response body through AgreementsServiceRepository, parses it with the shared Gson instance and
 * emits success, or turns the thrown exception into an error Resource. The three functions repeat
 * the same error mapping, so any change to status handling must be made in each.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.liveData
import com.example.contactlesspaymentapp.model.response.AgreementsResponseModel
import com.example.contactlesspaymentapp.repository.AgreementsServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import java.net.SocketTimeoutException

class AgreementsViewModel :BaseViewModel() {

    /**
     * Each call builds a new LiveData, so calling again instead of reusing the returned one sends
     * a new request. The 5000 ms timeout keeps the block running for five seconds after the last
     * observer leaves. After that the block is cancelled, and it restarts from the top when
     * observed again.
     */
    fun getPrivacyNoticeAgreement() = liveData(Dispatchers.IO, 5000) {
        // Loading is emitted before the network call so observers can show progress while the
        // request is in flight.
        emit(Resource.loading())
        try {
            val response = AgreementsServiceRepository.privacyNoticeApiHelper.getPrivacyNotice()
            // use closes the response body after Gson has read its character stream, whether or
            // not parsing throws.
            val jsonClass = response.use { IntentUtil.gson.fromJson(it.charStream(), PrivacyNoticeResponseModel::class.java) }
            emit(Resource.success(data=jsonClass))

        } catch (e: Exception) {
            with(e) {
                when (e) {
                    is HttpException -> {
                        // Only 400, 422 and 500 get dedicated Resource factories; any other
                        // status, such as 404 or 503, falls to the generic error that carries the
                        // exception message.
                        when (e.code()) {
                            400 -> {emit(Resource.badRequestError(e))}
                            422, 500 -> {emit(Resource.unprocessableOrServerError(e))}
                            else -> {
                                emit(Resource.error(data = null, message = e.message?: "Hata oluştu lütfen tekrar deneyiniz."))
                            }
                        }
                    }
                    is SocketTimeoutException -> {
                        // A timeout exception may carry no message, in which case the fixed
                        // connection-error text is used.
                        emit(Resource.error(data = null, message = e.message?: "Bağlantı Hatası"))
                    }
                    else -> {
                        emit(Resource.error(data = null, message = e.message?: "Hata oluştu lütfen tekrar deneyiniz."))
                    }
                }
            }
        }
    }

    fun getRemoteSalesAgreement(code : Long, paymentMethod : String) = liveData(Dispatchers.IO, 5000) {
        emit(Resource.loading())
        try {
            // The repository takes the payment method before the code, the reverse of this
            // function's parameter order.
            val response = AgreementsServiceRepository.agreementsApiHelper.getRemoteSales(paymentMethod, code)
            val jsonClass = response.use { IntentUtil.gson.fromJson(it.charStream(), AgreementsResponseModel::class.java) }
            emit(Resource.success(data=jsonClass))

        } catch (e: Exception) {
            with(e) {
                when (e) {
                    is HttpException -> {
                        when (e.code()) {
                            400 -> {emit(Resource.badRequestError(e))}
                            422, 500 -> {emit(Resource.unprocessableOrServerError(e))}
                            else -> {
                                emit(Resource.error(data = null, message = e.message?: "Hata oluştu lütfen tekrar deneyiniz."))
                            }
                        }
                    }
                    is SocketTimeoutException -> {
                        emit(Resource.error(data = null, message = e.message?: "Bağlantı Hatası"))
                    }
                    else -> {
                        emit(Resource.error(data = null, message = e.message?: "Hata oluştu lütfen tekrar deneyiniz."))
                    }
                }
            }
        }
    }

    /**
     * Same flow as getRemoteSalesAgreement, with the same arguments, but it calls the
     * pre-information endpoint.
     */
    fun getPreInfoAgreements(code : Long, paymentMethod : String) = liveData(Dispatchers.IO, 5000) {
        emit(Resource.loading())
        try {
            val response = AgreementsServiceRepository.agreementsApiHelper.getPreinfo(paymentMethod, code)
            val jsonClass = response.use { IntentUtil.gson.fromJson(it.charStream(), AgreementsResponseModel::class.java) }
            emit(Resource.success(data=jsonClass))

        } catch (e: Exception) {
            with(e) {
                when (e) {
                    is HttpException -> {
                        when (e.code()) {
                            400 -> {emit(Resource.badRequestError(e))}
                            422, 500 -> {emit(Resource.unprocessableOrServerError(e))}
                            else -> {
                                emit(Resource.error(data = null, message = e.message?: "Hata oluştu lütfen tekrar deneyiniz."))
                            }
                        }
                    }
                    is SocketTimeoutException -> {
                        emit(Resource.error(data = null, message = e.message?: "Bağlantı Hatası"))
                    }
                    else -> {
                        emit(Resource.error(data = null, message = e.message?: "Hata oluştu lütfen tekrar deneyiniz."))
                    }
                }
            }
        }
    }

}
