/*
 * Navigates the success fragment along one fixed navigation action each time the observed Boolean
 * fires; the value is ignored, so true and false both navigate.
 */
package com.telnedex.beymen.ui.cancellable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.telnedex.beymen.R

internal class CancellableSuccessFragmentInitializeObserversClosure4(private val fragment: CancellableSuccessFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        val action = ActionOnlyNavDirections(R.id.action_orderlistFragment_to_cancellableSuccessFragment)
        fragment.findNavController().navigate(action)
    }
}
