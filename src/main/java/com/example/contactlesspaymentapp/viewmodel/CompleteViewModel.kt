/*
 * Builds the LiveData streams that drive the payment completion steps: standard, 3D, Masterpass,
 * Craftgate, GarantiPay and BKM. Each factory wraps a coroutine in the androidx liveData builder,
 * and most pass that builder's scope to a closure object, whose emits become the LiveData's
 * values. Two flows, complete3DToComplete and completeCraftgateMasterpass, are written inline.
 * They emit loading, call transactionApiService, parse the reply into
 * CompleteTransactionResponseModel and emit success, or map the failure to a Resource error. Every
 * stream shares the same 5000 ms timeout, and only getInit needs an instance.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.liveData

import com.example.contactlesspaymentapp.model.request.CompleteCraftgateMasterpassRequestModel
import com.example.contactlesspaymentapp.model.request.CompleteCraftgateTransactionRequestBodyModel
import com.example.contactlesspaymentapp.model.request.CompleteGarantiPayRequestBodyModel
import com.example.contactlesspaymentapp.model.request.CompleteMasterpassRequestBodyModel
import com.example.contactlesspaymentapp.model.request.CompleteTransactionHeaderAndPathRequestModel
import com.example.contactlesspaymentapp.model.request.CompleteTransactionRequestBodyModel
import com.example.contactlesspaymentapp.model.request.GenerateMasterpassTokenRequestModel
import com.example.contactlesspaymentapp.model.request.InitRequestModel
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource

import java.net.SocketTimeoutException

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

/**
 * The factories hold no per-instance state, so callers can use them without a ViewModel instance,
 * and every call builds a fresh LiveData that sends its own request once observed.
 */
class CompleteViewModel : BaseViewModel() {

