/*
 * Wraps the MasterPass SDK for the checkout screens and keeps token, reference number, user
 * status, cards, results and messages in one MasterPassData flow that the screens read through
 * state. configureMasterPass sets the SDK's global settings and builds the services object that
 * the status, card, link, register, purchase, OTP and 3D calls go through. These calls take token
 * and reference number from the current state when they need them; purchase is the exception and
 * receives its token from the caller. The callbacks defined here write back through
 * mutableState.update and pass failures to handleMPResponse, or to resetToken on response code
 * 1419. Token, error and log work runs on a background coroutine scope.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import android.widget.CheckBox
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.request.masterPassLog.MasterPassLogRequest
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import com.telnedex.beymen.v2.data.repository.PaymentMpRepositoryImpl
import com.telnedex.beymen.v2.presentation.checkout.payment.util.MasterPassCallbackV2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import pelriren.masterpass.attributes.MasterPassWebView
import pelriren.masterpass.MasterPassServices
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.data.MasterPassCard
import pelriren.masterpass.interfaces.CheckMasterPassListener
import pelriren.masterpass.interfaces.DeleteCardListener
import pelriren.masterpass.interfaces.GetCardsListener
import pelriren.masterpass.interfaces.ResendOtpListener
import pelriren.masterpass.interfaces.ValidateTransactionListener
import pelriren.masterpass.management.DeleteCardTask
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.CheckMasterPassResult
import pelriren.masterpass.results.DeleteCardResult
import pelriren.masterpass.results.GetCardsResult
import pelriren.masterpass.results.ResendOtpResult
import pelriren.masterpass.results.ValidateTransactionResult
import pelriren.masterpass.util.MasterPassInfo

/**
 * Holds the MasterPass session of the checkout screens (token, reference number, user status,
 * cards, dialogs) in one [MasterPassData] state; every SDK callback writes to that state.
 */
