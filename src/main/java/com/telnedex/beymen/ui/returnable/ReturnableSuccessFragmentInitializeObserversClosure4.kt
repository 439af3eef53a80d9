/*
 * Navigates with the fixed action ID through the owner's lazy nav controller on every emission;
 * the Boolean value, true or false, is ignored.
 */
package com.telnedex.beymen.ui.returnable

import androidx.navigation.ActionOnlyNavDirections
import com.telnedex.beymen.R

internal class ReturnableSuccessFragmentInitializeObserversClosure4(private val owner: ReturnableSuccessFragment) :
    (Boolean) -> Unit {
    override fun invoke(navigate: Boolean) {
        val action = ActionOnlyNavDirections(R.id.action_orderlistFragment_to_returnableSuccessFragment)
        with(owner) {
            navControllerLazy.value.navigate(action)
        }
    }
}
