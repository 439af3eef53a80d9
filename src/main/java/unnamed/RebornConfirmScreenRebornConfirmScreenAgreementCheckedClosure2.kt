/*
 * Produces a fresh mutable boolean holding false; each call returns a new, independent state
 * object.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Initial `agreementChecked` state.
 */
internal object RebornConfirmScreenRebornConfirmScreenAgreementCheckedClosure2 : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
