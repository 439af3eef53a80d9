/*
 * Returns a newly created observable boolean starting at false; writes to it notify Compose
 * readers of the change.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Initial `showAgreementError` state.
 */
internal object RebornConfirmScreenRebornConfirmScreenShowAgreementErrorClosure2 : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
