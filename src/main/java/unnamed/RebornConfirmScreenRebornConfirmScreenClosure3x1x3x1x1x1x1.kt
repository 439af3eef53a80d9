package unnamed

import androidx.compose.runtime.MutableState

/**
 * Stores the new state of the agreement checkbox.
 */
internal class RebornConfirmScreenRebornConfirmScreenClosure3x1x3x1x1x1x1(private val agreementChecked: MutableState<Boolean>) : (Boolean) ->
Unit {
    override fun invoke(checked: Boolean) {
        // Writing the state triggers recomposition, so the checkbox reflects the new value.
        agreementChecked.value = checked
    }
}
