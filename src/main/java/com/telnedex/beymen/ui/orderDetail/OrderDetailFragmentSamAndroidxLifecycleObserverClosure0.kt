/*
 * Wraps a Kotlin function as a LiveData Observer and passes each onChanged value to it.
 */
package com.telnedex.beymen.ui.orderDetail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class OrderDetailFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (t: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both follow the wrapped function, so two wrappers around the same
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return function == other.getFunctionDelegate()
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
