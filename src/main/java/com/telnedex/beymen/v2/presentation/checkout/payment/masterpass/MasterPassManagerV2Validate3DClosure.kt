/*
 * Turns Masterpass 3D validation callbacks into updates of the manager's shared MutableStateFlow,
 * where a RegisterCard tells the UI which verification dialog to show. Service and internal errors
 * both replace the card with a bare OTHER_3D dialog. A service result first resets the manager's
 * error count and validated flag, then picks a bank or Masterpass SMS dialog from the response
 * code. Final success stores the validation result next to a card flagged as 3D-successful,
 * verified and purchased.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import pelriren.masterpass.interfaces.ValidateTransaction3DListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.ValidateTransaction3DResult
import kotlinx.coroutines.flow.update

class MasterPassManagerV2Validate3DClosure(private val manager: MasterPassManagerV2) : ValidateTransaction3DListener {

    /**
     * The error is never read, so any service error, null included, gives the same OTHER_3D dialog
     * and drops any earlier message, title and flags.
     */
    override fun onServiceError(error: ServiceError?) {
        manager.mutableState.update {
            it.copy(
                registerCard = RegisterCard(
                    dialogType = DialogMessageType.OTHER_3D
                )
            )
        }
    }

    override fun onInternalError(error: InternalError?) {
        manager.mutableState.update {
            it.copy(
                registerCard = RegisterCard(
                    dialogType = DialogMessageType.OTHER_3D
                )
            )
        }
    }

    override fun onServiceResult(result: ServiceResult) {
        // These two writes happen before the code is checked, so they apply even when responseCode
        // is null or not one of the handled codes.
        manager.errorCount = 0
        manager.validated = true
        // A null responseCode, or any code other than the four below, leaves mutableState
        // untouched.
        result.responseCode?.let { status ->
            when (status) {
                "5001" -> {
                    manager.mutableState.update {
                        it.copy(
                            registerCard = RegisterCard(
                                dialogType = DialogMessageType.BANK,
                                dialogMessage = "Bankanız tarafından gönderilen doğrulama kodunu giriniz",
                                dialogTitle = "Banka SMS Doğrulama",
                                isVerified = true
                            )
                        )
                    }
                }

                "5007", "5008" -> {
                    // "5007" and "5008" lead to the same Masterpass SMS dialog, with fixed text.
                    manager.mutableState.update {
                        it.copy(
                            registerCard = RegisterCard(
                                dialogType = DialogMessageType.MASTERPASS,
                                dialogMessage = "Masterpass tarafından gönderilen doğrulama kodunu giriniz",
                                dialogTitle = "Masterpass SMS Doğrulama",
                                isVerified = true
                            )
                        )
                    }
                }

                "5010" -> {
                    // "5010" is marked verified but carries no message or title, only the OTHER_3D
                    // type.
                    manager.mutableState.update {
                        it.copy(
                            registerCard = RegisterCard(
                                dialogType = DialogMessageType.OTHER_3D,
                                isVerified = true
                            )
                        )
                    }
                }

                "5002" -> {
                    // Unlike the other codes, the message here is the service's own responseDesc,
                    // which may be null.
                    manager.mutableState.update {
                        it.copy(
                            registerCard = RegisterCard(
                                dialogType = DialogMessageType.MASTERPASS,
                                dialogMessage = result.responseDesc,
                                dialogTitle = "Masterpass SMS Doğrulama",
                                isVerified = true
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps the current registerCard and only overrides its flags; if the tab has already cleared it
     * (clearMessages), a new one carries them.
     */
    override fun onValidateTransaction3DSuccess(result: ValidateTransaction3DResult) {
        // Setting validateTransaction and registerCard in one copy means observers never see one
        // without the other.
        manager.mutableState.update {
            it.copy(
                validateTransaction = result,
                registerCard = (manager.mutableState.value.registerCard ?: RegisterCard()).copy(
                    dialogType = DialogMessageType.OTHER_3D,
                    is3dSuccess = true,
                    isVerified = true,
                    isPurchased = true
                )
            )
        }

    }
}
