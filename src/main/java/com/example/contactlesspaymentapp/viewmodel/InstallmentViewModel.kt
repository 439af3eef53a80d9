/*
 * Exposes three installment lookups as LiveData streams of Resource states, each beginning with a
 * loading state and then emitting one success or one error. Each method passes fields of its
 * request model to the matching call on InstallmentServiceRepository.installmentApiHelper inside a
 * liveData builder on Dispatchers.IO. It parses the returned body's character stream with
 * IntentUtil.gson into a response model. All three map failures the same way: HTTP 400, HTTP 422
 * or 500, other HTTP codes, socket timeouts, and everything else.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.liveData
import com.example.contactlesspaymentapp.model.request.CraftgateInstallmentsRequestModel
import com.example.contactlesspaymentapp.model.request.InstallmentCampaignRequestModel
import com.example.contactlesspaymentapp.model.request.InstallmentsRequestModel
import com.example.contactlesspaymentapp.model.response.InstallmentCampaignResponseModel
import com.example.contactlesspaymentapp.model.response.InstallmentResponseModel
import com.example.contactlesspaymentapp.repository.InstallmentServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import java.net.SocketTimeoutException

/**
 * Holds no fields of its own, so each method call builds a new LiveData and starts a new request
 * rather than reusing an earlier result.
 */
class InstallmentViewModel : BaseViewModel() {

    /**
     * The block runs only once the returned LiveData gains an active observer, not when this
     * method is called.
     */
    fun getInstallment(installmentsRequestModel: InstallmentsRequestModel) =
        liveData(Dispatchers.IO, 5000L) {
            // Emitted before the network call so observers can show progress; every later emission
            // replaces it.
            emit(Resource.loading())
            try {
                // Arguments are positional, so their order must match the helper's parameter list
                // exactly; swapping two String fields would not fail to compile.
                val result =
                    InstallmentServiceRepository.installmentApiHelper.getInstallments(
                        installmentsRequestModel.store, installmentsRequestModel.creditCardNumber, installmentsRequestModel.customerGuid,
                        installmentsRequestModel.client, installmentsRequestModel.clientVersion, installmentsRequestModel.code
                    )

                // Reads and parses the body on the IO dispatcher; a malformed or mismatched body
                // throws here and is handled by the final catch branch, not the HTTP branches.
                val installmentResponseModel: InstallmentResponseModel = IntentUtil.gson.fromJson(
                    result.charStream(),
                    InstallmentResponseModel::class.java
                )
                emit(
                    Resource.success(
                        data = installmentResponseModel
                    )
                )

            } catch (throwable: Exception) {
                // Branches are checked in order, and exactly one error Resource is emitted per
                // failure.
                when (throwable) {
                    is HttpException -> {
                        // For example, a 404 falls through to the else branch below, while 422 and
                        // 500 share one handler.
                        when (throwable.code()) {
                            400 -> {
                                emit(Resource.badRequestError(throwable))
                            }

                            422, 500 -> {
                                emit(Resource.unprocessableOrServerError(throwable))
                            }

                            else -> {
                                // Falls back to a fixed text when the exception carries no
                                // message.
                                emit(
                                    Resource.error(
                                        data = null,
                                        message = throwable.message ?: "Hata oluştu lütfen tekrar deneyiniz."
                                    )
                                )
                            }
                        }
                    }

                    is SocketTimeoutException -> {
                        // The timeout case gets its own fallback text, distinct from the generic
                        // one.
                        emit(
                            Resource.error(
                                data = null,
                                message = throwable.message ?: "Bağlantı Hatası"
                            )
                        )
                    }

                    else -> {
                        // Catches any other Exception, including failures thrown while parsing the
                        // response.
                        emit(
                            Resource.error(
                                data = null,
                                message = throwable.message?.toString()
                                    ?: "Hata oluştu lütfen tekrar deneyiniz."
                            )
                        )
                    }
                }
            }
        }

