/*
 * Adapts a plain function to a LiveData Observer, forwarding each value unchanged. Equality and
 * hashing follow the wrapped function, so two adapters around the same function count as the same
 * observer.
 */
package com.telnedex.beymen.preowned

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ConfirmationPreOwnedFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        (other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate())

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
