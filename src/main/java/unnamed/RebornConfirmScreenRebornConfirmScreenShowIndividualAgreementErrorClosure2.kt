/*
 * Builds a false-valued Compose mutable state each time it is invoked, leaving the caller to hold
 * and update it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Initial `showIndividualAgreementError` state.
 */
internal object RebornConfirmScreenRebornConfirmScreenShowIndividualAgreementErrorClosure2 : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
