/*
 * Listener for the SDK's purchase calls that mirrors the card-linking listener but marks every
 * verification dialog as a purchase. Errors clear the loading flag and go to the manager's error
 * mapping; service results update the shared state by code. Unlike the linking path, it does not
 * reset the manager's error counter or react to a token-expiry code.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import pelriren.masterpass.interfaces.PurchaseListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.PurchaseResult
import kotlinx.coroutines.flow.update

/**
 * Satın alma akışında SMS doğrulama gerektiren durumlarda (banka 5001, masterpass 5008/5007,
 * 3D 5010) ilgili doğrulama bilgisini state'e yazar (`isPurchased = true`).
 */
class MasterPassManagerV2PurchaseClosure2(
    private val manager: MasterPassManagerV2
) : PurchaseListener {

    override fun onServiceError(error: ServiceError) {
        // Loading is cleared before mapping so the UI is not left waiting on any error.
        manager.mutableState.update { it.copy(isLoading = false) }
        manager.handleMPResponse(error.responseCode, error.responseDesc)
    }

    override fun onInternalError(error: InternalError) {
        manager.mutableState.update { it.copy(isLoading = false) }
        // Same handling as a service error, using the internal error's code and description.
        manager.handleMPResponse(error.errorCode, error.errorDesc)
    }

    /**
     * Empty: a completed purchase changes no state through this listener.
     */
    override fun onPurchaseSuccess(result: PurchaseResult) {
    }

    override fun onServiceResult(result: ServiceResult) {
        // Codes are compared as exact strings; any code not listed leaves state, including
        // isLoading, untouched.
        when {
            result.responseCode.equals("5001") -> manager.mutableState.update {
                it.copy(
                    isLoading = false,
                    registerCard = RegisterCard(
                        dialogType = DialogMessageType.BANK,
                        dialogMessage = "Bankanız tarafından gönderilen doğrulama kodunu giriniz",
                        dialogTitle = "Banka SMS Doğrulama",
                        isVerified = true,
                        isPurchased = true
                    )
                )
            }

            // 5008 and 5007 yield the same dialog.
            result.responseCode == "5008" -> manager.mutableState.update {
                it.copy(
                    isLoading = false,
                    registerCard = RegisterCard(
                        dialogType = DialogMessageType.MASTERPASS,
                        dialogMessage = "Masterpass tarafından gönderilen doğrulama kodunu giriniz",
                        dialogTitle = "Masterpass SMS Doğrulama",
                        isVerified = true,
                        isPurchased = true
                    )
                )
            }

            result.responseCode == "5007" -> manager.mutableState.update {
                it.copy(
                    isLoading = false,
                    registerCard = RegisterCard(
                        dialogType = DialogMessageType.MASTERPASS,
                        dialogMessage = "Masterpass tarafından gönderilen doğrulama kodunu giriniz",
                        dialogTitle = "Masterpass SMS Doğrulama",
                        isVerified = true,
                        isPurchased = true
                    )
                )
            }

            // Only this branch stores the SDK's refNo into referenceNo, replacing the value kept
            // from token generation, and it sets a title but no message.
            result.responseCode == "5010" -> manager.mutableState.update {
                it.copy(
                    referenceNo = result.refNo,
                    isLoading = false,
                    registerCard = RegisterCard(
                        dialogType = DialogMessageType.OTHER_3D,
                        dialogTitle = "Doğrulama",
                        isVerified = true,
                        isPurchased = true
                    )
                )
            }

            // 6010 opens no dialog; it is treated like a service error, clearing loading and
            // passing the code and description to the error mapping.
            result.responseCode == "6010" -> {
                manager.mutableState.update { it.copy(isLoading = false) }
                manager.handleMPResponse(result.responseCode, result.responseDesc)
            }
        }
    }
}