@Singleton
class MasterPassManagerV2 @Inject constructor(
    val repository: PaymentMpRepositoryImpl,
    val clientPreferences: ClientPreferences
) {
    /**
     * Every write goes through update, which swaps in a copied MasterPassData, so readers of state
     * see whole snapshots.
     */
    val mutableState = MutableStateFlow(MasterPassData())
    val state: StateFlow<MasterPassData> = mutableState.asStateFlow()
    val mutex = Mutex()
    /**
     * Set back to zero by each success callback defined in this class.
     */
    var errorCount = 0
    var validated = false
    /**
     * Set when a delete, link, register or payment begins and left in place afterwards, so a later
     * OTP success reports whichever operation was set last.
     */
    var masterpassOperationType: MasterpassOperationType? = null
    private var services: MasterPassServices? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Dispatchers.IO runs
     * the launched work on background threads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Must run before the other calls: until it builds services, each services?. call is skipped,
     * although several callers have already set isLoading by then.
     */
    fun configureMasterPass(config: MasterPassConfigResponse?, msisdn: String?) {
        // The SDK's global settings change only when paymentSettings is present, and the SMS
        // language is fixed to "tur".
        config?.paymentSettings?.let {
            MasterPassInfo.clientId = it.masterPassClientId
            MasterPassInfo.macroMerchantId = it.masterPassMacroMerchantId
            MasterPassInfo.baseUrl = it.masterPassClientUrl
            MasterPassInfo.sendSmsLanguage = "tur"
        }
        // The working pair and the config pair of token and reference number start from the same
        // values; a null config or null info sets all four to null.
        mutableState.update {
            it.copy(
                token = config?.masterPassInfo?.token,
                referenceNo = config?.masterPassInfo?.referenceNo,
                configToken = config?.masterPassInfo?.token,
                configReferenceNo = config?.masterPassInfo?.referenceNo
            )
        }
        // Each call builds a new services object bound to the given phone number.
        services = MasterPassServices(BeymenApplication.appContext, msisdn)
    }

    /**
     * Position 1 of the account status tells whether an account exists, position 3 whether it is
     * linked to this merchant; a linked account goes on to fetch its cards. Neither call changes
     * the operation in progress (the OTP screen checks the status while a card waits for its code).
     */
    fun checkMasterPassStatus() {
        mutableState.update { it.copy(isLoading = true) }
        services?.checkMasterPass(state.value.token, state.value.referenceNo, object : CheckMasterPassListener {
            override fun onCheckMasterPassSuccess(result: CheckMasterPassResult) {
                errorCount = 0
                val status = result.accountStatus
                // For example, status "0100" has '1' at position 1 and '0' at position 3, so the
                // user becomes NOT_LINKED. The string needs at least four characters for these
                // reads.
                when {
                    status[1] != '1' -> mutableState.update { it.copy(isLoading = false, masterPassUserStatus = MasterpassUserStatusV2.NO_ACCOUNT) }
                    status[3] != '1' -> mutableState.update { it.copy(isLoading = false, masterPassUserStatus = MasterpassUserStatusV2.NOT_LINKED) }
                    else -> getCards(false)
                }
            }

            override fun onServiceError(error: ServiceError) {
                mutableState.update { it.copy(isLoading = false) }
                // Response code 1419 goes to resetToken with a callback built for this call, and
                // every other code goes to handleMPResponse; the other calls follow the same
                // split.
                if (error.responseCode == "1419") {
                    resetToken(MasterPassManagerV2CheckMasterPassStatusOnServiceErrorClosure1x1(this@MasterPassManagerV2))
                } else {
                    handleMPResponse(error.responseCode, error.responseDesc)
                }
            }

            override fun onInternalError(error: InternalError) {
                mutableState.update { it.copy(isLoading = false) }
                handleMPResponse(error.errorCode, error.errorDesc)
            }
        })
    }

    /**
     * isCardRequestCompleted is copied into the state unchanged, and checkMasterPassStatus passes
     * false.
     */
    fun getCards(isCardRequestCompleted: Boolean) {
        mutableState.update { it.copy(isLoading = true) }
        services?.getCards(state.value.token, state.value.referenceNo, object : GetCardsListener {
            override fun onGetCardsSuccess(result: GetCardsResult) {
                errorCount = 0
                // A null card list counts as empty and gives LINKED_NO_CARDS; one card or more
                // gives LINKED_WITH_CARDS.
                val cards = ArrayList<MasterPassCard>(result.cards ?: emptyList())
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        cards = cards,
                        isCardRequestCompleted = isCardRequestCompleted,
                        masterPassUserStatus = if (cards.isEmpty()) MasterpassUserStatusV2.LINKED_NO_CARDS else MasterpassUserStatusV2.LINKED_WITH_CARDS
                    )
                }
            }

            override fun onServiceError(error: ServiceError) {
                mutableState.update { it.copy(isLoading = false) }
                if (error.responseCode == "1419") {
                    resetToken(MasterPassManagerV2GetCardsOnServiceErrorClosure1x2(this@MasterPassManagerV2))
                } else {
                    handleMPResponse(error.responseCode, error.responseDesc)
                }
            }

            override fun onInternalError(error: InternalError) {
                mutableState.update { it.copy(isLoading = false) }
                handleMPResponse(error.errorCode, error.errorDesc)
            }
        })
    }

    fun deleteCard(cardId: String) {
        // The operation type is set before the null check, so it reads DELETE even when no SDK
        // manager exists and nothing is sent.
        masterpassOperationType = MasterpassOperationType.DELETE
        val sdkManager = services?.masterPassManager ?: return
        mutableState.update { it.copy(isLoading = true) }
        // Thread needs a Runnable, so DeleteCardTask runs on its own new thread; its token and
        // reference number are the state's values at the moment of this call.
        Thread(DeleteCardTask(sdkManager, cardId, object : DeleteCardListener {
            override fun onDeleteCardSuccess(result: DeleteCardResult) {
                errorCount = 0
                // The card leaves the list shown, as the account's card list drops it.
                mutableState.update { it.copy(isLoading = false, deleteCard = DeleteCard(deleteCardResult = result), cards = it.cards?.filterTo(ArrayList()) { card -> card.name != cardId }) }
                sendMasterPassLog("Delete")
            }

            override fun onServiceError(error: ServiceError) {
                mutableState.update { it.copy(isLoading = false) }
                if (error.responseCode == "1419") {
                    resetToken(MasterPassManagerV2DeleteCardOnServiceErrorClosure2x2(this@MasterPassManagerV2, cardId))
                } else {
                    handleMPResponse(error.responseCode, error.responseDesc)
                }
            }

            override fun onInternalError(error: InternalError) {
                mutableState.update { it.copy(isLoading = false) }
                handleMPResponse(error.errorCode, error.errorDesc)
            }
        }, state.value.token, state.value.referenceNo)).start()
    }

    fun linkToCard() {
        masterpassOperationType = MasterpassOperationType.LINK
        mutableState.update { it.copy(isLoading = true) }
        // The outcome is handled by the closure passed here, which is built around this manager.
        services?.linkCardToClient(state.value.token, state.value.referenceNo, MasterPassManagerV2LinkToCardClosure(this))
    }

    fun registerCard(cardNo: MasterPassEditText, expMonth: Int, expYear: Int, cardAlias: String, cvv: MasterPassEditText, optInCheckBox: CheckBox) {
        masterpassOperationType = MasterpassOperationType.REGISTER
        mutableState.update { it.copy(isLoading = true) }
        // The card number and CVV go to the SDK as its own input views rather than as strings, and
        // the token and reference number come from the state.
        services?.masterPassManager?.registerCard(
            state.value.token, cardNo, expMonth, expYear, cardAlias, state.value.referenceNo, cvv, optInCheckBox,
            MasterPassManagerV2RegisterCardClosure2(this)
        )
    }

    fun purchase(token: String, cardAlias: String, amount: Int, orderCode: String, installmentCount: Int, cvv: MasterPassEditText) {
        masterpassOperationType = MasterpassOperationType.PAYMENT
        mutableState.update { it.copy(isLoading = true) }
        // The token is the caller's rather than the state's, while the reference number still
        // comes from the state.
        services?.masterPassManager?.purchase(
            token, cardAlias, amount, orderCode, state.value.referenceNo, installmentCount, cvv,
            MasterPassManagerV2PurchaseClosure2(this)
        )
    }

    /**
     * Checks the OTP of the pending step. Errors and follow-up codes are handled as after a 3D
     * step; a success marks the operation in progress as done.
     */
    fun validateTransaction(pin: MasterPassEditText) {
        validated = false
        val followUp = MasterPassManagerV2Validate3DClosure(this)
        services?.validateTransaction(pin, state.value.referenceNo, object : ValidateTransactionListener {
            override fun onServiceError(error: ServiceError) = followUp.onServiceError(error)

            override fun onInternalError(error: InternalError) = followUp.onInternalError(error)

            override fun onServiceResult(result: ServiceResult) = followUp.onServiceResult(result)

            override fun onValidateTransactionSuccess(result: ValidateTransactionResult) {
                errorCount = 0
                mutableState.update {
                    // The success stores the operation type in registerCard, so one field tells
                    // the screen which flow finished; clearMessages or onBackPressed empties that
                    // field again.
                    it.copy(isLoading = false, validateTransaction = result, registerCard = RegisterCard(successful = masterpassOperationType))
                }
                // Only a registration is logged here, as "Add"; a deletion logs "Delete" in its
                // own success callback.
                if (masterpassOperationType == MasterpassOperationType.REGISTER) sendMasterPassLog("Add")
            }
        })
    }

    /** Runs the 3D Secure validation of the pending transaction in the given web view. */
    fun validate3D(webView: MasterPassWebView) {
        validated = false
        services?.validateTransaction(webView, MasterPassManagerV2Validate3DClosure(this))
    }

    /** Asks for the OTP of the pending transaction again. */
    fun resetPin() {
        // A success only resets errorCount, and the state and loading flag stay as they are.
        services?.resendOtp(state.value.referenceNo, object : ResendOtpListener {
            override fun onResendOtpSuccess(result: ResendOtpResult) {
                errorCount = 0
            }

            override fun onServiceError(error: ServiceError) {
                if (error.responseCode == "1419") {
                    resetToken(MasterPassManagerV2ResetPinOnServiceErrorClosure1x1(this@MasterPassManagerV2))
                } else {
                    handleMPResponse(error.responseCode, error.responseDesc)
                }
            }

            override fun onInternalError(error: InternalError) {
                handleMPResponse(error.errorCode, error.errorDesc)
            }
        })
    }

    fun generateMasterPassCode(binNumber: String?) {
        scope.launch {
            // The customer's phone and id and binNumber go to the repository, with a null phone or
            // binNumber sent as an empty string; each emitted result goes to a new closure bound
            // to this manager.
            repository.generateMasterPassToken(
                clientPreferences.user.cellPhone.orEmpty(), clientPreferences.user.ID.toString(), binNumber.orEmpty()
            ).collect { MasterPassManagerV2GenerateMasterPassCodeClosure1x1(this@MasterPassManagerV2).invoke(it) }
        }
    }

    /**
     * Returns at once; the reset runs in a coroutine on the background scope, and the callback is
     * handed on to that closure.
     */
    fun resetToken(callback: MasterPassCallbackV2) {
        scope.launch(block = MasterPassManagerV2ResetTokenClosure(this, callback))
    }

    /**
     * Also returns at once; the handling runs in a coroutine on the background scope, and the code
     * and message are passed along even when they are null.
     */
    fun handleMPResponse(errorCode: String?, errorMessage: String?) {
        scope.launch(block = MasterPassManagerV2HandleMPResponseClosure(errorMessage, this, errorCode))
    }

    fun sendMasterPassLog(processType: String) {
        // A user id that is null or not a number is logged as null, and the timestamp is the
        // current time formatted in the device's default locale.
        val request = MasterPassLogRequest(
            clientPreferences.user.ID?.toIntOrNull(),
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()),
            processType
        )
        scope.launch(block = MasterPassManagerV2SendMasterPassLoggedClosure2(this, request))
    }

    /** Stores the 3-D Secure return address that Craftgate gives for the MasterPass transaction. */
    fun setErrorMessage(returnUrl: String?) {
        // The address goes both to the SDK's shared MasterPassInfo and to the state, and null
        // clears both.
        MasterPassInfo.returnUrl = returnUrl
        mutableState.update { it.copy(craftGate3dReturnUrl = returnUrl) }
    }

    fun clearMessages() {
        // registerCard is cleared along with the messages, so the result of a finished operation
        // is read once.
        mutableState.update { it.copy(errorMessage = null, successMessage = null, registerCard = null) }
    }

    fun onBackPressed() {
        // masterpassOperationType and the cards stay as they are; only the loading flag, the last
        // result and the validation flag are reset.
        validated = false
        mutableState.update { it.copy(isLoading = false, registerCard = null) }
    }
}
