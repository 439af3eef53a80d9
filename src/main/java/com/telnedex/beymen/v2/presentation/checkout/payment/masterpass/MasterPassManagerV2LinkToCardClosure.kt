/*
 * Listener for the SDK's card-linking calls that turns each outcome into a copy of the manager's
 * shared state. Errors clear the loading flag first, then either trigger a token reset or hand the
 * code and description to the manager's error mapping. Service results reset the manager's error
 * counter and, for known codes, set a registerCard dialog state marked as not part of a purchase.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import android.util.Log
import pelriren.masterpass.interfaces.LinkCardToClientListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import kotlinx.coroutines.flow.update

/**
 * Linking akışında Masterpass SDK'dan dönen callback'leri [MasterPassData]'ya yansıtır.
 */
class MasterPassManagerV2LinkToCardClosure(
    private val manager: MasterPassManagerV2
) : LinkCardToClientListener {

    /**
     * Loading is cleared before branching so it stops on every error path, including the token
     * reset.
     */
    override fun onServiceError(error: ServiceError) {
        manager.mutableState.update {
            it.copy(isLoading = false)
        }
        // Code "1419" resets the token with a no-op callback, so nothing is retried once the reset
        // finishes and no error text is written.
        if (error.responseCode == "1419") {
            manager.resetToken(LinkToCardEmptyCallback())
        } else {
            manager.handleMPResponse(
                error.responseCode,
                error.responseDesc
            )
        }
    }

    override fun onInternalError(error: InternalError) {
        manager.mutableState.update {
            it.copy(isLoading = false)
        }
        // A null description is logged as an empty string; the original null is still passed on to
        // the error mapping.
        Log.i("MasterpassError", error.errorDesc ?: "")
        manager.handleMPResponse(
            error.errorCode,
            error.errorDesc
        )
    }

    override fun onServiceResult(result: ServiceResult) {
        // Cleared on any service result, even codes that match no branch below.
        manager.errorCount = 0
        // Unlisted codes change nothing else, so isLoading keeps whatever value it had.
        when (result.responseCode) {
            "5001" -> {
                manager.mutableState.update {
                    // isPurchased is false in every branch here, marking the dialog as a linking
                    // step rather than a purchase step.
                    it.copy(
                        isLoading = false,
                        registerCard = RegisterCard(
                            dialogType = DialogMessageType.BANK,
                            dialogMessage = "Bankanız tarafından gönderilen doğrulama kodunu giriniz",
                            dialogTitle = "Banka SMS Doğrulama",
                            isVerified = true,
                            isPurchased = false
                        )
                    )
                }
            }

            "5002" -> {
                // Unlike the other codes, the dialog text here comes from the SDK's response
                // description, which may differ per call.
                manager.mutableState.update {
                    it.copy(
                        isLoading = false,
                        registerCard = RegisterCard(
                            dialogType = DialogMessageType.MASTERPASS,
                            dialogMessage = result.responseDesc,
                            dialogTitle = "Masterpass SMS Doğrulama",
                            isVerified = true,
                            isPurchased = false
                        )
                    )
                }
            }

            "5007" -> {
                // Codes 5007 and 5008 produce identical state.
                manager.mutableState.update {
                    it.copy(
                        isLoading = false,
                        registerCard = RegisterCard(
                            dialogType = DialogMessageType.MASTERPASS,
                            dialogMessage = "Masterpass tarafından gönderilen doğrulama kodunu giriniz",
                            dialogTitle = "Masterpass SMS Doğrulama",
                            isVerified = true,
                            isPurchased = false
                        )
                    )
                }

            }

            "5008" -> {
                manager.mutableState.update {
                    it.copy(
                        isLoading = false,
                        registerCard = RegisterCard(
                            dialogType = DialogMessageType.MASTERPASS,
                            dialogMessage = "Masterpass tarafından gönderilen doğrulama kodunu giriniz",
                            dialogTitle = "Masterpass SMS Doğrulama",
                            isVerified = true,
                            isPurchased = false
                        )
                    )
                }
            }

            "5010" -> {
                // No title or message is set here. is3dSuccess starts as false until the outcome of
                // the 3D step is written later.
                manager.mutableState.update {
                    it.copy(
                        isLoading = false,
                        registerCard = RegisterCard(
                            dialogType = DialogMessageType.OTHER_3D,
                            is3dSuccess = false,
                            isVerified = true,
                            isPurchased = false
                        )
                    )
                }
            }
        }
    }
}
