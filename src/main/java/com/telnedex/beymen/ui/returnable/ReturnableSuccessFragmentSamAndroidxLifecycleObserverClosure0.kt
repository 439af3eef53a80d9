/*
 * Adapts a function to a LiveData Observer that forwards every value to it.
 */
package com.telnedex.beymen.ui.returnable

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ReturnableSuccessFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two adapters around one function count as
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int =
        function.hashCode()
}
