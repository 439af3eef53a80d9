/*
 * Creates a new mutable boolean state set to false on every call, so separate calls never share
 * values.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Initial `individualAgreementChecked` state.
 */
internal object RebornConfirmScreenRebornConfirmScreenIndividualAgreementCheckedClosure2 : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
