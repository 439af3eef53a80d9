/*
 * Handles the Masterpass SDK's card registration callbacks by updating the manager's shared state
 * flow. Errors clear the loading flag and then either refresh the token (code 1419) or pass the
 * code to handleMPResponse. Service results map a response code to a verification dialog. Success
 * clears loading and may send a log.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import android.util.Log
import pelriren.masterpass.interfaces.RegisterCardListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.RegisterCardResult
import kotlinx.coroutines.flow.update

internal class MasterPassManagerV2RegisterCardClosure2(
    private val masterPassManager: MasterPassManagerV2,
) : RegisterCardListener {

    override fun onServiceError(exception: ServiceError) {
        masterPassManager.mutableState.update { it.copy(isLoading = false) }
        // Code 1419 calls resetToken with a new
        // MasterPassManagerV2RegisterCardOnServiceErrorClosure2x2 as its callback; any other code
        // goes to handleMPResponse with its description.
        if (exception.responseCode == "1419") {
            masterPassManager.resetToken(MasterPassManagerV2RegisterCardOnServiceErrorClosure2x2())
        } else {
            masterPassManager.handleMPResponse(exception.responseCode, exception.responseDesc)
        }
    }

    override fun onInternalError(exception: InternalError) {
        masterPassManager.mutableState.update { it.copy(isLoading = false) }
        // A null errorDesc is logged as an empty string, but handleMPResponse still receives the
        // raw nullable value.
        Log.i("MasterpassError", exception.errorDesc ?: "")
        masterPassManager.handleMPResponse(exception.errorCode, exception.errorDesc)
    }

    override fun onServiceResult(result: ServiceResult) {
        // This is reset for every service result, even for a code that matches no branch below;
        // such a code also leaves isLoading unchanged.
        masterPassManager.errorCount = 0
        when {
            // Every matched code sets isVerified. 5001 gives a bank dialog; 5008, 5007 and 5002
            // give Masterpass dialogs; 5010 gives OTHER_3D with RegisterCard's default texts.
            result.responseCode == "5001" ->
                masterPassManager.mutableState.update {
                    it.copy(isLoading = false, registerCard = RegisterCard(DialogMessageType.BANK, "Bankanız tarafından gönderilen doğrulama kodunu giriniz", "Banka SMS Doğrulama", isVerified = true))
                }
            result.responseCode == "5008" ->
                masterPassManager.mutableState.update {
                    it.copy(isLoading = false, registerCard = RegisterCard(DialogMessageType.MASTERPASS, "Masterpass tarafından gönderilen doğrulama kodunu giriniz", "Masterpass SMS Doğrulama", isVerified = true))
                }
            result.responseCode == "5007" ->
                masterPassManager.mutableState.update {
                    it.copy(isLoading = false, registerCard = RegisterCard(DialogMessageType.MASTERPASS, "Masterpass tarafından gönderilen doğrulama kodunu giriniz", "Masterpass SMS Doğrulama", isVerified = true))
                }
            result.responseCode == "5002" ->
                masterPassManager.mutableState.update {
                    // Unlike the other Masterpass codes, the message text here comes from the
                    // service's responseDesc.
                    it.copy(isLoading = false, registerCard = RegisterCard(DialogMessageType.MASTERPASS, result.responseDesc, "Masterpass SMS Doğrulama", isVerified = true))
                }
            result.responseCode == "5010" ->
                masterPassManager.mutableState.update {
                    it.copy(isLoading = false, registerCard = RegisterCard(DialogMessageType.OTHER_3D, isVerified = true))
                }
        }
    }

    override fun onRegisterCardSuccess(registerCardResult: RegisterCardResult) {
        masterPassManager.errorCount = 0
        masterPassManager.mutableState.update { it.copy(isLoading = false) }
        // The "Add" log is sent only when the result reports the card as not registered.
        if (!registerCardResult.isRegistered) {
            masterPassManager.sendMasterPassLog("Add")
        }
    }
}