    /**
     * Same flow as getInstallment, but the lookup is keyed by transaction code, price and bin
     * number instead of store, card number and code.
     */
    fun getCraftgateInstallment(craftgateInstallmentsRequestModel: CraftgateInstallmentsRequestModel) =
        liveData(Dispatchers.IO, 5000L) {
            emit(Resource.loading())
            try {
                val result =
                    InstallmentServiceRepository.installmentApiHelper.getCraftgateInstallments(
                        craftgateInstallmentsRequestModel.customerGuid, craftgateInstallmentsRequestModel.client, craftgateInstallmentsRequestModel.clientVersion,
                        craftgateInstallmentsRequestModel.transactionCode, craftgateInstallmentsRequestModel.price, craftgateInstallmentsRequestModel.binNumber
                    )

                // Parsed into the same InstallmentResponseModel as getInstallment, so observers
                // can handle both results alike.
                val installmentResponseModel: InstallmentResponseModel =
                    IntentUtil.gson.fromJson(
                        result.charStream(),
                        InstallmentResponseModel::class.java
                    )

                emit(
                    Resource.success(
                        data = installmentResponseModel
                    )
                )

            } catch (throwable: Exception) {
                // Error mapping is identical to getInstallment; a change to one mapping needs the
                // same change in all three methods to keep them consistent.
                when (throwable) {
                    is HttpException -> {
                        when (throwable.code()) {
                            400 -> {
                                emit(Resource.badRequestError(throwable))
                            }

                            // 422 and 500 both go through unprocessableOrServerError, carrying the
                            // HttpException itself rather than a message string.
                            422, 500 -> {
                                emit(Resource.unprocessableOrServerError(throwable))
                            }

                            else -> {
                                emit(
                                    Resource.error(
                                        data = null,
                                        message = throwable.message
                                            ?: "Hata oluştu lütfen tekrar deneyiniz."
                                    )
                                )
                            }
                        }
                    }

                    is SocketTimeoutException -> {
                        // A socket timeout is not an HttpException, so it reaches this branch only
                        // after the HTTP branch fails to match.
                        emit(
                            Resource.error(
                                data = null,
                                message = throwable.message ?: "Bağlantı Hatası"
                            )
                        )
                    }

                    else -> {
                        emit(
                            Resource.error(
                                data = null,
                                message = throwable.message?.toString()
                                    ?: "Hata oluştu lütfen tekrar deneyiniz."
                            )
                        )
                    }
                }
            }
        }

    /**
     * Same flow again for campaigns: five request fields are sent, no code argument, and the body
     * is parsed as InstallmentCampaignResponseModel.
     */
    fun getInstallmentCampaign(installmentCampaignRequestModel: InstallmentCampaignRequestModel) =
        liveData(Dispatchers.IO, 5000L) {
            emit(Resource.loading())
            try {
                // Argument order here (store, card number, customer guid, client, client version)
                // must match getCampaigns' parameters.
                val result =
                    InstallmentServiceRepository.installmentApiHelper.getCampaigns(
                        installmentCampaignRequestModel.store, installmentCampaignRequestModel.creditCardNumber, installmentCampaignRequestModel.customerGuid,
                        installmentCampaignRequestModel.client, installmentCampaignRequestModel.clientVersion
                    )

                var installmentCampaignResponseModel: InstallmentCampaignResponseModel =
                    IntentUtil.gson.fromJson(
                        result.charStream(),
                        InstallmentCampaignResponseModel::class.java
                    )

                // The success Resource carries the campaign model, so observers of this LiveData
                // see a different data type than the other two methods.
                emit(
                    Resource.success(
                        data = installmentCampaignResponseModel
                    )
                )

            } catch (throwable: Exception) {
                when (throwable) {
                    is HttpException -> {
                        // A 400 is reported through badRequestError with the exception itself,
                        // leaving message extraction to Resource.
                        when (throwable.code()) {
                            400 -> {
                                emit(Resource.badRequestError(throwable))
                            }

                            422, 500 -> {
                                emit(Resource.unprocessableOrServerError(throwable))
                            }

                            else -> {
                                // Any status other than 400, 422 or 500 ends here, using the
                                // exception message or the fixed fallback text.
                                emit(
                                    Resource.error(
                                        data = null,
                                        message = throwable.message
                                            ?: "Hata oluştu lütfen tekrar deneyiniz."
                                    )
                                )
                            }
                        }
                    }

                    is SocketTimeoutException -> {
                        emit(
                            Resource.error(
                                data = null,
                                message = throwable.message ?: "Bağlantı Hatası"
                            )
                        )
                    }

                    else -> {
                        // Last resort for non-HTTP, non-timeout exceptions; the fallback text
                        // applies when the message is null.
                        emit(
                            Resource.error(
                                data = null,
                                message = throwable.message?.toString()
                                    ?: "Hata oluştu lütfen tekrar deneyiniz."
                            )
                        )
                    }
                }
            }
        }
}