    companion object {
        /**
         * The block starts when the LiveData gains an active observer. If all observers leave, it
         * is cancelled only after 5000 ms, and a later reactivation reruns a cancelled block but
         * not a finished one.
         */
        @JvmStatic
        fun completeTransaction(
            completeTransactionHeaderAndPathRequestModel: CompleteTransactionHeaderAndPathRequestModel,
            completeTransactionRequestBodyModel: CompleteTransactionRequestBodyModel
        ) = liveData(Dispatchers.IO, 5000) {
            // Passing this LiveDataScope means every emit made inside the closure becomes a value
            // of the returned LiveData.
            CompleteViewModelCompleteTransactionClosure(completeTransactionHeaderAndPathRequestModel, completeTransactionRequestBodyModel).invoke(this)
        }

        /**
         * Takes only the shared PrepareToCompleteRequestModel and no request body, unlike
         * completeTransaction.
         */
        @JvmStatic
        fun prepareToComplete(prepareToCompleteRequestModel: PrepareToCompleteRequestModel) =
            liveData(Dispatchers.IO, 5000) {
                CompleteViewModelPrepareToCompleteClosure(prepareToCompleteRequestModel).invoke(this)
            }

        /**
         * Takes the same two arguments as completeTransaction but hands them to a different
         * closure.
         */
        @JvmStatic
        fun prepare3DToComplete(
            completeTransactionHeaderAndPathRequestModel: CompleteTransactionHeaderAndPathRequestModel,
            completeTransactionRequestBodyModel: CompleteTransactionRequestBodyModel
        ) = liveData(Dispatchers.IO, 5000) {
            CompleteViewModelPrepare3DToCompleteClosure(
                completeTransactionHeaderAndPathRequestModel,
                completeTransactionRequestBodyModel
            ).invoke(this)
        }

        /**
         * The call's code, customerGuid, client and clientVersion all come from the single request
         * model, and no body is sent.
         */
        @JvmStatic
        fun complete3DToComplete(prepareToCompleteRequestModel: PrepareToCompleteRequestModel
        ) = liveData(Dispatchers.IO, 5000) {
            // Loading goes out before the network call, so observers can show progress before any
            // result or error arrives.
            emit(Resource.loading())
            try {
                // Any exception thrown here or during parsing skips the success emit and lands in
                // the catch below, so exactly one terminal Resource follows loading.
                val response =  TransactionServiceRepository.transactionApiHelper.transactionApiService.completeCreditCard3d(
                    code =  prepareToCompleteRequestModel.code,
                    customerGuid =  prepareToCompleteRequestModel.customerGuid,
                    client =  prepareToCompleteRequestModel.client,
                    clientVersion =  prepareToCompleteRequestModel.clientVersion
                )

                // The reply text is read in full as a String and then parsed by the shared Gson
                // instance.
                val completeTransactionResponseModel =
                    IntentUtil.gson.fromJson(
                        response.string(),
                        CompleteTransactionResponseModel::class.java
                    )

                emit(
                    Resource.success(
                        data = completeTransactionResponseModel
                    )
                )
            } catch (e: Exception) {
                // This fallback is used for HTTP codes with no dedicated branch and for exceptions
                // that carry no message.
                val errorMessage = "Hata oluştu lütfen tekrar deneyiniz."
                // The order matters: HttpException and SocketTimeoutException are matched first,
                // and every other exception falls to the final branch.
                when (e){
                    is HttpException -> {
                        // For example, 404 matches neither 400 nor 422/500, so it emits a generic
                        // error with null data and the fallback message.
                        when (e.code()){
                            // The exception itself is handed to Resource.badRequestError, so the
                            // error content is built there and not in this method.
                            400 -> emit(Resource.badRequestError(e))
                            // Codes 422 and 500 share one Resource builder, so observers cannot
                            // tell them apart by Resource type alone.
                            422, 500 -> emit(Resource.unprocessableOrServerError(e))
                            else -> emit(Resource.error(data = null, message = errorMessage))
                        }
                    }
                    is SocketTimeoutException -> {
                        // A timeout with a null message emits the connection-error text instead of
                        // the generic fallback.
                        emit(Resource.error(data = null, message = e.message ?: "Bağlantı Hatası"))
                    }
                    else -> emit(Resource.error(data = null, message = e.message?: errorMessage))
                }
            }
        }

        /**
         * Unlike the IO-based factories, this block starts on Dispatchers.Main, as do the other
         * three Masterpass/Craftgate factories below.
         */
        @JvmStatic
        fun completeMasterpassToComplete(
            prepareToCompleteRequestModel: PrepareToCompleteRequestModel,
            completeMasterpassRequestBodyModel: CompleteMasterpassRequestBodyModel
        ) = liveData(Dispatchers.Main, 5000) {
            CompleteViewModelCompleteMasterpassToCompleteClosure(
                prepareToCompleteRequestModel,
                completeMasterpassRequestBodyModel
            ).invoke(this)
        }

        /**
         * Uses the same argument pair and dispatcher as initMasterpassThreeDsViaCraftgate but
         * delegates to a different closure.
         */
        @JvmStatic
        fun completeMasterpassThreeDsViaCraftgate(
            prepareToCompleteRequestModel: PrepareToCompleteRequestModel,
            completeCraftgateMasterpassRequestModel: CompleteCraftgateMasterpassRequestModel
        ) = liveData(Dispatchers.Main, 5000) {
            CompleteViewModelCompleteMasterpassThreeDsViaCraftgateClosure(
                prepareToCompleteRequestModel,
                completeCraftgateMasterpassRequestModel
            ).invoke(this)
        }

        /**
         * Same arguments as completeTransaction but routed through the Craftgate closure.
         */
        @JvmStatic
        fun completeCraftgateTransaction(
            completeTransactionHeaderAndPathRequestModel: CompleteTransactionHeaderAndPathRequestModel,
            completeTransactionRequestBodyModel: CompleteTransactionRequestBodyModel
        ) = liveData(Dispatchers.IO, 5000) {
            CompleteViewModelCompleteCraftgateTransactionClosure(
                completeTransactionHeaderAndPathRequestModel,
                completeTransactionRequestBodyModel
            ).invoke(this)
        }

        /**
         * The body type is CompleteCraftgateTransactionRequestBodyModel, not the plain transaction
         * body used by prepare3DToComplete.
         */
        @JvmStatic
        fun prepareCraftgate3DToComplete(
            completeTransactionHeaderAndPathRequestModel: CompleteTransactionHeaderAndPathRequestModel,
            completeTransactionRequestBodyModel: CompleteCraftgateTransactionRequestBodyModel,
        ) = liveData(Dispatchers.IO, 5000) {
            CompleteViewModelPrepareCraftgate3DToCompleteClosure(
                completeTransactionHeaderAndPathRequestModel,
                completeTransactionRequestBodyModel
            ).invoke(this)
        }
        /**
         * Runs on Dispatchers.Main with the same 5000 ms timeout as the other factories.
         */
        @JvmStatic
        fun initMasterpassThreeDsViaCraftgate(
            prepareToCompleteRequestModel: PrepareToCompleteRequestModel,
            completeCraftgateMasterpassRequestModel: CompleteCraftgateMasterpassRequestModel
        ) = liveData(Dispatchers.Main, 5000) {
            CompleteViewModelInitMasterpassThreeDsViaCraftgateClosure(
                prepareToCompleteRequestModel,
                completeCraftgateMasterpassRequestModel
            ).invoke(this)
        }

        /**
         * Mirrors complete3DToComplete, but it starts on Dispatchers.Main, sends
         * completeMasterpassRequestBodyModel as the body and takes no code argument.
         */
        @JvmStatic
        fun completeCraftgateMasterpass(
            prepareToCompleteRequestModel: PrepareToCompleteRequestModel,
            completeMasterpassRequestBodyModel: CompleteCraftgateMasterpassRequestModel
        ) = liveData(Dispatchers.Main, 5000) {
            // Loading is emitted first, so observers see it before the call's outcome.
            emit(Resource.loading())
            try {
                val response =
                    TransactionServiceRepository.transactionApiHelper.transactionApiService.completeCraftgateMasterpass(
                        customerGuid = prepareToCompleteRequestModel.customerGuid,
                        client = prepareToCompleteRequestModel.client,
                        clientVersion = prepareToCompleteRequestModel.clientVersion,
                        completeMasterpassRequestBodyModel = completeMasterpassRequestBodyModel
                    )

                // Gson reads directly from the body's character stream instead of building a full
                // String first as complete3DToComplete does.
                val completeTransactionResponseModel =
                    IntentUtil.gson.fromJson(
                        response.charStream(),
                        CompleteTransactionResponseModel::class.java
                    )
                // Reached only when both the call and the parse succeed. A null from Gson would
                // still be emitted as success data.
                emit(Resource.success(data = completeTransactionResponseModel))
            } catch (e: Exception) {
                // The error mapping below is identical to complete3DToComplete: 400, then 422/500,
                // then any other HTTP code, then timeout, then everything else.
                val errorMessage = "Hata oluştu lütfen tekrar deneyiniz."
                when (e) {
                    is HttpException -> {
                        when (e.code()) {
                            400 -> emit(Resource.badRequestError(e))
                            422, 500 -> emit(Resource.unprocessableOrServerError(e))
                            else -> emit(Resource.error(data = null, message = errorMessage))
                        }
                    }
                    is SocketTimeoutException -> {
                        emit(Resource.error(data = null, message = e.message ?: "Bağlantı Hatası"))
                    }
                    else -> emit(Resource.error(data = null, message = e.message ?: errorMessage))
                }
            }
        }

        /**
         * Needs only the request model, and the closure decides which endpoint it calls.
         */
        @JvmStatic
        fun prepareGarantiPayToComplete(prepareToCompleteRequestModel: PrepareToCompleteRequestModel) =
            liveData(Dispatchers.IO, 5000) {
                CompleteViewModelPrepareGarantiPayToCompleteClosure(prepareToCompleteRequestModel).invoke(this)
            }

        /**
         * Sends a GarantiPay-specific body alongside the shared request model.
         */
        @JvmStatic
        fun completeGarantiPayToComplete(
            prepareToCompleteRequestModel: PrepareToCompleteRequestModel,
            completeGarantiPayRequestBodyModel: CompleteGarantiPayRequestBodyModel
        ) = liveData(Dispatchers.IO, 5000) {
            CompleteViewModelCompleteGarantiPayToCompleteClosure(
                prepareToCompleteRequestModel,
                completeGarantiPayRequestBodyModel
            ).invoke(this)
        }

        /**
         * Single-argument factory on Dispatchers.IO, like the other prepare steps.
         */
        @JvmStatic
        fun prepareMasterpassToComplete(prepareToCompleteRequestModel: PrepareToCompleteRequestModel) =
            liveData(Dispatchers.IO, 5000) {
                CompleteViewModelPrepareMasterpassToCompleteClosure(prepareToCompleteRequestModel).invoke(this)
            }

        /**
         * Pairs the shared request model with a GenerateMasterpassTokenRequestModel for the token
         * closure.
         */
        @JvmStatic
        fun getCraftgateMasterpassesGenerateToken(
            prepareToCompleteRequestModel: PrepareToCompleteRequestModel,
            generateMasterpassTokenRequestModel: GenerateMasterpassTokenRequestModel
        ) = liveData(Dispatchers.IO, 5000) {
            CompleteViewModelGetCraftgateMasterpassesGenerateTokenClosure(
                prepareToCompleteRequestModel,
                generateMasterpassTokenRequestModel
            ).invoke(this)
        }

        /**
         * The spelling crafgate is kept as it stands, so callers must use this exact name.
         */
        @JvmStatic
        fun crafgateInitializeGarantiPay(prepareToCompleteRequestModel: PrepareToCompleteRequestModel) =
            liveData(Dispatchers.IO, 5000) {
                CompleteViewModelCrafgateInitializeGarantiPayClosure(prepareToCompleteRequestModel).invoke(this)
            }


        /**
         * Single-argument factory; all its inputs come from the PrepareToCompleteRequestModel.
         */
        @JvmStatic
        fun craftgateGarantipayComplete(prepareToCompleteRequestModel: PrepareToCompleteRequestModel) =
            liveData(Dispatchers.IO, 5000) {
                CompleteViewModelCraftgateGarantipayCompleteClosure(prepareToCompleteRequestModel).invoke(this)
            }

        /**
         * Single-argument factory on Dispatchers.IO with the shared 5000 ms timeout.
         */
        @JvmStatic
        fun prepareBkmToComplete(prepareToCompleteRequestModel: PrepareToCompleteRequestModel) =
            liveData(Dispatchers.IO, 5000) {
                CompleteViewModelPrepareBkmToCompleteClosure(prepareToCompleteRequestModel).invoke(this)
            }
    }

    /**
     * The only member outside the companion, so callers need a CompleteViewModel instance. The
     * LiveData it returns is still governed only by its observers and the 5000 ms timeout, not by
     * the ViewModel's lifecycle.
     */
    fun getInit(initRequestModel: InitRequestModel) =
            liveData(Dispatchers.IO, 5000) {
                CompleteViewModelGetInitClosure(initRequestModel).invoke(this)
            }
}
