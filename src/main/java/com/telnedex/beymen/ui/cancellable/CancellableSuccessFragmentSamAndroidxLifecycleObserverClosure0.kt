/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each value to it. Equality and hash
 * code both come from the wrapped function, so two adapters around the same function compare
 * equal.
 */
package com.telnedex.beymen.ui.cancellable

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CancellableSuccessFragmentSamAndroidxLifecycleObserverClosure0<T>(val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
