/*
 * Adapts a Kotlin function to a lifecycle Observer: each onChanged value goes straight to the
 * wrapped function.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FilterFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hashing follow the wrapped function, so two wrappers around one function count
     * as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
