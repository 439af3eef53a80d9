/*
 * Adapts a Kotlin function into an androidx Observer that forwards each change to it. Equality and
 * hash code follow the wrapped function, so two adapters around the same function count as the
 * same observer.
 */
package com.telnedex.beymen.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FragmentAddAddressSamAndroidxLifecycleObserverClosure0 constructor(private val functionDelegate: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        functionDelegate(value)
    }

    override fun equals(other: Any?): Boolean{
        if (other !is Observer<*> || other !is FunctionAdapter) return false

        return functionDelegate == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
