/*
 * Adapts a Kotlin function to a LiveData Observer. equals and hashCode follow the wrapped
 * function, so two wrappers of the same function compare equal.
 */
package com.telnedex.beymen.preowned

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ProductInformationPreOwnedFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
     * instances of this class.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate())

    override fun hashCode(): Int = function.hashCode()
}
