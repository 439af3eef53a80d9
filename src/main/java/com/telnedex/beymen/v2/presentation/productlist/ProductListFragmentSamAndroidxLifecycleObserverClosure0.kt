/*
 * Adapts a one-argument function to a lifecycle Observer and passes each changed value straight to
 * it. Equality and hash code come from the wrapped function, so two adapters around the same
 * function are equal and share a hash code.
 */
package com.telnedex.beymen.v2.presentation.productlist

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ProductListFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    public override fun getFunctionDelegate(): Function<*> {
      return function
    }

    public override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    public override fun equals(other: Any?): Boolean {
        val result: Boolean
        // Only another Observer that also exposes a function delegate can be equal to this one.
        if (other is Observer<*> && other is FunctionAdapter) {
            result = getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            result = false
        }

        return result
    }

    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
